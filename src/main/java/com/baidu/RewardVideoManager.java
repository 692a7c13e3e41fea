/*
 * Implements the reward video ad API by sending requests to the reward video route through ARouter
 * and keeping per-config watch state in RewardVideoConfig. showRewardVideo wraps the caller's
 * callback in a RewardCallback and passes it to navigateReward, which maps the position code to a
 * task type. Unless the task is already in the feed, navigateReward then finishes any open reward
 * activities with release, registers the listener on ImeMobRewardVideoAdActivity and opens the
 * route. getAdParams and notifyAdEvent read and write the watch state, and showInterstitial shows
 * the expired-skin dialog when that state says the config has expired.
 */
package com.baidu;

import kotlin.jvm.functions.Function0;
import com.alibaba.android.arouter.launcher.ARouter;
import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.rewardvideo.imp.ImeMobRewardVideoAdActivity;
import com.baidu.input.rewardvideo.imp.SkinExpiredDialog;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class RewardVideoManager extends AppStateHolder implements RewardVideoAdApi {
    /**
     * Read by isDestroyed and written by setMuted; nothing else in this class touches it.
     */
    public boolean rewardShowing;
    /** Whether the user earned the reward of the ad shown last. */
    public boolean rewarded;

    @Override
    public void setRewarded(boolean rewarded) {
        this.rewarded = rewarded;
    }

    @Override
    public boolean isLoaded() {
        AppMethodBeat.i(15205);
        boolean isReady = RewardVideoStatus.INSTANCE.isReady();
        AppMethodBeat.o(15205);
        return isReady;
    }

    @Override
    public boolean isShowing() {
        AppMethodBeat.i(15179);
        Activity currentActivity = ModuleManager2.get(ActivityProvider.class).getCurrentActivity();
        // With no current activity the answer is false; otherwise ActivityFilter decides.
        if (currentActivity == null) {
            AppMethodBeat.o(15179);
            return false;
        }
        boolean shouldSkipActivity = ActivityFilter.INSTANCE.shouldSkipActivity(currentActivity);
        AppMethodBeat.o(15179);
        return shouldSkipActivity;
    }

    /**
     * Example: 10001 gives 1, 10002 gives 2, and any other value, such as 11000, gives 3.
     */
    public final int mapTaskType(int i) {
        if (i == 10001) {
            return 1;
        }
        if (i != 10002) {
            return 3;
        }
        return 2;
    }

    public final void navigateReward(int i, String str, int i2, int i3, String str2, String str3, Bundle bundle, RewardedAdListener rewardedAdListener) {
        AppMethodBeat.i(15149);
        int mapTaskType = mapTaskType(i);
        Postcard postcard;
        // On the in-feed path the route opens with no extras, and no release or new listener
        // happens here, so whatever listener was set before stays in place.
        if (RewardVideoStatus.INSTANCE.isInFeed(mapTaskType, str)) {
            ARouter.getInstance().build("/thirdPartyFeedApi/rewardvideo").addFlags(65536).navigation();
        } else {
            if (mapTaskType == 3) {
                // release runs before the listener is replaced, and both happen before navigation.
                release();
                ImeMobRewardVideoAdActivity.Companion.setListener(rewardedAdListener);
                // Task type 3 carries the position, both ad ids and the config id but no watch
                // counts; the other branch carries the watch counts and task type but no ad ids.
                postcard = ARouter.getInstance().build("/thirdPartyFeedApi/rewardvideo").addFlags(65536).withInt("taskType", 3).withInt("reward_ad_position", i).withString("adId", str2).withString("csjAdId", str3).withString("configId", str).addFlags(67108864).addFlags(268435456);
                // Only position 11000 gets this extra flag on top of the shared ones.
                if (i == 11000) {
                    postcard.addFlags(32768);
                }
                postcard.navigation();
            } else {
                release();
                ImeMobRewardVideoAdActivity.Companion.setListener(rewardedAdListener);
                ARouter.getInstance().build("/thirdPartyFeedApi/rewardvideo").withInt("curWatchNum", i2).withInt("leftWatchNum", i3).withInt("taskType", mapTaskType).withString("configId", str).addFlags(268435456).addFlags(67108864).navigation();
            }
        }
        AppMethodBeat.o(15149);
    }

    public boolean isRewardActivity(Activity activity) {
        AppMethodBeat.i(15188);
        Preconditions4.checkNotNull(activity, "activity");
        // True for activities that ActivityFilter treats as stub or ad screens, and for the reward
        // video activity itself. A null activity fails checkNotNull first.
        boolean z = ActivityFilter.INSTANCE.isStubOrAdActivity(activity) || (activity instanceof ImeMobRewardVideoAdActivity);
        AppMethodBeat.o(15188);
        return z;
    }

    @Override
    public void release() {
        AppMethodBeat.i(15201);
        // Checks every activity the provider lists and calls finish on each match.
        for (Activity activity : ModuleManager2.get(ActivityProvider.class).getActivities()) {
            if (isRewardActivity(activity)) {
                activity.finish();
            }
        }
        AppMethodBeat.o(15201);
    }

    @Override
    public boolean isDestroyed() {
        return this.rewardShowing;
    }

    @Override
    public void setMuted(boolean z) {
        this.rewardShowing = z;
    }

    @Override
    public void showRewardVideo(int i, String str, String str2, String str3, Bundle bundle, int i2, int i3, boolean z, TriFunction<? super Boolean, ? super Integer, ? super String, UnitValue> triFunction) {
        AppMethodBeat.i(15170);
        // With no callback no RewardCallback is built, and outside the in-feed case setListener
        // receives null.
        navigateReward(i, str, i2, i3, str2, str3, bundle, triFunction == null ? null : new RewardCallback(z, triFunction));
        AppMethodBeat.o(15170);
    }

    @Override
    public Map<String, Object> getAdParams(int i, String str) {
        AppMethodBeat.i(15218);
        Preconditions4.checkNotNull(str, "configId");
        int watchedTimes = RewardVideoConfig.INSTANCE.getWatchedTimes(i, str);
        long activatedTime = RewardVideoConfig.INSTANCE.getActivatedTime(i, str);
        // An expired activation time is cleared in the config, but the value already read is still
        // returned under expired_time.
        if (RewardVideoConfig.INSTANCE.isExpiredAt(activatedTime)) {
            RewardVideoConfig.INSTANCE.clearActivatedTime(i, str);
        }
        // A positive activation time or the value -2 resets watched_times to 0. Example: with 3
        // watches, activatedTime 0 reports 3, while -2 or any positive value reports 0.
        if (activatedTime > 0 || activatedTime == -2) {
            watchedTimes = 0;
        }
        Map mapOf = MapsKt.mapOf(PairBuilder.of("watched_times", Integer.valueOf(watchedTimes)), PairBuilder.of("expired_time", Long.valueOf(activatedTime)), PairBuilder.of("isTestLocalTime", Boolean.valueOf(AdRuntimeConfig.INSTANCE.isActive())));
        AppMethodBeat.o(15218);
        return mapOf;
    }

    @Override
    public void notifyAdEvent(int i, String str, int i2, int i3) {
        AppMethodBeat.i(15263);
        Preconditions4.checkNotNull(str, "configId");
        // Both counts go to RewardVideoConfig unchanged, with no checks here.
        RewardVideoConfig.INSTANCE.setWatchLimits(i, str, i2, i3);
        AppMethodBeat.o(15263);
    }

    @Override
    public boolean showInterstitial(int i, String str, boolean z, Function0<UnitValue> resultSupplier, Function0<UnitValue> resultSupplier2) {
        AppMethodBeat.i(15659);
        Preconditions4.checkNotNull(str, "token");
        Preconditions4.checkNotNull(resultSupplier, "onClickWatchReward");
        Preconditions4.checkNotNull(resultSupplier2, "onCancel");
        boolean z2 = false;
        // The dialog shows only when privacy is agreed and the config is expired. The return value
        // tells the caller whether it showed, and neither callback is run here.
        if (ModuleManager2.get(PrivacyConfig.class).isPrivacyAgreed() && RewardVideoConfig.INSTANCE.isExpired(i, str)) {
            z2 = true;
        }
        if (z2) {
            SkinExpiredDialog.Companion.show(i, str, z, resultSupplier, resultSupplier2);
        }
        AppMethodBeat.o(15659);
        return z2;
    }
}
