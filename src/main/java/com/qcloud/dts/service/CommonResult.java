/*
 * Holds the outcome of a service call as a numeric code plus a message, and classifies the code: 0
 * means success, 6011 and 6005 count as fatal, 6012 as the bear case and 6013 as not authorised.
 */
package com.qcloud.dts.service;

final public class CommonResult {

    /**
     * Sentinel meaning no code was ever set, so a result still holding it was never filled from a
     * response.
     */
    public static final int UNDEFINED_CODE = -98979695;

    protected static final int NOT_AUTH_ERR_CODE = 6013;

    protected static final int CHANNEL_INFO_FAILED_ERR_CODE = 6005;

    protected static final int INVALID_SECRET_ID_OR_KEY_ERR_CODE = 6011;

    protected static final int ALREADY_SDK_ON_CHANNEL_ERR_CODE = 6012;

    public boolean isFatalErr() {

        return INVALID_SECRET_ID_OR_KEY_ERR_CODE == errno
                || CHANNEL_INFO_FAILED_ERR_CODE == errno;

    }

    public boolean isBearErr() {

        return ALREADY_SDK_ON_CHANNEL_ERR_CODE == errno;

    }

    public boolean isOK() {

        return errno == 0;

    }

    // 0 is ok
    private int errno = UNDEFINED_CODE;
    private String error = "";
    private String readableErrorCode;

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {

        this.errno = errno;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {

        this.error = error;
    }

    /**
     * Joins code and message with a colon, so errno 6011 with error "bad key" gives "6011:bad
     * key".
     */
    public String toString() {

        return errno + ":" + error;

    }

    public boolean isNotAuthed() {

        return errno == NOT_AUTH_ERR_CODE;
    }

    public String getReadableErrorCode() {

        return readableErrorCode;
    }

    public void setReadableErrorCode(String readableErrorCode) {

        this.readableErrorCode = readableErrorCode;

    }
}
