/*
 * Public static entry point that checks caller arguments on the calling thread and then hands each
 * event or lifecycle call to a tracker implementation on BackgroundExecutor. Each queued task
 * looks up the tracker from ModuleConfigProvider only when it runs, and drops the call if none is
 * available, so no method returns an error or throws for a missing tracker. The three event
 * methods fill an empty module id from TrackerConfig.getModuleId(), so TrackerConfig.init should
 * run first to provide that fallback. onDataEvent also returns early while TrackerConfig reports
 * tracking disabled.
 */
package com.vivo.vcode;

import android.content.Context;
import android.os.SystemClock;
import androidx.annotation.Keep;
import android.text.TextUtils;
import android.webkit.WebView;

import com.vivo.vcode.async.BackgroundExecutor;
import com.vivo.vcode.bean.DataEvent;
import com.vivo.vcode.bean.SingleEvent;
import com.vivo.vcode.bean.TraceEvent;
import com.vivo.vcode.impl.provider.ModuleConfigProvider;
import com.vivo.vcode.interf.ITracker;
import com.vivo.vcode.tests.TestUtil;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

/**
 * 调用方入口类，例如调用
 * onSingleEvent,onTraceEvent,onDataEvent,onAccountSignIn等
 */
@Keep
@SuppressWarnings("unused")
public final class Tracker {
    private static final String TAG = RuleUtil.genTag(Tracker.class);

    private Tracker() {
    }

    /**
     * @param event 事件对象
     */
    public static void onDataEvent(final DataEvent event) {
        // This global switch is read on the caller's thread, so a call made after
        // setTrackerEnable(false) is dropped before anything is queued.
        if (!TrackerConfig.isTrackerEnabled()) {
            LogUtil.e(TAG, "tracker not enable!");
            return;
        }
        // A null event, payload or file name is rejected before the payload length is read, and
        // RuleUtil then decides whether that byte count is an allowed file size.
        if (event == null || event.getData() == null || event.getFileName() == null || !RuleUtil.isLegalFileSize
                (event.getData().length)) {
            LogUtil.e(TAG, "onDataEvent data is invalid!");
            return;
        }
        String moduleId = event.getModuleId();
        // This writes the fallback into the caller's own event object, so the caller sees the new
        // module id afterwards. If TrackerConfig has not been initialised the fallback is null,
        // and the legality check below decides whether that is accepted.
        if (TextUtils.isEmpty(moduleId)) {
            event.setModuleId(TrackerConfig.getModuleId());
            moduleId = event.getModuleId();
        }
        if (!RuleUtil.isLegalModuleId(moduleId)) {
            LogUtil.e(TAG, "onDataEvent invalid moduleId:" + moduleId);
            return;
        }
        String eventId = event.getEventId();
        if (!RuleUtil.isLegalEventId(eventId)) {
            LogUtil.e(TAG, "onDataEvent invalid eventId:" + eventId);
            return;
        }
        // Only events that passed every check reach this task. The tracker is fetched inside run()
        // rather than here, so a tracker that becomes available between the call and the task's
        // execution is still used.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    // The full event is printed only in the sensitive-log test mode; otherwise
                    // nothing about the event content is logged.
                    if (TestUtil.isLogSensitiveTestMode()) {
                        LogUtil.d(TAG, "dataEvent:" + event);
                    }
                    tracker.onDataEvent(event);
                }
            }
        });
    }

    /**
     * @param event 事件对象
     */
    public static void onSingleEvent(final SingleEvent event) {
        if (event == null) {
            LogUtil.e(TAG, "invalid parameters onSingleEvent");
            return;
        }
        String moduleId = event.getModuleId();
        if (TextUtils.isEmpty(moduleId)) {
            event.setModuleId(TrackerConfig.getModuleId());
            moduleId = event.getModuleId();
        }
        if (!RuleUtil.isLegalModuleId(moduleId)) {
            LogUtil.e(TAG, "onSingleEvent invalid moduleId:" + moduleId);
            return;
        }
        String eventId = event.getEventId();
        if (!RuleUtil.isLegalEventId(eventId)) {
            LogUtil.e(TAG, "onSingleEvent invalid eventId:" + eventId);
            return;
        }
        // Same deferred lookup as onDataEvent: a null tracker silently discards the validated
        // event.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    if (TestUtil.isLogSensitiveTestMode()) {
                        LogUtil.d(TAG, "singleEvent:" + event);
                    }
                    tracker.onSingleEvent(event);
                }
            }
        });
    }

    /**
     * @param event 追踪的事件数据
     */
    public static void onTraceEvent(final TraceEvent event) {
        if (event == null) {
            LogUtil.e(TAG, "event is null onTraceEvent");
            return;
        }
        String moduleId = event.getModuleId();
        if (TextUtils.isEmpty(moduleId)) {
            event.setModuleId(TrackerConfig.getModuleId());
            moduleId = event.getModuleId();
        }
        if (!RuleUtil.isLegalModuleId(moduleId)) {
            LogUtil.e(TAG, "onTraceEvent invalid moduleId:" + moduleId);
            return;
        }
        String eventId = event.getEventId();
        if (!RuleUtil.isLegalEventId(eventId)) {
            LogUtil.e(TAG, "onTraceEvent invalid eventId:" + eventId);
            return;
        }
        // Unlike the data and single paths, the trace event is forwarded without any debug logging
        // of its content.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.onTraceEvent(event);
                }
            }
        });
    }

    /**
     * 在登录事件发生时调用。
     * @param accountId 用户ID
     * @param accountType 用户ID类型
     */
    public static void onAccountSignIn(final String accountId, final int accountType) {
        // The id is accepted with 0 to 63 characters, so an empty string passes and a 64-character
        // id is rejected.
        if (accountId == null || accountId.length() >= 64) {
            LogUtil.e(TAG, "onAccountSignIn invalid id: " + accountId);
            return;
        }
        // The type is accepted from 0 to 9998; for example 9999 or -1 are logged and dropped.
        if (accountType < 0 || accountType >= 9999) {
            LogUtil.e(TAG, "onAccountSignIn invalid accountType: " + accountType);
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    // The three timestamps are taken when the background task runs, not when
                    // onAccountSignIn was called, so queueing delay shifts them.
                    tracker.onAccountSignIn(accountId, accountType, System.currentTimeMillis(), SystemClock
                            .uptimeMillis(), SystemClock.elapsedRealtime());
                }
            }
        });
    }

    /**
     * 注销事件发生时调用。
     */
    public static void onAccountSignOut() {
        // No arguments to check, so the call is always queued; its timestamps are likewise taken
        // on the background thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.onAccountSignOut(System.currentTimeMillis(), SystemClock.uptimeMillis(), SystemClock
                            .elapsedRealtime());
                }
            }
        });
    }

    /**
     * 手动触发上报请求
     */
    public static void manualReport() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.manualReport();
                }
            }
        });
    }

    /**
     * 如要统计WebView相关的事件，需要对WebView进行注册
     */
    public static void registerWebview(final WebView webView) {
        // The WebView reference is handed to the background task unchanged; a null view is not
        // filtered here.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.registerWebview(webView);
                }
            }
        });
    }

    /**
     * 设置用户自定义tag
     * @param userTag 用户自定义tag
     */
    public static void setUserTag(final String userTag) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.setUserTag(userTag);
                }
            }
        });
    }

    /**
     * 通知统计模块退出
     */
    public static void onExit() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.onExit();
                }
            }
        });
    }

    /**
     * @param context 上下文对象
     */
    public static void onResume(Context context) {
        // This overload samples the clock on the caller's thread, so the queued call carries the
        // moment of the resume rather than the moment the task runs.
        onResume(context, System.currentTimeMillis(), SystemClock.uptimeMillis());
    }

    /**
     * @param context 上下文对象
     * @param wallTimeMillis 系统当前时间
     * @param uptimeMillis 开机后运行时间
     */
    public static void onResume(final Context context, final long wallTimeMillis, final long
            uptimeMillis) {
        // A null context or a non-positive timestamp drops the call silently, without logging.
        if (context == null || wallTimeMillis <= 0 || uptimeMillis <= 0) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.onResume(context, wallTimeMillis, uptimeMillis);
                }
            }
        });
    }

    /**
     * @param context 上下文对象
     */
    public static void onPause(Context context) {
        // Samples wall time and uptime on the caller's thread, as onResume does, before
        // delegating.
        onPause(context, System.currentTimeMillis(), SystemClock.uptimeMillis());
    }

    /**
     * @param context 上下文对象
     * @param wallTimeMillis 系统当前时间
     * @param uptimeMillis 开机后运行时间
     */
    public static void onPause(final Context context, final long wallTimeMillis, final long
            uptimeMillis) {
        if (context == null || wallTimeMillis <= 0 || uptimeMillis <= 0) {
            return;
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.onPause(context, wallTimeMillis, uptimeMillis);
                }
            }
        });
    }

    /**
     * Queued like the other lifecycle calls; no argument or enabled-state check is made before
     * dispatch.
     */
    public static void onKillProcess() {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITracker tracker = ModuleConfigProvider.getTracker();
                if (tracker != null) {
                    tracker.onKillProcess();
                }
            }
        });
    }
}
