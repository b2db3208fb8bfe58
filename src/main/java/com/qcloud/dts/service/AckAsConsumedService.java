/*
 * Acknowledges consumed data for one channel by posting an AckConsumedReq to the /ack_consumed
 * endpoint, then turns the header status left in commonResult into a result or an exception. A
 * heartbeat request sends only the heartbeat flag and the common header. Any other request sends
 * the checkpoint rewritten to carry the global server id, the timestamp and, when present, the
 * gtid.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.exception.NotAuthedException;
import com.qcloud.dts.raw.SDKMessage;

import java.util.HashMap;
import java.util.zip.DataFormatException;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class AckAsConsumedService extends
    AbstractDtsService<AckAsConsumedRequest, CommonResult> {

  private static final Logger logger = Logger.getLogger(AckAsConsumedService.class);
  private static final boolean debug = false;
  private SubscribeContext context;
  private String channelId;

  public AckAsConsumedService(SubscribeContext context) {
    this.channelId = context.getChannelId();
    this.context = context;
  }

  public String getChannelId() {
    return channelId;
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
    return "http://" + context.getServiceAddress() + "/ack_consumed";
  }

  /**
   * Status checks run in this order: a missing errno raises IllegalArgumentException, a not-authed
   * failure raises NotAuthedException so the caller can re-authenticate, and any other failure
   * raises DataFormatException; the body is used only for logging.
   */
  @Override
  public CommonResult decodeResponse(byte[] bytes)
      throws Exception {

    String str = new String(bytes);
    int errno = commonResult.getErrno();
    if (errno == CommonResult.UNDEFINED_CODE) {
      logger
          .error("[" + channelId
              + "]AckAsConsumedService request for Consumed return data is Illegal, message is:"
              + str);
      throw new IllegalArgumentException("[" + channelId + "]get message errno not found");
    }
    if (!commonResult.isOK() && commonResult.isNotAuthed()) {
      throw new NotAuthedException(
          "[" + channelId + "]need re-auth sdk...");
    }
    if (!commonResult.isOK()) {
      logger
          .error("[" + channelId
              + "]AckAsConsumedService request for Consumed return data is not ok, message is:"
              + str);
      throw new DataFormatException("[" + channelId + "]return data is not ok");
    }
    return commonResult;
  }

  @Override
  public byte[] packRequest(
      AckAsConsumedRequest r, HashMap<String, Object> params) {
    SDKMessage.AckConsumedReq req = buildRequest(r, params);
    return req.toByteArray();
  }

  public SDKMessage.AckConsumedReq buildRequest(
      AckAsConsumedRequest r, HashMap<String, Object> param) {
    SDKMessage.AckConsumedReq.Builder builder = SDKMessage.AckConsumedReq.newBuilder();
    if (r.isHeartbeat()) {
      builder.setHeartbeat(1);
      builder.setComReq((SDKMessage.CommonReq) param.get(KEY_COMMON_REQ));
      return builder.build();
    }

    // The first @-separated field of the checkpoint is replaced with the global server id, so
    // checkpoint 5@12@400@900 with global id g becomes g@12@400@900. StringUtils.split treats
    // adjacent separators as one, so empty fields are dropped before rejoining.
    String checkPoint = r.getCheckpoint();
    String gtid = r.getGtid();
    int lastTimestamp = (int) r.getLastTimestamp();
    String globalServerId = r.getGlobalServerId();
    String[] checkpointArray = StringUtils.split(checkPoint, "@");
    checkpointArray[0] = globalServerId;
    checkPoint = StringUtils.join(checkpointArray, "@");
    builder.setTimestamp(lastTimestamp);
    builder.setCheckpoint(checkPoint);
    builder.setComReq((SDKMessage.CommonReq) param.get(KEY_COMMON_REQ));
    // gtid is optional; null or empty leaves the field unset.
    if (!StringUtils.isEmpty(gtid)) {
      builder.setGtid(gtid);
    }
    return builder.build();
  }
}
