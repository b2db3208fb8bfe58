/*
 * Throttles fetches for a channel after heartbeat-only responses. Each heartbeat that arrives
 * while no countdown is pending arms a countdown that doubles from 2 up to 128, and
 * shouldCancelWork consumes it; a non-heartbeat notification resets everything.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.ipc.MessageIpc;

public class BackoffPolicy implements ValueListener {

  private static final long INIT_BACKOFF_THRESHOLD = 2;
  private long nextBackOffThreshold = INIT_BACKOFF_THRESHOLD;
  private long MAX_BACKOFF_COUNT = 128;
  private long backoffCount = 0;

  public BackoffPolicy(String channelId) {
    MessageIpc.getMessageIpc().addHeartBeatListener(channelId, this);
    reset();
  }

  public void reset() {
    backoffCount = 0;
    nextBackOffThreshold = INIT_BACKOFF_THRESHOLD;
  }

  @Override
  public synchronized void notify(boolean heartbeat) {
    if (heartbeat) {
      // Heartbeats that arrive while a countdown is pending neither extend it nor double the next
      // one.
      if (backoffCount > 0) {
        return;
      }
      backoffCount = nextBackOffThreshold;
      nextBackOffThreshold = Math.min(nextBackOffThreshold * 2, MAX_BACKOFF_COUNT);
    } else {
      backoffCount = 0;
      nextBackOffThreshold = INIT_BACKOFF_THRESHOLD;
    }
  }

  /**
   * With a countdown of 4, the next three calls return true and the fourth returns false, so a
   * fetch still happens when the count reaches zero.
   */
  public synchronized boolean shouldCancelWork() {
    boolean ret = false;
    if (backoffCount > 0) {
      backoffCount--;
      ret = true;
    } // 在 counter 减到 0 时, 要求获取数据.
    if (backoffCount == 0) {
      ret = false;
    }
    return ret;
  }
}
