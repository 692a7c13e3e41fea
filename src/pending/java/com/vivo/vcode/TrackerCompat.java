/*
 * Older-style singleton API that turns each call into an android.os.Message with a fixed integer
 * code and posts it to a CompatHandler running on its own HandlerThread. Because every message
 * goes to one looper, requests are handled one at a time in the order they were posted, and
 * callers never block. SDK variants add the caller's appId or ModuleInfo in the message Bundle,
 * and list variants post one message per element. WebView registration is the exception: it runs
 * on the caller's thread and retries through the view's own message queue until a registrar
 * appears. It refuses to run until init or initBySDK has set the init flag.
 */
package com.vivo.vcode;

import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import androidx.annotation.Keep;
import android.webkit.WebView;

import com.vivo.vcode.async.CompatHandler;
import com.vivo.vcode.bean.ModuleInfo;
import com.vivo.vcode.bean.SingleEvent;
import com.vivo.vcode.bean.TraceEvent;
import com.vivo.vcode.impl.webview.RegistrarProvider;
import com.vivo.vcode.interf.WebViewRegistrar;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

import java.util.List;

/**
 * 旧版兼容接口
 */
@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public final class TrackerCompat {

    private static final String TAG = RuleUtil.genTag(TrackerCompat.class);

    // Upper bound, in milliseconds, on how long WebViewRetryTask keeps retrying, measured from
    // when the task was created.
    private static final long CONSTANTS_WEBVIEW_TIME_TOTAL = 5 * 1000;
    // Gap in milliseconds between successive registration attempts.
    private static final long CONSTANTS_WEBVIEW_TIME_DELAY = 1 * 1000;

    // Volatile so the unsynchronised first null check in getInstance never sees a partly built
    // instance.
    private static volatile TrackerCompat sTrackerCompat;

    private final Handler mHandler;

    // Set as soon as an init message is queued, not when the handler has processed it; only
    // registerWebview reads it.
    private volatile boolean mIsInited = false;

    // The HandlerThread is started here and kept for the life of the singleton; the handler is
    // bound to its looper, so all queued work runs off the caller's thread.
    private TrackerCompat() {
        HandlerThread thread = new HandlerThread("tracker_compat_thread");
        thread.start();
        mHandler = new CompatHandler(thread.getLooper());
    }

    /**
     * 获取单例对象
     *
     * @return TrackerCompat
     */
    public static TrackerCompat getInstance() {
        // Double-checked locking: the lock is taken only while the instance is still null, and the
        // second check stops two racing threads from each creating a handler thread.
        if (null == sTrackerCompat) {
            synchronized (TrackerCompat.class) {
                if (null == sTrackerCompat) {
                    sTrackerCompat = new TrackerCompat();
                }
            }
        }
        return sTrackerCompat;
    }

    /**
     * 程序入口调用，用来进行统计模块的初始化
     *
     * @param application application
     */
    public final void init(Application application) {
        // What code 1 does is decided by CompatHandler; the Application travels as the message
        // object.
        Message message = mHandler.obtainMessage(1, application);
        message.sendToTarget();
        mIsInited = true;
    }

    /**
     * 模块SDK的初始化入口
     *
     * @param application 主应用程序Application
     * @param moduleInfo  调用者模块信息
     */
    public final void initBySDK(Application application, ModuleInfo moduleInfo) {
        // ModuleInfo is put in the Bundle as a Parcelable under the key "moduleInfo", so the
        // handler must read it with that key.
        Message message = mHandler.obtainMessage(2, application);
        Bundle bundle = new Bundle();
        bundle.putParcelable("moduleInfo", moduleInfo);
        message.setData(bundle);
        message.sendToTarget();
        mIsInited = true;
    }

    /**
     * 是否打印log开关
     *
     * @param debug debug
     */
    public final void setDebug(boolean debug) {
        // The boolean is autoboxed to Boolean because obtainMessage takes an Object payload.
        Message message = mHandler.obtainMessage(3, debug);
        message.sendToTarget();
    }

    /**
     * app id 设置
     */
    public final void setAppId(String appId) {
        Message message = mHandler.obtainMessage(4, appId);
        message.sendToTarget();
    }

    /**
     * 是否驻留
     */
    public final void setResident(boolean isResident) {
        Message message = mHandler.obtainMessage(5, isResident);
        message.sendToTarget();
    }

    /**
     * 初始化方法
     */
    public final void initialize() {
        // Code 6 carries no payload; it is ordered after any earlier setDebug, setAppId or
        // setResident messages because they share one queue.
        Message message = mHandler.obtainMessage(6);
        message.sendToTarget();
    }

    /**
     * 如需要进行WebView事件统计，需要在WebView初始化后，调用此接口进行注册
     */
    public final void registerWebview(WebView webView) {
        // Calls made before init or initBySDK are only logged at debug level and ignored, with no
        // retry.
        if (!mIsInited) {
            LogUtil.d(TAG, "call the init method first!!!");
            return;
        }
        if (null == webView) {
            return;
        }
        // When a registrar is already available, registration happens at once on the calling
        // thread.
        final WebViewRegistrar registrar = RegistrarProvider.getRegistrar();
        if (null != registrar) {
            registrar.registerWebView(webView);
        } else {
            // With no registrar yet, a retry task is posted on the WebView's own queue, so later
            // attempts run on the thread that owns the view.
            webView.postDelayed(new WebViewRetryTask(webView), CONSTANTS_WEBVIEW_TIME_DELAY);
        }
    }

    /**
     * 每隔一秒重试注册WebView，最多持续五秒
     */
    final class WebViewRetryTask implements Runnable {

        /**
         * Taken when the task is built, before the first one-second delay, so the five-second
         * window includes that wait.
         */
        final long startTimeMillis;
        WebView webView;

        WebViewRetryTask(WebView webView) {
            this.startTimeMillis = System.currentTimeMillis();
            this.webView = webView;
        }

        /**
         * Worked timing with no registrar: created at t=0, runs near 1000, 2000, 3000, 4000 and
         * 5000 ms, each time finding elapsed time within 5000 and reposting itself; the run near
         * 6000 ms exceeds the limit and stops without registering. Once a registrar is found, the
         * view is registered and the task is not reposted.
         */
        @Override
        public void run() {
            final WebViewRegistrar registrar = RegistrarProvider.getRegistrar();
            if (null != registrar) {
                registrar.registerWebView(webView);
            } else if (System.currentTimeMillis() - startTimeMillis <= CONSTANTS_WEBVIEW_TIME_TOTAL) {
                webView.postDelayed(this, CONSTANTS_WEBVIEW_TIME_DELAY);
            }
        }
    }

    /**
     * 记录单个事件，延时上报
     *
     * @param event 单个事件
     */
    public final void onSingleDelayEvent(SingleEvent event) {
        // Codes 8 to 19 pair each event kind with an SDK variant: the plain form passes only the
        // event, and the BySDK form also puts the caller's appId in the Bundle.
        Message message = mHandler.obtainMessage(8, event);
        message.sendToTarget();
    }

    /**
     * 记录单个事件，延时上报
     *
     * @param appId       调用者appId
     * @param singleEvent 单个事件
     */
    public final void onSingleDelayEventBySDK(String appId, SingleEvent singleEvent) {
        // The appId is stored under the key "appId"; a null appId is stored as is.
        Message message = mHandler.obtainMessage(9, singleEvent);
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 记录单个事件，采用即时上报
     *
     * @param event 单个事件
     */
    public final void onSingleImmediateEvent(SingleEvent event) {
        Message message = mHandler.obtainMessage(10, event);
        message.sendToTarget();
    }

    /**
     * 记录单个事件，采用即时上报
     *
     * @param appId       调用者appId
     * @param singleEvent 单个事件
     */
    public final void onSingleImmediateEventBySDK(String appId, SingleEvent singleEvent) {
        Message message = mHandler.obtainMessage(11, singleEvent);
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 记录监控事件，延时上报
     *
     * @param event 单个事件
     */
    public final void onMonitorDelayEvent(SingleEvent event) {
        Message message = mHandler.obtainMessage(12, event);
        message.sendToTarget();
    }

    /**
     * 记录监控事件，延时上报
     *
     * @param appId       调用者appId
     * @param singleEvent 单个事件
     */
    public final void onMonitorDelayEventBySDK(String appId, SingleEvent singleEvent) {
        Message message = mHandler.obtainMessage(13, singleEvent);
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 记录监控事件，采用即时上报
     *
     * @param event 单个事件
     */
    public final void onMonitorImmediateEvent(SingleEvent event) {
        Message message = mHandler.obtainMessage(14, event);
        message.sendToTarget();
    }

    /**
     * 记录监控事件，采用即时上报
     *
     * @param appId       调用者appId
     * @param singleEvent 单个事件
     */
    public final void onMonitorImmediateEventBySDK(String appId, SingleEvent singleEvent) {
        Message message = mHandler.obtainMessage(15, singleEvent);
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 会话流程事件统计，例如进入某个场景，对其进行流程跟踪
     *
     * @param event 会话流程事件
     */
    public final void onTraceDelayEvent(TraceEvent event) {
        Message message = mHandler.obtainMessage(16, event);
        message.sendToTarget();
    }

    /**
     * 会话流程事件统计，例如进入某个场景，对其进行流程跟踪
     *
     * @param appId      调用者appId
     * @param traceEvent 会话流程事件
     */
    public final void onTraceDelayEventBySDK(String appId, TraceEvent traceEvent) {
        Message message = mHandler.obtainMessage(17, traceEvent);
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 会话流程事件统计，例如进入某个场景，对其进行流程跟踪
     *
     * @param events trace事件序列
     */
    public final void onTraceDelayEvent(List<TraceEvent> events) {
        // A null list is ignored; an empty list posts nothing. Null elements are not filtered and
        // each becomes a message with a null payload.
        if (null == events) {
            return;
        }
        // One message per element, posted in list order, so the handler sees the events in that
        // order.
        for (TraceEvent event : events) {
            onTraceDelayEvent(event);
        }
    }

    /**
     * 会话流程事件统计，例如进入某个场景，对其进行流程跟踪
     *
     * @param appId  调用者appId
     * @param events trace事件序列
     */
    public final void onTraceDelayEventBySDK(String appId, List<TraceEvent> events) {
        if (null == events) {
            return;
        }
        for (TraceEvent event : events) {
            onTraceDelayEventBySDK(appId, event);
        }
    }

    /**
     * 会话流程事件统计，即时上报
     *
     * @param event 会话流程事件
     */
    public final void onTraceImediateEvent(TraceEvent event) {
        Message message = mHandler.obtainMessage(18, event);
        message.sendToTarget();
    }

    /**
     * 会话流程事件统计，即时上报
     *
     * @param appId      调用者appId
     * @param traceEvent 会话流程事件
     */
    public final void onTraceImediateEventBySDK(String appId, TraceEvent traceEvent) {
        Message message = mHandler.obtainMessage(19, traceEvent);
        Bundle bundle = new Bundle();
        bundle.putString("appId", appId);
        message.setData(bundle);
        message.sendToTarget();
    }

    /**
     * 会话流程事件统计，即时上报
     *
     * @param events trace事件序列
     */
    public final void onTraceImediateEvent(List<TraceEvent> events) {
        if (null == events) {
            return;
        }
        for (TraceEvent event : events) {
            onTraceImediateEvent(event);
        }
    }

    /**
     * 会话流程事件统计，即时上报
     *
     * @param appId  调用者appId
     * @param events trace事件序列
     */
    public final void onTraceImediateEventBySDK(String appId, List<TraceEvent> events) {
        if (null == events) {
            return;
        }
        for (TraceEvent event : events) {
            onTraceImediateEventBySDK(appId, event);
        }
    }

    /**
     * 设置用户自定义tag
     */
    public final void setUserTag(String userTag) {
        // The tag string is the message payload, posted with code 20.
        Message message = mHandler.obtainMessage(20, userTag);
        message.sendToTarget();
    }

    /**
     * 手动触发上报请求
     */
    public final void manualReport() {
        Message message = mHandler.obtainMessage(21);
        message.sendToTarget();
    }

    /**
     * 手动触发上报请求
     *
     * @param appId 调用者appId，当前未使用
     */
    public final void manualReportBySDK(String appId) {
        // Code 22 carries no payload and no Bundle, so the appId argument never reaches the
        // handler.
        Message message = mHandler.obtainMessage(22);
        message.sendToTarget();
    }

    /**
     * 通知统计模块退出
     */
    public final void onExit() {
        // Queued behind all earlier messages, so events posted before this call are handled before
        // the exit request.
        Message message = mHandler.obtainMessage(23);
        message.sendToTarget();
    }
}
