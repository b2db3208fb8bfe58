/*
 * Keeps one table's name, primary key and column list for the parser. setPrimaryKeys and
 * setFieldInfoList return the table so they chain, and isPrimaryKey and getFieldsEnc answer from
 * what those setters stored.
 */
package com.qcloud.dts.parser;

import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.raw.SDKEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * A table of the current transaction: BEGIN names it, its TABLE event gives the primary key and
 * the columns.
 */
public class MysqlTable {

    private int tableId;
    private String dbName;
    private String tableName;
    /**
     * Until setPrimaryKeys runs, the key string is empty and no column counts as a primary key.
     */
    private String pKeysString = "";
    private Set<String> primaryKeys = new HashSet<>();
    private List<SDKEvent.FieldInfo> fieldInfoList = new ArrayList<>();

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getDbName() {
        return dbName;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * @param pKeys the primary key's column names, separated by ','
     */
    public MysqlTable setPrimaryKeys(String pKeys) {
        this.pKeysString = pKeys;
        // split drops empty tokens and does not trim, so "id,,uid" gives {id, uid}, while "id,
        // uid" gives "id" and " uid".
        this.primaryKeys = new HashSet<>(Arrays.asList(StringUtils.split(pKeys, ',')));
        return this;
    }

    public String getpKeysString() {
        return pKeysString;
    }

    public boolean isPrimaryKey(String fieldName) {
        return primaryKeys.contains(fieldName);
    }

    public MysqlTable setFieldInfoList(List<SDKEvent.FieldInfo> fieldInfoList) {
        // Keeps the caller's list itself, so later changes to that list show in getFieldsEnc.
        this.fieldInfoList = fieldInfoList;
        return this;
    }

    public List<SDKEvent.FieldInfo> getFieldInfoList() {
        return fieldInfoList;
    }

    /**
     * The columns' encodings, joined by ','.
     */
    public String getFieldsEnc() {
        List<String> encodings = new ArrayList<>();
        for (SDKEvent.FieldInfo fieldInfo : fieldInfoList) {
            encodings.add(DataMessage.Record.Field.encodeToString(fieldInfo.getCs()));
        }
        // The order follows the column list, and an empty list gives an empty string.
        return StringUtils.join(encodings, ',');
    }
}
