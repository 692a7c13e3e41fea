package com.baidu;

import android.content.Context;

import java.util.Map;

/**
 * The feed ad service (module API, got through ModuleManager): loads ads for an ad place, shows
 * them and reports their events. Ad places are named by their place id, ads by their unique id.
 */
public interface WmAdService {
    /** Starts the ad SDK; see {@link #isSdkReady()}. */
    void init();

    /** Whether the ad SDK has been started. */
    boolean isSdkReady();

    /** Loads a feed ad for the place and hands it to the listener. */
    void queryFeedAd(Context context, String adPlaceId, NativeAdListener listener);

    /**
     * Hands the listener the best ad available for the place (from the cache or loaded now), with
     * the request parameters and the number of ads to fetch at most (null for the default).
     */
    void queryAvailableFeedAd(Context context, String adPlaceId, NativeAdListener listener, Map<String, Object> params, Integer clipCount);

    /** Opens (shows) the ad of the place. */
    void showAd(Context context, String adPlaceId, String adUniqueId);

    /** Opens the ad of the place; with checkExpose, only an ad that was exposed. */
    void showAdWithFlag(Context context, String adPlaceId, String adUniqueId, boolean checkExpose);

    /** Reports that the ad of the place was shown. */
    void reportAdEvent(String adPlaceId, String adUniqueId);

    /** Drops the ads held for the place. */
    void release(String adPlaceId);
}
