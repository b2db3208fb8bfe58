/*
 * Reports SDK information for one channel: packRequest wraps the request's info string and a
 * common request into a protobuf message, and decodeResponse checks the result code. The channel
 * id, service address and port come from the subscribe context given at construction.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.raw.SDKMessage;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class ReportSDKInfoService extends
        AbstractDtsService<ReportSDKInfoRequest, CommonResult> {

    private final static Logger logger = Logger
            .getLogger(ReportSDKInfoService.class);

    private static final boolean debug = false;

    private String channelId;

    private final SubscribeContext context;

    public ReportSDKInfoService(SubscribeContext context) {
        this.context = context;
        this.channelId = context.getChannelId();
    }

    public String getServiceIp() {
        return context.getServiceIp();
    }

    public int getServicePort() {
        return context.getServicePort();

    }

    /**
     * Uses the context passed in rather than the stored one, so the endpoint follows whichever
     * context the caller supplies.
     */
    public String getServiceUrl(SubscribeContext context) {
        return "http://" + context.getServiceAddress() + "/report_channel_sdk";
    }

    @Override
    public CommonResult decodeResponse(byte[] data) throws Exception {

        String json = new String(data);

        // The code is read from the shared commonResult; the raw JSON text serves only the log
        // message below.
        int errorCode = commonResult.getErrno();

        // A code still at the sentinel means none was set, so the call fails with
        // IllegalArgumentException instead of returning an unset result.
        if (errorCode == CommonResult.UNDEFINED_CODE) {
            logger.error("[" + channelId
                    + "][ReportSDKInfoService] "
                    + "request for reporting sdk info immediately, return data is Illegal, message is:"
                    + json);
            throw new IllegalArgumentException("[" + channelId
                    + "]request for reporting sdk info errno not found");

        }

        return commonResult;
    }

    @Override
    public byte[] packRequest(ReportSDKInfoRequest req,
            HashMap<String, Object> params) {
        SDKMessage.ReportChannelSDKInfoReq.Builder builder = SDKMessage.ReportChannelSDKInfoReq
                .newBuilder();
        // The caller must place a SDKMessage.CommonReq in params under KEY_COMMON_REQ; any other
        // stored type makes this cast throw.
        builder.setComReq((SDKMessage.CommonReq) params.get(KEY_COMMON_REQ));

        builder.setSdkInfo(req.getSdkInfo());

        return builder.build().toByteArray();
    }

}
