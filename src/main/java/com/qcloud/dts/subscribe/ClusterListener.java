package com.qcloud.dts.subscribe;

import com.qcloud.dts.message.ClusterMessage;

import java.util.List;

/**
 * The caller's handler. It gets the records of one DataMessage at a time, in order, and calls
 * ackAsConsumed() on each record it has consumed.
 */
public interface ClusterListener {

    void notify(List<ClusterMessage> messages) throws Exception;
}
