package com.qcloud.dts.subscribe;

/**
 * A subscription to one channel: add one listener, then start; stop ends it.
 */
public interface SubscribeClient {

    void addClusterListener(ClusterListener listener) throws Exception;

    void start() throws Exception;

    void askForGUID(String ipcName);

    void stop() throws Exception;
}
