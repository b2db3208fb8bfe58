/*
 * Base class for the SDK's end-to-end tests. A test first calls start() to write JSON lines to a
 * new temporary events file and get Settings for it. It may change those Settings, then calls up()
 * to run the servers, and builds clients whose context points at them on 127.0.0.1. The calls must
 * come in that order, because start() creates the file that append() writes to and up() sets the
 * field that context() reads. Collector turns listener calls into a queue that tests wait on and
 * lets them choose which messages get acked; LogCapture collects log4j messages.
 */
package com.qcloud.dts.subscribe;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage.Record;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.After;

import standins.Settings;
import standins.StandIns;

/**
 * Starts the stand-ins on a fresh events file for each test, and builds clients as a user does.
 */
public abstract class StandInsFixture {

    /**
     * Static and advanced by each start(), so tests in one JVM get ports 17500, 17501 and so on
     * instead of reusing one.
     */
    private static int nextPort = 17500;
    /**
     * Null until up() runs; stopStandIns checks for this, so a test that fails before up() is not
     * also broken in teardown.
     */
    protected StandIns standIns;
    protected File events;

    /**
     * Builds one events-file line: a transaction on shop.<table> with columns id and note and one
     * INSERT row [id, "x"] per id. For ("t", "1", "2") the rows are
     * [{"op":"INSERT","new":["1","x"]},{"op":"INSERT","new":["2","x"]}]; the comma goes in only
     * once rows is non-empty, and no ids give an empty rows array.
     */
    protected static String transaction(String table, String... ids) {
        StringBuilder rows = new StringBuilder();
        for (String id : ids) {
            rows.append(rows.length() == 0 ? "" : ",").append("{\"op\":\"INSERT\",\"new\":[\"").append(id)
                    .append("\",\"x\"]}");
        }
        return "{\"db\":\"shop\",\"table\":\"" + table + "\",\"pk\":\"id\",\"columns\":[{\"name\":\"id\",\"type\":3,"
                + "\"cs\":63},{\"name\":\"note\",\"type\":253,\"cs\":45}],\"rows\":[" + rows + "]}";
    }

    /**
     * Starts nothing: it returns Settings that point at the new file and a fresh port, so a test
     * can change fields such as chunkSize before handing them to up().
     */
    protected Settings start(String... lines) throws Exception {
        Settings settings = new Settings();
        events = File.createTempFile("events", ".jsonl");
        // The file is removed only when the JVM exits, not at the end of the test.
        events.deleteOnExit();
        append(lines);
        settings.events = events.getPath();
        settings.port = nextPort++;
        return settings;
    }

    protected void up(Settings settings) throws Exception {
        standIns = new StandIns(settings);
    }

    /**
     * Needs start() to have set events first; each line gets its own newline and is added in
     * append mode, so lines added while the servers run follow the earlier ones.
     */
    protected void append(String... lines) throws IOException {
        for (String line : lines) {
            Files.write(events.toPath(), (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        }
    }

    @After
    public void stopStandIns() {
        if (standIns != null) {
            standIns.stop();
        }
    }

    /**
     * Uses the credentials, channel and port the servers were started with, so it must come after
     * up(); a test may change the result before passing it to client(context, collector).
     */
    protected SubscribeContext context() {
        SubscribeContext context = new SubscribeContext();
        context.setSecretId(standIns.settings.secretId);
        context.setSecretKey(standIns.settings.secretKey);
        context.setChannelId(standIns.settings.channel);
        context.setServiceIp("127.0.0.1");
        context.setServicePort(standIns.settings.port);
        return context;
    }

    /** A listener that keeps each record and acks the first ackLimit of them; the rest wait in unacked. */
    protected static class Collector implements ClusterListener {
        final BlockingQueue<Record> records = new LinkedBlockingQueue<>();
        final List<ClusterMessage> unacked = new CopyOnWriteArrayList<>();
        /**
         * notify() applies ackLimit-- once per message. With 0 the first check is 0 > 0, so every
         * message goes to unacked; with the default, every message is acked.
         */
        int ackLimit = Integer.MAX_VALUE;

        @Override
        public void notify(List<ClusterMessage> messages) {
            for (ClusterMessage message : messages) {
                if (ackLimit-- > 0) {
                    message.ackAsConsumed();
                } else {
                    unacked.add(message);
                }
                // The record is queued only after its message was acked or put in unacked, so once
                // next() has returned a record, unacked already holds every unacked message up to
                // it, in arrival order.
                records.add(message.getRecord());
            }
        }

        Record next() throws InterruptedException {
            Record record = records.poll(20, TimeUnit.SECONDS);
            assertNotNull("no record arrived", record);
            return record;
        }
    }

    protected DefaultSubscribeClient client(Collector collector) throws Exception {
        return client(context(), collector);
    }

    protected DefaultSubscribeClient client(SubscribeContext context, Collector collector) throws Exception {
        // Only creates the client and adds the listener; the test calls start() itself.
        DefaultSubscribeClient client = new DefaultSubscribeClient(context);
        client.addClusterListener(collector);
        return client;
    }

    /** join() of a stopped client returns within a few seconds. */
    protected static void assertJoinReturns(DefaultSubscribeClient client) throws InterruptedException {
        // join() runs on its own thread, so a join that never returns fails the assertion after 10
        // seconds instead of hanging the test; in that case the thread is left running.
        Thread joiner = new Thread(client::join);
        joiner.start();
        joiner.join(10000);
        assertFalse("join did not return", joiner.isAlive());
    }

    /** The SDK's log lines, from its start until close(). */
    protected static class LogCapture extends AppenderSkeleton implements AutoCloseable {
        final List<String> lines = new CopyOnWriteArrayList<>();

        /**
         * Capture begins as soon as the object exists, so building it before client.start() also
         * catches start-up messages.
         */
        LogCapture() {
            Logger.getRootLogger().addAppender(this);
        }

        @Override
        protected void append(LoggingEvent event) {
            lines.add(event.getRenderedMessage());
        }

        /**
         * Polls every 50 ms until a captured line contains text or millis have passed; a match
         * already captured returns true at once, while millis of zero or less returns false
         * without looking.
         */
        boolean waitFor(String text, long millis) throws InterruptedException {
            long deadline = System.currentTimeMillis() + millis;
            while (System.currentTimeMillis() < deadline) {
                for (String line : lines) {
                    if (line.contains(text)) {
                        return true;
                    }
                }
                Thread.sleep(50);
            }
            return false;
        }

        @Override
        public void close() {
            Logger.getRootLogger().removeAppender(this);
        }

        @Override
        public boolean requiresLayout() {
            return false;
        }
    }
}
