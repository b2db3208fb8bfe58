package com.qcloud.dts.message;

/**
 * The kind of database a record comes from.
 */
public enum DBType {
    MYSQL
}
