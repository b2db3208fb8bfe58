package com.qcloud.dts.message;

/**
 * One record handed to the listener, with the DataMessage (transaction) it belongs to.
 */
public class ClusterMessage {

    private final DataMessage.Record record;
    private final DataMessage dataMessage;

    public ClusterMessage(DataMessage.Record record, DataMessage dataMessage) {
        this.record = record;
        this.dataMessage = dataMessage;
    }

    public DataMessage.Record getRecord() {
        return record;
    }

    /**
     * Marks the record consumed. Once every record of its DataMessage is acked, the SDK reports
     * the DataMessage's checkpoint to the server, in order.
     */
    public void ackAsConsumed() {
        dataMessage.addCheckPoint(record, new Checkpoint(record.getCheckpoint()));
    }

    @Override
    public String toString() {
        return String.valueOf(record);
    }
}
