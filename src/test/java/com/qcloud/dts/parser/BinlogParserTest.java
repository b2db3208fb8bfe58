/*
 * Feeds a BinlogParser hand-built raw events for one channel and checks the DataMessages it puts
 * on that channel's data queue. The helpers build a header (type, end position or table id,
 * timestamp, position) and protobuf bodies for begin, table and row events. The tests check four
 * things: a transaction is held back until COMMIT, a DDL is delivered alone, a row of an unknown
 * table is refused, and a long transaction is split into parts.
 */
package com.qcloud.dts.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.qcloud.dts.exception.ParseException;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.message.DataMessage.Record;
import com.qcloud.dts.raw.RawHeader;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.raw.SDKEvent;

import java.util.List;
import java.util.concurrent.BlockingQueue;

import org.junit.Before;
import org.junit.Test;

public class BinlogParserTest {

    private static final String CHANNEL = "parser-test";
    private BinlogParser parser;
    private BlockingQueue<DataMessage> queue;

    @Before
    public void setUp() {
        MessageIpc.getMessageIpc().initChannelIPC(CHANNEL);
        queue = MessageIpc.getMessageIpc().getDataMessageQueue(CHANNEL);
        parser = new BinlogParser(CHANNEL);
    }

    /**
     * The 7-byte END_POS field holds the transaction's end position for BEGIN, COMMIT and DDL, and
     * the table id for TABLE and row events; every event gets global server id g1 and file number
     * 3.
     */
    static RawResponse event(RawHeader.EventType type, long endOrTableId, long position, Object event)
            throws Exception {
        byte[] header = new byte[RawHeader.FIX_HEADER_LENGTH];
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.TYPE.value(), 1, type.value());
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.END_POS.value(), 7, endOrTableId);
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.TIMESTAMP.value(), 4, 1700000000L);
        RawHeader.longToNByte(header, RawHeader.HeaderOffset.POS.value(), 4, position);
        RawResponse response = new RawResponse(new RawHeader(header), event).setGlobalServerId("g1");
        response.setFileNumber("3");
        return response;
    }

    /**
     * Server id 12, binlog number 3 and gtid uuid:7 feed each record's checkpoint and the
     * message's gtid, and table id 5 is mapped to shop.orders.
     */
    static SDKEvent.BeginEvent begin() {
        return SDKEvent.BeginEvent.newBuilder().setServerId(12).setBinlogNo(3).setGtid("uuid:7")
                .addTable(SDKEvent.TableInfo.newBuilder().setId(5).setDb("shop").setName("orders")).build();
    }

    /**
     * Charset numbers 63 and 45 become the fields_enc value "binary,utf8mb4" asserted below, and
     * pk "id" marks the first field primary.
     */
    static SDKEvent.TableEvent table() {
        return SDKEvent.TableEvent.newBuilder().setPk("id")
                .addField(SDKEvent.FieldInfo.newBuilder().setName("id").setType(3).setCs(63))
                .addField(SDKEvent.FieldInfo.newBuilder().setName("note").setType(253).setCs(45)).build();
    }

    /**
     * A null old id gives a row without old values (insert), and a null new id gives one without
     * new values (delete); each column gets its old and new value in the same FieldValue.
     */
    static SDKEvent.DMLEvent row(String oldId, String oldNote, String newId, String newNote) {
        SDKEvent.DMLEvent.Builder builder = SDKEvent.DMLEvent.newBuilder();
        SDKEvent.FieldValue.Builder id = SDKEvent.FieldValue.newBuilder();
        SDKEvent.FieldValue.Builder note = SDKEvent.FieldValue.newBuilder();
        if (oldId != null) {
            id.setOldVal(oldId);
            note.setOldVal(oldNote);
        }
        if (newId != null) {
            id.setNewVal(newId);
            note.setNewVal(newNote);
        }
        return builder.addField(id).addField(note).build();
    }

    @Test
    public void transactionBecomesOneDataMessageWithTableAttributesAndUpdateOldThenNew() throws Exception {
        parser.consumeRawBody(event(RawHeader.EventType.BEGIN, 4096, 100, begin()));
        parser.consumeRawBody(event(RawHeader.EventType.TABLE, 5, 150, table()));
        parser.consumeRawBody(event(RawHeader.EventType.INSERT, 5, 200, row(null, null, "1", "a")));
        parser.consumeRawBody(event(RawHeader.EventType.UPDATE, 5, 300, row("1", "a", "1", "b")));
        parser.consumeRawBody(event(RawHeader.EventType.DELETE, 5, 400, row("1", "b", null, null)));
        // Rows are buffered until COMMIT, so the queue is still empty here.
        assertNull("nothing is handed on before COMMIT", queue.poll());
        parser.consumeRawBody(event(RawHeader.EventType.COMMIT, 4096, 500, SDKEvent.CommitEvent.getDefaultInstance()));

        DataMessage message = queue.poll();
        assertNull(queue.poll());
        assertTrue(message.isHasTransEnd());
        assertEquals("g1", message.getGlobalServerId());
        assertEquals("uuid:7", message.getGtid());
        List<ClusterMessage> records = message.getMessageList();
        // The TABLE event adds no record, so five events become five records with seq ids 0 to 4.
        assertEquals(5, records.size());
        Record.Type[] types = {Record.Type.BEGIN, Record.Type.INSERT, Record.Type.UPDATE, Record.Type.DELETE,
            Record.Type.COMMIT};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], records.get(i).getRecord().getOpt());
            assertEquals(i, records.get(i).getRecord().getSeqId());
        }
        Record insert = records.get(1).getRecord();
        assertEquals("shop", insert.getDbName());
        assertEquals("orders", insert.getTablename());
        assertEquals("id", insert.getPrimaryKeys());
        assertEquals("binary,utf8mb4", insert.getAttribute("fields_enc"));
        // Server id and binlog number come from BEGIN, 200 is this INSERT's own position and 4096
        // is the end position from BEGIN's header.
        assertEquals("12@3@200@4096", insert.getCheckpoint());
        // File number 3 padded to six digits, then 4096 as sixteen hex digits (0x1000), then seq
        // id 1 padded to sixteen digits.
        assertEquals("000003" + "0000000000001000" + "0000000000000001", insert.getAttribute("record_id"));
        assertTrue(insert.getFieldList().get(0).isPrimary());
        assertFalse(insert.getFieldList().get(1).isPrimary());
        assertEquals("a", insert.getFieldList().get(1).getValueAsString());
        assertEquals("utf8mb4", insert.getFieldList().get(1).getFieldEnc());

        List<Record.Field> update = records.get(2).getRecord().getFieldList();
        // An update lists each column twice, old then new, so id sits at 0 and 1 and note at 2
        // (old "a") and 3 (new "b").
        assertEquals(4, update.size());
        assertEquals("id", update.get(0).getFieldname());
        assertEquals("note", update.get(2).getFieldname());
        assertEquals("a", update.get(2).getValueAsString());
        assertEquals("b", update.get(3).getValueAsString());
        // A delete carries the old values, so note is the "b" left by the update.
        assertEquals("b", records.get(3).getRecord().getFieldList().get(1).getValueAsString());
        // BEGIN names no table, so its record has an empty db name.
        assertEquals("", records.get(0).getRecord().getDbName());
    }

    @Test
    public void ddlArrivesAloneAsOneRecord() throws Exception {
        // Charset 33 gives the DDL field the encoding utf8; its checkpoint uses its own position
        // 4200 and end 5000.
        SDKEvent.DDLEvent ddl = SDKEvent.DDLEvent.newBuilder().setServerId(12).setBinlogNo(3).setGtid("uuid:8")
                .setCs(33).setType(253).setStatement("ALTER TABLE orders ADD c INT").setDbName("shop").build();
        parser.consumeRawBody(event(RawHeader.EventType.BEGIN, 4096, 100, begin()));
        parser.consumeRawBody(event(RawHeader.EventType.DDL, 5000, 4200, ddl));

        // The DDL is handed on at once without a COMMIT, as the only record: the open BEGIN adds
        // none.
        DataMessage message = queue.poll();
        assertNull(queue.poll());
        assertEquals(1, message.getMessageList().size());
        Record record = message.getMessageList().get(0).getRecord();
        assertEquals(Record.Type.DDL, record.getOpt());
        assertEquals("shop", record.getDbName());
        assertEquals("12@3@4200@5000", record.getCheckpoint());
        assertEquals("DDL", record.getFieldList().get(0).getFieldname());
        assertEquals("ALTER TABLE orders ADD c INT", record.getFieldList().get(0).getValueAsString());
        assertEquals("utf8", record.getFieldList().get(0).getFieldEnc());
    }

    @Test
    public void rowOfATableThatBeginDidNotNameIsRefused() throws Exception {
        parser.consumeRawBody(event(RawHeader.EventType.BEGIN, 4096, 100, begin()));
        try {
            // Table id 9 is not among BEGIN's tables, so the parser throws a ParseException that
            // names the id.
            parser.consumeRawBody(event(RawHeader.EventType.INSERT, 9, 200, row(null, null, "1", "a")));
            fail("unknown table id accepted");
        } catch (ParseException expected) {
            assertTrue(expected.getMessage().contains("9"));
        }
    }

    @Test
    public void transactionPastTransMaxArrivesInPartsTheLastWithCommit() throws Exception {
        parser.consumeRawBody(event(RawHeader.EventType.BEGIN, 90000, 100, begin()));
        parser.consumeRawBody(event(RawHeader.EventType.TABLE, 5, 150, table()));
        // BEGIN plus 2001 inserts make 2002 records; the first two parts of 1000 go out before
        // COMMIT, leaving 2 records plus COMMIT, which is 3.
        for (int i = 0; i < 2001; i++) {
            parser.consumeRawBody(event(RawHeader.EventType.INSERT, 5, 200 + i, row(null, null, "" + i, "n")));
        }
        DataMessage[] parts = {queue.poll(), queue.poll(), null};
        assertNull(queue.poll());
        parser.consumeRawBody(event(RawHeader.EventType.COMMIT, 90000, 5000, SDKEvent.CommitEvent.getDefaultInstance()));
        DataMessage last = parts[2] = queue.poll();
        for (DataMessage part : parts) {
            // Only the part closed by COMMIT has hasTransEnd set, and every part keeps the
            // transaction's server id and gtid.
            assertEquals(part == last, part.isHasTransEnd());
            assertEquals(part != last ? 1000 : 3, part.getMessageList().size());
            assertEquals("g1", part.getGlobalServerId());
            assertEquals("uuid:7", part.getGtid());
        }
        // Seq ids run on across parts, so the last part starts at 2000.
        assertEquals(2000, last.getMessageList().get(0).getRecord().getSeqId());
        assertEquals(Record.Type.COMMIT, last.getMessageList().get(2).getRecord().getOpt());
    }
}
