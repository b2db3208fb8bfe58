/*
 * Collects per-channel throughput counters and logs them. Callers get the single instance for a
 * channel through getInstance and bump counters with the add methods; each run logs every counter
 * with its rate over the time since the previous run, logs the sizes of the channel's event, ack
 * and data queues, then zeroes the counters and stores the current time. The period named in the
 * text comes from PropertyLoader, not from the measured interval.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.lib.PropertyLoader;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.log4j.Logger;

public class ServiceStatInfoThread implements Runnable {

    private static Logger logger = Logger.getLogger(ServiceStatInfoThread.class);

    private String channelId = null;

    /**
     * Time of the previous run in milliseconds, set at the end of each run.
     */
    private long timestamp;


    /**
     * One instance per channel id, shared by every caller asking for that channel.
     */
    private static ConcurrentHashMap<String, ServiceStatInfoThread> instancesMap = new ConcurrentHashMap<String, ServiceStatInfoThread>();


    /**
     * Synchronized so the check and the insert happen under one lock and two callers cannot each
     * create a separate instance for the same channel.
     */
    public synchronized static ServiceStatInfoThread getInstance(String channelId) {

        if (!instancesMap.containsKey(channelId)) {
            ServiceStatInfoThread statInfoThread = new ServiceStatInfoThread(channelId);
            instancesMap.put(channelId, statInfoThread);
        }
        return instancesMap.get(channelId);

    }

    private ServiceStatInfoThread(String channelId) {

        this.channelId = channelId;
    }

    /**
     * Atomic so the add methods can be called from several threads without losing increments.
     */
    private AtomicLong getMessageCount = new AtomicLong(0L);

    private AtomicLong ackMessageCount = new AtomicLong(0L);

    private AtomicLong consumeMessageCount = new AtomicLong(0L);

    private AtomicLong eventCount = new AtomicLong(0L);

    private AtomicLong getRequestCount = new AtomicLong(0L);

    public void run() {

        long now = System.currentTimeMillis();

        // Whole seconds since the last run; each rate is an integer division by it, so 600 events
        // over 60 seconds report 10 ops/sec and 59 events report 0.
        long sec = (now - timestamp) / 1000;

        StringBuffer log = new StringBuffer();


        log.append("\n[" + channelId + "]GetEvent current tps is:").append(eventCount.get() / sec).append(" ops/sec \t");
        log.append("Events get in last " + PropertyLoader.getStatPeriodTime()+" seconds: " + eventCount.get() + "\n");

        log.append("[" + channelId + "]RequestCount current tps is:").append(getRequestCount.get() / sec).append(" ops/sec \t");
        log.append("Requests get in last " + PropertyLoader.getStatPeriodTime()+" seconds: " + getRequestCount.get() + "\n");

        log.append("[" + channelId + "]GetMessage current tps is:").append(getMessageCount.get() / sec).append(" ops/sec \t");
        log.append("Messages get in last " + PropertyLoader.getStatPeriodTime()+" seconds: " + getMessageCount.get() + "\n");

        log.append("[" + channelId + "]ConsumeMessage current tps is:").append(consumeMessageCount.get() / sec).append(" ops/sec \t");
        log.append("Messages consume in last " + PropertyLoader.getStatPeriodTime()+" seconds: " + consumeMessageCount.get() + "\n");

        log.append("[" + channelId + "]AckMessage current tps is:").append(ackMessageCount.get() / sec).append(" ops/sec \t");
        log.append("Messages ack in last " + PropertyLoader.getStatPeriodTime()+" seconds: " + ackMessageCount.get() + "\n\n\n");

        logger.info("[" + channelId + "]Event Queue size:"+ MessageIpc.getMessageIpc().getRawResponseQueue(channelId).size());
        logger.info("[" + channelId + "]Ack Queue Size:"+MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).size());
        logger.info("[" + channelId + "]Data Queue Size:"+MessageIpc.getMessageIpc().getDataMessageQueue(channelId).size()+"\n");

        logger.info(log.toString());

        // Storing the time and zeroing the counters makes the next report cover only the interval
        // after this one.
        timestamp = now;

        getMessageCount.set(0L);
        ackMessageCount.set(0L);
        consumeMessageCount.set(0L);
        eventCount.set(0L);
        getRequestCount.set(0L);
    }

    public void addGetMessageCount(int messages) {
        getMessageCount.addAndGet(messages);
    }

    public void addAckMessageCount(int messages) {
        ackMessageCount.addAndGet(messages);
    }

    public void addConsumeMessageCount(int messages) {
        consumeMessageCount.addAndGet(messages);
    }

    public void addGetEventCount(int events) {
        eventCount.addAndGet(events);
    }

    public void addGetRequestCount(int requests) {
        getRequestCount.addAndGet(requests);
    }
}
