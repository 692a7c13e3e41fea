/*
 * Singleton helper that routes payment event logging, pay key lookup and loading-dialog display
 * through the configuration held by PayManager. Each call reads PayManager.get().getConfig() again
 * rather than caching it, so a config swapped at runtime takes effect on the next call. The show
 * and dismiss methods let the config handle the dialog first, and fall back to the dialog's own
 * methods only when the config declines.
 */
package com.baidu;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 支付打点输出及加载框展示的工具类
 */
public final class ImePayRecorder {
    public static final ImePayRecorder INSTANCE;

    static {
        AppMethodBeat.i(33172);
        INSTANCE = new ImePayRecorder();
        AppMethodBeat.o(33172);
    }

    /**
     * Nothing is recorded unless recording is enabled. In debug mode the event id and extra info
     * are also written to logcat before the count goes to StatisticsManager.
     */
    public final void log(int i, String str) {
        AppMethodBeat.i(33128);
        Preconditions4.checkParameterNotNull(str, "extraInfo");
        if (PayManager.get().getConfig().isRecordEnabled()) {
            if (PayManager.get().getConfig().isDebug()) {
                Log.i("ImePayRecord", i + "  " + str);
            }
            StatisticsManager.getInstance().addCount(i, str);
        }
        AppMethodBeat.o(33128);
    }

    public final String getPayKey() {
        AppMethodBeat.i(33132);
        String payKey = PayManager.get().getConfig().getPayKey();
        AppMethodBeat.o(33132);
        return payKey;
    }

    public final void showLoading(Context context, Dialog dialog) {
        AppMethodBeat.i(33137);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(dialog, "loadingDialog");
        // The config returns true when it has displayed the dialog itself; only a false result
        // leads to a plain dialog.show().
        if (!PayManager.get().getConfig().showLoading(context, dialog)) {
            dialog.show();
        }
        AppMethodBeat.o(33137);
    }

    public final void dismissLoading(Context context, Dialog dialog) {
        AppMethodBeat.i(33140);
        Preconditions4.checkParameterNotNull(context, "context");
        Preconditions4.checkParameterNotNull(dialog, "loadingDialog");
        // Mirrors showLoading: dialog.dismiss() runs only when the config did not handle the
        // dismissal.
        if (!PayManager.get().getConfig().dismissLoading(context, dialog)) {
            dialog.dismiss();
        }
        AppMethodBeat.o(33140);
    }
}
