package com.qcloud.dts.message;

/**
 * The binlog position of an acked record, as serverId@binlogFileNumber@position@endPosition.
 */
public class Checkpoint {

    private final String checkPoint;

    public Checkpoint(String checkPoint) {
        this.checkPoint = checkPoint;
    }

    public String getCheckPoint() {
        return checkPoint;
    }

    @Override
    public String toString() {
        return checkPoint;
    }
}
