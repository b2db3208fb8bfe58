/*
 * Runs a background subscription thread that first checks API access once, then loops
 * authenticating with the DTS service whenever not authed. On its first successful authentication
 * it schedules seven periodic tasks (fetch, read pipe, parse, notify, ack, stats, report) on one
 * shared scheduled pool. The tasks receive this manager and share its flags, checkpoint and the
 * per-channel queues in MessageIpc keyed by channelId. start() must follow setting the channel id
 * in the context: it resets the flags, rebuilds the pool, initialises the channel IPC and launches
 * the thread. shutdown() drains the pool, can flush fully acked messages, clears the channel IPC
 * and takes the channel offline.
 */
package com.qcloud.dts.subscribe;

import com.qcloud.dts.context.SubscribeContext;
import com.qcloud.dts.exception.StopException;
import com.qcloud.dts.ipc.MessageIpc;
import com.qcloud.dts.lib.PropertyLoader;
import com.qcloud.dts.message.DataMessage;
import com.qcloud.dts.service.APIService;
import com.qcloud.dts.service.APIServiceV20170320;
import com.qcloud.dts.service.AbstractDtsService;
import com.qcloud.dts.service.CdbAuthenticationService;
import com.qcloud.dts.service.CdbOfflineChannelService;
import com.qcloud.dts.service.CommonRequest;
import com.qcloud.dts.service.CommonResult;
import com.qcloud.dts.service.Service;
import com.qcloud.dts.service.ServiceStatInfoThread;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class CdbSubscribeManager implements Runnable {

  private static Logger logger = Logger.getLogger(AbstractDtsService.class);
  private static final boolean debug = false;

  /**
   * Volatile because the caller thread and the sub thread both read and write these flags; started
   * becomes true once the periodic tasks are scheduled, so a later re-authentication does not
   * schedule them twice.
   */
  private volatile boolean started = false;
  /**
   * While false, each run-loop pass calls the auth service; needReAuth() and any error in the loop
   * reset it.
   */
  private volatile boolean authed = false;
  private volatile boolean quited = false;
  private ScheduledThreadPoolExecutor poolExecutor;
  private Service<CommonRequest, CommonResult> apiService;
  private Service<CommonRequest, CommonResult> authService;
  private Service<CommonRequest, CommonResult> offlineChannelService;
  private Thread subThread;
  private List<ClusterListener> listenerList;
  /**
   * Empty means no checkpoint yet; setMaxCheckpoint ignores empty input, so after the first real
   * value it cannot become empty again.
   */
  private String maxCheckpoint = "";
  private String globalServerId = "";
  private boolean isFirstSend;

  /**
   * Default stop wait used by DefaultSubscribeClient.stop(); the second constant is the extra wait
   * after shutdownNow.
   */
  public final int DefaultWaitTerminateSeconds = 180;
  public final int ShutDownNowWaitTerminateSeconds = 300;
  private MessageAckStub messageAckStub;
  private String channelId = null;
  private SubscribeContext context = null;

  public CdbSubscribeManager(
      SubscribeContext context, boolean isSync)
      throws Exception {
	  // 如果配置了region字段，启用从新版API中获取token的方式。
      this.apiService = (context.getRegion() == null) ? (new APIService()) : (new APIServiceV20170320());
      this.authService = new CdbAuthenticationService(context);
      this.offlineChannelService = new CdbOfflineChannelService(context);
      this.context = context;
      this.listenerList = new LinkedList<ClusterListener>();
      this.subThread = null;
      // The pool is built here and again in start(), so a manager that was shut down can be
      // restarted with a fresh executor.
      initPoolExecutor();
      this.needReAuth();
      this.quited = false;
      this.maxCheckpoint = "";
      PropertyLoader.loadProperties();
  }

  private void initPoolExecutor() {
    // Six threads serve the seven tasks scheduled in run(); when all are busy a due task waits in
    // the executor's queue.
    poolExecutor = new ScheduledThreadPoolExecutor(6);
  }

  public synchronized void shutdown(boolean doLastWork, int waitSeconds) {
    boolean isTerminated = false;
    try {
      // Set first so the run loop's isQuit() check ends the loop and tasks see the manager as
      // stopped.
      quited = true;
      started = false;

      // Only acts while the sub thread is still running; a second call just logs a warning.
      if (subThread != null && subThread.isAlive()) {
        // Both policies off means queued delayed runs and future periodic runs are dropped; only
        // executions already in progress get to finish.
        poolExecutor.setExecuteExistingDelayedTasksAfterShutdownPolicy(false);
        poolExecutor.setContinueExistingPeriodicTasksAfterShutdownPolicy(false);
        logger.info("[" + channelId + "][CdbSubscribeManager] ScheduledThreadPoolExecutor start terminating");
        poolExecutor.shutdown();
        try{
          // A wait of 0, as run() passes on authentication failure, returns at once and usually
          // leads straight to shutdownNow.
          isTerminated = poolExecutor.awaitTermination(waitSeconds, TimeUnit.SECONDS);
        }catch(Exception e){
          isTerminated = false;
          logger.warn("["+channelId+"][CdbSubscribeManager] shutdown await recv exception:",e);
        }
        // if wait  failed
        if (!isTerminated) {
          logger.warn("[" + channelId + "][CdbSubscribeManager] wait shutdown failed, try shutdownNow!");
          logger.warn(
            "[" + channelId + "][CdbSubscribeManager] Please use proper stop wait time or may have trouble");
          // shutdownNow interrupts the running task threads instead of waiting for them.
          poolExecutor.shutdownNow();
        }
        try {
          // This extra wait of up to 300 seconds happens whether or not shutdownNow was needed.
          poolExecutor.awaitTermination(ShutDownNowWaitTerminateSeconds, TimeUnit.SECONDS);
        } catch(Exception e) {
          logger.error("["+channelId+"][CdbSubscribeManager] shutdownNow await recv exception:",e);
        }

        if (!poolExecutor.isTerminated()) { // poolExecutor still not stop, will block discard data
          logger.fatal("[" + channelId + "][CdbSubscribeManager] shutdown failed since ScheduledThreadPoolExecutor cannot stop");
          // Caught by the outer catch below and only logged, so in this case the IPC is not
          // cleared and the channel is not taken offline.
          throw new StopException("[" + channelId + "]shutdown thread pool failed");
        } else {
          logger.info("[" + channelId + "][CdbSubscribeManager] ScheduledThreadPoolExecutor terminated");
        }
        if (doLastWork) {
          // Runs only after the pool has stopped, so the periodic ack task cannot touch the queues
          // at the same time.
          forceSendAckQueue(channelId);
        }
        logger.info("[" + channelId + "][CdbSubscribeManager] clear message ipc");
        MessageIpc.getMessageIpc().clearMessageIpc(channelId);
        // Wakes the sub thread from its sleep in run(); the InterruptedException there ends the
        // thread.
        subThread.interrupt();
        authed = false;
        isFirstSend = true;
        logger.info("[" + channelId + "][CdbSubscribeManager] shutdown finish");
        offlineChannelService.doService(this.context, new CommonRequest());
      } else {
        logger.warn("[" + channelId + "][CdbSubscribeManager->shutdown], manager was already shutdown.");
      }
    } catch (Throwable e) {
      logger.warn("[" + channelId + "][CdbSubscribeManager] shutdown failed: throws exception :" , e);
    }
  }

  /**
   * Moves messages from the front of the ack queue into the sending queue until it reaches one
   * whose acked checkpoints do not cover every entry, then reports the sending queue as consumed.
   * That message and all behind it stay in the ack queue.
   */
  public void forceSendAckQueue(String channelId){
    int queueSize = MessageIpc.getMessageIpc().getAckDataMessageQueue(this.channelId).size();
    int sendQueueSize = MessageIpc.getMessageIpc().getSendingDataMessageQueue(this.channelId).size();

    try {
      int count = 0;
      while (!MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).isEmpty()) {
        DataMessage message = MessageIpc.getMessageIpc().getAckDataMessageQueue(channelId).poll();
        if(null == message) {
          logger.error("["+this.channelId+"][CdbSubscribeManager forceSendAckQueue] message is null");
          break;
        }
        // A message counts as fully acked when it has one acked checkpoint per entry; for example
        // 3 entries with 2 acks stops the loop.
        if(message.getMessageList().size() != message.getAckedCheckPoint().size()){
            // ack set not completed, stop collecting messages
            break;
        }else{
            // Empty and heartbeat messages have already been polled, so they are dropped rather
            // than forwarded.
            if(message.getMessageList().size() != 0 && !message.isHeartbeat()){
                MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId).add(message);
                count++;
            }
        }

      }
      logger.info("["+this.channelId+"]cleanup AckDataMessageQueue element count:" + count);
      // if some messages are not ack successfully, just leave it
      if (MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId).size() != 0) {
        // Sends the whole sending queue, including anything already waiting there before this
        // flush.
        messageAckStub.sendAsConsumed(MessageIpc.getMessageIpc().getSendingDataMessageQueue(channelId));
      }
    } catch (Exception e) {
      logger.error("["+this.channelId+"][CdbSubscribeManager->forceSendAckQueue error:]",e);
    }
  }

  /**
   * @return the listenerList
   */
  public List<ClusterListener> getListeners() {
    // Returns the live list, not a copy; DefaultSubscribeClient checks its size to allow only one
    // listener.
    return listenerList;
  }

  /**
   * 添加event监听器
   *
   * @param listener
   */
  public void addClusterListener(ClusterListener listener) throws IllegalArgumentException {
    if (listener == null) {
      throw new IllegalArgumentException("[" + channelId + "]ClusterListener should not be null");
    }
    listenerList.add(listener);
  }

  public SubscribeContext getSubscribeContext() {
    return this.context;
  }

  /**
   * Makes the run loop call the auth service again on its next pass and marks the next send as a
   * first send.
   */
  public void needReAuth() {
    this.authed = false;
    isFirstSend = true; // 设置flag
  }

  public boolean authed() {
    return this.authed;
  }

  public boolean isQuit() {
    return this.quited;
  }

  public String getMaxCheckpoint() {
    String checkpoint = maxCheckpoint;
    if (StringUtils.isEmpty(checkpoint) || StringUtils.isEmpty(globalServerId)) {
      return checkpoint;
    } else {
      String[] checkArray = StringUtils.split(checkpoint, '@');
      checkArray[0] = globalServerId;
      checkpoint = StringUtils.join(checkArray, '@');
      return checkpoint;
    }
  }

  /**
   * Null or empty checkpoints are ignored and the previous pair is kept; a null or empty
   * globalServerId is still stored and turns off the rewrite in getMaxCheckpoint.
   */
  public void setMaxCheckpoint(String maxCheckpoint, String globalServerId) {
    if (maxCheckpoint == null || maxCheckpoint.length() == 0) {
      return;
    }
    this.maxCheckpoint = maxCheckpoint;
    this.globalServerId = globalServerId;
  }

  public boolean isFirstSend() {
    return isFirstSend;
  }

  public void setFirstSend(boolean isFirstSend) {
    this.isFirstSend = isFirstSend;
  }

  @Override
  public void run() {

    if (logger.isDebugEnabled()) {
      logger.debug("[" + channelId + "][CdbSubscribeManager] run..");
    }
    /**
     * 进行一次性的鉴权，鉴权不通过这里就失败了
     */
    try {
      // One-time access check through the API service; on failure it logs a hint chosen by the
      // readable error code and shuts down.
      CommonRequest request = new CommonRequest();
      CommonResult result = apiService.doService(this.context, request);
      if (!result.isOK()) {
        String readable = result.getReadableErrorCode();
        if (readable != null) {
          if (readable.equals("InvalidParameterValue")) {
            logger.error("region参数设置错误，请参照 https://cloud.tencent.com/document/product/236/15833#.E5.9C.B0.E5.9F.9F.E5.88.97.E8.A1.A8 设置region参数。");
          } else if (readable.equals("UnsupportedRegion")) {
            logger.error("region参数设置错误，当前region不支持订阅功能。");
          } else {
            logger.error("鉴权失败, caused by: " + result.getError() + ",请确认当前的secretId是否有权限访问通道。");
          }
        } else {
          logger.error("鉴权失败, caused by: " + result.getError() + ",请确认当前的secretId是否有权限访问通道。");
        }

        // Called on the sub thread itself, which is alive, so shutdown proceeds; quited becomes
        // true and the loop below is skipped.
        shutdown(false, 0);
      }
    } catch (Throwable e1) {
      logger.error("[CdbSubscribeManager] do identity authentication error :", e1);
      try {
        shutdown(false, 0);
      } catch (Throwable e) {
        logger.error("[CdbSubscribeManager] do identity authentication error :", e);
      }
    }
    while (!isQuit()) {
      try {
        if (Thread.interrupted()) {
          logger.info("[CdbSubscribeManager] interrupted..return run()");
          return;
        }
        // While authenticated the thread only polls once a second; re-authentication starts when
        // needReAuth() is called or an error occurs here.
        if (authed) {
          Thread.sleep(1000L);
          continue;
        }
        CommonRequest request = new CommonRequest();
        CommonResult result = authService.doService(this.context, request);
        // A fatal result ends the subscription for good, while the other failure kinds retry every
        // two seconds.
        if (result.isFatalErr()) {
          logger.error(
              "[" + channelId + "]Do DTS authentication fail, caused by:\t" + result.getError());
          shutdown(false, 0);
          return;
        } else if (result.isBearErr()) {
          logger.warn("[" + channelId + "]" + result.getError()
              + " This sdk would be a standby. "
              + "It would connect the server and start consuming data immediately after another sdk is offline.\n");
          Thread.sleep(2000L);
        } else if (!result.isOK()) {
          // re-auth
          if (logger.isDebugEnabled()) {
            logger
                .debug("[" + channelId + "][CdbSubscribeManager] do authentication fail, result is:"
                    + result.toString());
          }
          Thread.sleep(2000L);
        } else {
          authed = true;
          logger.info("[" + channelId + "][CdbSubscribeManager] do authentication succeed...");
          // Without this guard each re-authentication would schedule another set of periodic
          // tasks.
          if (!started) {
            // Delays and periods come from PropertyLoader, loaded in the constructor; each task
            // gets this manager for shared state.
            poolExecutor.scheduleAtFixedRate(new GetMessageCallable(this),
                PropertyLoader.getMessageDelayTime(), PropertyLoader.getMessagePeriodTime(),
                TimeUnit.MICROSECONDS);
            poolExecutor.scheduleAtFixedRate(new NotifyMessageCallable(this),
                PropertyLoader.getNotifyDelayTime(), PropertyLoader.getNotifyPeriodTime(),
                TimeUnit.MICROSECONDS);
            poolExecutor
                .scheduleAtFixedRate(new AckAsConsumedCallable(this), PropertyLoader.getAckDelayTime(),
                    PropertyLoader.getAckPeriodTime(), TimeUnit.MICROSECONDS);
            poolExecutor.scheduleAtFixedRate(ServiceStatInfoThread.getInstance(channelId),
                PropertyLoader.getStatDelayTime(), PropertyLoader.getStatPeriodTime(),
                TimeUnit.SECONDS);
            poolExecutor.scheduleAtFixedRate(new ReportSDKChannelInfoCallable(this),
                PropertyLoader.getReportInfoDelayTime(), PropertyLoader.getReportInfoPeriodTime(),
                TimeUnit.SECONDS);
            poolExecutor.scheduleAtFixedRate(new ParseRawDataCallable(this),
                PropertyLoader.getParseDelayTime(),
                PropertyLoader.getParsePeriodTime(), TimeUnit.MICROSECONDS);
            poolExecutor.scheduleAtFixedRate(new ReadPipeCallable(this),
                PropertyLoader.getReadPipeDelayTime(),
                PropertyLoader.getReadPipePeriodTime(), TimeUnit.MICROSECONDS);
            started = true;
          }

        }
      } catch (InterruptedException e) {
        logger.info("[" + channelId + "][CdbSubscribeManager] subThread have been interrupted");
        if (logger.isDebugEnabled()) {
          logger.debug("[" + channelId + "][CdbSubscribeManager] subThread have been interrupted" + e);
        }
        return;
      } catch (Throwable e) {
        // auth again if error occurs
        needReAuth();
        logger.error("[" + channelId + "][CdbSubscribeManager] do DTS authentication error :", e);
      }
    }
  }

  public synchronized void start() throws Exception {
    // Allows only one live sub thread per manager.
    if (subThread != null && subThread.isAlive()) {
      logger.warn("already has manager started, return");
      return;
    }
    subThread = new Thread(this, "SubscribeClient-Thread");
    channelId = this.context.getChannelId();
    // The channel id is required because every MessageIpc queue and log line is keyed by it.
    if(StringUtils.isEmpty(channelId)){
        throw new IllegalArgumentException("Should set channelId/GUID before calling start.");
    }
    this.isFirstSend = true;
    this.started = false;
    this.authed = false;
    this.quited = false;
    // A new executor is needed because a previous shutdown leaves the old one terminated.
    initPoolExecutor();
    MessageIpc.getMessageIpc().initChannelIPC(channelId);
    messageAckStub = MessageAckStub.getMessageAckStub(this);
    try {
      // Registering the same hook twice throws, which is caught and logged, so repeated starts
      // still work.
      Runtime.getRuntime().addShutdownHook(messageAckStub);
    } catch (Exception e) {
      logger.info("already registered hook" + e.getMessage());
    }
    subThread.start();
  }

  public Thread getThread() {
    return subThread;
  }
}
