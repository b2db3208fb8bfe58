/*
 * Asks the server to close the channel's connection by posting a CloseChannelConnReq to
 * /close_channel_conn, and returns the header status that sendRequest left in commonResult.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.raw.SDKMessage;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class CdbOfflineChannelService extends
    AbstractDtsService<CommonRequest, CommonResult> {

  private static final Logger logger = Logger.getLogger(CdbOfflineChannelService.class);
  private static final boolean debug = false;
  private String channelId;
  private final SubscribeContext context;

  public CdbOfflineChannelService(SubscribeContext context) {
    this.context = context;
    this.channelId = context.getChannelId();
  }

  @Override
  public String getServiceIp() {
    return context.getServiceIp();
  }

  @Override
  public int getServicePort() {
    return context.getServicePort();
  }

  @Override
  public String getServiceUrl(SubscribeContext context) {
    return "http://" + context.getServiceAddress() + "/close_channel_conn";
  }

  /**
   * Only a missing errno raises an exception; a failure code is returned inside commonResult, so
   * callers must check isOK themselves.
   */
  @Override
  public CommonResult decodeResponse(byte[] data)
      throws Exception {

    String str = new String(data);
    int errno = commonResult.getErrno();
    if (errno == CommonResult.UNDEFINED_CODE) {
      logger.error("[" + channelId
          + "][CdbOfflineChannelService] request for close channel connection, return data is illegal, message is:"
          + str);

      throw new IllegalArgumentException(
          "[" + channelId + "]request for close channel connection errno not found");
    }
    return commonResult;
  }

  @Override
  public byte[] packRequest(CommonRequest r, HashMap<String, Object> params) {
    // The request body is just the common header that makeRequest stored under KEY_COMMON_REQ; the
    // CommonRequest argument is not read.
    SDKMessage.CloseChannelConnReq.Builder builder = SDKMessage.CloseChannelConnReq.newBuilder();
    SDKMessage.CloseChannelConnReq req = builder
        .setComReq((SDKMessage.CommonReq) params.get(KEY_COMMON_REQ)).build();
    return req.toByteArray();
  }

}
