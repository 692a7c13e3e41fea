package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.AdEventListener2;
import com.baidu.AdStrategyConfig;
import com.baidu.FloatingPanelView;
import com.baidu.ModuleManager2;
import com.baidu.StrategyData;
import com.baidu.input.ad.impl.strategy.repo.AdStrategyConfigStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * A splash request whose strategy bids the QQ union and the mob ad SDKs asks their splash loaders
 * (SplashLoaderListProvider, through the splash service's component): the QQ union SDK does not
 * start and the mob SDK's splash fills no ad, so nothing is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class SplashLoadersTest {

    @Test
    public void splashAsksTheQqUnionAndMobSplashLoaders() {
        // The server's source types 2 and 0 are the QQ union (local 4) and mob (local 2) SDKs.
        AdStrategyConfig config = new AdStrategyConfig();
        config.items = Arrays.asList(new StrategyData(9, 0, 0, 1, Arrays.asList(
                new StrategyData.BiddingData(2, "qq_splash", 20),
                new StrategyData.BiddingData(0, "mob_splash", 10)), null));
        AdStrategyConfigStore.Companion.getInstance().updateConfig(config);

        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        List<String> events = new ArrayList<>();
        ModuleManager2.get(FloatingPanelView.class).attach(screen, container, new AdEventListener2() {
            @Override
            public void onAdShow(int code) {
                events.add("show");
            }

            @Override
            public void onAdLoad(int code) {
                events.add("load " + code);
            }

            @Override
            public void onAdError(int code) {
                events.add("error");
            }

            @Override
            public void onAdClick(int code) {
                events.add("click");
            }

            @Override
            public void onAdSkip(int code) {
                events.add("skip");
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        boolean qqAsked = false;
        boolean mobAsked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdLog")) {
            qqAsked |= item.msg.startsWith("[AdStrategy] 开屏-优量汇qq_splash失败:GDT ad SDK not available");
            mobAsked |= item.msg.startsWith("[MobSplash] onAdFailed no ad for mob_splash");
        }
        assertTrue(qqAsked);
        assertTrue(mobAsked);
        assertFalse(events.toString(), events.contains("show"));
        assertEquals(0, container.getChildCount());
    }
}
