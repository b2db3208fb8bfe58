/*
 * Stand-in: the binlog of the subscription server stand-in, built from a JSON-lines events file
 * that it reads again as the file grows. Each line is a transaction on one table or a DDL; its
 * events get positions that grow through the log. Not part of the SDK.
 */
package standins;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import com.qcloud.dts.raw.RawHeader;
import com.qcloud.dts.raw.SDKEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventLog {

    static final int SERVER_ID = 1001;
    static final int BINLOG_NO = 3;
    private static final String UUID = "7d3b2c1a-0000-4000-8000-standin00001";

    /** One encoded event: its 24-byte header and body, and the transaction it belongs to. */
    static class Event {
        RawHeader.EventType type;
        long position;
        byte[] bytes;
        int txBegin;
        int txCommit;
    }

    private final String file;
    private long readOffset = 0;
    private long nextPosition = 4;
    private int gtidNumber = 0;
    private final Map<String, Integer> tableIds = new HashMap<>();
    final List<Event> events = new ArrayList<>();

    public EventLog(String file) {
        this.file = file;
    }

    /** Reads the complete lines added to the file since the last call. */
    public synchronized void refresh() throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            if (in.length() <= readOffset) {
                return;
            }
            byte[] added = new byte[(int) (in.length() - readOffset)];
            in.seek(readOffset);
            in.readFully(added);
            int start = 0;
            for (int i = 0; i < added.length; i++) {
                if (added[i] == '\n') {
                    String line = new String(added, start, i - start, StandardCharsets.UTF_8).trim();
                    if (!line.isEmpty()) {
                        append(JsonParser.parseString(line).getAsJsonObject());
                    }
                    start = i + 1;
                }
            }
            readOffset += start;
        }
    }

    private void append(JsonObject line) {
        String gtid = UUID + ":" + (++gtidNumber);
        String db = line.get("db").getAsString();
        if (line.has("statement")) {
            SDKEvent.DDLEvent ddl = SDKEvent.DDLEvent.newBuilder().setServerId(SERVER_ID).setBinlogNo(BINLOG_NO)
                    .setGtid(gtid).setCs(33).setType(253).setStatement(line.get("statement").getAsString())
                    .setDbName(db).build();
            int index = events.size();
            add(RawHeader.EventType.DDL, -1, ddl, index);
            Event event = events.get(index);
            setEndPosition(event, event.position + event.bytes.length);
            event.txCommit = index;
            return;
        }
        String table = line.get("table").getAsString();
        Integer tableId = tableIds.computeIfAbsent(db + "." + table, k -> tableIds.size() + 1);
        int begin = events.size();
        add(RawHeader.EventType.BEGIN, -1, SDKEvent.BeginEvent.newBuilder().setServerId(SERVER_ID)
                .setBinlogNo(BINLOG_NO).setGtid(gtid).addTable(SDKEvent.TableInfo.newBuilder().setId(tableId)
                        .setDb(db).setName(table)).build(), begin);
        SDKEvent.TableEvent.Builder tableEvent = SDKEvent.TableEvent.newBuilder().setPk(line.get("pk").getAsString());
        for (JsonElement column : line.getAsJsonArray("columns")) {
            JsonObject c = column.getAsJsonObject();
            tableEvent.addField(SDKEvent.FieldInfo.newBuilder().setName(c.get("name").getAsString())
                    .setType(c.get("type").getAsInt()).setCs(c.get("cs").getAsInt()));
        }
        add(RawHeader.EventType.TABLE, tableId, tableEvent.build(), begin);
        for (JsonElement rowElement : line.getAsJsonArray("rows")) {
            JsonObject row = rowElement.getAsJsonObject();
            JsonArray oldValues = row.getAsJsonArray("old");
            JsonArray newValues = row.getAsJsonArray("new");
            int width = (oldValues != null ? oldValues : newValues).size();
            SDKEvent.DMLEvent.Builder dml = SDKEvent.DMLEvent.newBuilder();
            for (int i = 0; i < width; i++) {
                SDKEvent.FieldValue.Builder value = SDKEvent.FieldValue.newBuilder();
                if (oldValues != null) {
                    value.setOldVal(oldValues.get(i).getAsString());
                }
                if (newValues != null) {
                    value.setNewVal(newValues.get(i).getAsString());
                }
                dml.addField(value);
            }
            add(RawHeader.EventType.valueOf(row.get("op").getAsString()), tableId, dml.build(), begin);
        }
        int commit = events.size();
        add(RawHeader.EventType.COMMIT, -1, SDKEvent.CommitEvent.getDefaultInstance(), begin);
        long end = events.get(commit).position + events.get(commit).bytes.length;
        for (int i = begin; i <= commit; i++) {
            events.get(i).txCommit = commit;
        }
        setEndPosition(events.get(begin), end);
        setEndPosition(events.get(commit), end);
    }

    private void add(RawHeader.EventType type, long tableId, MessageLite message, int txBegin) {
        byte[] body = message.toByteArray();
        Event event = new Event();
        event.type = type;
        event.position = nextPosition;
        event.bytes = new byte[RawHeader.FIX_HEADER_LENGTH + body.length];
        event.txBegin = txBegin;
        header(event.bytes, type, body.length, tableId, nextPosition);
        System.arraycopy(body, 0, event.bytes, RawHeader.FIX_HEADER_LENGTH, body.length);
        nextPosition += event.bytes.length;
        events.add(event);
    }

    private static void setEndPosition(Event event, long end) {
        RawHeader.longToNByte(event.bytes, RawHeader.HeaderOffset.END_POS.value(), 7, end);
    }

    static void header(byte[] data, RawHeader.EventType type, long length, long endOrTableId, long position) {
        RawHeader.longToNByte(data, RawHeader.HeaderOffset.CRC.value(), 2, RawHeader.HEADER_CRC_VAL);
        RawHeader.longToNByte(data, RawHeader.HeaderOffset.LENGTH.value(), 6, length);
        RawHeader.longToNByte(data, RawHeader.HeaderOffset.TYPE.value(), 1, type.value());
        RawHeader.longToNByte(data, RawHeader.HeaderOffset.END_POS.value(), 7, endOrTableId);
        // Each event's timestamp is the time its line was read from the events file and encoded,
        // not the time the transaction ran at a source database.
        RawHeader.longToNByte(data, RawHeader.HeaderOffset.TIMESTAMP.value(), 4, System.currentTimeMillis() / 1000);
        RawHeader.longToNByte(data, RawHeader.HeaderOffset.POS.value(), 4, position);
    }

    /** The first event after the given position. */
    synchronized int indexAfter(long position) {
        int i = 0;
        while (i < events.size() && events.get(i).position <= position) {
            i++;
        }
        return i;
    }

    /** Where a reader without a checkpoint starts: after the acked event, or at the start of its
     * transaction when the ack stopped inside one. */
    synchronized int resumeIndex(long ackedPosition) {
        int next = indexAfter(ackedPosition);
        if (next > 0 && next < events.size() && events.get(next - 1).position == ackedPosition
                && events.get(next - 1).txCommit != next - 1) {
            return events.get(next - 1).txBegin;
        }
        return next;
    }

    synchronized int size() {
        return events.size();
    }

    synchronized boolean isLargeTransactionStart(int index, int chunkSize) {
        Event event = events.get(index);
        return event.type == RawHeader.EventType.BEGIN && bytes(index, event.txCommit + 1) > chunkSize;
    }

    private long bytes(int from, int to) {
        long total = 0;
        for (int i = from; i < to; i++) {
            total += events.get(i).bytes.length;
        }
        return total;
    }

    /** The transaction starting at index, cut at event boundaries into chunks of at most chunkSize
     * bytes (a larger event goes alone). */
    synchronized List<byte[]> chunks(int index, int chunkSize) {
        List<byte[]> chunks = new ArrayList<>();
        ByteArrayOutputStream chunk = new ByteArrayOutputStream();
        for (int i = index; i <= events.get(index).txCommit; i++) {
            byte[] bytes = events.get(i).bytes;
            if (chunk.size() > 0 && chunk.size() + bytes.length > chunkSize) {
                chunks.add(chunk.toByteArray());
                chunk.reset();
            }
            chunk.write(bytes, 0, bytes.length);
        }
        chunks.add(chunk.toByteArray());
        return chunks;
    }

    /** Up to count events from index, stopping before a large transaction. */
    synchronized byte[] normalAnswer(int index, int count, int chunkSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = index; i < events.size() && i < index + count; i++) {
            if (i > index && isLargeTransactionStart(i, chunkSize)) {
                break;
            }
            out.write(events.get(i).bytes, 0, events.get(i).bytes.length);
        }
        return out.toByteArray();
    }
}
