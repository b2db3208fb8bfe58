package com.qcloud.dts.exception;

/**
 * Unchecked: the subscription could not be shut down cleanly.
 */
@SuppressWarnings("serial")
public class StopException extends RuntimeException {
	public StopException(String message) {
		super(message);
	}
}
