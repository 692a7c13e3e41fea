/*
 * Logging wrapper that prefixes tags and lets debug and warning output through only while sLogOn
 * is set. sLogOn starts from a system property and is updated by a broadcast receiver that init
 * registers and deinit unregisters. Info and error output always goes through. init also reads a
 * separate debug property that isDebugLogOn reports. init must come before deinit, because
 * Android's unregisterReceiver throws for a receiver that was never registered.
 */
package com.vivo.imesdk.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class LogUtil {
    /**
     * Prefix joined to every per-call tag, so a call with tag "CommonUtil" logs under the prefix
     * followed by "CommonUtil".
     */
    private static String TAG = "VivoImeSdk/";

    private static final String DEBUG = "persist.vivoimesdk.debug";

    private static boolean sDebugOn = false;
    /**
     * Set at class load from persist.sys.log.ctrl being "yes". It is volatile because the receiver
     * writes it on the main thread while logging calls read it from any thread.
     */
    private static volatile boolean sLogOn = isLogCtrlOn();

    private static boolean isLogCtrlOn() {
        String value = SystemUtil.getSystemProperties("persist.sys.log.ctrl", "false");
        return "yes".equals(value);
    }

    /**
     * Reads the debug property even when context is null, but registers the receiver, and returns
     * true, only for a non-null context.
     */
    public static boolean init(Context context) {
        boolean isOk = false;
        String value = SystemUtil.getSystemProperties(DEBUG, "0");
        sDebugOn = ("1".equals(value));
        if (context != null) {
            isOk = true;
            register(context);
        }
        return isOk;
    }

    public static void deinit(Context context) {
        // context must be the one init registered with.
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Returns the simple class name, for example "PrefsManager" for PrefsManager.class.
     */
    public static String genTag(Class<?> cls) {
        return cls.getSimpleName();
    }

    private static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        // SystemUtil.isMtk() selects the broadcast action here, and the receiver uses the same
        // check to pick which extra to read.
        if (SystemUtil.isMtk()) {
            filter.addAction("com.mediatek.mtklogger.intent.action.LOG_STATE_CHANGED");
        } else {
            filter.addAction("android.vivo.bbklog.action.CHANGED");
        }
        context.registerReceiver(mReceiver, filter);
    }

    private static BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null) {
                    if (SystemUtil.isMtk()) {
                        // On the isMtk path, a positive log_new_state turns logging on; otherwise
                        // adblog_status must equal "on".
                        sLogOn = intent.getIntExtra("log_new_state", 0) > 0;
                    } else {
                        String status = intent.getStringExtra("adblog_status");
                        sLogOn = "on".equals(status);
                    }
                    Log.i(TAG, "log switch changed : " + sLogOn);
                }
            } catch (Exception e) {
            }
        }
    };

    // LogUtil.d和LogUtil.w受日志开关控制；LogUtil.i和LogUtil.e始终输出，方便抓日志调试问题
    public static void d(String msg) {
        if (sLogOn) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sLogOn) {
            Log.d(TAG + tag, msg);
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (sLogOn) {
            Log.d(TAG + tag, msg, throwable);
        }
    }

    public static void w(String msg) {
        if (sLogOn) {
            Log.w(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (sLogOn) {
            Log.w(TAG + tag, msg);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (sLogOn) {
            Log.w(TAG + tag, msg, throwable);
        }
    }

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(TAG + tag, msg);
    }

    public static void i(String tag, String msg, Throwable throwable) {
        Log.i(TAG + tag, msg, throwable);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable throwable) {
        Log.e(TAG, msg, throwable);
    }

    public static void e(String tag, String msg) {
        Log.e(TAG + tag, msg);
    }

    public static void e(String tag, String msg, Throwable throwable) {
        Log.e(TAG + tag, msg, throwable);
    }

    public static boolean isDebugLogOn() {
        // Set only by init; false until init runs.
        return sDebugOn;
    }
}
