/*
 * Performs one fetch step. When signed in and not backing off, it asks the server for events after
 * the manager's max checkpoint and queues them for the parser. It then moves the max checkpoint to
 * the last event, so the next call continues from there. Request and event counts go to the
 * channel's stat thread.
 */
package com.qcloud.dts.subscribe;

import com.qcloud.dts.exception.NotAuthedException;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.message.HugeTransInfo;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.service.BackoffPolicy;
import com.qcloud.dts.service.CdbGetMessageService;
import com.qcloud.dts.service.GetMessageRequest;
import com.qcloud.dts.service.ServiceStatInfoThread;

import java.util.List;

import org.apache.log4j.Logger;

/**
 * Fetches events with get_message after the manager's max checkpoint and queues them for the
 * parser. It backs off while the server answers only heartbeats, and waits while a chunk of a large
 * transaction is still being parsed from the pipe.
 */
public class GetMessageCallable implements Runnable {

    private static final Logger logger = Logger.getLogger(GetMessageCallable.class);

    private final CdbSubscribeManager manager;
    private final String channelId;
    private final CdbGetMessageService getMessageService;
    private final BackoffPolicy backoffPolicy;
    private final ServiceStatInfoThread serviceStatInfoThread;

    public GetMessageCallable(CdbSubscribeManager manager) {
        this.manager = manager;
        this.channelId = manager.getSubscribeContext().getChannelId();
        this.getMessageService = new CdbGetMessageService(manager.getSubscribeContext());
        this.backoffPolicy = new BackoffPolicy(channelId);
        this.serviceStatInfoThread = ServiceStatInfoThread.getInstance(channelId);
    }

    @Override
    public void run() {
        try {
            // Returns without fetching and leaves the checkpoint as it is.
            if (!manager.authed() || backoffPolicy.shouldCancelWork()) {
                return;
            }
            HugeTransInfo info = MessageIpc.getMessageIpc().getHugeTransInfo(channelId);
            // The fetching side clears parseDone and the pipe reader sets it, so this waits for
            // the reader to finish the current chunk.
            if (info.isIsHugeTransaction() && !info.isParseDone()) {
                return;
            }
            List<RawResponse> responses = getMessageService.doService(manager.getSubscribeContext(),
                    new GetMessageRequest(manager.isFirstSend(), manager.getMaxCheckpoint()));
            // Cleared only after doService returns, so a failed first request is sent again as the
            // first one.
            manager.setFirstSend(false);
            serviceStatInfoThread.addGetRequestCount(1);
            serviceStatInfoThread.addGetEventCount(responses.size());
            if (!responses.isEmpty()) {
                // The service reuses its list, so the responses are copied out.
                MessageIpc.getMessageIpc().getRawResponseQueue(channelId).addAll(responses);
                RawResponse last = responses.get(responses.size() - 1);
                // Updated after the responses are queued. An empty answer keeps the old
                // checkpoint, so the same position is asked for again.
                manager.setMaxCheckpoint(last.getCheckpoint(), last.getGlobalServerId());
            }
        } catch (NotAuthedException e) {
            logger.warn("[" + channelId + "][GetMessageCallable] " + e.getMessage());
            // An auth failure only flags the manager for a new sign-in; until authed() is true
            // again, run returns early.
            manager.needReAuth();
        } catch (Throwable e) {
            // Any other error is logged and swallowed, so run() never throws.
            logger.error("[" + channelId + "][GetMessageCallable] get message error:", e);
        }
    }
}
