/*
 * Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD, the reward video of Tencent's union ad SDK
 * (GDT), which is not available to this build. A load is answered on the main thread with the
 * SDK's "no ad" error, so no video is ever played.
 */
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD extends LiteAbstractAD {
    private final String posId;
    private final RewardVideoADListener listener;
    private NegativeFeedbackListener feedbackListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.posId = posId;
        this.listener = listener;
    }

    public void setNegativeFeedbackListener(NegativeFeedbackListener listener) {
        this.feedbackListener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(new AdError(NO_AD, "no ad for " + posId));
            }
        });
    }

    /** Plays a loaded video; none loads here. */
    public void showAD(Activity activity) {
    }
}
