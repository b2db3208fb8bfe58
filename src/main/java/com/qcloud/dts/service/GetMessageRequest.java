/*
 * Request carrying a checkpoint string and a first-send flag; only the checkpoint can change after
 * construction, and the flag stays false when the no-argument constructor is used.
 */
package com.qcloud.dts.service;

public class GetMessageRequest extends CommonRequest {

    private boolean isFirstSend;
    private String checkpoint;

    public GetMessageRequest() {

    }

    public GetMessageRequest(boolean isFirstSend, String checkpoint) {
        this.isFirstSend = isFirstSend;
        this.checkpoint = checkpoint;
    }

    public boolean isFirstSend() {
        return isFirstSend;
    }

    public String getCheckpoint() {
        return checkpoint;
    }

    public void setCheckpoint(String checkpoint) {
        this.checkpoint = checkpoint;
    }

}
