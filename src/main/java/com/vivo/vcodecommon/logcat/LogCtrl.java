/*
 * Keeps a process-wide flag that decides whether verbose and debug logging is on. The flag starts
 * from DeviceUtil.IS_LOG_ENABLED when the class loads. After init(), a broadcast receiver for the
 * platform's log-state action overwrites it each time that broadcast arrives, and readers simply
 * poll isLogEnabled().
 */
package com.vivo.vcodecommon.logcat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import android.util.Log;
import com.vivo.vcodecommon.DeviceUtil;
import com.vivo.vcodecommon.RuleUtil;

/**
 * 日志开关
 */
public class LogCtrl {
    private static final String TAG = RuleUtil.genTag(LogCtrl.class);
    /**
     * Volatile because the receiver writes it on the thread that delivers broadcasts, while any
     * thread may read it.
     */
    private static volatile boolean sLogEnabled;

    static {
        sLogEnabled = DeviceUtil.IS_LOG_ENABLED;
    }

    /**
     * A null context leaves the flag at its initial value; each call with a non-null context
     * registers one more receiver.
     */
    public static void init(Context ctx) {
        if (ctx != null) {
            observeLogSwitch(ctx);
        }
    }

    private static void observeLogSwitch(Context ctx) {
        String action;
        if (DeviceUtil.IS_MTK) {
            action = "com.mediatek.mtklogger.intent.action.LOG_STATE_CHANGED";
        } else if (DeviceUtil.IS_QCOM) {
            action = "android.vivo.bbklog.action.CHANGED";
        } else {
            Log.e(TAG, "are you kidding me? a new solution?");
            return;
        }
        IntentFilter intentFilter = new IntentFilter(action);

        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // Only MTK or QCOM devices register, so this chooses the extra's format. On
                    // QCOM only the exact string "on" enables logging, and a missing extra gives
                    // null, which disables it. On MTK any positive log_new_state enables logging,
                    // and a missing extra reads as 0.
                    if (DeviceUtil.IS_QCOM) {
                        String status = intent.getStringExtra("adblog_status");
                        Log.d(TAG, "status: " + status);
                        sLogEnabled = "on".equals(status);
                    } else {
                        int status = intent.getIntExtra("log_new_state", 0);
                        Log.d(TAG, "log_new_state: " + status);
                        sLogEnabled = status > 0;
                    }
                    Log.i(TAG, "log switch: " + sLogEnabled);
                }
            }
        };
        ctx.registerReceiver(broadcastReceiver, intentFilter);
    }

    public static boolean isLogEnabled() {
        return sLogEnabled;
    }
}
