/*
 * Validates a SubscribeContext and wraps one CdbSubscribeManager, passing listener registration,
 * start, join and stop through to it. The secret id and key are always required; service IP and
 * port are required only when no region is set, matching the manager's choice of API service.
 * Callers set the channel id, add exactly one listener, call start and may join the manager's
 * thread until it exits.
 */
package com.qcloud.dts.subscribe;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.service.AbstractDtsService;

import org.apache.log4j.Logger;

/**
 * 订阅 client
 */
public class DefaultSubscribeClient implements SubscribeClient {

  private static Logger logger = Logger.getLogger(AbstractDtsService.class);

  private SubscribeContext context;
  private SubscribeClient client;
  private CdbSubscribeManager manager;

  public DefaultSubscribeClient(SubscribeContext context) throws Exception {
    this(context, false);
  }

  /**
   * 构造函数
   *
   * @param context
   * @param isSync
   * @throws Exception
   */
  public DefaultSubscribeClient(SubscribeContext context, boolean isSync)
      throws Exception {
    synchronized (this) {
      if (context == null) {
        throw new IllegalArgumentException("SubscribeContext must not be null");
      }
      if (context.getSecretId() == null || context.getSecretId().trim()
          .equals("")) {
    	 throw new IllegalArgumentException(
    	          "[" + context.getChannelId() + "]SubscribeContext.AccessKey must not be null");
      }
        
      if (context.getSecretKey() == null || context.getSecretKey().trim()
          .equals("")) {
        throw new IllegalArgumentException(
            "[" + context.getChannelId() + "]SubscribeContext.Secret must not be null");
      }
      // With no region the older API service is used, which needs an explicit service IP and a
      // nonzero port.
      if(context.getRegion()==null) {
		      if (context.getServiceIp() == null
		          || context.getServiceIp().trim().equals("")) {
		        throw new IllegalArgumentException(
		            "[" + context.getChannelId() + "]SubscribeContext.ServiceIp must not be null");
		      }
		      if (context.getServicePort() == 0) {
		        throw new IllegalArgumentException(
		            "[" + context.getChannelId() + "]SubscribeContext.ServicePort must not be null");
		      }
      }
     
      this.context = context;
      if (client != null) {
        throw new IllegalArgumentException(
            "[" + context.getChannelId() + "]SubscribeContext.ServicePort not support mul client");
      } else {
        client = this;
        manager = new CdbSubscribeManager(context, isSync);
      }
    }
  }

  /**
   * 添加订阅事件处理函数（注意，一个client只允许添加一个listener）
   *
   * @param listener
   */
  @Override
  public synchronized void addClusterListener(ClusterListener listener) throws Exception {
    if (listener == null) {
      throw new IllegalArgumentException("[" + context.getChannelId() + "]ClusterListener not be null");
    }
    // The manager accepts any number of listeners; this client limits it to one.
    if (manager.getListeners().size() >= 1) {
      throw new Exception("[" + context.getChannelId() + "]There can only be one Listener!");
    }

    manager.addClusterListener(listener);
  }

  /**
   * 启动订阅
   */
  @Override
  public void start() throws Exception {
    logger.info("[" + context.getChannelId() + "][DefaultSubscribeClient] start .....");
    manager.start();
  }

  @Override
  public void askForGUID(String ipcName) {
    // Must run before start(), because the manager reads the channel id from the context there.
    context.setChannelId(ipcName);

  }

  /**
   * 等待退出
   */
  public void join() {
    try {
        // Before start() the thread is null; the resulting exception is caught and logged.
        manager.getThread().join();
    } catch (Exception e) {
        logger.warn("[DefaultSubscribeClient] exception happen .....", e);
    }
  }

  /**
   * 停止订阅处理(会等待内存中的消息处理完毕)
   *
   * @throws Exception
   */
  @Override
  public void stop() throws Exception {
    // Waits 180 seconds for the pool to finish before forcing it.
    stop(manager.DefaultWaitTerminateSeconds);
  }

  public void stop(int waitSeconds) throws Exception {
    logger.info("[DefaultSubscribeClient] try stop in " + waitSeconds + " seconds");
    // A negative wait becomes 0, which makes the manager skip the graceful wait and go straight to
    // shutdownNow.
    if(waitSeconds<0){
        waitSeconds = 0;
    }
    // Passing true flushes fully acked messages as consumed before the channel IPC is cleared.
    manager.shutdown(true, waitSeconds);
  }
}
