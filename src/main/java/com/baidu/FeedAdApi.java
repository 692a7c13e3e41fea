/*
 * Declares a feed-ad contract: queries that answer through a NativeAdListener, showing an ad with
 * or without a boolean flag, event reporting and release, each taking a String adId. Defaults lets
 * callers omit count by substituting 0 before it delegates to queryAvailableFeedAd.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public interface FeedAdApi {

    // Applies the default argument of queryAvailableFeedAd when its bit is set in the mask.
    public static final class Defaults {
        public static void queryAvailableFeedAd(FeedAdApi feedAdApi, Context context, String adId, NativeAdListener listener, Map extras, Integer count, int defaultMask, Object superMarker) {
            AppMethodBeat.i(947);
            // Any non-null superMarker throws UnsupportedOperationException before the mask is
            // read or the API is called.
            if(superMarker != null) {
                UnsupportedOperationException exception = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: queryAvailableFeedAd");
                AppMethodBeat.o(947);
                throw exception;
            }

            // Only bit 16 is tested: mask 16 with count 7 passes 0, while mask 15 or 0 passes 7,
            // or null, unchanged.
            if((defaultMask & 16) != 0) {
                count = Integer.valueOf(0);
            }

            feedAdApi.queryAvailableFeedAd(context, adId, listener, extras, count);
            AppMethodBeat.o(947);
        }
    }

    void queryFeedAd(Context context, String adId, NativeAdListener listener);

    void queryAvailableFeedAd(Context context, String adId, NativeAdListener listener, Map<String, ? extends Object> extras, Integer count);

    void showAd(Context context, String adId, String extra);

    void showAdWithFlag(Context context, String adId, String extra, boolean flag);

    void reportAdEvent(String adId, String event);

    void release(String adId);
}
