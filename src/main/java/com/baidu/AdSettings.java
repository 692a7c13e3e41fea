/*
 * Holds process-wide ad switches and personalization snapshots as static fields behind one
 * INSTANCE. Six per-format flags start true on class load and change only in memory, through their
 * setters. The personalize preference is read from AppPrefs under pref_key_personalize_ad on each
 * call. Three snapshots (initial, last, pending) each feed one isXChanged method, which compares
 * that snapshot with the stored value. The splash switch also has a persisted form under
 * key_splash_ad_on, separate from the in-memory splashAdsOn flag.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AdSettings {

    public static final AdSettings INSTANCE;
    public static boolean interstitialAdsOn;
    public static boolean nativeAdsOn;
    public static boolean rewardAdsOn;
    public static boolean bannerAdsOn;
    public static boolean videoAdsOn;
    public static boolean splashAdsOn;
    /**
     * Snapshot for isInitialPersonalizeChanged: if loaded as true and the preference is later
     * stored as false, that method returns true until setInitialPersonalize(false) is called.
     */
    public static boolean initialPersonalize;
    public static boolean lastPersonalize;
    public static boolean pendingPersonalize;

    static {
        AppMethodBeat.i(30020);
        INSTANCE = new AdSettings();
        interstitialAdsOn = true;
        nativeAdsOn = true;
        rewardAdsOn = true;
        bannerAdsOn = true;
        videoAdsOn = true;
        splashAdsOn = true;
        // Each snapshot is seeded from the stored preference, so right after class load every
        // isXChanged method returns false until the preference is rewritten.
        initialPersonalize = INSTANCE.loadPersonalizeAd();
        lastPersonalize = INSTANCE.loadPersonalizeAd();
        pendingPersonalize = INSTANCE.loadPersonalizeAd();
        INSTANCE.loadPersonalizeAd();
        AppMethodBeat.o(30020);
    }

    /**
     * Not cached: each call reads storage again, passing true as the default, so personalization
     * counts as on until a value is stored.
     */
    public final boolean loadPersonalizeAd() {
        AppMethodBeat.i(29981);
        boolean b = AppPrefs.defaultLog.getBoolean("pref_key_personalize_ad", true);
        AppMethodBeat.o(29981);
        return b;
    }

    public final boolean isInitialPersonalizeChanged() {
        AppMethodBeat.i(29988);
        boolean result = initialPersonalize != loadPersonalizeAd();
        AppMethodBeat.o(29988);
        return result;
    }

    public final boolean isPendingPersonalizeChanged() {
        AppMethodBeat.i(30002);
        boolean refactor = pendingPersonalize != loadPersonalizeAd();
        AppMethodBeat.o(30002);
        return refactor;
    }

    public final boolean isPersonalizeChanged() {
        AppMethodBeat.i(29996);
        boolean refactor = lastPersonalize != loadPersonalizeAd();
        AppMethodBeat.o(29996);
        return refactor;
    }

    public final boolean isInterstitialAdsOn() {
        return interstitialAdsOn;
    }

    public final void setInterstitialAdsOnFlag(boolean newValue) {
        interstitialAdsOn = newValue;
    }

    public final boolean isNativeAdsOn() {
        return nativeAdsOn;
    }

    public final void setNativeAdsOn(boolean newValue) {
        nativeAdsOn = newValue;
    }

    public final boolean isRewardAdsOn() {
        return rewardAdsOn;
    }

    public final void setRewardAdsOn(boolean newValue) {
        rewardAdsOn = newValue;
    }

    public final boolean isBannerAdsOn() {
        return bannerAdsOn;
    }

    public final void setBannerAdsOn(boolean newValue) {
        bannerAdsOn = newValue;
    }

    public final boolean isVideoAdsOn() {
        return videoAdsOn;
    }

    public final void setVideoAdsOn(boolean newValue) {
        videoAdsOn = newValue;
    }

    public final boolean isSplashAdsOn() {
        return splashAdsOn;
    }

    public final void setSplashAdsOn(boolean newValue) {
        splashAdsOn = newValue;
    }

    /**
     * Defaults to false, unlike splashAdsOn, which starts true; nothing in this class keeps the
     * stored key and the in-memory flag in step.
     */
    public final boolean isSplashAdsOnEnabled() {
        AppMethodBeat.i(29972);
        boolean ok = AppPrefs.defaultLog.getBoolean("key_splash_ad_on", false);
        AppMethodBeat.o(29972);
        return ok;
    }

    public final void saveSplashAdEnabled(boolean z) {
        AppMethodBeat.i(29976);
        AppPrefs.defaultLog.putBoolean("key_splash_ad_on", z);
        AppMethodBeat.o(29976);
    }

    /**
     * Setting a snapshot to the currently stored value makes the matching isXChanged method return
     * false again.
     */
    public final void setInitialPersonalize(boolean newValue) {
        initialPersonalize = newValue;
    }

    public final void setLastPersonalize(boolean newValue) {
        lastPersonalize = newValue;
    }

    public final void setPendingPersonalize(boolean newValue) {
        pendingPersonalize = newValue;
    }
}
