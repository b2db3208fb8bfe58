/*
 * Does the same signed authentication against a newer endpoint, choosing the internal host when
 * the network environment is LAN. It signs a different parameter set that includes Version, Region
 * and RequestSource. The reply sits under a "Response" object: an "Error" member becomes a failed
 * CommonResult. Otherwise it stores the decrypted credentials and, when the context has no service
 * IP yet, also the address in VIp and VPort.
 */
package com.qcloud.dts.service;

import com.google.gson.JsonObject;
import com.qcloud.dts.context.NetworkEnv;
import com.qcloud.dts.lib.AES;
import com.qcloud.dts.lib.PropertyLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.log4j.Logger;

public class APIServiceV20170320 extends APIService {

    private static final Logger logger = Logger.getLogger(APIServiceV20170320.class);

    /**
     * These private fields hide the parent's own; parent code reaches them only through the
     * overridden getHost, getPath and getAuthAction, while getMagicKey still returns the parent's
     * value.
     */
    private String host = "dts.tencentcloudapi.com";
    private String vpcHost = "dts.internal.tencentcloudapi.com";
    private String path = "/?";
    private String authAction = "AuthenticateSubscribeSDK";
    private String version = "2018-03-30";

    @Override
    protected String reorderParams() {
        // A fresh map on each call, so no keys carry over; sorted, they run Action, ChannelId,
        // MagicKey, Nonce, Region, RequestSource, SdkVersion, SecretId, Timestamp, Version.
        int nonce = new Random().nextInt(10000) + 10000;
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("Action", getAuthAction());
        requestParams.put("Nonce", nonce + "");
        requestParams.put("Timestamp", (System.currentTimeMillis() / 1000) + "");
        requestParams.put("ChannelId", context.getChannelId());
        requestParams.put("SecretId", context.getSecretId());
        requestParams.put("MagicKey", getMagicKey());
        requestParams.put("Version", getVersion());
        requestParams.put("Region", context.getRegion());
        requestParams.put("RequestSource", "API");
        requestParams.put("SdkVersion", PropertyLoader.getSdkVersion());
        return buildUrlQueryStyleString(requestParams);
    }

    @Override
    protected CommonResult decodeResponse(JsonObject jsonObject) throws Exception {
        CommonResult result = new CommonResult();
        // The request id is logged before the error check, so it is recorded for failed replies
        // too; a reply with no "Response" object throws here.
        logger.info(
                "Auth requestId is : " + jsonObject.getAsJsonObject("Response").get("RequestId")
                        .getAsString());
        JsonObject response = jsonObject.getAsJsonObject("Response");
        if (response.has("Error")) {
            result.setError(response.getAsJsonObject("Error").get("Message").getAsString());
            result.setErrno(CommonResult.CHANNEL_INFO_FAILED_ERR_CODE);
            // Keeps the server's text error code alongside the fixed numeric
            // CHANNEL_INFO_FAILED_ERR_CODE.
            result.setReadableErrorCode(response.getAsJsonObject("Error").get("Code").getAsString());
        } else {
            result.setErrno(0);
            result.setError("success");
            String token = jsonObject.getAsJsonObject("Response").get("Token").getAsString();
            // VIp and VPort are read before the check below, so a reply without them throws even
            // when a service IP is already set.
            String vIp = jsonObject.getAsJsonObject("Response").get("VIp").getAsString();
            int vPort = jsonObject.getAsJsonObject("Response").get("VPort").getAsInt();
            token = AES.desEncrypt(token);
            String array[] = token.split(":");
            context.setDtsAccessKey(array[0]);
            context.setDtsSecret(array[1]);
            // An IP already set in the context, together with its port, wins over the one in the
            // reply.
            if(context.getServiceIp() == null || context.getServiceIp().length() == 0) {
                context.setServiceIp(vIp);
                context.setServicePort(vPort);
            }
        }
        return result;
    }

    @Override
    public String getHost() {
        // The context, and its network environment, must be non-null here; this runs both while
        // the URL is built and during hostname verification.
        if (context.getNetworkEnv().equals(NetworkEnv.LAN)) {
            return vpcHost;
        }
        return host;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public String getAuthAction() {
        return authAction;
    }

    public String getVersion() {
        return version;
    }
}
