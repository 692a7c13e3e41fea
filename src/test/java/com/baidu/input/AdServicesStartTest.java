package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.AdDislikeReporter;
import com.baidu.AdEventListener2;
import com.baidu.AdService;
import com.baidu.AdStrategyConfig;
import com.baidu.AdServiceImpl;
import com.baidu.CandIconManager;
import com.baidu.ExpressAdProvider;
import com.baidu.ExpressFeedAdService;
import com.baidu.FeedAdModel;
import com.baidu.FeedbackService;
import com.baidu.FloatingPanelView;
import com.baidu.ImeController;
import com.baidu.ImeGlobal;
import com.baidu.InterstitialAdService;
import com.baidu.MenuIcon;
import com.baidu.ModuleManager;
import com.baidu.ModuleManager2;
import com.baidu.NativeAdListener;
import com.baidu.RewardVideoAdApi;
import com.baidu.RewardVideoManager;
import com.baidu.StrategyData;
import com.baidu.WmAdService;
import com.baidu.input.ime.editor.popupdelegate.logomenu.MenuFunction;
import com.baidu.input.ad.impl.interstitial.InterstitialAdServiceImp;
import com.baidu.input.ad.impl.splash.SplashServiceImp;
import com.baidu.input.ad.impl.strategy.repo.AdStrategyConfigStore;
import com.baidu.input.mobsdk.impl.ImeMobAdSdkImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The application's start binds the ad services (CocoImplMapper.init runs ServiceRegistrar2 with
 * the other registrars): each is made on lookup and does its work, and no ad is ever served.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AdServicesStartTest {

    @Test
    public void startBindsTheAdServicesAndTheSplashServesNoAd() {
        assertTrue(ModuleManager2.get(AdService.class) instanceof AdServiceImpl);
        assertTrue(ModuleManager2.get(FeedbackService.class) instanceof AdDislikeReporter);
        assertTrue(ModuleManager2.get(ExpressAdProvider.class) instanceof ExpressFeedAdService);
        assertTrue(ModuleManager2.get(RewardVideoAdApi.class) instanceof RewardVideoManager);
        assertTrue(ModuleManager2.get(InterstitialAdService.class) instanceof InterstitialAdServiceImp);
        FloatingPanelView splash = ModuleManager2.get(FloatingPanelView.class);
        assertTrue(splash instanceof SplashServiceImp);

        // A splash request from a screen whose strategy bids the QQ union and the mob SDKs (the
        // server's source types 2 and 0): their splash loaders are asked, every loader answers
        // without an ad, the container stays empty and the request ends.
        AdStrategyConfig config = new AdStrategyConfig();
        config.items = Arrays.asList(new StrategyData(9, 0, 0, 1, Arrays.asList(
                new StrategyData.BiddingData(2, "qq_splash", 20),
                new StrategyData.BiddingData(0, "mob_splash", 10)), null));
        AdStrategyConfigStore.Companion.getInstance().updateConfig(config);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(screen);
        List<String> events = new ArrayList<>();
        splash.attach(screen, container, new AdEventListener2() {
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
        assertFalse(splash.isShowing());

        // The reward video module sees the screen in front, which is no ad screen: it is not
        // showing a reward video, and its release leaves the screen open.
        RewardVideoAdApi reward = ModuleManager2.get(RewardVideoAdApi.class);
        assertFalse(reward.isShowing());
        reward.release();
        assertFalse(screen.isFinishing());

        // The suggestion ads' feed service starts the mob ad SDK, whose feed request fills no ad.
        WmAdService feed = ModuleManager.get(WmAdService.class);
        assertTrue(feed instanceof ImeMobAdSdkImpl);
        feed.init();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feed.isSdkReady());
        List<Object> answers = new ArrayList<>();
        feed.queryAvailableFeedAd(screen, "sug", new NativeAdListener() {
            @Override
            public void onNativeLoad(List<FeedAdModel> ads) {
                answers.add(ads);
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                answers.add(errorCode);
            }

            @Override
            public void onAdClicked(FeedAdModel ad) {
                answers.add(ad);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }
        }, null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertFalse(answers.get(0) instanceof FeedAdModel);
    }

    /**
     * The splash shows at most its daily limit of times: each show is counted for today, and the
     * service turns itself off once the count reaches the limit (0 is no limit).
     */
    @Test
    public void splashStopsAtItsDailyLimit() {
        FloatingPanelView splash = ModuleManager2.get(FloatingPanelView.class);
        splash.setState(2);
        splash.reset();
        assertFalse(splash.isDismissed());
        splash.reset();
        assertTrue(splash.isDismissed());
        splash.setState(0);
        assertFalse(splash.isDismissed());
    }

    /**
     * The logo menu's 设置 item, as the menu hands a touch on to it: the splash service says that
     * the setting switch is off, and the app's main settings screen opens.
     */
    @Test
    public void logoMenuSettingItemOpensTheSettingsScreen() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ImeController.getInstance().performAction(31);
        ime.settle();
        MenuIcon setting = null;
        for (Object item : CandIconManager.getInstance().menuIcons) {
            if (((MenuIcon) item).function == MenuFunction.CLICK_INDEX_SETTING) {
                setting = (MenuIcon) item;
            }
        }
        assertNotNull(setting);
        setting.setChecked(false);
        ime.settle();

        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ImeMainConfigActivity.class.getName(), started.getComponent().getClassName());
        Activity settings = Robolectric.buildActivity(ImeMainConfigActivity.class, started).setup().get();
        ImeOnField.draw(settings.getWindow().getDecorView(), "logo-menu-settings");
    }
}
