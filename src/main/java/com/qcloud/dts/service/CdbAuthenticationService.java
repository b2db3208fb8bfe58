/*
 * Checks channel access by posting a CheckAccessReq that holds only the common request header to
 * /check_access, then returns the status that sendRequest left in commonResult.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.raw.SDKMessage;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class CdbAuthenticationService extends
    AbstractDtsService<CommonRequest, CommonResult> {

  private static final Logger logger = Logger.getLogger(CdbAuthenticationService.class);

  private static final boolean debug = false;
  private String channelId;
  private final SubscribeContext context;

  public CdbAuthenticationService(SubscribeContext context) {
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
    return "http://" + context.getServiceAddress() + "/check_access";
  }

  /**
   * Only a missing errno is treated as an error here. Failure codes are returned inside
   * commonResult for the caller to inspect, whereas the ack and get-message services throw on
   * them.
   */
  @Override
  public CommonResult decodeResponse(byte[] data)
      throws Exception {

    String str = new String(data);
    int errno = commonResult.getErrno();
    if (errno == CommonResult.UNDEFINED_CODE) {
      logger.error("[" + channelId
          + "][AuthenticationService] request for Authentication return data is Illegal, message is:"
          + str);

      throw new IllegalArgumentException(
          "[" + channelId + "]request for Authentication errno not found");
    }
    return commonResult;
  }

  @Override
  public byte[] packRequest(CommonRequest r, HashMap<String, Object> params) {
    // The CommonRequest argument is not read; the body is just the common header that makeRequest
    // stored under KEY_COMMON_REQ.
    SDKMessage.CheckAccessReq.Builder builder = SDKMessage.CheckAccessReq.newBuilder();
    SDKMessage.CheckAccessReq req = builder
        .setComReq((SDKMessage.CommonReq) params.get(KEY_COMMON_REQ)).build();
    return req.toByteArray();
  }

}
