/*
 * Sends one protobuf-packed request per call to a DTS HTTP endpoint and hands the reply body to a
 * subclass decoder. doService runs sendRequest, which builds the body through makeRequest and the
 * subclass packRequest, posts it through a lazily built pooled client, copies the Errno and Error
 * headers into the shared commonResult, and records the server id and file number. decodeResponse
 * then reads commonResult, so it must run only after sendRequest on the same instance.
 * Large-transaction replies are streamed to the channel's MessageIpc output stream instead of
 * being returned.
 */
package com.qcloud.dts.service;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.lib.TimingUtils;
import com.qcloud.dts.raw.SDKMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

public abstract class AbstractDtsService<R, S> implements Service<R, S> {

  private static final Logger logger = Logger.getLogger(AbstractDtsService.class);
  public static final String KEY_COMMON_REQ = "common_req";
  private static final boolean debug = false;
  private CloseableHttpClient httpClient = null;
  /**
   * Filled from the Errno and Error response headers by sendRequest and read by each subclass
   * decodeResponse; one instance is reused across calls, so it holds the status of the latest
   * reply.
   */
  protected CommonResult commonResult = new CommonResult();
  /**
   * 64 MiB (67,108,864 bytes), used as the read chunk size and allocated anew for each
   * large-transaction reply.
   */
  private static final int HUGE_TRANS_BUFFER_SIZE = 64 * 1024 * 1024;
  /**
   * Taken from the Dts-Server-Id header; it stays null until a reply carries that header and keeps
   * its last value when a later reply omits it.
   */
  private String serverId = null;
  public String getFileNumber() {
    return fileNumber;
  }

  public String getServerId() {
    return serverId;
  }

  /**
   * Replaced only when a reply carries Dts-Fileno; otherwise it keeps "0" or the last value seen.
   */
  private String fileNumber = "0";

  public abstract String getServiceUrl(SubscribeContext context);

  public abstract S decodeResponse(byte[] bytes) throws Exception;

  public abstract byte[] packRequest(R t, HashMap<String, Object> params);

  public abstract String getServiceIp();

  public abstract int getServicePort();

  @Override
  public S doService(SubscribeContext context, R r)
      throws Exception {

    // sendRequest fills commonResult before it returns, and decodeResponse depends on that; for a
    // large-transaction reply ret is empty because the body went to the IPC stream.
    byte[] ret = sendRequest(context, r);
    return decodeResponse(ret);
  }

  private byte[] makeRequest(SubscribeContext context, R r)
      throws IOException {

    // The context's common request header travels under KEY_COMMON_REQ, and every packRequest
    // implementation casts that entry back to SDKMessage.CommonReq.
    HashMap<String, Object> map = new HashMap<>();
    SDKMessage.CommonReq commonReq = context.getCommonReq();
    map.put(KEY_COMMON_REQ, commonReq);
    return packRequest(r, map);
  }

  /**
   * Builds the client on the first call and returns the same one afterwards; synchronized so two
   * threads cannot each build a pool. The per-route limit of 100 is bound to the ip and port read
   * at build time, so later changes to getServiceIp or getServicePort do not move it; other routes
   * get 20, and all routes together get 200.
   */
  public synchronized CloseableHttpClient getHttpClient() {

    if (this.httpClient == null) {
      PoolingHttpClientConnectionManager pm = new PoolingHttpClientConnectionManager();
      RequestConfig requestConfig =
          RequestConfig.custom().setConnectTimeout(5000)   // 请求服务超时时间为5000ms
              .setConnectionRequestTimeout(2000)        // 从连接池获取连接的超时时间为2000ms
              .setSocketTimeout(5000)                   // 传输给数据超时时间为5000ms
              .build();

      // http 连接池配置
      // 连接池最大连接数set
      pm.setMaxTotal(200);
      // 每个路由的最大连接数
      pm.setDefaultMaxPerRoute(20);
      // 路由配置
      HttpHost host = new HttpHost(getServiceIp(), getServicePort());
      pm.setMaxPerRoute(new HttpRoute(host), 100);

      this.httpClient = HttpClients.custom().setConnectionManager(pm)
          .setDefaultRequestConfig(requestConfig).build();
      return this.httpClient;
    } else {
      return this.httpClient;
    }
  }

  private byte[] sendRequest(SubscribeContext context, R r)
      throws IOException {

    byte[] data;
    Header header;

    CloseableHttpClient httpClient = getHttpClient();

    RequestConfig requestConfig =
        RequestConfig.custom().setConnectTimeout(5000)   // 请求服务超时时间为5000ms
            .setConnectionRequestTimeout(2000)        // 从连接池获取连接的超时时间为2000ms
            .setSocketTimeout(5000)                   // 传输给数据超时时间为5000ms
            .build();

    HttpPost post = new HttpPost(getServiceUrl(context));
    CloseableHttpResponse response = null;

    data = makeRequest(context, r);
    ByteArrayEntity entity = new ByteArrayEntity(data);
    entity.setContentType("binary/octet-stream");
    post.setEntity(entity);

    // 为请求设置超时时间.
    post.setConfig(requestConfig);

    // Any status other than 200 closes the response and throws IOException, so decodeResponse
    // never sees that reply.
    response = httpClient.execute(post);

    if (response.getStatusLine().getStatusCode() != 200) {
      logger.error("[" + context.getChannelId() + "]call service url:" + getServiceUrl(context)
          + " server return code not ok, code is:" + response.getStatusLine().getStatusCode());
      response.close();
      throw new IOException("[" + context.getChannelId() + "]server return code error:");
    }

    ByteArrayOutputStream out = new ByteArrayOutputStream();

    // Errno is parsed as an integer and Error is copied as text; these two values are what the
    // subclass decoders check.
    header = response.getFirstHeader("Errno");
    commonResult.setErrno(Integer.parseInt(header.getValue()));
    header = response.getFirstHeader("Error");
    commonResult.setError(header.getValue());
    if (response.getFirstHeader("Dts-Server-Id") != null) {
      this.serverId = response.getFirstHeader("Dts-Server-Id").getValue();
    }
    if (response.getFirstHeader("Dts-Fileno") != null) {
      this.fileNumber = response.getFirstHeader("Dts-Fileno").getValue();
    }

    // A Large-Transaction value of 1 selects the chunked path; a missing header or any other value
    // reads the whole body into memory.
    boolean isLargeTrans = false;
    Header largeTransHeader = response.getFirstHeader("Large-Transaction");
    if (largeTransHeader != null) {
      if (Integer.parseInt(largeTransHeader.getValue()) == 1) {
        isLargeTrans = true;
      }
    }

    if (!isLargeTrans) {
      response.getEntity().writeTo(out);
    } else {
      Header lengthHeader = response.getFirstHeader("Transaction-Length");
      long transLength = Long.parseLong(lengthHeader.getValue());
      Header isLastHeader = response.getFirstHeader("Last-Trunck");
      boolean isLast = Integer.parseInt(isLastHeader.getValue()) == 1;
      Header trunckIndexHeader = response.getFirstHeader("Trunck-Index");
      int index = Integer.parseInt(trunckIndexHeader.getValue());
      // Chunk metadata is published per channel before streaming: total size, whether this is the
      // last chunk, and its index. CdbGetMessageService.buildRequest later asks for index + 1
      // while the last chunk has not arrived.
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId())
          .setHugeTransactionSize(transLength);
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId())
          .setIsHugeTransaction(true);
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId()).setIsLastTrunck(isLast);
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId()).setTrunckIndex(index);
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId()).setParseDone(false);
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId())
          .setGlobalServerId(serverId);
      MessageIpc.getMessageIpc().getHugeTransInfo(context.getChannelId())
          .setFileNumber(fileNumber);
      byte[] buffer = new byte[HUGE_TRANS_BUFFER_SIZE];
      InputStream inputStream = response.getEntity().getContent();
      OutputStream outputStream = MessageIpc.getOutputStream(context.getChannelId());
      int readCount = 0;
      long totalRead = 0;
      TimingUtils timer = new TimingUtils();
      timer.start();
        // Copies the body to the channel's IPC output stream in pieces of up to 64 MiB until end
        // of stream; totalRead sums the bytes copied.
        while ((readCount = inputStream.read(buffer, 0, HUGE_TRANS_BUFFER_SIZE)) > 0) {
          outputStream.write(buffer, 0, readCount);
          totalRead += readCount;
        }
      inputStream.close();

    }

    // Empty in the large-transaction case, since nothing was written to out.
    data = out.toByteArray();
    out.close();
    response.close();

    // 确保从连接池已经分配的连接是可用的.
    EntityUtils.consume(response.getEntity());
    return data;
  }

}
