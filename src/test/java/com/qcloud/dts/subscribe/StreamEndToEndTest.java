/*
 * End-to-end checks of how the client streams data from the subscription server. One test checks
 * that a transaction larger than the chunk size reaches the listener complete and in order across
 * several calls, and that acks move past it. Another checks that fetches slow down while idle and
 * speed up again when data arrives. A third checks that SDK info is reported and a stats line is
 * logged. Each test builds its events file with start(), runs the servers with up() and stops its
 * client in finally.
 */
package com.qcloud.dts.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage.Record;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import standins.Settings;
import standins.SubscriptionServer;

public class StreamEndToEndTest extends StandInsFixture {

    @Test
    public void largeTransactionArrivesCompleteInPartsThroughThePipe() throws Exception {
        // 2500 single-row inserts with values "0" to "2499" make this transaction far larger than
        // the chunk size set below.
        String[] ids = new String[2500];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = "" + i;
        }
        Settings settings = start(transaction("big", ids), transaction("t", "after"));
        // Lowered from the 64 * 1024 default so the large transaction spans many chunks.
        settings.chunkSize = 4096;
        up(settings);
        final BlockingQueue<List<ClusterMessage>> parts = new LinkedBlockingQueue<>();
        DefaultSubscribeClient client = new DefaultSubscribeClient(context());
        // Unlike Collector, this keeps each delivered list whole so that grouping per call can be
        // checked, and it acks every message so acks can pass the large transaction.
        client.addClusterListener(messages -> {
            parts.add(messages);
            messages.forEach(ClusterMessage::ackAsConsumed);
        });
        try {
            client.start();
            int row = 0;
            boolean committed = false;
            // Reads lists until one holds the COMMIT; each INSERT must carry the next row number,
            // so the first INSERT must read "0" and the last "2499", with nothing lost or
            // reordered between parts.
            while (!committed) {
                List<ClusterMessage> part = parts.poll(20, TimeUnit.SECONDS);
                assertNotNull("no part arrived", part);
                for (ClusterMessage record : part) {
                    Record.Type type = record.getRecord().getOpt();
                    if (type == Record.Type.INSERT) {
                        assertEquals("" + row++, record.getRecord().getFieldList().get(0).getValueAsString());
                    }
                    committed |= type == Record.Type.COMMIT;
                }
                // With at most 1000 records per call, the 2502 records of the large transaction
                // (BEGIN, 2500 INSERTs, COMMIT) need at least three calls.
                assertTrue(part.size() <= 1000);
            }
            assertEquals(2500, row);
            // The next list starts with the second transaction: index 0 is its BEGIN and index 1
            // the INSERT of "after".
            List<ClusterMessage> after = parts.poll(20, TimeUnit.SECONDS);
            assertNotNull("the transaction after it did not arrive", after);
            assertEquals("after", after.get(1).getRecord().getFieldList().get(0).getValueAsString());
            // The third @-separated part of a checkpoint is a position; one less than that of the
            // next transaction's BEGIN marks the end of the large transaction.
            long commitPosition = Long.parseLong(after.get(0).getRecord().getCheckpoint().split("@")[2]) - 1;
            long deadline = System.currentTimeMillis() + 10000;
            // Polls every 50 ms, for up to 10 seconds, until the server's acked position reaches
            // that end.
            while (standIns.subscriptionServer.ackedPosition() < commitPosition) {
                assertTrue("acks did not pass the large transaction", System.currentTimeMillis() < deadline);
                Thread.sleep(50);
            }
            assertTrue(standIns.subscriptionServer.acks.stream().allMatch(a -> a.startsWith(settings.serverId + "@")));
        } finally {
            client.stop(5);
        }
    }

    @Test
    public void idleFetchesThinOutAndNewDataBringsThemBack() throws Exception {
        up(start(transaction("t", "1")));
        Collector collector = new Collector();
        DefaultSubscribeClient client = client(collector);
        client.start();
        try {
            // The single transaction yields three records: BEGIN, INSERT and COMMIT.
            for (int i = 0; i < 3; i++) {
                collector.next();
            }
            // Three seconds without data give the client time to slow its fetches before the idle
            // rate is measured over five seconds.
            Thread.sleep(3000);
            double idleRate = requestsPerSecond(standIns.subscriptionServer, 5000);
            append(transaction("t", "2"));
            collector.next();
            double busyRate = requestsPerSecond(standIns.subscriptionServer, 500);
            // If the idle rate is 1/s, the 500 ms window that starts right after the new record
            // must see at least 2 answers (4/s) to pass.
            assertTrue("idle " + idleRate + "/s, after data " + busyRate + "/s", busyRate > 3 * idleRate);
        } finally {
            client.stop(5);
        }
    }

    /**
     * Counts the heartbeat and data answers the server sent during millis and scales them to one
     * second; for example, 10 answers in 5000 ms give 2.0.
     */
    private static double requestsPerSecond(SubscriptionServer server, long millis) throws InterruptedException {
        int before = server.heartbeatAnswers.get() + server.dataAnswers.get();
        Thread.sleep(millis);
        return (server.heartbeatAnswers.get() + server.dataAnswers.get() - before) * 1000.0 / millis;
    }

    @Test
    public void sdkInfoIsReportedAndStatsLoggedPeriodically() throws Exception {
        up(start(transaction("t", "1")));
        Collector collector = new Collector();
        DefaultSubscribeClient client = client(collector);
        try (LogCapture log = new LogCapture()) {
            client.start();
            collector.next();
            long deadline = System.currentTimeMillis() + 15000;
            // Polls every 100 ms for up to 15 seconds until two SDK info reports have arrived; the
            // second is the one checked.
            while (standIns.subscriptionServer.sdkInfos.size() < 2) {
                assertTrue("sdk info not reported twice", System.currentTimeMillis() < deadline);
                Thread.sleep(100);
            }
            String info = standIns.subscriptionServer.sdkInfos.get(1);
            // channelId must match the default channel in Settings, which start() leaves
            // unchanged.
            assertTrue(info, info.contains("\"sdkVersion\":\"1.0\"") && info.contains("\"channelId\":\"dts-channel-1\""));
            // The checkpoint must carry this server's id and binlog number 3, so a consumed
            // position was reported.
            assertTrue(info, info.contains("\"checkpoint\":\"" + standIns.settings.serverId + "@3@"));
            // LogCapture was opened before start(), so a stats line logged at any point since then
            // counts.
            assertTrue(log.waitFor("RequestCount current tps is", 2000));
        } finally {
            client.stop(5);
        }
    }
}
