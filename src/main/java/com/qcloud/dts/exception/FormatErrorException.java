package com.qcloud.dts.exception;

/**
 * Checked: thrown when a raw event header is not the fixed layout.
 */
@SuppressWarnings("serial")
public class FormatErrorException extends Exception {
	public FormatErrorException(String message) {
		super(message);
	}
}
