/*
 * Holds one decoded RawHeader together with its event and the checkpoint, server id and file
 * number strings that go with it. Most setters return this so calls can be chained, but
 * setFileNumber returns void and has to be called as its own statement.
 */
package com.qcloud.dts.raw;

public class RawResponse {
    private RawHeader rawHeader;
    /**
     * Typed as Object, so a reader must cast it to the event class the producer stored.
     */
    private Object event;
    private String checkpoint;
    private String globalServerId;
    private String fileNumber;

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }

    public String getGlobalServerId() {
        return globalServerId;
    }

    public RawResponse setGlobalServerId(String globalServerId) {
        this.globalServerId = globalServerId;
        return this;
    }

    public RawResponse(RawHeader rawHeader, Object event) {
        this.rawHeader = rawHeader;
        this.event = event;
    }

    public RawHeader getRawHeader() {
        return rawHeader;
    }

    public RawResponse setRawHeader(RawHeader rawHeader) {
        this.rawHeader = rawHeader;
        return this;
    }

    public Object getEvent() {
        return event;
    }

    public RawResponse setEvent(Object event) {
        this.event = event;
        return this;
    }

    public String getCheckpoint() {
        return checkpoint;
    }

    public RawResponse setCheckpoint(String checkpoint) {
        this.checkpoint = checkpoint;
        return this;
    }
}
