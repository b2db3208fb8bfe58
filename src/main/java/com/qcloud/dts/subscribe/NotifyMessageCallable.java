/*
 * Drains the channel's parsed DataMessages until the queue is empty. Each message moves to the ack
 * queue, and then its record list goes to every listener in turn. Message and record counts are
 * added to the stats.
 */
package com.qcloud.dts.subscribe;

import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.service.ServiceStatInfoThread;

import java.util.concurrent.BlockingQueue;

import org.apache.log4j.Logger;

/**
 * Hands each parsed DataMessage's records to the listeners, after putting it on the ack queue
 * where it waits for the listener's acks.
 */
public class NotifyMessageCallable implements Runnable {

    private static final Logger logger = Logger.getLogger(NotifyMessageCallable.class);

    private final CdbSubscribeManager manager;
    private final String channelId;
    private final ServiceStatInfoThread serviceStatInfoThread;

    public NotifyMessageCallable(CdbSubscribeManager manager) {
        this.manager = manager;
        this.channelId = manager.getSubscribeContext().getChannelId();
        this.serviceStatInfoThread = ServiceStatInfoThread.getInstance(channelId);
    }

    @Override
    public void run() {
        BlockingQueue<DataMessage> queue = MessageIpc.getMessageIpc().getDataMessageQueue(channelId);
        DataMessage message;
        try {
            while ((message = queue.poll()) != null) {
                // Queued for acking before the listeners run, so its place in the ack order is
                // fixed even when a listener acks at once. The queue is unbounded, so put never
                // waits for room.
                MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).put(message);
                for (ClusterListener listener : manager.getListeners()) {
                    listener.notify(message.getMessageList());
                }
                // Counted only after every listener has returned.
                serviceStatInfoThread.addGetMessageCount(1);
                serviceStatInfoThread.addConsumeMessageCount(message.getMessageList().size());
            }
        } catch (InterruptedException e) {
            logger.info("[" + channelId + "][NotifyMessageCallable] interrupted");
        } catch (Throwable e) {
            // A listener's exception ends this pass. That message is already off the data queue
            // and on the ack queue, and later messages stay queued.
            logger.error("[" + channelId + "][NotifyMessageCallable] listener error:", e);
        }
    }
}
