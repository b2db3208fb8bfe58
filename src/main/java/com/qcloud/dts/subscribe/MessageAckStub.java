package com.qcloud.dts.subscribe;

import com.qcloud.dts.exception.NotAuthedException;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.service.AckAsConsumedRequest;
import com.qcloud.dts.service.AckAsConsumedService;
import com.qcloud.dts.service.ServiceStatInfoThread;

import java.util.Map;
import java.util.Queue;
import java.util.WeakHashMap;

import org.apache.log4j.Logger;

/**
 * Reports consumed DataMessages to the server through ack_consumed, one per manager. As a JVM
 * shutdown hook it flushes the fully acked messages of a manager that is still running.
 */
public class MessageAckStub extends Thread {

    private static final Logger logger = Logger.getLogger(MessageAckStub.class);

    private static final Map<CdbSubscribeManager, MessageAckStub> stubs = new WeakHashMap<>();

    private final CdbSubscribeManager manager;
    private final AckAsConsumedService ackAsConsumedService;
    private final String channelId;

    private MessageAckStub(CdbSubscribeManager manager) {
        this.manager = manager;
        this.ackAsConsumedService = new AckAsConsumedService(manager.getSubscribeContext());
        this.channelId = manager.getSubscribeContext().getChannelId();
    }

    public static synchronized MessageAckStub getMessageAckStub(CdbSubscribeManager manager) {
        MessageAckStub stub = stubs.get(manager);
        if (stub == null) {
            stub = new MessageAckStub(manager);
            stubs.put(manager, stub);
        }
        return stub;
    }

    public void sendAsConsumed(Queue<DataMessage> queue) throws Exception {
        sendAsConsumed(queue, false);
    }

    /**
     * Sends one ack for the queued messages, whose checkpoint is the last one's. They leave the
     * queue only once the server took it; on failure they stay for the next try. With heartbeat
     * set, only a heartbeat ack is sent and the queue is left alone.
     */
    public void sendAsConsumed(Queue<DataMessage> queue, boolean heartbeat) throws Exception {
        AckAsConsumedRequest request = new AckAsConsumedRequest();
        request.setHeartbeat(heartbeat);
        int count = 0;
        if (!heartbeat) {
            for (DataMessage message : queue) {
                request.addMessage(message);
                count++;
            }
            if (count == 0) {
                return;
            }
        }
        try {
            ackAsConsumedService.doService(manager.getSubscribeContext(), request);
        } catch (NotAuthedException e) {
            logger.warn("[" + channelId + "][MessageAckStub] " + e.getMessage());
            manager.needReAuth();
            return;
        }
        for (int i = 0; i < count; i++) {
            queue.poll();
        }
        if (count > 0) {
            ServiceStatInfoThread.getInstance(channelId).addAckMessageCount(count);
            logger.debug("[" + channelId + "][MessageAckStub] acked " + request);
        }
    }

    @Override
    public void run() {
        if (!manager.isQuit()) {
            manager.forceSendAckQueue(channelId);
        }
    }
}
