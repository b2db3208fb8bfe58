/*
 * Fetches a batch of change events for one channel from /get_message and splits the reply into
 * RawResponse objects, each with a binlog checkpoint. buildRequest asks for
 * PropertyLoader.getMessageCount() events, adds the last checkpoint after the first send, and adds
 * the next chunk index while a large transaction is still arriving. decodeResponse checks the
 * status that sendRequest left in commonResult, then parseDataMessage walks the body as
 * back-to-back header-plus-body frames. Server id, binlog file number and end position carry over
 * between calls, so events in one reply can be stamped with values seen in an earlier one.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.exception.NotAuthedException;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.lib.PropertyLoader;
import com.qcloud.dts.lib.TimingUtils;
import com.qcloud.dts.message.HugeTransInfo;
import com.qcloud.dts.raw.RawHeader;
import com.qcloud.dts.raw.RawResponse;
import com.qcloud.dts.raw.SDKEvent;
import com.qcloud.dts.raw.SDKMessage;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.zip.DataFormatException;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class CdbGetMessageService extends
    AbstractDtsService<GetMessageRequest, List<RawResponse>> {

  @Override
  public String getServiceUrl(SubscribeContext context) {
    return "http://" + context.getServiceAddress() + "/get_message";
  }

  private static final Logger logger = Logger.getLogger(CdbGetMessageService.class);
  private static final int INVALID_CHECKPOINT_NUMBER = -1;
  private static final boolean debug = false;
  private String channelId;
  /**
   * Checkpoint parts, -1 until set and kept across calls: BEGIN and DDL set the server id and
   * binlog number, and BEGIN, COMMIT and DDL set the end position.
   */
  private long endPosition = -1;
  private int serverId = -1;
  private int binlogFileNumber = -1;
  private long position = -1;
  /**
   * Cleared and refilled on every parse; callers receive this same list, so they must consume it
   * before the next call.
   */
  private List<RawResponse> responseList = new ArrayList<RawResponse>(500);
  /**
   * Scratch buffer for one fixed-length event header, overwritten for each frame.
   */
  private byte[] header = new byte[RawHeader.FIX_HEADER_LENGTH];
  private final SubscribeContext context;

  public CdbGetMessageService(SubscribeContext context) {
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


  public List<RawResponse> parseDataMessage(byte[] response)
      throws Exception {

    responseList.clear();

    if (response != null && response.length != 0) {
      TimingUtils timer = new TimingUtils();
      timer.start();
      InputStream stream = null;
      Object event = null;
      int length = -1;
      // These are the latest values that sendRequest recorded from response headers, and they are
      // stamped on every RawResponse in this reply.
      String globalServerId = this.getServerId();
      String fileNumber = this.getFileNumber();
      int startIndex = 0;
      try {

        while (startIndex < response.length) {
          // 1. parse header
          if (response.length - startIndex < RawHeader.FIX_HEADER_LENGTH) {
            throw new DataFormatException("[" + channelId
                + "]incomplete event header in response");
          }
          System.arraycopy(response, startIndex, header, 0, RawHeader.FIX_HEADER_LENGTH);
          startIndex += RawHeader.FIX_HEADER_LENGTH;
          RawHeader rawHeader = new RawHeader(header);
          // position is the event's own binlog position and is taken from every header, heartbeats
          // included.
          position = rawHeader.getBinlogPosition();
          if (rawHeader.getLength() < 0 || rawHeader.getLength() > response.length - startIndex) {
            throw new DataFormatException("[" + channelId
                + "]event length out of range in response: " + rawHeader.getLength());
          }
          length = (int) rawHeader.getLength();
          // 2. parse body
          stream = new ByteArrayInputStream(response, startIndex, length);
          startIndex += length;
          boolean isHeartBeat = rawHeader.getEventType() == RawHeader.EventType.HEARTBEAT;
          // Every event, heartbeat or not, is reported to MessageIpc; BackoffPolicy registers
          // itself there as the channel's heartbeat listener.
          MessageIpc.getMessageIpc().notifyHeartbeat(channelId, isHeartBeat);
          switch (rawHeader.getEventType()) {
            case BEGIN:
              event = SDKEvent.BeginEvent.parseFrom(stream);
              endPosition = rawHeader.getEndPositionOrTableId();
              serverId = ((SDKEvent.BeginEvent) event).getServerId();
              binlogFileNumber = ((SDKEvent.BeginEvent) event).getBinlogNo();
              break;
            case INSERT:
            case UPDATE:
            case DELETE:
              event = SDKEvent.DMLEvent.parseFrom(stream);
              break;
            case COMMIT:
              event = SDKEvent.CommitEvent.parseFrom(stream);
              endPosition = rawHeader.getEndPositionOrTableId();
              break;
            case DDL:
              event = SDKEvent.DDLEvent.parseFrom(stream);
              endPosition = rawHeader.getEndPositionOrTableId();
              serverId = ((SDKEvent.DDLEvent) event).getServerId();
              binlogFileNumber = ((SDKEvent.DDLEvent) event).getBinlogNo();
              break;
            case TABLE:
              event = SDKEvent.TableEvent.parseFrom(stream);
              break;
            case HEARTBEAT:
              // Heartbeats skip the checkpoint check and are never added to the returned list.
              continue;
            default:
              logger.warn("[" + channelId + "]Get an event of unknown type.");
          }

          // Fails if any checkpoint part is still -1, for example when a DML event arrives before
          // this instance has seen any BEGIN or DDL.
          if (serverId == INVALID_CHECKPOINT_NUMBER
              || binlogFileNumber == INVALID_CHECKPOINT_NUMBER || position == INVALID_CHECKPOINT_NUMBER
              || endPosition == INVALID_CHECKPOINT_NUMBER) {
            throw new DataFormatException("[" + channelId
                + "]Fatal error: could not get valid binlog checkpoint");
          }

          // For example, server 5, binlog 12, position 400 and end 900 give 5@12@400@900.
          String checkPoint = serverId + "@" + binlogFileNumber + "@" + position + "@" + endPosition;
          RawResponse rawResponse = new RawResponse(rawHeader, event).setCheckpoint(checkPoint);
          rawResponse.setGlobalServerId(globalServerId);
          rawResponse.setFileNumber(fileNumber);
          responseList.add(rawResponse);
        }
      } finally {
        if (stream != null) {
          stream.close();
        }
      }
      return this.responseList;
    }

    // Null or empty input returns the cleared, empty list; a large-transaction reply reaches here
    // empty because its body was streamed to the IPC output stream.
    return this.responseList;
  }

  @Override
  public List<RawResponse> decodeResponse(byte[] data)
      throws Exception {

    if (logger.isDebugEnabled()) {
      logger.debug(
          "[" + channelId + "][GetMessageService] request for message return is:" + new String(data));
    }

    // Same check order as the ack service: a missing errno, then not-authed, then any other
    // failure, each raising its own exception.
    int errno = commonResult.getErrno();
    if (errno == CommonResult.UNDEFINED_CODE) {
      logger
          .error("[" + channelId
              + "]GetMessageService request for message return data is Illegal, message is:"
              + new String(data));
      throw new IllegalArgumentException("[" + channelId + "]get message errno not found");
    }
    if (!commonResult.isOK() && commonResult.isNotAuthed()) {
      throw new NotAuthedException(
          "[" + channelId + "]need reauth sdk...");
    }
    if (!commonResult.isOK()) {
      logger
          .error("[" + channelId
              + "]GetMessageService request for message return data is not ok, message is:"
              + new String(data));
      throw new DataFormatException("[" + channelId + "]return data is not ok," + new String(data));
    }

    return parseDataMessage(data);
  }

  @Override
  public byte[] packRequest(GetMessageRequest r, HashMap<String, Object> param) {
    SDKMessage.GetMessageReq req = buildRequest(r, param);
    return req.toByteArray();
  }

  public SDKMessage.GetMessageReq buildRequest(GetMessageRequest r,
      HashMap<String, Object> param) {
    SDKMessage.GetMessageReq.Builder builder = SDKMessage.GetMessageReq.newBuilder();
    // The first request carries only the count and the common header, with no checkpoint or chunk
    // fields.
    if (r.isFirstSend()) {
      builder.setCount(PropertyLoader.getMessageCount())
          .setComReq((SDKMessage.CommonReq) param.get(KEY_COMMON_REQ));
    } else {
      String checkpoint = r.getCheckpoint();
      builder.setCount(PropertyLoader.getMessageCount())
          .setComReq((SDKMessage.CommonReq) param.get(KEY_COMMON_REQ));
      if (!StringUtils.isEmpty(checkpoint)) {
        builder.setCheckpoint(checkpoint);
      }

      HugeTransInfo info = MessageIpc.getMessageIpc().getHugeTransInfo(channelId);
      // While a large transaction is in progress and its last chunk has not arrived, requests the
      // chunk after the one that sendRequest recorded from Trunck-Index.
      if (info.isIsHugeTransaction() && !info.getIsLastTrunck()) {
        builder.setTrunckSize(info.getTrunckSize());
        builder.setTrunckIndex(info.getTrunckIndex() + 1);
      }
    }
    return builder.build();
  }
}
