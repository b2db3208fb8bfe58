package com.qcloud.dts.context;

import com.qcloud.dts.raw.SDKMessage;

import java.util.UUID;

/**
 * What a client needs to subscribe: the caller's secret id and key, the channel, and either the
 * service address or a region. The sign-in fills in the DTS access key and secret, and with a
 * region the service address too.
 */
public class SubscribeContext {

    private String channelId;
    private String secretId;
    private String secretKey;
    private String region;
    private String serviceIp;
    private int servicePort;
    private NetworkEnv networkEnv = NetworkEnv.WAN;
    private String dtsAccessKey;
    private String dtsSecret;
    /**
     * Made once per context, so the server tells this SDK instance from another on the channel.
     */
    private final String sdkId = UUID.randomUUID().toString();

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSecretId() {
        return secretId;
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getServiceIp() {
        return serviceIp;
    }

    public void setServiceIp(String serviceIp) {
        this.serviceIp = serviceIp;
    }

    public int getServicePort() {
        return servicePort;
    }

    public void setServicePort(int servicePort) {
        this.servicePort = servicePort;
    }

    public NetworkEnv getNetworkEnv() {
        return networkEnv;
    }

    public void setNetworkEnv(NetworkEnv networkEnv) {
        this.networkEnv = networkEnv;
    }

    public void setDtsAccessKey(String dtsAccessKey) {
        this.dtsAccessKey = dtsAccessKey;
    }

    public void setDtsSecret(String dtsSecret) {
        this.dtsSecret = dtsSecret;
    }

    public String getServiceAddress() {
        return serviceIp + ":" + servicePort;
    }

    /**
     * The part every request to the subscription server carries. The DTS access key and secret
     * are set by the sign-in, so this is called after it.
     */
    public SDKMessage.CommonReq getCommonReq() {
        return SDKMessage.CommonReq.newBuilder()
                .setAccessKey(dtsAccessKey)
                .setSecret(dtsSecret)
                .setChannelId(channelId)
                .setSdkId(sdkId)
                .build();
    }
}
