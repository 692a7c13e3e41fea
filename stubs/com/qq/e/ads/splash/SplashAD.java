/*
 * Stand-in for com.qq.e.ads.splash.SplashAD, the splash ad of Tencent's union ad SDK (GDT), which
 * is not available to this build. A fetch is answered on the main thread with the SDK's "no ad"
 * error, so no splash is ever shown.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;

public class SplashAD extends LiteAbstractAD {
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    /** Asks for an ad without showing it: no ad is served here. */
    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAD(new AdError(NO_AD, "no ad for " + posId));
            }
        });
    }

    /** Shows a fetched ad in the container; nothing was fetched, so nothing is added. */
    public void showAd(ViewGroup container) {
    }
}
