/*
 * End-to-end checks of subscribing, covering four cases. The first checks the content and order of
 * records for a transaction and a DDL. The second checks that acks reach the server only in
 * transaction order and that a new client resumes after them. The third stops, joins and restarts
 * one client, and the fourth checks that stop waits for a busy listener. Each test runs the
 * servers on its own events file through StandInsFixture and reads records through a Collector.
 */
package com.qcloud.dts.subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage.Record;
import com.qcloud.dts.message.DataMessage.Record.Field;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class SubscribeEndToEndTest extends StandInsFixture {

    /**
     * One transaction on shop.orders with four columns and three rows: an INSERT with a non-ASCII
     * note, an UPDATE of note from "a" to "b", and a DELETE; the UPDATE and DELETE rows give three
     * old values each.
     */
    private static final String ORDERS = "{\"db\":\"shop\",\"table\":\"orders\",\"pk\":\"id\",\"columns\":["
            + "{\"name\":\"id\",\"type\":3,\"cs\":63},{\"name\":\"note\",\"type\":253,\"cs\":45},"
            + "{\"name\":\"img\",\"type\":252,\"cs\":63},{\"name\":\"at\",\"type\":18,\"cs\":63}],\"rows\":["
            + "{\"op\":\"INSERT\",\"new\":[\"1\",\"h\u00e9llo \ud83d\ude42\",\"AAEC\",\"2026-12-18 10:00:00\"]},"
            + "{\"op\":\"UPDATE\",\"old\":[\"1\",\"a\",\"AAEC\"],\"new\":[\"1\",\"b\",\"AAEC\"]},"
            + "{\"op\":\"DELETE\",\"old\":[\"1\",\"b\",\"AAEC\"]}]}";

    @Test
    public void recordsOfATransactionAndADdlReachTheListener() throws Exception {
        // The DDL line has no table, so it arrives after the transaction's COMMIT as its own
        // record.
        up(start(ORDERS, "{\"db\":\"shop\",\"statement\":\"ALTER TABLE orders ADD c INT\"}"));
        Collector collector = new Collector();
        DefaultSubscribeClient client = client(collector);
        client.start();
        try {
            // Records arrive in file order: BEGIN, INSERT, UPDATE, DELETE, COMMIT, then the DDL.
            assertEquals(Record.Type.BEGIN, collector.next().getOpt());
            Record insert = collector.next();
            assertEquals(Record.Type.INSERT, insert.getOpt());
            assertEquals("shop", insert.getDbName());
            assertEquals("orders", insert.getTablename());
            List<Field> fields = insert.getFieldList();
            assertEquals("id", fields.get(0).getFieldname());
            assertTrue(fields.get(0).isPrimary());
            assertEquals(Integer.valueOf(1), fields.get(0).getValueAsInteger());
            assertEquals(Field.Type.INT32, fields.get(0).getType());
            assertFalse(fields.get(1).isPrimary());
            // Charset 45 of the note column must come out as utf8mb4, and the accented text with
            // an emoji must decode from it unchanged.
            assertEquals("utf8mb4", fields.get(1).getFieldEnc());
            assertEquals("h\u00e9llo \ud83d\ude42", fields.get(1).getValueAsString("utf8mb4"));
            assertEquals(Field.Type.BLOB, fields.get(2).getType());
            assertEquals(2, fields.get(2).getValueAsBytes()[2]);
            assertEquals(Field.Type.DATETIME, fields.get(3).getType());

            List<Field> update = collector.next().getFieldList();
            // Three old and three new values give six fields; index 2 holding the old note and
            // index 3 the new one means each column's old value comes right before its new value.
            assertEquals(6, update.size());
            assertEquals("a", update.get(2).getValueAsString());
            assertEquals("b", update.get(3).getValueAsString());
            Record delete = collector.next();
            assertEquals(Record.Type.DELETE, delete.getOpt());
            // A DELETE carries only old values, so field 1 is the note "b" it removed.
            assertEquals("b", delete.getFieldList().get(1).getValueAsString());
            assertEquals(Record.Type.COMMIT, collector.next().getOpt());

            Record ddl = collector.next();
            assertEquals(Record.Type.DDL, ddl.getOpt());
            // A DDL record has a single field named DDL that holds the statement text.
            assertEquals("DDL", ddl.getFieldList().get(0).getFieldname());
            assertEquals("ALTER TABLE orders ADD c INT", ddl.getFieldList().get(0).getValueAsString());
        } finally {
            client.stop(5);
        }
    }

    @Test
    public void acksReachTheServerInOrderAndANewClientResumesAfterThem() throws Exception {
        up(start(transaction("t", "1"), transaction("t", "2"), transaction("t", "3")));
        Collector first = new Collector();
        // Nothing is acked automatically, so the test sets the order in which transactions are
        // acked through first.unacked.
        first.ackLimit = 0;
        DefaultSubscribeClient client = client(first);
        client.start();
        String[] commits = new String[3];
        for (int i = 0; i < 9; i++) { // BEGIN, INSERT, COMMIT: each transaction's last record is its COMMIT
            // i / 3 maps records 0-2 to commits[0], 3-5 to commits[1] and 6-8 to commits[2].
            commits[i / 3] = first.next().getCheckpoint().split("@")[2];
        }
        // the second transaction acked ahead of the first: nothing reaches the server until the first is acked
        first.unacked.subList(3, 6).forEach(ClusterMessage::ackAsConsumed);
        // Gives an early ack a full second to reach the server before checking that none did.
        Thread.sleep(1000);
        assertTrue("acked past an unacked transaction: " + standIns.subscriptionServer.acks,
                standIns.subscriptionServer.acks.isEmpty());
        // With the first transaction acked as well, the test waits for an ack at the second
        // transaction's COMMIT position.
        first.unacked.subList(0, 3).forEach(ClusterMessage::ackAsConsumed);
        waitForAck(commits[1]);
        first.unacked.subList(6, 9).forEach(ClusterMessage::ackAsConsumed);
        waitForAck(commits[2]);
        // Stopping first fixes the ack list before its order is checked.
        client.stop(5);
        long previous = 0;
        // Each ack must name this server's id and carry a position greater than the one before,
        // starting above 0.
        for (String ack : standIns.subscriptionServer.acks) {
            String[] parts = ack.split("@");
            assertEquals(standIns.settings.serverId, parts[0]);
            long position = Long.parseLong(parts[2]);
            assertTrue("acks out of order: " + standIns.subscriptionServer.acks, position > previous);
            previous = position;
        }

        // Added only after the first client stopped, so a client resuming after the three acked
        // transactions sees just this one.
        append(transaction("t", "4"));
        Collector second = new Collector();
        DefaultSubscribeClient next = client(second);
        next.start();
        try {
            assertEquals(Record.Type.BEGIN, second.next().getOpt());
            assertEquals("4", second.next().getFieldList().get(0).getValueAsString());
            assertEquals(Record.Type.COMMIT, second.next().getOpt());
            // No further record arrives within a second, so the acked transactions are not sent
            // again.
            assertNull(second.records.poll(1, TimeUnit.SECONDS));
        } finally {
            next.stop(5);
        }
    }

    /**
     * Polls the server's acks every 50 ms for up to 10 seconds until one ack's third @-part equals
     * commitPosition; the comparison is by string, so both must be written the same way.
     */
    private void waitForAck(String commitPosition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (standIns.subscriptionServer.acks.stream().noneMatch(a -> a.split("@")[2].equals(commitPosition))) {
            assertTrue("no ack of the commit at " + commitPosition, System.currentTimeMillis() < deadline);
            Thread.sleep(50);
        }
    }

    @Test
    public void stopJoinAndRestartOfAClient() throws Exception {
        up(start(transaction("t", "1")));
        Collector collector = new Collector();
        final DefaultSubscribeClient client = client(collector);
        client.start();
        // BEGIN, INSERT and COMMIT of the first transaction; the default Collector acks all three.
        assertEquals(Record.Type.BEGIN, collector.next().getOpt());
        collector.next();
        collector.next();
        client.stop(5);

        assertJoinReturns(client);

        append(transaction("t", "2"));
        // The same client object must start again after stop and join, and it must continue after
        // transaction 1 instead of replaying it.
        client.start();
        try {
            assertEquals(Record.Type.BEGIN, collector.next().getOpt());
            assertEquals("2", collector.next().getFieldList().get(0).getValueAsString());
        } finally {
            client.stop(5);
        }
        // join must also return after the second stop.
        assertJoinReturns(client);
    }

    @Test
    public void stopLetsTheListenerFinishAndReportsWhatItAcked() throws Exception {
        up(start(transaction("t", "1")));
        final CountDownLatch inListener = new CountDownLatch(1);
        Collector slow = new Collector() {
            @Override
            public void notify(List<ClusterMessage> messages) {
                // Counts down before sleeping, so the test's stop() is called while the listener
                // is still inside notify.
                inListener.countDown();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // If stop interrupted the listener, this would throw before super.notify and
                    // the records would be missing, failing the size check below.
                    throw new IllegalStateException("listener interrupted", e);
                }
                super.notify(messages);
            }
        };
        DefaultSubscribeClient client = client(slow);
        client.start();
        assertTrue("no record arrived", inListener.await(20, TimeUnit.SECONDS));
        // stop must let the one-second listener call finish: all three records of the transaction
        // reach the listener, and the server receives exactly one ack.
        client.stop(5);
        assertEquals(3, slow.records.size());
        assertEquals(1, standIns.subscriptionServer.acks.size());
    }
}
