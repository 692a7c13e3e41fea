/*
 * Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD, the interstitial ad of Tencent's
 * union ad SDK (GDT), which is not available to this build. Like every ad of this stand-in it never
 * loads, so it is never valid and showing it shows nothing; destroy ends it.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;

public class UnifiedInterstitialAD extends LiteAbstractAD {
    /** Shows a loaded ad over the activity; none loads here. */
    public void show(Activity activity) {
    }

    public void destroy() {
        loaded = false;
    }
}
