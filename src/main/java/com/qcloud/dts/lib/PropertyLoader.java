/*
 * Holds the SDK settings in one Properties object loaded from the class-path file. Each getter
 * reads its key from the current object and parses it. loadProperties() swaps in a freshly read
 * object.
 */
package com.qcloud.dts.lib;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The SDK's settings, read from dts-sdk.properties on the class path, which holds every default.
 * They are read when the class loads, so the getters work before loadProperties() is called.
 */
public class PropertyLoader {

    private static final Logger logger = Logger.getLogger(PropertyLoader.class);
    private static final String FILE = "/dts-sdk.properties";
    /**
     * Volatile, so a reload replaces the whole set at once and other threads see either the old
     * set or the new one.
     */
    private static volatile Properties properties = read();

    private static Properties read() {
        Properties loaded = new Properties();
        try (InputStream in = PropertyLoader.class.getResourceAsStream(FILE)) {
            loaded.load(in);
        } catch (IOException e) {
            logger.error("[PropertyLoader] can not read " + FILE, e);
        }
        return loaded;
    }

    /**
     * A failed reread still replaces the current set, with whatever that read loaded.
     */
    public static void loadProperties() {
        properties = read();
    }

    /**
     * Surrounding spaces are trimmed first, so " 500 " gives 500. A missing key gives null and a
     * NullPointerException on trim, and a value that is not a number throws NumberFormatException.
     */
    private static long getLong(String key) {
        return Long.parseLong(properties.getProperty(key).trim());
    }

    private static int getInt(String key) {
        return Integer.parseInt(properties.getProperty(key).trim());
    }

    public static String getSdkVersion() {
        return properties.getProperty("sdkVersion");
    }

    public static int getMessageCount() {
        return getInt("getMessageCount");
    }

    public static int getAckBatchCount() {
        return getInt("ackBatchCount");
    }

    public static long getMessageDelayTime() {
        return getLong("getMessageDelayTime");
    }

    public static long getMessagePeriodTime() {
        return getLong("getMessagePeriodTime");
    }

    public static long getNotifyDelayTime() {
        return getLong("notifyDelayTime");
    }

    public static long getNotifyPeriodTime() {
        return getLong("notifyPeriodTime");
    }

    public static long getAckDelayTime() {
        return getLong("ackDelayTime");
    }

    public static long getAckPeriodTime() {
        return getLong("ackPeriodTime");
    }

    public static long getParseDelayTime() {
        return getLong("parseDelayTime");
    }

    public static long getParsePeriodTime() {
        return getLong("parsePeriodTime");
    }

    public static long getReadPipeDelayTime() {
        return getLong("readPipeDelayTime");
    }

    public static long getReadPipePeriodTime() {
        return getLong("readPipePeriodTime");
    }

    public static long getStatDelayTime() {
        return getLong("statDelayTime");
    }

    /**
     * At least 1, since the stat thread divides by the seconds of its period.
     */
    public static long getStatPeriodTime() {
        // For example, 0 or -3 gives 1, and 10 stays 10.
        return Math.max(1, getLong("statPeriodTime"));
    }

    public static long getReportInfoDelayTime() {
        return getLong("reportInfoDelayTime");
    }

    public static long getReportInfoPeriodTime() {
        return getLong("reportInfoPeriodTime");
    }
}
