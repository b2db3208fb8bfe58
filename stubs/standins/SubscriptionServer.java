/*
 * Stand-in for the subscription server: HTTP POST with SDKMessage bodies, every answer with Errno
 * and Error headers. It keeps which SDK holds the channel, the acked position and the reported SDK
 * info, and serves events from an EventLog, large transactions in chunks. Not part of the SDK.
 */
package standins;

import com.qcloud.dts.raw.RawHeader;
import com.qcloud.dts.raw.SDKMessage;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class SubscriptionServer {

    private final Settings settings;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    final EventLog log;

    private String holder;
    private long holderSeen;
    private long ackedPosition = 0;
    /** What reached the server, for a look from tests. */
    public final List<String> acks = new CopyOnWriteArrayList<>();
    public final List<String> sdkInfos = new CopyOnWriteArrayList<>();
    public final AtomicInteger dataAnswers = new AtomicInteger();
    public final AtomicInteger heartbeatAnswers = new AtomicInteger();

    public SubscriptionServer(Settings settings) throws IOException {
        this.settings = settings;
        this.log = new EventLog(settings.events);
        log.refresh();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", settings.port), 0);
        server.createContext("/check_access", e -> answer(e, checkAccess(SDKMessage.CheckAccessReq.parseFrom(e.getRequestBody()).getComReq())));
        server.createContext("/get_message", this::getMessage);
        server.createContext("/ack_consumed", e -> answer(e, ack(SDKMessage.AckConsumedReq.parseFrom(e.getRequestBody()))));
        server.createContext("/report_channel_sdk", e -> answer(e, report(SDKMessage.ReportChannelSDKInfoReq.parseFrom(e.getRequestBody()))));
        server.createContext("/close_channel_conn", e -> answer(e, close(SDKMessage.CloseChannelConnReq.parseFrom(e.getRequestBody()).getComReq())));
        server.setExecutor(executor);
        server.start();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public synchronized long ackedPosition() {
        return ackedPosition;
    }

    private synchronized Result checkAccess(SDKMessage.CommonReq req) {
        if (!settings.channel.equals(req.getChannelId())) {
            return new Result(6005, "channel " + req.getChannelId() + " not found");
        }
        if (!settings.accessKey.equals(req.getAccessKey()) || !settings.secret.equals(req.getSecret())) {
            return new Result(6011, "access key or secret is wrong");
        }
        long now = System.currentTimeMillis();
        if (holder != null && !holder.equals(req.getSdkId()) && now - holderSeen < settings.ownerTimeoutMs) {
            return new Result(6012, "another sdk is consuming channel " + req.getChannelId() + ".");
        }
        if (!req.getSdkId().equals(holder)) {
            System.out.println("[subscription] sdk " + req.getSdkId() + " now holds channel " + req.getChannelId());
        }
        holder = req.getSdkId();
        holderSeen = now;
        return Result.OK;
    }

    /** Refreshes the holder; false when the caller does not hold the channel (any more). */
    private synchronized boolean holds(SDKMessage.CommonReq req) {
        long now = System.currentTimeMillis();
        if (holder != null && now - holderSeen >= settings.ownerTimeoutMs) {
            System.out.println("[subscription] sdk " + holder + " timed out, channel released");
            holder = null;
        }
        if (!req.getSdkId().equals(holder)) {
            return false;
        }
        holderSeen = now;
        return true;
    }

    private synchronized Result ack(SDKMessage.AckConsumedReq req) {
        if (!holds(req.getComReq())) {
            return new Result(6013, "sdk does not hold the channel");
        }
        if (req.getHeartbeat() == 1) {
            return Result.OK;
        }
        ackedPosition = Long.parseLong(req.getCheckpoint().split("@")[2]);
        acks.add(req.getCheckpoint());
        System.out.println("[subscription] ack checkpoint=" + req.getCheckpoint() + " gtid=" + req.getGtid()
                + " timestamp=" + req.getTimestamp());
        return Result.OK;
    }

    private Result report(SDKMessage.ReportChannelSDKInfoReq req) {
        sdkInfos.add(req.getSdkInfo());
        System.out.println("[subscription] sdk info: " + req.getSdkInfo());
        return Result.OK;
    }

    private synchronized Result close(SDKMessage.CommonReq req) {
        if (req.getSdkId().equals(holder)) {
            holder = null;
            System.out.println("[subscription] sdk " + req.getSdkId() + " closed, channel released");
        }
        return Result.OK;
    }

    private void getMessage(HttpExchange exchange) throws IOException {
        SDKMessage.GetMessageReq req = SDKMessage.GetMessageReq.parseFrom(exchange.getRequestBody());
        if (!holds(req.getComReq())) {
            answer(exchange, new Result(6013, "sdk does not hold the channel"));
            return;
        }
        log.refresh();
        int start = req.hasCheckpoint() ? log.indexAfter(Long.parseLong(req.getCheckpoint().split("@")[2]))
                : log.resumeIndex(ackedPosition());
        exchange.getResponseHeaders().add("Dts-Server-Id", settings.serverId);
        exchange.getResponseHeaders().add("Dts-Fileno", "" + EventLog.BINLOG_NO);
        byte[] body;
        if (start < log.size() && log.isLargeTransactionStart(start, settings.chunkSize)) {
            List<byte[]> chunks = log.chunks(start, settings.chunkSize);
            int index = req.hasTrunckIndex() ? req.getTrunckIndex() : 0;
            body = chunks.get(index);
            exchange.getResponseHeaders().add("Large-Transaction", "1");
            exchange.getResponseHeaders().add("Transaction-Length", "" + body.length);
            exchange.getResponseHeaders().add("Trunck-Index", "" + index);
            exchange.getResponseHeaders().add("Last-Trunck", index == chunks.size() - 1 ? "1" : "0");
            System.out.println("[subscription] large transaction chunk " + index + " of " + chunks.size());
        } else {
            body = log.normalAnswer(start, req.hasCount() ? req.getCount() : 100, settings.chunkSize);
        }
        if (body.length == 0) {
            body = new byte[RawHeader.FIX_HEADER_LENGTH];
            EventLog.header(body, RawHeader.EventType.HEARTBEAT, 0, 0, 0);
            heartbeatAnswers.incrementAndGet();
        } else {
            dataAnswers.incrementAndGet();
        }
        answer(exchange, Result.OK, body);
    }

    private static class Result {
        static final Result OK = new Result(0, "");
        final int errno;
        final String error;

        Result(int errno, String error) {
            this.errno = errno;
            this.error = error;
        }
    }

    private void answer(HttpExchange exchange, Result result) throws IOException {
        if (result.errno != 0) {
            System.out.println("[subscription] " + exchange.getRequestURI().getPath() + " -> " + result.errno + " "
                    + result.error);
        }
        answer(exchange, result, new byte[0]);
    }

    private static void answer(HttpExchange exchange, Result result, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Errno", "" + result.errno);
        exchange.getResponseHeaders().add("Error", result.error);
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
