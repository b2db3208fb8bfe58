package com.qcloud.dts.lib;

/**
 * Marks when a timed piece of work starts.
 */
public class TimingUtils {

    private long startTime;

    public void start() {
        startTime = System.currentTimeMillis();
    }
}
