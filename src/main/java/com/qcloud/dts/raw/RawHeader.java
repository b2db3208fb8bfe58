/*
 * Decodes and encodes the fixed 24-byte header that comes before a raw event. The constructor
 * checks the array length and then decodeHeader reads each field little-endian, at its
 * HeaderOffset and with the width noted on its field. encodeHeader writes the same fields back at
 * the same offsets, so a decode after an encode returns the same values as long as each value fits
 * its width. EventType turns the one-byte type code into an enum and then into a DataMessage
 * record type.
 */
package com.qcloud.dts.raw;

import com.qcloud.dts.exception.FormatErrorException;
import com.qcloud.dts.message.DataMessage;

import javax.xml.bind.DatatypeConverter;

public class RawHeader {

    /**
     * Sum of the field widths 2+6+1+7+4+4; the constructor throws FormatErrorException for any
     * other array length.
     */
    public static final int FIX_HEADER_LENGTH = 24;
    public static final int HEADER_CRC_VAL = 3599;

    /**
     * Layout by HeaderOffset: crc in bytes 0-1, length in 2-7, type in 8, end position or table id
     * in 9-15, timestamp in 16-19, binlog position in 20-23.
     */
    long length = 0; // 6 byte
    long endPositionOrTableId = 0; // 7 byte
    long timestamp = 0; // 4 byte
    long binlogPosition = 0; // 4 byte
    int crc = 0;  // 2 byte
    EventType eventType = EventType.UNKNOWN; // 1

    public void resetHeader() {
        length = 0; // 6 byte
        endPositionOrTableId = 0; // 7 byte
        timestamp = 0; // 4 byte
        binlogPosition = 0; // 4 byte
        crc = 0;  // 2 byte
        eventType = EventType.UNKNOWN; // 1
    }

    public RawHeader(byte[] data) throws FormatErrorException {
        if (data.length != FIX_HEADER_LENGTH) {
            throw new FormatErrorException("Fatal: Header is not " + FIX_HEADER_LENGTH + " bytes.");
        }
        decodeHeader(data);
    }

    /**
     * Decode every field of header.
     *
     * @param data raw binary.
     */
    private void decodeHeader(final byte[] data) {
        resetHeader();
        crc = (int) (decodeNByteToLong(data, HeaderOffset.CRC.value(), 2));
        length = decodeNByteToLong(data, HeaderOffset.LENGTH.value(), 6);
        // One byte yields 0..255; a code that no constant declares, such as 0x07, becomes UNKNOWN
        // rather than failing.
        eventType = EventType.valueOf((int) (decodeNByteToLong(data, HeaderOffset.TYPE.value(), 1)));
        endPositionOrTableId = decodeNByteToLong(data, HeaderOffset.END_POS.value(), 7);
        timestamp = decodeNByteToLong(data, HeaderOffset.TIMESTAMP.value(), 4);
        binlogPosition = decodeNByteToLong(data, HeaderOffset.POS.value(), 4);
    }


    /**
     * Encode Header to binary.
     *
     * @return binary data
     */
    public byte[] encodeHeader() {
        // The new array starts zero-filled, and the six writes below cover every byte from 0 to
        // 23.
        byte[] data = new byte[FIX_HEADER_LENGTH];
        longToNByte(data, HeaderOffset.CRC.value(), 2, crc);
        longToNByte(data, HeaderOffset.LENGTH.value(), 6, length);
        longToNByte(data, HeaderOffset.TYPE.value(), 1, eventType.value());
        longToNByte(data, HeaderOffset.END_POS.value(), 7, endPositionOrTableId);
        longToNByte(data, HeaderOffset.TIMESTAMP.value(), 4, timestamp);
        longToNByte(data, HeaderOffset.POS.value(), 4, binlogPosition);

        return data;
    }

    /**
     * long value to N byte.
     *
     * @param data   target byte-stream to set.
     * @param offset start offset to read content or set value.
     * @param number how meny bytes to decode.
     * @param value  long value will be encode
     */
    public static void longToNByte(byte[] data, int offset, int number, long value) {
        // Low byte first, and only the low `number` bytes are kept: value 0x01020304 with number 2
        // writes 0x04 then 0x03. There is no range check here, so offset+number past the array end
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < number; i++) {
            data[offset + i] = (byte) (value >> (8 * i));
        }
    }

    /**
     * Writes each byte as two lowercase hex digits with a space before it, so {0x0A, 0xFF} gives "
     * 0a ff". It stops at the shorter of len and the array, and an empty array gives "".
     */
    public static String bytes2Hex(byte[] bytes, int len) {
        String h = "";

        for (int i = 0; i < bytes.length && i < len; i++) {
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            h = h + " " + temp;

        }
        return h;
    }

    /**
     * decode N byte to long value.
     *
     * @param data   target raw-data
     * @param offset start offset to read content or set value
     * @param number how meny bytes to decode
     * @return long value 
     */
    public static long decodeNByteToLong(byte[] data, int offset, int number) {
        // Out-of-range reads return 0 instead of throwing, so a short array reads as a zero field,
        // which looks the same as a real zero.
        if (offset + number > data.length) {
            return 0;
        }

        long value = 0;
        for (int i = 0; i < number; i++) {
            // The mask stops sign extension: byte 0xF0 is -16 in Java and would otherwise fill the
            // high bits with ones. For example, {0x34, 0x12} with number 2 gives 0x1234 = 4660.
            long byteValue = data[offset + i] & 0xFF;
            value += (byteValue << (8 * i));
        }
        return value;
    }


    /**
     * Type codes carried in header byte 8.
     */
    public enum EventType {
        UNKNOWN(0x0),
        DDL(0x1),
        BEGIN(0x2),
        TABLE(0x3),
        INSERT(0x4),
        UPDATE(0x5),
        DELETE(0x6),
        HEARTBEAT(0xFE),
        COMMIT(0xFF);

        final int _value;

        EventType(int value) {
            this._value = value;
        }

        /**
         * The codes are distinct, so valueOf(_value) finds this same constant, and the test equals
         * this == TABLE.
         */
        public boolean isTableEvent() {
            return EventType.valueOf(_value) == EventType.TABLE;
        }

        public boolean isTableEventOrDMLEvent() {
            EventType type = EventType.valueOf(_value);
            return type == EventType.TABLE ||
                    type == EventType.INSERT ||
                    type == EventType.UPDATE ||
                    type == EventType.DELETE;
        }

        public int value() {
            return this._value;
        }

        /**
         * TABLE and UNKNOWN have no case and fall through to default, giving UNKNOWN.
         */
        public DataMessage.Record.Type toRecordType() {
            DataMessage.Record.Type ret = DataMessage.Record.Type.UNKNOWN;

            switch (EventType.valueOf(_value)) {
                case BEGIN:
                    ret = DataMessage.Record.Type.BEGIN;
                    break;
                case INSERT:
                    ret = DataMessage.Record.Type.INSERT;
                    break;
                case UPDATE:
                    ret = DataMessage.Record.Type.UPDATE;
                    break;
                case DELETE:
                    ret = DataMessage.Record.Type.DELETE;
                    break;
                case DDL:
                    ret = DataMessage.Record.Type.DDL;
                    break;
                case HEARTBEAT:
                    ret = DataMessage.Record.Type.HEARTBEAT;
                    break;
                case COMMIT:
                    ret = DataMessage.Record.Type.COMMIT;
                    break;
                default:
                    ret = DataMessage.Record.Type.UNKNOWN;
            }
            return ret;
        }

        /**
         * Overloads the enum's built-in valueOf(String). It scans the constants in declaration
         * order and returns UNKNOWN for an unmatched code.
         */
        public static EventType valueOf(int value) {
            for (EventType type : EventType.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Byte offsets into the header; END_POS and TABLE_ID are both 9 because one field carries
     * either value.
     */
    public enum HeaderOffset {
        CRC(0x0),
        LENGTH(0x2),
        TYPE(0x8),
        END_POS(0x9),
        TABLE_ID(0x9),
        TIMESTAMP(0x10),
        POS(0x14),
        ERROR(0xFF);

        final int _value;

        HeaderOffset(int value) {
            this._value = value;
        }

        public int value() {
            return this._value;
        }

        /**
         * Returns the first match in declaration order, so 9 gives END_POS and never TABLE_ID; any
         * other unmatched value gives ERROR.
         */
        public static HeaderOffset valueOf(int value) {
            for (HeaderOffset type : HeaderOffset.values()) {
                if (type.value() == value) {
                    return type;
                }
            }
            return ERROR;
        }
    }


    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("RawHeader{");
        sb.append("length=").append(length);
        sb.append(", endPositionOrTableId=").append(endPositionOrTableId);
        sb.append(", timestamp=").append(timestamp);
        sb.append(", binlogPosition=").append(binlogPosition);
        sb.append(", crc=").append(crc);
        sb.append(", eventType=").append(eventType);
        sb.append('}');
        return sb.toString();
    }

    public long getLength() {
        return length;
    }

    public long getEndPositionOrTableId() {
        return endPositionOrTableId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public long getBinlogPosition() {
        return binlogPosition;
    }

    public int getCrc() {
        return crc;
    }

    public EventType getEventType() {
        return eventType;
    }

    /**
     * Parses the hex string into bytes, prints them through bytes2Hex, passes them to
     * SDKEvent.DMLEvent.parseFrom and prints what it returns.
     */
    public static void main(String args[]) throws Exception {
        String hex = "0a091207313035323235320a091207313035323235320a091207313035323235320a09120731303532323532";
        byte[] event = DatatypeConverter.parseHexBinary(hex);
        System.out.println(RawHeader.bytes2Hex(event, event.length));
        SDKEvent.DMLEvent dmlEvent = SDKEvent.DMLEvent.parseFrom(event);
        System.out.println(dmlEvent);
    }
}
