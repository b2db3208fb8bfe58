/*
 * On each run, once the manager reports it is authenticated, builds a JSON object holding the SDK
 * version, the channel id and the manager's current max checkpoint. It sends that object through a
 * ReportSDKInfoService created once from the channel's context. A run before authentication sends
 * nothing, and any failure is logged without leaving run.
 */
package com.qcloud.dts.subscribe;

import com.google.gson.JsonObject;
import com.qcloud.dts.lib.PropertyLoader;
import com.qcloud.dts.service.ReportSDKInfoRequest;
import com.qcloud.dts.service.ReportSDKInfoService;

import org.apache.log4j.Logger;

/**
 * Reports the SDK's state (version, channel, max checkpoint) through report_channel_sdk.
 */
public class ReportSDKChannelInfoCallable implements Runnable {

    private static final Logger logger = Logger.getLogger(ReportSDKChannelInfoCallable.class);

    private final CdbSubscribeManager manager;
    private final String channelId;
    private final ReportSDKInfoService reportSDKInfoService;

    public ReportSDKChannelInfoCallable(CdbSubscribeManager manager) {
        this.manager = manager;
        this.channelId = manager.getSubscribeContext().getChannelId();
        this.reportSDKInfoService = new ReportSDKInfoService(manager.getSubscribeContext());
    }

    @Override
    public void run() {
        try {
            // Until authentication succeeds a run returns at once; a later run is the first to
            // report.
            if (!manager.authed()) {
                return;
            }
            JsonObject info = new JsonObject();
            info.addProperty("sdkVersion", PropertyLoader.getSdkVersion());
            info.addProperty("channelId", channelId);
            // The value is read at send time, so it is whatever setMaxCheckpoint last stored, for
            // example after ReadPipeCallable handles a last chunk.
            info.addProperty("checkpoint", manager.getMaxCheckpoint());
            ReportSDKInfoRequest request = new ReportSDKInfoRequest();
            request.setSdkInfo(info);
            reportSDKInfoService.doService(manager.getSubscribeContext(), request);
        } catch (Throwable e) {
            logger.error("[" + channelId + "][ReportSDKChannelInfoCallable] report sdk info error:", e);
        }
    }
}
