/*
 * Carries the position to acknowledge to the ack_consumed endpoint. The position is either taken
 * from a consumed DataMessage, or the request is marked as a heartbeat-only acknowledgement, which
 * AckAsConsumedService sends without a checkpoint.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.message.DataMessage;

import org.apache.log4j.Logger;

public class AckAsConsumedRequest extends CommonRequest {

  private static final Logger logger = Logger.getLogger(AckAsConsumedRequest.class);
  private String checkpoint = null;
  private String gtid = null;
  private String globalServerId = null;
  private long lastTimestamp = 0;
  private boolean isHeartbeat = false; // 是否该事务都是心跳事件

  /**
   * Overwrites all four fields on each call, so after several calls only the last message's
   * checkpoint, gtid, global server id and timestamp are acknowledged.
   */
  public void addMessage(DataMessage msg) {
    this.checkpoint = msg.getMaxCheckPoint().getCheckPoint();
    this.globalServerId = msg.getGlobalServerId();
    this.lastTimestamp = msg.getLastTimeStamp();
    this.gtid = msg.getGtid();
  }

  public boolean isHeartbeat() {
    return isHeartbeat;
  }

  public void setHeartbeat(boolean heartbeat) {
    isHeartbeat = heartbeat;
  }

  public String getCheckpoint() {
    return checkpoint;
  }

  public String getGtid() {
    return gtid;
  }

  public String getGlobalServerId() {
    return globalServerId;
  }

  public long getLastTimestamp() {
    return lastTimestamp;
  }

  @Override
  public String toString() {
    final StringBuilder sb = new StringBuilder("AckAsConsumedRequest{");
    sb.append("checkpoint='").append(checkpoint).append('\'');
    sb.append(", gtid='").append(gtid).append('\'');
    sb.append(", globalServerId='").append(globalServerId).append('\'');
    sb.append(", lastTimestamp='").append(lastTimestamp).append('\'');
    sb.append('}');
    return sb.toString();
  }


}
