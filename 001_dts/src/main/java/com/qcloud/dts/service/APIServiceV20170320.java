package com.qcloud.dts.service;

import com.google.gson.JsonObject;
import com.qcloud.dts.lib.AES;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Authentication service used when the context has a region. It builds the request parameters and,
 * on success, stores the returned credentials and endpoint in the context.
 */
public class APIServiceV20170320 extends APIService {

    private static final Logger logger = Logger.getLogger(APIServiceV20170320.class);

    private String host = "dts.tencentcloudapi.com";
    private String path = "/?";
    private String authAction = "AuthenticateSubscribeSDK";
    private String version = "2018-03-30";

    @Override
    protected String reorderParams() {
        // The nonce is always in 10000..19999, so it always has five digits.
        final int rand = new Random().nextInt(10000) + 10000;

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("Action", getAuthAction());
        requestParams.put("Nonce", "" + rand);
        // Whole seconds since the epoch. For example, 1700000000123 ms becomes "1700000000".
        requestParams.put("Timestamp", System.currentTimeMillis() / 1000 + "");
        requestParams.put("ChannelId", context.getChannelId());
        requestParams.put("SecretId", context.getSecretId());
        requestParams.put("MagicKey", getMagicKey());
        requestParams.put("Version", getVersion());
        requestParams.put("Region", context.getRegion());
        requestParams.put("RequestSource", "API");

        return buildUrlQueryStyleString(requestParams);
    }

    @Override
    protected CommonResult decodeResponse(JsonObject jsonObject) throws Exception {
        CommonResult result = new CommonResult();

        // RequestId is read before the Error check. If a response has no Response object or no
        // RequestId, this throws before any result field is set.
        logger.info("Auth requestId is : " + jsonObject.getAsJsonObject("Response").get("RequestId").getAsString());
        JsonObject response = jsonObject.getAsJsonObject("Response");
        if (response.has("Error")) {
            result.setError(response.getAsJsonObject("Error").get("Message").getAsString());
            // Every server-side error maps to errno 6005. The server's Code is kept as the
            // readable code, which CdbSubscribeManager.run() compares against known values.
            result.setErrno(6005);
            result.setReadableErrorCode(response.getAsJsonObject("Error").get("Code").getAsString());
        }else {
            result.setErrno(0);
            result.setError("success");
            String token = jsonObject.getAsJsonObject("Response").get("Token").getAsString();
            String vIp = jsonObject.getAsJsonObject("Response").get("VIp").getAsString();
            int vPort = jsonObject.getAsJsonObject("Response").get("VPort").getAsInt();
            // The decrypted token is split on ':' into access key and secret. With no ':',
            // array[1] throws and the context is left unchanged. Any text after a second ':' is
            // dropped.
            token = AES.desEncrypt(token);
            String[] array = token.split(":");
            String secretId   = array[0];
            String secretKey  = array[1];


            // 保存来自服务端的变量
            context.setDtsAccessKey(secretId);
            context.setDtsSecret(secretKey);
            context.setServiceIp(vIp);
            context.setServicePort(vPort);

        }

        return result;
    }

    @Override
    public String getHost() {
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

    public String getVersion(){return version;}
}
