package com.qcloud.dts.message;

/**
 * State of the large transaction being received in chunks. The fetching thread sets it before it
 * streams a chunk into the pipe, and the pipe reader sets parseDone once it has parsed that chunk.
 */
public class HugeTransInfo {

    /**
     * The chunk size asked of the server.
     */
    private static final int TRUNCK_SIZE = 4 * 1024 * 1024;

    private volatile boolean isHugeTransaction = false;
    private volatile boolean isLastTrunck = true;
    private volatile boolean parseDone = true;
    private volatile int trunckIndex = 0;
    private volatile long hugeTransactionSize = 0;
    private volatile String globalServerId;
    private volatile String fileNumber;

    public boolean isIsHugeTransaction() {
        return isHugeTransaction;
    }

    public void setIsHugeTransaction(boolean isHugeTransaction) {
        this.isHugeTransaction = isHugeTransaction;
    }

    public boolean getIsLastTrunck() {
        return isLastTrunck;
    }

    public void setIsLastTrunck(boolean isLastTrunck) {
        this.isLastTrunck = isLastTrunck;
    }

    public boolean isParseDone() {
        return parseDone;
    }

    public void setParseDone(boolean parseDone) {
        this.parseDone = parseDone;
    }

    public int getTrunckIndex() {
        return trunckIndex;
    }

    public void setTrunckIndex(int trunckIndex) {
        this.trunckIndex = trunckIndex;
    }

    public int getTrunckSize() {
        return TRUNCK_SIZE;
    }

    public long getHugeTransactionSize() {
        return hugeTransactionSize;
    }

    public void setHugeTransactionSize(long hugeTransactionSize) {
        this.hugeTransactionSize = hugeTransactionSize;
    }

    public String getGlobalServerId() {
        return globalServerId;
    }

    public void setGlobalServerId(String globalServerId) {
        this.globalServerId = globalServerId;
    }

    public String getFileNumber() {
        return fileNumber;
    }

    public void setFileNumber(String fileNumber) {
        this.fileNumber = fileNumber;
    }
}
