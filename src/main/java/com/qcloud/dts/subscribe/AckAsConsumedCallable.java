/*
 * Performs one pass of acknowledging consumed messages for a channel. It does nothing until the
 * manager is authorised, resends anything still in the sending queue before taking new work, then
 * moves fully acknowledged messages from the head of the ack queue into the sending queue and
 * sends them through the channel's MessageAckStub. With nothing to send it sends a heartbeat once
 * HEARTBEAT_ACK_INTERVAL has passed.
 */
package com.qcloud.dts.subscribe;

import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.lib.PropertyLoader;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.service.ServiceStatInfoThread;

import org.apache.log4j.Logger;

public class AckAsConsumedCallable implements Runnable,
        Thread.UncaughtExceptionHandler {

    private static Logger logger = Logger.getLogger(AckAsConsumedCallable.class);

    private static final boolean debug = false;

    private CdbSubscribeManager manager;

    private static final long HEARTBEAT_ACK_INTERVAL = 3000;

    /**
     * Time of the last send in milliseconds; starting at 0 makes the first pass send a heartbeat.
     */
    private volatile long lastSendTime = 0;

    private String channelId = null;

    private MessageAckStub messageAckStub = null;

    private ServiceStatInfoThread serviceStatInfoThread;

    public AckAsConsumedCallable(CdbSubscribeManager manager) {

        this.manager = manager;
        channelId = manager.getSubscribeContext().getChannelId();
        messageAckStub = MessageAckStub.getMessageAckStub(manager);
        serviceStatInfoThread = ServiceStatInfoThread.getInstance(channelId);
    }

    @Override
    public void run() {

        Thread.currentThread().setUncaughtExceptionHandler(this);

        try {


            if (!manager.authed()) {
                logger.info("[" + channelId + "][AckAsConsumedCallable] ack message sdk is not authed ... ");
                return;
            }

            // A non-empty sending queue holds messages not yet sent, so they are sent again and no
            // new messages are moved this pass.
            if (MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId).size() != 0) {
                logger.info("[" + channelId + "]Message not send yet, try to send again");
                messageAckStub.sendAsConsumed(MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId));
                return;
            }

            // With lastSendTime 1000 and now 4500 the gap of 3500 exceeds 3000, so a heartbeat
            // goes out and lastSendTime becomes 4500.
            if (System.currentTimeMillis() - lastSendTime > HEARTBEAT_ACK_INTERVAL) {
                messageAckStub.sendAsConsumed(MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId), true);
                lastSendTime = System.currentTimeMillis();
            }

            // Moves at most getAckBatchCount messages per pass, always from the head, so messages
            // enter the sending queue in ack-queue order.
            for (int i = 0; i < PropertyLoader.getAckBatchCount(); i++) {
                DataMessage message = MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).peek();

                // Stops at the first message whose parts are not all acknowledged, so later
                // messages wait even if complete.
                if (null == message
                        || message.getMessageList().size() == message
                        .getAckedMessageCount()) {
                    if (message != null) {
                        // Heartbeat messages are dropped rather than sent; a failed removal throws
                        // and ends the pass through the catch below.
                        if (message.isHeartbeat()) {
                            if (!MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).remove(message)) {
                                logger.error("[" + channelId + "][MessageAckStub] ack Consumed remove from queue fail error");
                                throw new Exception(
                                        "[" + channelId + "]ack Consumed remove from queue fail");
                            }

                        } else {
                            MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).poll();
                            MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId).add(message);
                        }
                    } else {
                        break;
                    }
                } else {
                    break;
                }
            }

            // An empty sending queue only leads to a heartbeat once the interval has passed;
            // otherwise the batch is sent and the timer restarts.
            if (MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId).size() == 0) {
                if (System.currentTimeMillis() - lastSendTime > HEARTBEAT_ACK_INTERVAL) {
                    messageAckStub.sendAsConsumed(MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId), true);
                    lastSendTime = System.currentTimeMillis();
                }
            } else {
                messageAckStub.sendAsConsumed(MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId));
                lastSendTime = System.currentTimeMillis();
            }
        } catch (InterruptedException e) {
            logger.info("[" + channelId + "][AckAsConsumedCallable Interrupt] AckAsConsumedCallable exited..", e);
        } catch (Throwable e) {
            logger.error("[" + channelId + "][AckAsConsumedCallable] ack Consumed error:", e);
            // Other failures go to the handler installed at the start of run, which logs them; the
            // pass then ends without rethrowing.
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        logger.error("[" + channelId + "][AckAsConsumedCallable] ack Consumed thread  error:", e);
    }

}
