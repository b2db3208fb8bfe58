package com.qcloud.dts.exception;

/**
 * Checked: thrown when an event does not fit the transaction being parsed.
 */
@SuppressWarnings("serial")
public class ParseException extends Exception {
	public ParseException(String message) {
		super(message);
	}
}
