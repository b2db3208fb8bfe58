package com.qcloud.dts.ipc;

import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.message.HugeTransInfo;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.service.ValueListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queues that hand data between the SDK's tasks, one set per channel, in one instance per JVM:
 * raw responses go to the parser, DataMessages to the listener, then to the ack queue until they
 * are fully acked, and to the sending queue until the server has them. Large transactions come
 * through the channel's pipe.
 */
public class MessageIpc {

    private static final MessageIpc messageIpc = new MessageIpc();
    private static final int PIPE_SIZE = 1024 * 1024;

    private final ConcurrentHashMap<String, ChannelIpc> channels = new ConcurrentHashMap<>();

    private static class ChannelIpc {
        final BlockingQueue<RawResponse> rawResponseQueue = new LinkedBlockingQueue<>();
        final BlockingQueue<DataMessage> dataMessageQueue = new LinkedBlockingQueue<>();
        final BlockingQueue<DataMessage> ackDataMessageQueue = new LinkedBlockingQueue<>();
        final BlockingQueue<DataMessage> sendingDataMessageQueue = new LinkedBlockingQueue<>();
        final HugeTransInfo hugeTransInfo = new HugeTransInfo();
        final CopyOnWriteArrayList<ValueListener> heartbeatListeners = new CopyOnWriteArrayList<>();
        final PipedOutputStream outputStream = new PipedOutputStream() {
            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                super.write(b, off, len);
                // wakes the reader at once, not after its one-second poll
                flush();
            }
        };
        final PipedInputStream inputStream;

        ChannelIpc() {
            try {
                inputStream = new PipedInputStream(outputStream, PIPE_SIZE);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private MessageIpc() {
    }

    public static MessageIpc getMessageIpc() {
        return messageIpc;
    }

    private ChannelIpc channel(String channelId) {
        return channels.computeIfAbsent(channelId, id -> new ChannelIpc());
    }

    /**
     * Gives the channel a fresh set of queues, listeners and pipe.
     */
    public void initChannelIPC(String channelId) {
        channels.put(channelId, new ChannelIpc());
    }

    public void clearMessageIpc(String channelId) {
        ChannelIpc ipc = channels.remove(channelId);
        if (ipc != null) {
            ipc.rawResponseQueue.clear();
            ipc.dataMessageQueue.clear();
            ipc.ackDataMessageQueue.clear();
            ipc.sendingDataMessageQueue.clear();
            ipc.heartbeatListeners.clear();
        }
    }

    public BlockingQueue<RawResponse> getRawResponseQueue(String channelId) {
        return channel(channelId).rawResponseQueue;
    }

    public BlockingQueue<DataMessage> getDataMessageQueue(String channelId) {
        return channel(channelId).dataMessageQueue;
    }

    public BlockingQueue<DataMessage> getAckDataMessageQueue(String channelId) {
        return channel(channelId).ackDataMessageQueue;
    }

    public BlockingQueue<DataMessage> getSendingDataMessageQueue(String channelId) {
        return channel(channelId).sendingDataMessageQueue;
    }

    public HugeTransInfo getHugeTransInfo(String channelId) {
        return channel(channelId).hugeTransInfo;
    }

    public void addHeartBeatListener(String channelId, ValueListener listener) {
        channel(channelId).heartbeatListeners.add(listener);
    }

    /**
     * Tells each heartbeat listener whether the event just received was a heartbeat.
     */
    public void notifyHeartbeat(String channelId, boolean isHeartbeat) {
        for (ValueListener listener : channel(channelId).heartbeatListeners) {
            listener.notify(isHeartbeat);
        }
    }

    public static OutputStream getOutputStream(String channelId) {
        return messageIpc.channel(channelId).outputStream;
    }

    public static InputStream getInputStream(String channelId) {
        return messageIpc.channel(channelId).inputStream;
    }
}
