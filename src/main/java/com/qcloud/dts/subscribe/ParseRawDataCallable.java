/*
 * Drains the channel's raw-response queue on each run, giving every queued response in turn to a
 * BinlogParser that is built once in the constructor, so whatever state the parser keeps carries
 * over from one run to the next. An InterruptedException from consumeRawBody is logged as info;
 * any other failure is logged as an error and ends the run.
 */
package com.qcloud.dts.subscribe;

import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.parser.BinlogParser;
import com.qcloud.dts.raw.RawResponse;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;

/**
 * Feeds the queued raw responses, in order, to the channel's BinlogParser.
 */
public class ParseRawDataCallable implements Runnable {

    private static final Logger logger = Logger.getLogger(ParseRawDataCallable.class);

    private final String channelId;
    private final BinlogParser binlogParser;

    public ParseRawDataCallable(CdbSubscribeManager manager) {
        this.channelId = manager.getSubscribeContext().getChannelId();
        // One parser per callable, reused by every run, so a transaction whose events arrive
        // across several runs reaches the same parser.
        this.binlogParser = new BinlogParser(channelId);
    }

    @Override
    public void run() {
        BlockingQueue<RawResponse> queue = MessageIpc.getMessageIpc().getRawResponseQueue(channelId);
        RawResponse response;
        try {
            // poll returns null on an empty queue rather than waiting, so a run handles only what
            // is queued now and then returns.
            while ((response = queue.poll()) != null) {
                binlogParser.consumeRawBody(response);
            }
        } catch (InterruptedException e) {
            logger.info("[" + channelId + "][ParseRawDataCallable] interrupted");
        } catch (Throwable e) {
            logger.error("[" + channelId + "][ParseRawDataCallable] parse error:", e);
        }
    }
}
