/*
 * Besides the ad operations, DefaultImpls supplies default argument values for showRewardVideo
 * through a bit mask, so callers can leave out its trailing parameters.
 */
package com.baidu;

import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The reward-video and interstitial ad module: shows ads for a scene, reports their events and
 * state, and gives the parameters an ad request takes.
 */
public interface RewardVideoAdApi
{
    /**
     * The callback receives a Boolean, an Integer and a String and returns a UnitValue; the
     * defaults bridge may pass it as null.
     */
    void showRewardVideo(final int type, final String scene, final String text, final String extra, final Bundle bundle, final int value, final int count, final boolean flag, final TriFunction<? super Boolean, ? super Integer, ? super String, UnitValue> callback);
    
    /**
     * Two Function0 actions are passed in, and the boolean result reports the outcome of the call.
     */
    boolean showInterstitial(final int type, final String scene, final boolean flag, final Function0<UnitValue> firstAction, final Function0<UnitValue> secondAction);
    
    void release();
    
    boolean isShowing();
    
    void notifyAdEvent(final int type, final String scene, final int event, final int value);
    
    boolean isDestroyed();
    
    boolean isLoaded();
    
    void setMuted(final boolean muted);
    
    Map<String, Object> getAdParams(final int type, final String scene);

    /** Records whether the user earned the reward of the ad shown last. */
    void setRewarded(final boolean rewarded);
    
    final class DefaultImpls
    {
        /**
         * Forwards to api.showRewardVideo. Each set bit in mask replaces one parameter with its
         * default first.
         */
        public static void showRewardVideo(final RewardVideoAdApi api, final int type, final String scene, final String text, final String extra, final Bundle bundle, final int value, final int count, final boolean flag, final TriFunction callback, final int mask, final Object marker) {
            AppMethodBeat.i(1505);
            // A non-null marker signals a super call, which this bridge rejects with
            // UnsupportedOperationException.
            if (marker != null) {
                final UnsupportedOperationException ex = new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showRewardVideo");
                AppMethodBeat.o(1505);
                throw ex;
            }
            // The bits map as follows: 0x4 text, 0x8 extra, 0x10 bundle and 0x100 callback become
            // null; 0x20 sets value to 0, 0x40 sets count to 1 and 0x80 sets flag to false. type
            // and scene have no default. For example, mask 0x60 forwards value 0 and count 1 and
            // leaves the other arguments as given.
            api.showRewardVideo(type, scene, (mask & 0x4) != 0 ? null : text, (mask & 0x8) != 0 ? null : extra, (mask & 0x10) != 0 ? null : bundle, (mask & 0x20) != 0 ? 0 : value, (mask & 0x40) != 0 ? 1 : count, (mask & 0x80) != 0 ? false : flag, (mask & 0x100) != 0 ? null : callback);
            AppMethodBeat.o(1505);
        }
    }
}
