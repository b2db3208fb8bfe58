package com.qcloud.dts.subscribe;

import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.message.HugeTransInfo;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.service.CdbGetMessageService;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * Reads each pending chunk of a large transaction from the channel's pipe, decodes its events as
 * get_message answers are decoded, and queues them for the parser.
 */
public class ReadPipeCallable implements Runnable {

    private static final Logger logger = Logger.getLogger(ReadPipeCallable.class);

    private final CdbSubscribeManager manager;
    private final String channelId;
    /**
     * Only decodes: it keeps the server id, binlog number and end position across chunks.
     */
    private final CdbGetMessageService decoder;

    public ReadPipeCallable(CdbSubscribeManager manager) {
        this.manager = manager;
        this.channelId = manager.getSubscribeContext().getChannelId();
        this.decoder = new CdbGetMessageService(manager.getSubscribeContext());
    }

    @Override
    public void run() {
        try {
            HugeTransInfo info = MessageIpc.getMessageIpc().getHugeTransInfo(channelId);
            if (!info.isIsHugeTransaction() || info.isParseDone()) {
                return;
            }
            byte[] chunk = new byte[(int) info.getHugeTransactionSize()];
            IOUtils.readFully(MessageIpc.getInputStream(channelId), chunk);
            // The server id and file number are set after parseDone, so they are read once the
            // chunk has arrived.
            List<RawResponse> responses = new ArrayList<>(decoder.parseDataMessage(chunk));
            for (RawResponse response : responses) {
                response.setGlobalServerId(info.getGlobalServerId());
                response.setFileNumber(info.getFileNumber());
            }
            MessageIpc.getMessageIpc().getRawResponseQueue(channelId).addAll(responses);
            if (info.getIsLastTrunck() && !responses.isEmpty()) {
                RawResponse last = responses.get(responses.size() - 1);
                manager.setMaxCheckpoint(last.getCheckpoint(), info.getGlobalServerId());
            }
            info.setParseDone(true);
        } catch (Throwable e) {
            logger.error("[" + channelId + "][ReadPipeCallable] read large transaction error:", e);
        }
    }
}
