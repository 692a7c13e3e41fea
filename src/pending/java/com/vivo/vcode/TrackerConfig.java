/*
 * Holds the platform's global settings and runs the one-time start-up that Tracker relies on. init
 * keeps a few values in static fields on the calling thread, including the module id that Tracker
 * uses as a fallback, the enabled flag and the session timeout. It then forwards configuration to
 * the ITrackerConfig from ModuleConfigProvider on BackgroundExecutor, dropping the call if that
 * provider returns null. The setters follow the same pattern: the static copy is updated at once
 * for readers in this process, and the implementation is told later on the background thread. An
 * AtomicBoolean makes init run its body at most once.
 */
package com.vivo.vcode;

import android.app.Application;
import android.content.Context;
import androidx.annotation.Keep;

import com.vivo.vcode.async.BackgroundExecutor;
import com.vivo.vcode.bean.ModuleInfo;
import com.vivo.vcode.exception.CrashHandlerInstaller;
import com.vivo.vcode.fbe.DirectBootCompat;
import com.vivo.vcode.impl.provider.ModuleConfigProvider;
import com.vivo.vcode.impl.provider.EnvironmentProvider;
import com.vivo.vcode.impl.component.ComponentInitializer;
import com.vivo.vcode.impl.transfer.NativeTransfer;
import com.vivo.vcode.interf.ITrackerConfig;
import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.logcat.LogCtrl;
import com.vivo.vcodecommon.logcat.LogUtil;
import com.vivo.vcodecommon.module.ModuleUtil;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 统计平台配置功能入口
 *
 */
@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public final class TrackerConfig {

    private static final String TAG = RuleUtil.genTag(TrackerConfig.class);

    // Set by a compare-and-set in init, so when several threads call init at the same time only
    // one runs the start-up.
    private static AtomicBoolean isInit = new AtomicBoolean(false);

    // Read by Tracker.onDataEvent on the caller's thread; defaults to enabled until
    // setTrackerEnable(false).
    private static boolean sTrackerEnabled = true;

    // Filled in by init and read through getModuleId; it stays null before init or when ModuleUtil
    // finds no id for the app.
    private static String sModuleId;

    private static boolean sActivityDurationAutoStat = false;

    // Default session timeout of 30,000 ms, returned by getSessionTimeoutMillis until a setter
    // overrides it.
    private static long sSessionTimeoutMillis = 30 * 1000L;

    private static ArrayList<String> sFirstLaunchEvent;

    private TrackerConfig() {
    }

    /**
     * 初始化vcode渠道库，只会初始化一次
     * @param application 主应用的application对象
     * @param debug 是否为调试模式
     */
    public static void init(final Application application, boolean debug) {
        // A second call logs and returns even if its debug flag differs, so only the first call's
        // arguments take effect.
        if (!isInit.compareAndSet(false, true)) {
            LogUtil.i(TAG, "has already init! not init again!");
            return;
        }
        // The module id is set synchronously, before any background work, so Tracker calls made
        // right after init already get the fallback id.
        sModuleId = ModuleUtil.getMyModuleId(application);
        LogCtrl.init(application);
        if (sModuleId == null) {
            LogUtil.i(TAG, "self-app moduleId not defined");
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                DirectBootCompat.appInit(application);
                Context context = DirectBootCompat.getGlobalContext();
                long environmentId = EnvironmentProvider.getInstance().getEnvironmentId(context);
                ITrackerConfig config = ModuleConfigProvider.getConfig();
                if (config != null) {
                    // Direct-boot set-up and the environment id lookup run inside this task, so
                    // the global context they yield is used only here.
                    config.init(1301L, environmentId, context);
                }
            }
        });
        // These three run on the calling thread after the background task is queued, so they may
        // finish before that task has run.
        ComponentInitializer.getInstance().init(application);
        NativeTransfer.init(sModuleId, debug);
        CrashHandlerInstaller.install(application);
    }

    /**
     * 统计平台的组件化接口，未初始化时会先调用init方法
     * @param application 主应用的application对象
     * @param debug 是否为调试模式
     * @param moduleInfo 调用者模块信息
     */
    public static void initByComponent(final Application application, boolean debug, final ModuleInfo moduleInfo) {
        // Triggers a full init when none has happened; if another thread is initialising at the
        // same moment, init's compare-and-set stops the start-up from running twice.
        if (!isInit.get()) {
            LogUtil.i(TAG, "vcode not init yet, init vcode first!");
            init(application, debug);
        }
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITrackerConfig config = ModuleConfigProvider.getConfig();
                if (config != null) {
                    config.initByComponent(moduleInfo);
                }
            }
        });
    }

    /**
     * 设置用户ID
     */
    public static void setUserId(final String userId) {
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITrackerConfig config = ModuleConfigProvider.getConfig();
                if (config != null) {
                    config.setUserId(userId);
                }
            }
        });
    }

    /**
     * 对整个统计平台进行全局控制
     * @param enable true:开启，false:关闭
     */
    public static void setTrackerEnable(final boolean enable) {
        // The local flag changes at once, so Tracker stops or resumes accepting data events before
        // the implementation hears of the change.
        sTrackerEnabled = enable;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITrackerConfig config = ModuleConfigProvider.getConfig();
                if (config != null) {
                    config.setTrackerEnable(enable);
                }
            }
        });
    }

    /**
     * @return true:enabled, false:disabled
     */
    public static boolean isTrackerEnabled() {
        return sTrackerEnabled;
    }

    /**
     * 设置是否自动统计页面时长，默认false关闭的
     */
    public static void setActivityDurationAutoStat(final boolean enable) {
        // Forwarding happens only when the value actually changes; repeating the current value
        // queues nothing.
        if (sActivityDurationAutoStat != enable) {
            sActivityDurationAutoStat = enable;
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    ITrackerConfig config = ModuleConfigProvider.getConfig();
                    if (config != null) {
                        config.setActivityDurationAutoStat(enable);
                    }
                }
            });
        }
    }

    /**
     * 设置session超时时间，默认为30s
     */
    public static void setSessionTimeoutMillis(final long timeoutMillis) {
        // Stored and forwarded as given, with no range check.
        sSessionTimeoutMillis = timeoutMillis;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITrackerConfig config = ModuleConfigProvider.getConfig();
                if (config != null) {
                    config.setSessionTimeoutMillis(timeoutMillis);
                }
            }
        });
    }

    /**
     * 返回session超时时间
     *
     * @return session超时毫秒数
     */
    public static long getSessionTimeoutMillis() {
        return sSessionTimeoutMillis;
    }

    /**
     * 设置首次启动时采集的自定义埋点事件
     * @param eventList 自定义埋点eventId列表
     */
    public static void setFirstLaunchEvent(final ArrayList<String> eventList) {
        // A null or empty list is rejected with an error log and leaves any earlier list in place.
        if (eventList == null || eventList.size() < 1) {
            LogUtil.e(TAG, "setFirstLaunchEvent invalid params");
            return;
        }
        // One illegal id rejects the whole list: the method returns before storing or forwarding
        // anything.
        for (String eventId : eventList) {
            if (!RuleUtil.isLegalEventId(eventId)) {
                LogUtil.e(TAG, "setFirstLaunchEvent invalid eventId:" + eventId);
                return;
            }
        }
        // The caller's list object itself is kept, so later changes the caller makes to it show
        // through getFirstLaunchEvent.
        sFirstLaunchEvent = eventList;
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                ITrackerConfig config = ModuleConfigProvider.getConfig();
                if (config != null) {
                    config.setFirstLaunchEvent(eventList);
                }
            }
        });
    }

    /**
     * 返回首次加载事件ID数组
     *
     * @return 首次启动事件列表
     */
    public static ArrayList<String> getFirstLaunchEvent() {
        return sFirstLaunchEvent;
    }

    // Package-private accessor that Tracker uses to fill empty module ids; null before init.
    static String getModuleId() {
        return sModuleId;
    }
}
