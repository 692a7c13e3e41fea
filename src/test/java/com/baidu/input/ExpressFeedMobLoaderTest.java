package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.baidu.AdStrategyConfig;
import com.baidu.input.ad.impl.strategy.repo.AdStrategyConfigStore;
import com.baidu.ExpressAdProvider;
import com.baidu.ModuleManager2;
import com.baidu.StrategyData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * An express feed request whose strategy bids the mob ad SDK asks that SDK's express feed loader
 * (one of the feed service's loaders), which gets no ad: the request fails and shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class ExpressFeedMobLoaderTest {

    @Test
    public void mobBidOfAFeedRequestAsksTheMobExpressLoaderAndFails() {
        // The server's source type 0 is the mob ad SDK (local source 2).
        AdStrategyConfig config = new AdStrategyConfig();
        config.items = Collections.singletonList(new StrategyData(7, 2, 1, 1,
                Collections.singletonList(new StrategyData.BiddingData(0, "mob_feed", 10)), null));
        AdStrategyConfigStore.Companion.getInstance().updateConfig(config);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        ModuleManager2.get(ExpressAdProvider.class).createExpressAd(screen, 1, false, "slot", null, 0, null,
                ad -> {
                    answers.add("ad");
                    return Unit.INSTANCE;
                },
                () -> {
                    answers.add("fail");
                    return Unit.INSTANCE;
                });
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("fail"), answers);
        boolean mobAsked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdLog")) {
            mobAsked |= item.msg.startsWith("[MobExpressFeed] onNoAd");
        }
        assertTrue(mobAsked);
    }
}
