/*
 * Stand-in for com.qq.e.ads.splash.SplashADListener, the splash ad listener of Tencent's union ad
 * SDK (GDT), which is not available to this build.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long remainingMillis);

    void onADExposure();

    void onADLoaded(long expireTimestamp);
}
