/*
 * Turns a stream of raw binlog responses for one channel into DataMessage batches and puts them on
 * that channel's data queue. consumeRawBody dispatches on event type. BEGIN resets state, records
 * the transaction's gtid, server, binlog file and end position, and registers its tables by id.
 * TABLE fills in primary keys and columns for a registered table. INSERT, UPDATE and DELETE turn
 * row values into records, and COMMIT and DDL close the current message and enqueue it. The
 * handlers share the current message and its record list, the table map, the sequence counter and
 * the checkpoint fields. A TABLE or DML event's table id must therefore have been registered by a
 * BEGIN with no reset in between, or a ParseException is thrown.
 */
package com.qcloud.dts.parser;

import com.qcloud.dts.exception.ParseException;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.message.ClusterMessage;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.raw.RawHeader;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.raw.SDKEvent;
import com.qcloud.dts.service.ServiceStatInfoThread;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class BinlogParser {
    public static final boolean debug = false;
    private static Logger logger = Logger.getLogger(BinlogParser.class);
    /**
     * Maps table id to table metadata. It is filled by BEGIN and cleared on every reset, so ids
     * resolve only within the current transaction or chunk chain.
     */
    private HashMap<Integer, MysqlTable> tableHashMap = new HashMap<>();
    /**
     * Message currently being built. Its record list is clusterMessageList, passed in at
     * construction, so appending to that list adds records to this message.
     */
    private DataMessage dataMessage;
    private List<ClusterMessage> clusterMessageList;
    /**
     * Sequence of the next record within the current transaction. It starts at 0 after a reset and
     * is used post-increment, so BEGIN or DDL gets 0.
     */
    private long seqId = 0;
    private String gtid = "";
    private int serverId = -1;
    private int binlogFileNumber = -1;
    /**
     * End position taken from the BEGIN or DDL header. It feeds both the checkpoint and record_id,
     * and is -1 until one of those events arrives.
     */
    private long endPosition = -1;
    /**
     * Number of DML events since the last reset or chunk flush, compared against TRANS_MAX.
     */
    private int transCounter = 0;
    private static final int TRANS_MAX = 1000;
    private String channelId = null;
    private ServiceStatInfoThread serviceStatInfoThread;

    /******************************************************************************************************************
     * constructor function，reset params
     ******************************************************************************************************************/
    public BinlogParser(String channelId) {
        this.channelId = channelId;
        this.serviceStatInfoThread = ServiceStatInfoThread.getInstance(channelId);
        // Creates the first message and list so handlers never meet a null message, even if a DML
        // or COMMIT arrives before any BEGIN.
        resetParser();
    }


    /******************************************************************************************************************
     * parse a batch of RawResponse list from Raw
     ******************************************************************************************************************/
    public void consumeRawBody(List<RawResponse> responseList) throws
            ParseException, InterruptedException {
        // Responses are applied in list order. An exception stops the batch, but the state changes
        // and queue puts from earlier responses remain.
        for (RawResponse response : responseList) {
            consumeRawBody(response);
        }
    }


    /******************************************************************************************************************
     * parse RawResponse from Raw
     ******************************************************************************************************************/
    public void consumeRawBody(RawResponse rawResponse) throws ParseException, InterruptedException
    {
        RawHeader rawHeader = rawResponse.getRawHeader();
        RawHeader.EventType eventType = rawHeader.getEventType();
        // Unlisted event types fall to default and are ignored, just like HEARTBEAT, whose handler
        // is empty.
        switch (eventType)
        {
            case DDL:
                parseDDLEvent(rawResponse);
                break;
            case BEGIN:
                parseBeginEvent(rawResponse);
                break;
            case TABLE:
                parseTableMapEvent(rawResponse);
                break;
            case INSERT: case UPDATE: case DELETE:
                parseDMLEvent(rawResponse);
                break;
            case HEARTBEAT:
                parseHeartbeatEvent(rawResponse);
                break;
            case COMMIT:
                parseCommitEvent(rawResponse);
                break;
            default:
                break;
        }
    }


    /******************************************************************************************************************
     * parse DDL event
     * is sent as a record, not as a transaction
     ******************************************************************************************************************/
    private void parseDDLEvent(RawResponse rawResponse) throws InterruptedException
    {
        // The reset replaces the current message and clears the table map. Records gathered since
        // the last enqueue are not put on the queue, and the DDL goes out as a message of its own.
        resetParser();
        SDKEvent.DDLEvent ddlEvent = (SDKEvent.DDLEvent) rawResponse.getEvent();
        RawHeader rawHeader = rawResponse.getRawHeader();
        String globalServerId = rawResponse.getGlobalServerId();
        long timestamp = rawHeader.getTimestamp();
        // Position, server id and file number are set before getCommonAttributes runs at 111, so
        // the checkpoint and record_id describe this DDL rather than values left over from before
        // the reset.
        endPosition = rawHeader.getEndPositionOrTableId();
        serverId = ddlEvent.getServerId();
        binlogFileNumber = ddlEvent.getBinlogNo();
        gtid = ddlEvent.getGtid();
        dataMessage.setGtid(gtid);
        dataMessage.setGlobalServerId(globalServerId);
        int fieldEnc = ddlEvent.getCs();
        int fieldType = ddlEvent.getType();
        String ddlStatement = ddlEvent.getStatement();
        // DDL is not a table or DML event, so db, table_name, primary and fields_enc come back
        // empty. db is then overwritten below when the event names a database.
        Map<String, String> attributes = getCommonAttributes(rawHeader, rawResponse);

        if (ddlEvent.hasDbName())
        {
            attributes.put("db", ddlEvent.getDbName());
        }
        List<DataMessage.Record.Field> fieldList = new LinkedList<>();
        DataMessage.Record.Field newField = new DataMessage.Record.Field();
        newField.setFieldEnc(DataMessage.Record.Field.encodeToString(fieldEnc));
        newField.setFieldname("DDL");
        newField.setFieldType(fieldType);
        newField.setPrimary(false);
        newField.setValue(ddlStatement);
        fieldList.add(newField);

        if (ddlEvent.hasEnv())
        {
            DataMessage.Record.Field envField = new DataMessage.Record.Field();
            envField.setFieldname("ENV");
            envField.setFieldType(253);
            envField.setPrimary(false);
            envField.setValue(ddlEvent.getEnv());
            fieldList.add(envField);
        }
        // After the reset seqId is 0, so this record and its record_id both use sequence 0. The
        // counter then moves to 1.
        DataMessage.Record record = new DataMessage.Record(attributes, seqId++);
        record.setRecordType(rawHeader.getEventType().toRecordType());
        record.setFieldList(fieldList);

        ClusterMessage clusterMessage = new ClusterMessage(record, dataMessage);
        // The message holds just this one record and is marked as a complete transaction.
        dataMessage.setHasTransEnd(true);
        dataMessage.setLastTimeStamp(timestamp);
        clusterMessageList.add(clusterMessage);

        // put may block until the queue accepts the message, which is why InterruptedException
        // propagates.
        MessageIpc.getMessageIpc().getDataMessageQueue(channelId).put(dataMessage);

    }


    /******************************************************************************************************************
     * parse DML event (INSERT/UPDATE/DELETE)
     ******************************************************************************************************************/
    private void parseDMLEvent(RawResponse rawResponse) throws
            ParseException, InterruptedException
    {

        // DML events of one transaction are merged into a single message;
        // every TRANS_MAX events the partial transaction is flushed to the queue.
        if (++transCounter >= TRANS_MAX)
        {
            // start a new message for the rest of the transaction
            transCounter = 0;
            // The counter is pre-incremented, so the 1000th DML after a reset flushes a chunk
            // holding BEGIN plus 999 DML records. Each later flush carries exactly 1000 DML
            // records, because the triggering event is added to the new message after the counter
            // resets to 0.
            dataMessage.setHasTransEnd(false);
            dataMessage.setLastTimeStamp(rawResponse.getRawHeader().getTimestamp());
            MessageIpc.getMessageIpc().getDataMessageQueue(channelId).put(dataMessage);

            // seqId is not reset here, so record ids keep rising across chunks of one transaction.
            // The gtid and global server id are copied because resetParser is not called.
            clusterMessageList = new LinkedList<>();
            dataMessage = new DataMessage(clusterMessageList);
            dataMessage.setGtid(gtid);
            dataMessage.setGlobalServerId(rawResponse.getGlobalServerId());
        }

        SDKEvent.DMLEvent dmlEvent = (SDKEvent.DMLEvent)rawResponse.getEvent();
        RawHeader rawHeader = rawResponse.getRawHeader();

        // For DML the header's position field holds the table id, narrowed to int.
        int tableId = (int) rawHeader.getEndPositionOrTableId();
        List<SDKEvent.FieldValue> fieldValueList = dmlEvent.getFieldList();

        // The check runs after the possible chunk flush above, so a flush may already be queued
        // when this throws.
        if (!tableHashMap.containsKey(tableId))
        {
            throw new ParseException(String.format("ChannelId:%s, Table id %d not found", channelId, tableId));
        }

        MysqlTable mysqlTable = tableHashMap.get(tableId);
        List<SDKEvent.FieldInfo> fieldInfoList = mysqlTable.getFieldInfoList();
        // Attributes are built before seqId++ so record_id carries this record's own sequence.
        // getCommonAttributes looks the table up again for db, table_name, primary and fields_enc.
        Map<String, String> attributes = getCommonAttributes(rawHeader, rawResponse);
        List<DataMessage.Record.Field> fieldList = new LinkedList<>();

        DataMessage.Record.Type recordType = rawHeader.getEventType().toRecordType();
        // Value i is paired with column i from the TABLE event, so the column list must have at
        // least as many entries as there are values.
        for (int i =0;i<fieldValueList.size();i++)
        {
            DataMessage.Record.Field newField = new DataMessage.Record.Field();
            SDKEvent.FieldInfo fieldInfo = fieldInfoList.get(i);
            SDKEvent.FieldValue fieldValue = fieldValueList.get(i);

            newField.setFieldEnc(DataMessage.Record.Field.encodeToString(fieldInfo.getCs()));
            newField.setFieldname(fieldInfo.getName());
            newField.setFieldType(fieldInfo.getType());
            newField.setPrimary(mysqlTable.isPrimaryKey(fieldInfo.getName()));
            // INSERT gives one field per column holding the new value, and DELETE one holding the
            // old value. UPDATE gives two per column with the old first: three columns yield old,
            // new, old, new, old, new.
            switch (recordType)
            {
                case INSERT:
                    newField.setValue(fieldValue.getNewVal());
                    break;

                case UPDATE:
                    newField.setValue(fieldValue.getNewVal());
                    // the old value is added before the new value
                    DataMessage.Record.Field oldField = new DataMessage.Record.Field(newField);
                    oldField.setValue(fieldValue.getOldVal());
                    fieldList.add(oldField);
                    break;

                case DELETE:
                    newField.setValue(fieldValue.getOldVal());
                    break;
                default:
                    break;
            }
            fieldList.add(newField);
        }

        DataMessage.Record record = new DataMessage.Record(attributes, seqId++);
        record.setRecordType(recordType);
        record.setFieldList(fieldList);

        ClusterMessage clusterMessage = new ClusterMessage(record, dataMessage);
        // DML records are only appended here. They reach the queue on COMMIT or on the next chunk
        // flush.
        clusterMessageList.add(clusterMessage);
    }


    /******************************************************************************************************************
     * is heartbeat event
     ******************************************************************************************************************/
    public static boolean isHeartbeatEvent(RawResponse rawResponse)
    {
        // Static, so callers can filter heartbeats without a parser instance.
        return rawResponse.getRawHeader().getEventType() == RawHeader.EventType.HEARTBEAT;
    }


    /******************************************************************************************************************
     * parse HEARTBEAT event, nothing to do
     ******************************************************************************************************************/
    private void parseHeartbeatEvent(RawResponse rawResponse)
    {
    }


    /******************************************************************************************************************
     * parse BEGIN event
     ******************************************************************************************************************/
    private void parseBeginEvent(RawResponse rawResponse)
    {
        // Starts a fresh message and table map. A previous message not yet enqueued by COMMIT or
        // DDL is replaced without being put on the queue.
        resetParser();
        SDKEvent.BeginEvent beginEvent = (SDKEvent.BeginEvent) rawResponse.getEvent();
        RawHeader rawHeader = rawResponse.getRawHeader();
        String globalServerId = rawResponse.getGlobalServerId();
        gtid = beginEvent.getGtid();
        dataMessage.setGtid(gtid);
        dataMessage.setGlobalServerId(globalServerId);
        serverId = beginEvent.getServerId();
        binlogFileNumber = beginEvent.getBinlogNo();
        // Stored before getCommonAttributes at 275 so the BEGIN record's checkpoint and record_id
        // use this transaction's position.
        endPosition = rawHeader.getEndPositionOrTableId();
        List<SDKEvent.TableInfo> tableInfoList = beginEvent.getTableList();
        // Only id, database and name are known here. Primary keys and columns arrive with later
        // TABLE events for the same id.
        for (SDKEvent.TableInfo tableInfo : tableInfoList)
        {
            int tableId = tableInfo.getId();
            MysqlTable mysqlTable = new MysqlTable();
            mysqlTable.setTableId(tableId);
            mysqlTable.setDbName(tableInfo.getDb());
            mysqlTable.setTableName(tableInfo.getName());
            tableHashMap.put(tableId, mysqlTable);
        }
        Map<String, String> attributes = getCommonAttributes(rawHeader, rawResponse);
        // The BEGIN record is the first in the message and takes sequence 0.
        DataMessage.Record record = new DataMessage.Record(attributes, seqId++);
        record.setRecordType(rawHeader.getEventType().toRecordType());
        ClusterMessage clusterMessage = new ClusterMessage(record, dataMessage);
        clusterMessageList.add(clusterMessage);
    }


    /******************************************************************************************************************
     * parse TABLE event
     ******************************************************************************************************************/
    private void parseTableMapEvent(RawResponse rawResponse) throws
            ParseException
    {
        SDKEvent.TableEvent tableEvent = (SDKEvent.TableEvent)rawResponse.getEvent();
        RawHeader rawHeader = rawResponse.getRawHeader();
        int tableId = (int) rawHeader.getEndPositionOrTableId();
        // The id must have been registered by the current transaction's BEGIN. TABLE events do not
        // create entries.
        if (!tableHashMap.containsKey(tableId))
        {
            throw new ParseException(String.format("ChannelId: %s, table id %d not found", channelId, tableId));
        }
        MysqlTable mysqlTable = tableHashMap.get(tableId);
        mysqlTable
                .setPrimaryKeys(tableEvent.getPk())
                .setFieldInfoList(tableEvent.getFieldList());
    }


    /******************************************************************************************************************
     * get shared attribute for record per transaction
     ******************************************************************************************************************/
    private final Map<String, String> getCommonAttributes(RawHeader rawHeader, RawResponse rawResponse) {
        // A new map per record lets callers add or overwrite keys, as DDL does with db, without
        // affecting other records.
        Map<String, String> attributes = new HashMap<>();
        attributes.put("checkpoint", getCheckpoint(rawHeader.getBinlogPosition()));
        attributes.put("timestamp",rawHeader.getTimestamp()+"");
        attributes.put("source_type", "mysql");
        attributes.put("record_type",rawHeader.getEventType().toRecordType().toString());
        attributes.put("gtid", gtid);
        attributes.put("source_category","full_recorded");
        attributes.put("record_encoding","utf8");
        // The file number arrives as a string. A non-numeric value makes Long.parseLong throw
        // NumberFormatException.
        long fileNumber = Long.parseLong(rawResponse.getFileNumber());

        // record_id = binlog_file_number (6 hex) + binlog_end_position (16 hex) + record.seq (16 hex)
        String hexFileNumber = Long.toHexString(fileNumber).toUpperCase();
        String hexEndPosition = Long.toHexString(this.endPosition).toUpperCase();
        String hexSeqId = Long.toHexString(this.seqId).toUpperCase();
        String recordId = StringUtils.leftPad(hexFileNumber, 6, "0") +
                StringUtils.leftPad(hexEndPosition, 16, "0") +
                StringUtils.leftPad(hexSeqId, 16, "0");
        attributes.put("record_id",recordId);

        // For table and DML events the id must be in the map, otherwise tableHashMap.get returns
        // null and the lookups below throw NullPointerException. Other events get empty strings.
        boolean isValid = rawHeader.getEventType().isTableEventOrDMLEvent();
        int tableId = isValid ? (int) rawHeader.getEndPositionOrTableId() : -1;
        attributes.put("fields_enc", isValid ?  tableHashMap.get(tableId).getFieldsEnc() : "");
        attributes.put("db", isValid ?tableHashMap.get(tableId).getDbName() : "");
        attributes.put("primary",isValid ? tableHashMap.get(tableId).getpKeysString(): "");
        attributes.put("table_name",isValid ? tableHashMap.get(tableId).getTableName() : "");
        return attributes;
    }


    /******************************************************************************************************************
     * get checkpoint as serverId@binlogFileNumber@position@endPosition
     ******************************************************************************************************************/
    private String getCheckpoint(long position) {
        // Worked example: serverId 3, file 12, position 100 and endPosition 250 give
        // "3@12@100@250". Before any BEGIN or DDL the fields are -1, giving "-1@-1@100@-1".
        return this.serverId + "@" + this.binlogFileNumber + "@" + position + "@" + this.endPosition;
    }


    /******************************************************************************************************************
     * parse COMMIT event
     * COMMIT events has no fields
     ******************************************************************************************************************/
    private void parseCommitEvent(RawResponse rawResponse) throws InterruptedException
    {

        RawHeader rawHeader = rawResponse.getRawHeader();
        long timestamp = rawHeader.getTimestamp();
        // Uses the gtid, server id and positions stored by BEGIN. COMMIT does not reset them.
        Map<String, String> attributes = getCommonAttributes(rawHeader, rawResponse);
        String globalServerId = rawResponse.getGlobalServerId();
        DataMessage.Record record = new DataMessage.Record(attributes, seqId++);
        record.setRecordType(rawHeader.getEventType().toRecordType());
        ClusterMessage clusterMessage = new ClusterMessage(record, dataMessage);
        clusterMessageList.add(clusterMessage);
        // Marks the end of the transaction. Any earlier chunks flushed by parseDMLEvent were
        // marked as not ending it.
        dataMessage.setHasTransEnd(true);
        dataMessage.setLastTimeStamp(timestamp);
        dataMessage.setGlobalServerId(globalServerId);
        // The state is not reset after enqueueing. The next BEGIN or DDL does that and starts a
        // new message.
        MessageIpc.getMessageIpc().getDataMessageQueue(channelId).put(dataMessage);
    }


    /******************************************************************************************************************
     * reset params
     ******************************************************************************************************************/
    private void resetParser()
    {
        // A new list and message are created instead of clearing the old ones, so a message
        // already on the queue keeps its own records.
        clusterMessageList = new LinkedList<>();
        dataMessage = new DataMessage(clusterMessageList);
        // Table ids from the previous transaction are forgotten, so a following TABLE or DML event
        // needs a new BEGIN to register them.
        tableHashMap.clear();
        seqId = 0;
        gtid = "";
        serverId = -1;
        binlogFileNumber = -1;
        endPosition = -1;
        transCounter = 0;
    }
}
