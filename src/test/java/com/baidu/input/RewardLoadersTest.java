package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.AdStrategyConfig;
import com.baidu.ModuleManager2;
import com.baidu.RewardVideoAdApi;
import com.baidu.UnitValue;
import com.baidu.StrategyData;
import com.baidu.input.ad.impl.strategy.repo.AdStrategyConfigStore;
import com.baidu.input.rewardvideo.imp.ImeMobRewardVideoAdActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A reward video asked for at a position whose strategy bids the QQ union and mob ad SDKs: the
 * reward page asks their reward loaders (RewardAdLoaderFactory, through ItemListHolder); neither
 * fills an ad, so the page closes and the caller hears that no reward was earned.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardLoadersTest {

    @Test
    public void rewardPageAsksTheQqUnionAndMobRewardLoaders() throws Exception {
        // The server's source types 2 and 0 are the QQ union (local 4) and mob (local 2) SDKs.
        AdStrategyConfig config = new AdStrategyConfig();
        config.items = Arrays.asList(new StrategyData(11, 1, 10003, 1, Arrays.asList(
                new StrategyData.BiddingData(2, "qq_reward", 20),
                new StrategyData.BiddingData(0, "mob_reward", 10)), null));
        AdStrategyConfigStore.Companion.getInstance().updateConfig(config);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // As the shop's unlock asks for a video (playRewardVideo): the caller hears the outcome.
        List<Boolean> outcome = new ArrayList<>();
        ModuleManager2.get(RewardVideoAdApi.class).showRewardVideo(10003, "cfg", null, null, null, 0, 1, false,
                (done, code, msg) -> {
                    outcome.add(done);
                    return UnitValue.INSTANCE;
                });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImeMobRewardVideoAdActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<ImeMobRewardVideoAdActivity> controller = Robolectric.buildActivity(ImeMobRewardVideoAdActivity.class, intent).create();
        ImeMobRewardVideoAdActivity page = controller.get();
        for (int i = 0; i < 50 && !page.isFinishing(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isFinishing());
        assertTrue(outcome.isEmpty());
        boolean qqAsked = false;
        boolean mobAsked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdLog")) {
            qqAsked |= item.msg.contains("优量汇qq_reward失败");
            mobAsked |= item.msg.startsWith("[MobReward] onFailed: no ad for mob_reward");
        }
        assertTrue(qqAsked);
        assertTrue(mobAsked);

        // The closed page tells the caller that no reward was earned.
        controller.destroy();
        assertEquals(Collections.singletonList(false), outcome);
    }
}
