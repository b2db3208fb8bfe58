/*
 * Holds one batch of cluster messages together with the acknowledgement state for the records in
 * it, and models each record and its column values. Callers register a checkpoint per acknowledged
 * record through addCheckPoint, which keys it by the record's seqId in a sorted concurrent map and
 * increments a counter only for seqIds not seen before. getMaxCheckPoint then reads the checkpoint
 * stored under the highest seqId. Record exposes a string attribute map, an operation type and a
 * list of Field objects. Field keeps each column value as a string and converts it on demand,
 * using a type-code array filled once at class load and a charset-code map.
 */
package com.qcloud.dts.message;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang3.ArrayUtils;

public class DataMessage {
    private List<ClusterMessage> messageList; // 存放当前消息的数据集合
    /**
     * Not consulted by isHeartbeat, which decides from the first record's operation type instead.
     */
    protected int type;

    /**
     * Sorted by ascending seqId, so lastEntry yields the highest seqId rather than the most
     * recently added one; as a ConcurrentSkipListMap it can be read and written from different
     * threads without external locking.
     */
    private ConcurrentSkipListMap<Long, Checkpoint> ackedCheckPoint; // 已经确认的checkPonit, 按seqId排序
    protected String gtid = null;
    protected String globalServerId = null;
    protected long lastTimeStamp = 0;
    /**
     * Starts true, and only setHasTransEnd changes it; within this class it is read only by its
     * getter and toString.
     */
    private boolean hasTransEnd = true;
    /**
     * Counts the distinct seqIds accepted by addCheckPoint, so it matches the size of
     * ackedCheckPoint as long as that map is filled only through addCheckPoint.
     */
    private AtomicInteger ackedMessageCount = new AtomicInteger(0);

    /**
     * Keeps the caller's list reference, so addClusterMessage writes into that same list; a null
     * list is accepted here but makes addClusterMessage throw NullPointerException.
     */
    public DataMessage(List<ClusterMessage> messageList) {
        this.messageList = messageList;
        this.ackedCheckPoint = new ConcurrentSkipListMap<Long, Checkpoint>();
    }

    public int getAckedMessageCount() {
        return ackedMessageCount.get();
    }

    /**
     * Returns the live map, so entries put into it directly bypass the counter that addCheckPoint
     * maintains.
     */
    public ConcurrentSkipListMap<Long, Checkpoint> getAckedCheckPoint() {
        return ackedCheckPoint;
    }

    public List<ClusterMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<ClusterMessage> messageList) {
        this.messageList = messageList;
    }

    public void addClusterMessage(ClusterMessage msg) {
        this.messageList.add(msg);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGtid() {
        return gtid;
    }

    public void setGtid(String gtid) {
        this.gtid = gtid;
    }

    public String getGlobalServerId() {
        return globalServerId;
    }

    public void setGlobalServerId(String globalServerId) {
        this.globalServerId = globalServerId;
    }

    public long getLastTimeStamp() {
        return lastTimeStamp;
    }

    public void setLastTimeStamp(long lastTimeStamp) {
        this.lastTimeStamp = lastTimeStamp;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DataMessage{");
        sb.append("type=").append(type);
        sb.append(", gtid='").append(gtid).append('\'');
        sb.append(", messageList=").append(ArrayUtils.toString(messageList));
        sb.append(", ackedCheckPoint=").append(ackedCheckPoint);
        sb.append(", globalServerId=").append(globalServerId);
        sb.append(", hasTransEnd=").append(hasTransEnd);
        sb.append('}');
        return sb.toString();
    }

    /**
     * 根据类型，判断是否是心跳包
     */
    public boolean isHeartbeat() {
        // A null or empty list is not a heartbeat, and neither is any batch with more than one
        // message. Example: a single message whose record type is HEARTBEAT gives true, while two
        // heartbeat messages give false.
        if (null != this.messageList && this.messageList.size() > 0) {
            if (this.messageList.size() != 1) {
                return false;
            }
            // If the record's type was never set, getOpt returns null and this call throws
            // NullPointerException.
            return this.messageList.get(0).getRecord().getOpt().equals(DataMessage.Record.Type.HEARTBEAT);
        } else {
            return false;
        }
    }

    /**
     * 判断当前数据是否已经ack
     *
     * @param seqId
     */
    public boolean hasAckCheckPoint(long seqId) {
        // The lookup uses the seqId alone; the stored checkpoint value is never compared.
        return ackedCheckPoint.containsKey(seqId);
    }

    /**
     * 添加CheckPoint, 支持多次添加同一条消息, 按seqId去重
     *
     * @param checkpoint
     * @throws IllegalArgumentException checkpoint为null时
     */
    public void addCheckPoint(Record record, Checkpoint checkpoint) throws IllegalArgumentException {
        // The null check runs before anything else, so a rejected call leaves both the map and the
        // counter unchanged.
        if (null == checkpoint) {
            throw new IllegalArgumentException("[DataMessage->addCheckPoint]:checkpoint is null");
        }
        // Duplicates are dropped: the first checkpoint stored for a seqId is kept and later ones
        // are ignored. Example: adding seqIds 5, 7, 5 leaves keys {5, 7} and a count of 2. A null
        // record throws NullPointerException here.
        if (!hasAckCheckPoint(record.getSeqId())) {
            ackedMessageCount.incrementAndGet();
            ackedCheckPoint.put(record.getSeqId(), checkpoint);
        }
    }

    public boolean isHasTransEnd() {
        return hasTransEnd;
    }

    public void setHasTransEnd(boolean hasTransEnd) {
        this.hasTransEnd = hasTransEnd;
    }

    /**
     * With no acknowledged checkpoints, lastEntry returns null and this throws
     * NullPointerException, so call it only after at least one addCheckPoint.
     */
    public Checkpoint getMaxCheckPoint() {
        return getAckedCheckPoint().lastEntry().getValue();
    }


    /**
     * One record: metadata held as string attributes, an operation type set separately, a list of
     * column values, and a seqId that addCheckPoint uses as its deduplication key.
     */
    public static class Record implements Serializable {
        /**
         * The map is stored as passed, and a null map makes every attribute getter throw
         * NullPointerException.
         */
        private Map<String, String> attributes;
        private Type recordType;
        /**
         * Starts as an empty list, so getFieldCount returns 0 before setFieldList is called; after
         * setFieldList(null), getFieldCount and toString throw.
         */
        private List<Field> fieldList = new ArrayList<Field>();
        private long seqId;

        /**
         * recordType stays null until setRecordType is called.
         */
        public Record(Map<String, String> attributes, long seqId) {
            this.attributes = attributes;
            this.seqId = seqId;
        }

        public long getSeqId() {
            return seqId;
        }

        public void setRecordType(Type recordType) {
            this.recordType = recordType;
        }

        public Type getRecordType() {
            return recordType;
        }

        public void setAttributes(Map<String, String> attributes) {
            this.attributes = attributes;
        }

        public void setFieldList(List<Field> fieldList) {
            this.fieldList = fieldList;
        }

        public String getAttribute(String key) {
            return attributes.get(key);
        }

        /**
         * Returns the same value as getRecordType; isHeartbeat reads the type through this method.
         */
        public Type getOpt() {
            return recordType;
        }

        /**
         * Each of these attribute getters returns null when its key is absent from the map.
         */
        public String getCheckpoint() {
            return getAttribute("checkpoint");
        }

        public String getTimestamp() {
            return getAttribute("timestamp");
        }

        public String getDbName() {
            return getAttribute("db");
        }

        public String getTablename() {
            return getAttribute("table_name");
        }

        public String getPrimaryKeys() {
            return getAttribute("primary");
        }

        /**
         * Always returns MYSQL, whatever the attributes contain.
         */
        public DBType getDbType() {
            return DBType.MYSQL;
        }

        public int getFieldCount() {
            return fieldList.size();
        }

        public List<Field> getFieldList() {
            return fieldList;
        }

        public Boolean isFirstInLogevent() {
            // A value counts only if it equals "1" after trimming, so " 1 " gives true, while
            // "01", "true" or a missing key give false.
            String logevent = getAttribute("logevent");
            if (logevent == null) {
                return false;
            }
            return logevent.trim().equals("1");
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            Iterator<Map.Entry<String, String>> i = attributes.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry<String, String> field = i.next();
                builder.append(field.getKey() + ":" + field.getValue());
                builder.append(System.getProperty("line.separator"));
            }
            builder.append(System.getProperty("line.separator"));
            Iterator<Field> j = fieldList.iterator();
            while (j.hasNext()) {
                Field field = j.next();
                builder.append(field.toString());
            }
            builder.append(System.getProperty("line.separator"));

            return builder.toString();
        }

        /**
         * Each constant's int code equals its position in this list, from INSERT at 0 to UNKNOWN
         * at 11, and valueOf(int) matches against it.
         */
        public enum Type {
            INSERT(0),
            UPDATE(1),
            DELETE(2),
            REPLACE(3),
            HEARTBEAT(4),
            CONSISTENCY_TEST(5),
            BEGIN(6),
            COMMIT(7),
            DDL(8),
            ROLLBACK(9),
            DML(10),
            UNKNOWN(11);

            final int _value;

            private Type(int value) {
                _value = value;
            }

            public int value() {
                return _value;
            }

            /**
             * Overloads the built-in valueOf(String) with a linear scan over the twelve constants;
             * a code with no match, such as 12 or -1, maps to UNKNOWN instead of throwing.
             */
            public static Type valueOf(int value) {
                for (Type type : values()) {
                    if (type.value() == value) {
                        return type;
                    }
                }
                return UNKNOWN;
            }
        }

        /**
         * One column: its name, numeric type code, charset name, value as text and a primary-key
         * flag. The string fields start as empty strings rather than null.
         */
        public static class Field implements Serializable {
            private String fieldname = "";
            private int fieldType;
            private String fieldEnc = "";
            private String value = "";
            private boolean isPrimary;
            /**
             * Indexed by the numeric code held in fieldType; initMYSQL_TYPES leaves indices 20 to
             * 244 null, and getType never reads them. The array is public and mutable.
             */
            public static Type MYSQL_TYPES[] = new Type[256];

            /**
             * Several codes share one Type: both 0 and 246 map to DECIMAL, and 249 through 252 all
             * map to BLOB.
             */
            private static void initMYSQL_TYPES() {
                // 数字
                MYSQL_TYPES[0] = Type.DECIMAL;
                MYSQL_TYPES[1] = Type.INT8;
                MYSQL_TYPES[2] = Type.INT16;
                MYSQL_TYPES[3] = Type.INT32;
                MYSQL_TYPES[8] = Type.INT64;
                MYSQL_TYPES[9] = Type.INT24;
                MYSQL_TYPES[4] = Type.FLOAT;
                MYSQL_TYPES[5] = Type.DOUBLE;
                MYSQL_TYPES[16] = Type.BIT;
                MYSQL_TYPES[246] = Type.DECIMAL;
                MYSQL_TYPES[6] = Type.NULL;

                // date & time type
                MYSQL_TYPES[7] = MYSQL_TYPES[17] = Type.TIMESTAMP;
                MYSQL_TYPES[10] = Type.DATE;
                MYSQL_TYPES[11] = MYSQL_TYPES[19] = Type.TIME;
                // The chained assignment gives codes 12, 14 and 18 the same DATETIME entry.
                MYSQL_TYPES[12] = MYSQL_TYPES[14] = MYSQL_TYPES[18] = Type.DATETIME;
                MYSQL_TYPES[13] = Type.YEAR;

                // 字符串
                MYSQL_TYPES[15] = Type.STRING;
                // 变长字符串
                MYSQL_TYPES[254] = MYSQL_TYPES[253] = Type.STRING;

                MYSQL_TYPES[252] = MYSQL_TYPES[251] = MYSQL_TYPES[250] = MYSQL_TYPES[249] = Type.BLOB;
                MYSQL_TYPES[248] = Type.SET;
                MYSQL_TYPES[247] = Type.ENUM;
                MYSQL_TYPES[255] = Type.GEOMETRY;
                // json
                MYSQL_TYPES[245] = Type.JSON;
            }

            static {
                // Runs once when Field is initialized, so the table is filled before any getType
                // call.
                initMYSQL_TYPES();
            }

            /**
             * An anonymous HashMap subclass filled in its instance initializer. Many codes share a
             * name; for example, 33, 83, 192 through 215 and 223 all give utf8. Codes such as 17,
             * 76, 100 or 125 have no entry.
             */
            private final static HashMap<Integer, String> MYSQL_ENCODINGS = new HashMap<Integer, String>() {
                {
                    put(1, "big5");
                    put(2, "latin2");
                    put(3, "dec8");
                    put(4, "cp850");
                    put(5, "latin1");
                    put(6, "hp8");
                    put(7, "koi8r");
                    put(8, "latin1");
                    put(9, "latin2");
                    put(10,"swe7");
                    put(11,"ascii");
                    put(12,"ujis");
                    put(13,"sjis");
                    put(14,"cp1251");
                    put(15,"latin1");
                    put(16,"hebrew");
                    put(18,"tis620");
                    put(19,"euckr");
                    put(20,"latin7");
                    put(21,"latin2");
                    put(22,"koi8u");
                    put(23,"cp1251");
                    put(24,"gb2312");
                    put(25,"greek");
                    put(26,"cp1250");
                    put(27,"latin2");
                    put(28,"gbk");
                    put(29,"cp1257");
                    put(30,"latin5");
                    put(31,"latin1");
                    put(32,"armscii8");
                    put(33,"utf8");
                    put(34,"cp1250");
                    put(35,"ucs2");
                    put(36,"cp866");
                    put(37,"keybcs2");
                    put(38,"macce");
                    put(39,"macroman");
                    put(40,"cp852");
                    put(41,"latin7");
                    put(42,"latin7");
                    put(43,"macce");
                    put(44,"cp1250");
                    put(45,"utf8mb4");
                    put(46,"utf8mb4");
                    put(47,"latin1");
                    put(48,"latin1");
                    put(49,"latin1");
                    put(50,"cp1251");
                    put(51,"cp1251");
                    put(52,"cp1251");
                    put(53,"macroman");
                    put(54,"utf16");
                    put(55,"utf16");
                    put(56,"utf16le");
                    put(57,"cp1256");
                    put(58,"cp1257");
                    put(59,"cp1257");
                    put(60,"utf32");
                    put(61,"utf32");
                    put(62,"utf16le");
                    put(63,"binary");
                    put(64,"armscii8");
                    put(65,"ascii");
                    put(66,"cp1250");
                    put(67,"cp1256");
                    put(68,"cp866");
                    put(69,"dec8");
                    put(70,"greek");
                    put(71,"hebrew");
                    put(72,"hp8");
                    put(73,"keybcs2");
                    put(74,"koi8r");
                    put(75,"koi8u");
                    put(77,"latin2");
                    put(78,"latin5");
                    put(79,"latin7");
                    put(80,"cp850");
                    put(81,"cp852");
                    put(82,"swe7");
                    put(83,"utf8");
                    put(84,"big5");
                    put(85,"euckr");
                    put(86,"gb2312");
                    put(87,"gbk");
                    put(88,"sjis");
                    put(89,"tis620");
                    put(90,"ucs2");
                    put(91,"ujis");
                    put(92,"geostd8");
                    put(93,"geostd8");
                    put(94,"latin1");
                    put(95,"cp932");
                    put(96,"cp932");
                    put(97,"eucjpms");
                    put(98,"eucjpms");
                    put(99,"cp1250");
                    put(101,"utf16");
                    put(102,"utf16");
                    put(103,"utf16");
                    put(104,"utf16");
                    put(105,"utf16");
                    put(106,"utf16");
                    put(107,"utf16");
                    put(108,"utf16");
                    put(109,"utf16");
                    put(110,"utf16");
                    put(111,"utf16");
                    put(112,"utf16");
                    put(113,"utf16");
                    put(114,"utf16");
                    put(115,"utf16");
                    put(116,"utf16");
                    put(117,"utf16");
                    put(118,"utf16");
                    put(119,"utf16");
                    put(120,"utf16");
                    put(121,"utf16");
                    put(122,"utf16");
                    put(123,"utf16");
                    put(124,"utf16");
                    put(128,"ucs2");
                    put(129,"ucs2");
                    put(130,"ucs2");
                    put(131,"ucs2");
                    put(132,"ucs2");
                    put(133,"ucs2");
                    put(134,"ucs2");
                    put(135,"ucs2");
                    put(136,"ucs2");
                    put(137,"ucs2");
                    put(138,"ucs2");
                    put(139,"ucs2");
                    put(140,"ucs2");
                    put(141,"ucs2");
                    put(142,"ucs2");
                    put(143,"ucs2");
                    put(144,"ucs2");
                    put(145,"ucs2");
                    put(146,"ucs2");
                    put(147,"ucs2");
                    put(148,"ucs2");
                    put(149,"ucs2");
                    put(150,"ucs2");
                    put(151,"ucs2");
                    put(159,"ucs2");
                    put(160,"utf32");
                    put(161,"utf32");
                    put(162,"utf32");
                    put(163,"utf32");
                    put(164,"utf32");
                    put(165,"utf32");
                    put(166,"utf32");
                    put(167,"utf32");
                    put(168,"utf32");
                    put(169,"utf32");
                    put(170,"utf32");
                    put(171,"utf32");
                    put(172,"utf32");
                    put(173,"utf32");
                    put(174,"utf32");
                    put(175,"utf32");
                    put(176,"utf32");
                    put(177,"utf32");
                    put(178,"utf32");
                    put(179,"utf32");
                    put(180,"utf32");
                    put(181,"utf32");
                    put(182,"utf32");
                    put(183,"utf32");
                    put(192,"utf8");
                    put(193,"utf8");
                    put(194,"utf8");
                    put(195,"utf8");
                    put(196,"utf8");
                    put(197,"utf8");
                    put(198,"utf8");
                    put(199,"utf8");
                    put(200,"utf8");
                    put(201,"utf8");
                    put(202,"utf8");
                    put(203,"utf8");
                    put(204,"utf8");
                    put(205,"utf8");
                    put(206,"utf8");
                    put(207,"utf8");
                    put(208,"utf8");
                    put(209,"utf8");
                    put(210,"utf8");
                    put(211,"utf8");
                    put(212,"utf8");
                    put(213,"utf8");
                    put(214,"utf8");
                    put(215,"utf8");
                    put(223,"utf8");
                    put(224,"utf8mb4");
                    put(225,"utf8mb4");
                    put(226,"utf8mb4");
                    put(227,"utf8mb4");
                    put(228,"utf8mb4");
                    put(229,"utf8mb4");
                    put(230,"utf8mb4");
                    put(231,"utf8mb4");
                    put(232,"utf8mb4");
                    put(233,"utf8mb4");
                    put(234,"utf8mb4");
                    put(235,"utf8mb4");
                    put(236,"utf8mb4");
                    put(237,"utf8mb4");
                    put(238,"utf8mb4");
                    put(239,"utf8mb4");
                    put(240,"utf8mb4");
                    put(241,"utf8mb4");
                    put(242,"utf8mb4");
                    put(243,"utf8mb4");
                    put(244,"utf8mb4");
                    put(245,"utf8mb4");
                    put(246,"utf8mb4");
                    put(247,"utf8mb4");
                    // Code 0 is put explicitly, so encodeToString(0) finds a key but returns the
                    // same empty string that an absent code gets.
                    put(0,"");

                }
            };

            public Field() {
            }

            /**
             * Copies member by member; a null name, charset or value in the source leaves this
             * copy's empty-string default in place. Because getValue turns null into an empty
             * string, the value check always passes.
             */
            public Field(Field field) {
                if (null != field.getFieldname()) {
                    this.fieldname = field.getFieldname();
                }
                if (null != field.getFieldEnc()) {
                    this.fieldEnc = field.getFieldEnc();
                }
                if (null != field.getValue()) {
                    this.value = field.getValue();
                }
                // Read directly rather than through getType, so a code outside 0 to 255 is copied
                // without throwing.
                this.fieldType = field.fieldType;
                this.isPrimary = field.isPrimary();
            }

            public String getFieldname() {
                return this.fieldname;
            }

            final public Type getType() {
                // Codes 20 through 244 always give UNKOWN without reading the table. Every other
                // code from 0 to 255 has a table entry. A code below 0 or above 255 throws
                // ArrayIndexOutOfBoundsException.
                if (this.fieldType > 19 && this.fieldType < 245) {
                    return Type.UNKOWN;
                }
                return MYSQL_TYPES[this.fieldType];
            }

            /**
             * use getValueAsString or getValueAsBytes instead
             */
            @Deprecated
            public String getValue() {
                // Maps null to an empty string, so null and an empty value look the same here;
                // getValueAsString() returns null unchanged.
                return this.value == null ? "" : this.value;
            }

            public byte[] getValueAsBytes() {
                if (this.value == null) {
                    return null;
                }
                // getType runs first, so a fieldType outside 0 to 255 throws
                // ArrayIndexOutOfBoundsException here before any conversion.
                if (getType().equals(Type.BLOB)) {
                    // BLOB values are treated as Base64 text and decoded to raw bytes. Every other
                    // type is encoded with the platform default charset, so non-ASCII text can
                    // give different bytes on different JVMs.
                    Base64 base64 = new Base64();
                    return base64.decode(this.value);
                } else {
                    return this.value.getBytes();
                }
            }

            /**
             * Returns the stored value as is, including null.
             */
            public String getValueAsString() {
                return this.value;
            }

            public String getValueAsString(String encoding) throws UnsupportedEncodingException {
                if (this.value == null) {
                    return null;
                }
                // utf8mb4 is not a Java charset name, so it is rewritten to utf-8. Other names
                // pass through unchanged, and one the JVM does not know throws
                // UnsupportedEncodingException. A null encoding throws NullPointerException here.
                if (encoding.equals("utf8mb4")) {
                    encoding = "utf-8";
                }
                // The value is first encoded as UTF-8 and then decoded with the requested charset,
                // so utf8 or utf-8 returns the text unchanged. A single-byte charset instead gives
                // one character per UTF-8 byte; for example, é, which is two UTF-8 bytes, becomes
                // two characters under latin1.
                byte[] rawBytes = this.value.getBytes("utf-8");
                return new String(rawBytes, encoding);
            }

            public Integer getValueAsInteger() {
                if (this.value == null) {
                    return null;
                }
                // Parses the whole string as a decimal int and throws NumberFormatException for
                // text such as "12.5", "" or a value beyond the int range.
                return Integer.valueOf(this.value);
            }

            public Float getValueAsFloat() {
                if (this.value == null) {
                    return null;
                }
                // Float.valueOf accepts forms such as "1.5", "1e3" or "NaN", and throws
                // NumberFormatException on an empty or non-numeric string.
                return Float.valueOf(this.value);
            }

            /**
             * Maps a numeric charset code to a name; for example, 45 gives utf8mb4 and 63 gives
             * binary, while a code with no entry gives an empty string. It never reads a Field's
             * fieldEnc. A name such as binary is not a Java charset, so passing it on to
             * getValueAsString(String) throws UnsupportedEncodingException.
             */
            public static String encodeToString(int enc) {
                return (MYSQL_ENCODINGS.containsKey(enc)) ? MYSQL_ENCODINGS.get(enc) : "";
            }


            /**
             * Boxes the primitive flag, so the result is never null.
             */
            public Boolean isPrimary() {
                return this.isPrimary;
            }

            public void setFieldname(String fieldname) {
                this.fieldname = fieldname;
            }

            /**
             * Nothing checks the range here; a code outside 0 to 255 surfaces only when getType
             * runs.
             */
            public void setFieldType(int fieldType) {
                this.fieldType = fieldType;
            }

            public void setFieldEnc(String fieldEnc) {
                this.fieldEnc = fieldEnc;
            }

            public String getFieldEnc() {
                return this.fieldEnc;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void setPrimary(boolean isPrimary) {
                this.isPrimary = isPrimary;
            }

            /**
             * Field length is the count of UTF-16 chars in the text, not of bytes; fieldEnc and
             * isPrimary are not printed.
             */
            public String toString() {
                StringBuffer sBuffer = new StringBuffer();
                sBuffer.append("Field name: " + fieldname + System.getProperty("line.separator"));
                sBuffer.append("Field type: " + fieldType + System.getProperty("line.separator"));
                if (value != null) {
                    sBuffer.append("Field length: " + value.length() + System.getProperty("line.separator"));
                    sBuffer.append("Field value: " + value + System.getProperty("line.separator"));
                } else {
                    sBuffer.append("Field value: null" + System.getProperty("line.separator"));
                }
                return sBuffer.toString();
            }

            /**
             * MYSQL_TYPES never holds UNKOWN; getType returns it only through its check for codes
             * 20 to 244.
             */
            public enum Type {
                INT8, INT16, INT24, INT32, INT64, DECIMAL, FLOAT, DOUBLE, NULL, TIMESTAMP, DATE, TIME, DATETIME, YEAR, BIT, ENUM, SET, BLOB,
                GEOMETRY, STRING, JSON, UNKOWN
            }

        }

    }
}
