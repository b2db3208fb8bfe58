/*
 * Checked exception carrying a message and, optionally, the underlying cause.
 */
package com.qcloud.dts.exception;

@SuppressWarnings("serial")
public class NotAuthedException extends Exception {
	public NotAuthedException(String message) {
		super(message);
	}
	
	/**
	 * Keeps the cause for stack traces.
	 */
	public NotAuthedException(String message, Throwable e) {
		super(message,e);
	}
}
