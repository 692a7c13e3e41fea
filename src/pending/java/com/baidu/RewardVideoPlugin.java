/*
 * Connects a reward video ad to an H5 game activity: it builds the ad controller from a factory
 * and forwards show, dismiss and lifecycle calls to it. Ad outcomes reach the page as
 * onAdShowSuccess or onAdShowFailed JavaScript calls, always run on the main thread. The inner
 * RewardAdListener, attached in loadAd, records numeric event codes against the game id and turns
 * completion, failure and early close into those page calls.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.InstantStats;
import com.cmcm.cmgame.activity.H5GameActivity;

public class RewardVideoPlugin extends H5GamePlugin {
    public Handler mainHandler;
    public ViewController rewardAd;

    public RewardVideoPlugin(H5GameActivity activity) {
        super(activity);
        AppMethodBeat.i(58638);
        // Bound to the main looper, so page callbacks raised on other threads are posted to the UI
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rewardAd = ProviderHolder.getFactory().createRewardAd();
        AppMethodBeat.o(58638);
    }

    public final ViewController getRewardAd() {
        return this.rewardAd;
    }

    @Override
    public void loadAd() {
        AppMethodBeat.i(58644);
        // Each call attaches a new listener.
        getRewardAd().attach(this.activity, new RewardAdListener());
        AppMethodBeat.o(58644);
    }

    @Override
    public void dismissAd() {
        AppMethodBeat.i(58649);
        if (getRewardAd() != null) {
            getRewardAd().dismiss();
        }
        AppMethodBeat.o(58649);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(58676);
        if (getRewardAd() != null) {
            getRewardAd().destroy();
        }
        AppMethodBeat.o(58676);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(58674);
        if (getRewardAd() != null) {
            getRewardAd().pause();
        }
        AppMethodBeat.o(58674);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(58660);
        if (getRewardAd() != null) {
            getRewardAd().resume();
        }
        AppMethodBeat.o(58660);
    }

    @Override
    public void onRewardVerified() {
        AppMethodBeat.i(58663);
        notifyAdShowSuccess();
        AppMethodBeat.o(58663);
    }

    /**
     * Reward verification, video completion and the listener's playCompletion all end in the same
     * success call to the page.
     */
    @Override
    public void onVideoCompleted() {
        AppMethodBeat.i(58669);
        notifyAdShowSuccess();
        AppMethodBeat.o(58669);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void showAd() {
        AppMethodBeat.i(58666);
        if (getRewardAd() != null) {
            getRewardAd().show();
        }
        AppMethodBeat.o(58666);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStop() {
    }

    /**
     * Records code what under "Game#" plus the game id, with an empty extra string; any Exception,
     * including a failed service lookup, is printed and does not propagate.
     */
    public final void reportEvent(int what) {
        AppMethodBeat.i(58704);
        try {
            ServiceLocator.getService(InstantStats.class).record("Game#" + this.activity.getGameId(), what, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(58704);
    }

    public final void notifyAdShowSuccess() {
        AppMethodBeat.i(58694);
        // On the main thread the script runs at once; otherwise it is posted to mainHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            this.activity.androidCallJs("javascript:onAdShowSuccess()", null);
        } else {
            this.mainHandler.post(() -> {
                AppMethodBeat.i(58707);
                this.activity.androidCallJs("javascript:onAdShowSuccess()", null);
                AppMethodBeat.o(58707);
            });
        }
        AppMethodBeat.o(58694);
    }

    public final void notifyAdShowFailed() {
        AppMethodBeat.i(58682);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showFailToastAndNotify();
        } else {
            mainHandler.post(() -> showFailToastAndNotify());
        }
        AppMethodBeat.o(58682);
    }

    /**
     * Called only on the main thread, as the Toast needs it; shows a short toast and then tells
     * the page the show failed.
     */
    public final void showFailToastAndNotify() {
        AppMethodBeat.i(58690);
        Toast.makeText(this.activity, StringIds2.cmgame_sdk_reward_video_show_fail, Toast.LENGTH_SHORT).show();
        this.activity.androidCallJs("javascript:onAdShowFailed()", null);
        AppMethodBeat.o(58690);
    }

    public static void access$reportEvent(RewardVideoPlugin $this, int what) {
        AppMethodBeat.i(58710);
        $this.reportEvent(what);
        AppMethodBeat.o(58710);
    }

    public static void access$notifyAdShowFailed(RewardVideoPlugin $this) {
        AppMethodBeat.i(58713);
        $this.notifyAdShowFailed();
        AppMethodBeat.o(58713);
    }

    public static void access$notifyAdShowSuccess(RewardVideoPlugin $this) {
        AppMethodBeat.i(58719);
        $this.notifyAdShowSuccess();
        AppMethodBeat.o(58719);
    }

    /**
     * Maps ad events to stats codes: show 9, click 3, reward 11 and completion 10. Completion also
     * reports success, and failure reports failure.
     */
    public class RewardAdListener implements AdCallback {
        @Override
        public void onReward() {
            AppMethodBeat.i(59487);
            RewardVideoPlugin.access$reportEvent(RewardVideoPlugin.this, 11);
            AppMethodBeat.o(59487);
        }

        @Override
        public void onVideoDownloadSuccess() {
        }

        @Override
        public void onVideoDownloadFailed() {
        }

        @Override
        public void playCompletion() {
            AppMethodBeat.i(59484);
            RewardVideoPlugin.access$notifyAdShowSuccess(RewardVideoPlugin.this);
            RewardVideoPlugin.access$reportEvent(RewardVideoPlugin.this, 10);
            AppMethodBeat.o(59484);
        }

        @Override
        public void onAdShow() {
            AppMethodBeat.i(59458);
            RewardVideoPlugin.access$reportEvent(RewardVideoPlugin.this, 9);
            AppMethodBeat.o(59458);
        }

        @Override
        public void onAdClick() {
            AppMethodBeat.i(59465);
            RewardVideoPlugin.access$reportEvent(RewardVideoPlugin.this, 3);
            AppMethodBeat.o(59465);
        }

        @Override
        public void onAdFailed(String errorMessage) {
            AppMethodBeat.i(59472);
            RewardVideoPlugin.access$notifyAdShowFailed(RewardVideoPlugin.this);
            AppMethodBeat.o(59472);
        }

        @Override
        public void onAdClose(float playProgress) {
            AppMethodBeat.i(59469);
            // Closing before progress reaches 1.0 counts as a failed show, e.g. 0.6 sends
            // onAdShowFailed; a full play sends nothing here.
            if (playProgress < 1.0f) {
                RewardVideoPlugin.access$notifyAdShowFailed(RewardVideoPlugin.this);
            }
            AppMethodBeat.o(59469);
        }
    }
}
