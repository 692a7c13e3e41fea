/*
 * Drives the launch splash ad. showAd runs a chain of gate checks, shows the brand logo and
 * presents the floating panel, while a background thread reads the cached splash response and
 * refreshes it from the network. The byte state goes 0 at start, 2 while loading, 3 or 4 after the
 * panel's skip callback, and 5 once ended; several paths read it to decide whether to skip or
 * report a click. Delayed work runs on the shared handler through hideTask and countDownTask,
 * which are replaced or removed as the ad shows, is skipped or ends. The finished flag is cleared
 * only when showAd passes its checks.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.input.imemember.api.privilege.PrivilegeEnum;
import com.baidu.input.shop.Injection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.reflect.TypeToken;

public class SplashPresenter implements TouchCallback {
    public static final String logTag = SplashPresenter.class.getSimpleName();
    public static final Byte defaultState = (byte) 0;
    public byte state;
    public Activity activity;
    public SplashView callback;
    public ContentStore splashModel;
    /**
     * Shared by hideTask, countDownTask and the delayed release in finishAfterAdClick, so destroy
     * can clear all of them at once.
     */
    public Handler handler;
    public AdData adData;
    public AdLaunchParams adConfig;
    public Runnable hideTask;
    public boolean finished = true;
    public FloatingPanelView adManager;
    public long clickDuration = 0L;
    public boolean adShown;
    public int countDownSeconds;
    public Runnable countDownTask;
    /**
     * Filled by onTouch with raw down and up coordinates, times and display size. Entries are
     * overwritten on each gesture.
     */
    public Map<String, String> clickParams = new HashMap<>();
    /**
     * Delay before a non-skippable hideTask runs. showAd resets it to 1000 ms and, only once all
     * checks pass, replaces it with the configured duration.
     */
    public long splashDelay = 1000L;
    public long showStartTime;

    /**
     * Builds the splash cache for the current link source, and removes FloatingPanelView from
     * ModuleManager2 before looking it up again.
     */
    public SplashPresenter(Activity activity, SplashView callback, Handler handler) {
        this.activity = activity;
        this.callback = callback;
        String linkSource = AdLinkOpener.getLinkSource();
        splashModel = new SplashCache(activity, linkSource);
        this.handler = handler;
        state = 0;
        new RewardVideoAdManager(activity, null, linkSource);
        showStartTime = 0L;
        ModuleManager2.remove(FloatingPanelView.class);
        adManager = ModuleManager2.get(FloatingPanelView.class);
    }

    /**
     * Panel events map to presenter actions. A show with 1 starts the timed end, while click and
     * close end at once. An error ends through finishAfterAdClick with its 2000 ms delayed
     * release. A skip cancels the hide task and sets state 3 for 1, or 4 otherwise. When the panel
     * reports it is not animating, the splash is skipped instead.
     */
    public final void showSplashAd() {
        if (!adManager.isAnimating()) {
            skipSplash("splash switch disabled");
            return;
        }
        FloatingPanelEventListener listener = new FloatingPanelEventListener() {
            @Override
            public void onAdLoad(int toString) {
            }

            @Override
            public void onAdShow(int toString) {
                if (toString == 1) {
                    onEnd();
                }
            }

            @Override
            public void onAdClick(int toString) {
                finishAdAfterTimeout(SplashPresenter.this);
            }

            @Override
            public void onAdError(int toString) {
                ErrorLogger.info("onAdClick, toString = " + toString + this, logTag);
                finishAdAfterClick(SplashPresenter.this);
            }

            @Override
            public void onAdSkip(int toString) {
                Logger5.debug(logTag, "onBeforeShow: " + toString);
                cancelPendingTasks(SplashPresenter.this);
                if (toString == 1) {
                    setState((byte) 3);
                } else {
                    setState((byte) 4);
                }
            }

            @Override
            public void onAdClose() {
                ErrorLogger.info("onLpClosed", logTag);
                finishAdAfterTimeout(SplashPresenter.this);
            }
        };
        adManager.attach(activity, callback.splashHolder(), listener);
    }

    public static void finishAdAfterTimeout(SplashPresenter presenter) {
        presenter.finishAdNoClick();
    }

    public static void finishAdAfterClick(SplashPresenter presenter) {
        presenter.finishAfterAdClick();
    }

    public static boolean isAdShown(SplashPresenter presenter) {
        return presenter.adShown;
    }

    public static long getClickDuration(SplashPresenter presenter) {
        return presenter.clickDuration;
    }

    public static FloatingPanelView getAdManager(SplashPresenter presenter) {
        return presenter.adManager;
    }

    public static AdLaunchParams getAdConfig(SplashPresenter presenter) {
        return presenter.adConfig;
    }

    public static SplashView getCallback(SplashPresenter presenter) {
        return presenter.callback;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void reportLaunchAdDisplay(SplashPresenter presenter, int launchAdFrom) {
        presenter.reportDisplayEvent(launchAdFrom);
    }

    public final byte getState() {
        return state;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /**
     * Passing null removes every pending callback and message, including the delayed release from
     * finishAfterAdClick, so the release is done here directly.
     */
    public void destroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        releaseAndRemoveSplash();
    }

    public final void releaseAndRemoveSplash() {
        adManager.release();
        callback.splashHolder().removeAllViews();
    }

    public static void cancelPendingTasks(SplashPresenter presenter) {
        presenter.cancelHideTask();
    }

    /**
     * Used on the panel's error path. It reports the end with true and keeps the panel views for
     * 2000 ms before releasing them; destroy cancels that delayed release.
     */
    public final void finishAfterAdClick() {
        finished = true;
        cancelHideTask();
        setState((byte) 5);
        callback.endAd(true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                releaseAndRemoveSplash();
            }
        }, 2000L);
    }

    /**
     * Same ending as finishAfterAdClick, but it reports false and releases the panel at once.
     */
    public final void finishAdNoClick() {
        finished = true;
        cancelHideTask();
        setState((byte) 5);
        callback.endAd(false);
        releaseAndRemoveSplash();
    }

    public void skipSplash(String reason) {
        skipWithReason(reason, -1);
    }

    /**
     * A code of zero or less is sent as null, so skipSplash's -1 becomes null, while a code such
     * as 7 passes through unchanged.
     */
    public void skipWithReason(String reason, int errorCode) {
        finished = true;
        adManager.getConfig().reportSkip(0, 1, reason, null, errorCode > 0 ? errorCode : null);
        Logger5.debug(logTag, reason);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * A failed gate ends at skipSplash with a reason and leaves state unchanged. The gates are:
     * privacy not agreed, the ads-free privilege, a dismissed panel, a loaded reward video, or
     * state 3 or 4 from an earlier show. Past the gates, showSplashAd attaches the panel on the
     * caller's thread while the cache read runs in the background, so both proceed side by side.
     */
    public void showAd(Activity activity) {
        splashDelay = 1000L;
        if (!ServiceLocator.get(PrivacyConfig.class).isPrivacyAgreed()) {
            skipSplash("privacy not agree");
            return;
        }
        if (ModuleManager2.get(FeedbackVipChecker.class)
                .getPrivilegeManager().hasPrivilege(PrivilegeEnum.ADS_FREE)) {
            skipSplash("ads free");
            return;
        }
        if (adManager.isDismissed()) {
            skipSplash("已达每日每用户展示上限");
            return;
        }
        if (ModuleManager2.get(RewardVideoAdApi.class).isLoaded()) {
            skipSplash("reward video playing");
            return;
        }
        if (getState() == 4 || getState() == 3) {
            skipSplash("already shown");
            return;
        }
        StatisticsManager.getInstance().addEvent(18);
        finished = false;
        // Only this path replaces the 1000 ms default, so scheduleAutoHide uses the configured
        // duration after a real show attempt.
        splashDelay = ModuleHolderManager.Companion.getInstance().getSplashConfig().getDuration();
        callback.showBrandLogo();
        setState((byte) 2);
        adManager.present();
        adShown = false;
        ThreadPool2.getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                FloatingPanelView adManager = SplashPresenter.this.adManager;
                adManager.getConfig().reportStart(1, 0, "", null);
                long realtime = SystemClock.elapsedRealtime();
                TimestampedData splash = getCachedAd();
                // Starts a network refresh after the session has already been read, so this launch
                // decides from the cache as it was before.
                saveSplashCache();
                if (splash != null) {
                    SplashData adsData = splash.getData();
                    showStartTime = splash.getTimestamps();
                    long now = System.currentTimeMillis();
                    // cached splash data is only used within one day
                    if (adsData != null && now - showStartTime > 0L && now - showStartTime < 86400000L) {
                        // The ad comes from SplashAdStore, which parseSplashResponse fills, and
                        // not from adsData itself. With no current ad, the load is reported as
                        // failed below.
                        adData = SplashAdStore.getInstance().getCurrentAd();
                        if (adData != null) {
                            adConfig = new AdLaunchParams();
                            adConfig.setSource(adData.getSource());
                            adConfig.setExtra(defaultState);
                            adConfig.setClickable(false);
                            adConfig.setAdId(adData.getAdId());
                            // Show type 1 clears the flag and carries the title; any other type
                            // sets the flag without a title.
                            if (adData.getShowType() == 1) {
                                adConfig.setFlag(false);
                                adConfig.setTitle(adData.getTitle());
                            } else {
                                adConfig.setFlag(true);
                            }
                            clickDuration = SystemClock.elapsedRealtime() - realtime;
                            adManager.getConfig().reportLoad(1, clickDuration, 0, "", "", null, 0);
                            // Hands off to the main thread and returns early, so the failure
                            // report and dismiss below are skipped.
                            ThreadPool2.getMainExecutor().execute(new SplashTimeoutTask(SplashPresenter.this));
                            showLogAndToast("发现输入法广告缓存，展示输入法广告");
                            return;
                        }
                    }


                }
                // Reached with no cache, a stale stamp, null data or no current ad in the store.
                // The load is reported as failed with code -1 and the panel is dismissed.
                clickDuration = SystemClock.elapsedRealtime() - realtime;
                adManager.getConfig().reportLoad(1, clickDuration, 1, "no ad", "", null, -1);
                adManager.dismiss();
            }
        });
        showSplashAd();
    }

    /**
     * Returns null when there is no model or the read throws; the exception is logged, not
     * rethrown.
     */
    public final TimestampedData getCachedAd() {
        try {
            if (splashModel != null) {
                return splashModel.getSession();
            }
        } catch (Exception e) {
            ErrorLogger.error("getCacheAd() exception:" + e.getMessage(), logTag, null);
        }
        return null;
    }

    @SuppressLint("CheckResult")
    public final void saveSplashCache() {
        splashModel.load().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).d(response -> {
                    if (response != null) {
                        String con = response.string();
                        // The store is refreshed from the raw body before the empty check here;
                        // parseSplashResponse returns early on empty text itself.
                        parseSplashResponse(con);
                        if (TextUtils.isEmpty(con)) {
                            return;
                        }
                        try {
                            JSONObject res = new JSONObject(con)
                                    .optJSONObject("data");
                            if (res != null) {
                                JSONArray resArray = res.optJSONArray("res");
                                // A non-empty data.res saves the whole body. A data object with a
                                // missing or empty res clears the cache, and a body without data
                                // leaves the cache as it is.
                                if (resArray != null && resArray.length() > 0) {
                                    splashModel.save(con);
                                    ErrorLogger.info("save cache", logTag);

                                } else {
                                    splashModel.clear();
                                    ErrorLogger.info("delete cache", logTag);

                                }
                            }
                        } catch (JSONException e) {
                            ErrorLogger.error("mSplashModel.getSplash() json parse exception:" +
                                    e.getMessage(), logTag, null);

                        }
                    }
                });
    }

    /**
     * Each non-null object in data.res becomes one AdData. When data exists, the store's list is
     * replaced even if it ends up empty. Empty text or text without data leaves the store
     * untouched, and malformed JSON is only logged.
     */
    public final void parseSplashResponse(String response) {
        List<AdData> list = new ArrayList<>();
        if (TextUtils.isEmpty(response)) {
            return;
        }
        try {
            JSONObject data = new JSONObject(response)
                    .optJSONObject("data");
            if (data != null) {
                JSONArray res = data.optJSONArray("res");
                JSONObject ssp = data.optJSONObject("ssp");
                if (res != null && res.length() > 0) {
                    for (int i = 0; i < res.length(); i++) {
                        JSONObject jsonObject = res.optJSONObject(i);
                        if (jsonObject != null) {
                            AdData splashInfo = new AdData(jsonObject);
                            list.add(splashInfo);
                        }
                    }
                }
                SplashAdStore.getInstance().setAds(list);

                if (ssp != null) {
                    JSONArray adJSONArray = ssp.optJSONArray("ads");
                    if (adJSONArray != null && adJSONArray.length() > 0) {
                        JSONObject adObject = adJSONArray.optJSONObject(0);
                        SspAdInfo adInfo = (SspAdInfo) JsonConverter.fromJson(adObject,
                                (new TypeToken<SspAdInfo>() {
                                }).getType());
                    }

                }
            }

        } catch (JSONException jex) {
            Logger11.logException(jex);

        }
    }


    /**
     * Works with no pending task too. It always nulls hideTask, so later removals find nothing to
     * remove.
     */
    public final void cancelHideTask() {
        if (handler != null && hideTask != null) {
            handler.removeCallbacks(hideTask);
        }
        hideTask = null;
    }

    /**
     * On release, a click is reported only while state is 3 and an ad was loaded. Every touch
     * event, moves included, marks the splash finished.
     */
    @Override
    public void onTouch(View view, MotionEvent event) {
        int symbolX;
        int symbolY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                symbolX = (int) event.getRawX();
                symbolY = (int) event.getRawY();
                clickParams.put("__DOWN_X__",
                        String.valueOf(symbolX));
                clickParams.put("__DOWN_Y__",
                        String.valueOf(symbolY));
                clickParams.put("__DOWN_TIME__",
                        String.valueOf(System.currentTimeMillis()));
                break;

            case MotionEvent.ACTION_UP:
                symbolX = (int) event.getRawX();
                symbolY = (int) event.getRawY();
                clickParams.put("__UP_X__", String.valueOf(symbolX));
                clickParams.put("__UP_Y__", String.valueOf(symbolY));
                clickParams.put("__UP_TIME__", String.valueOf(System.currentTimeMillis()));
                clickParams.put("__WIDTH__", String.valueOf(AppConfig3.displayWidth));
                clickParams.put("__HEIGHT__", String.valueOf(AppConfig3.displayHeight));
                int finalX = (int) event.getX();
                int finalY = (int) event.getY();
                if (getState() == 3 && adData != null) {
                    adData.reportClick("BICPageLaunchAd");
                    reportLaunchClick(1);
                }
                break;
            default:

        }
        finished = true;
    }

    public void setSkippable(boolean skippable) {
        scheduleAutoHide(skippable);
    }

    /**
     * Posts hideTask and shows the app main view at once. A skippable call runs the task without
     * delay; otherwise it waits splashDelay. When it runs while the panel is showing and not
     * skippable, it returns early and leaves the state alone, but adShown is set either way.
     */
    public final void scheduleAutoHide(final boolean skippable) {
        Injection.INSTANCE.getShopManager().preload();
        hideTask = new Runnable() {
            @Override
            public void run() {
                adShown = true;
                if (!skippable && adManager != null && adManager.isShowing()) {
                    return;
                }
                if (!activity.isFinishing()) {
                    setState((byte) 5);
                    callback.endAd(false);
                    finished = true;
                }
            }
        };
        handler.postDelayed(hideTask, skippable ? 0 : splashDelay);
        callback.showAppMain();
    }

    /**
     * Cancels both pending tasks and reports a skip click when an ad was loaded. It then ends the
     * splash with state 5 whether or not an ad was shown.
     */
    @Override
    public void onStart() {
        if (handler != null) {
            handler.removeCallbacks(hideTask);
            handler.removeCallbacks(countDownTask);
        }
        if (adData != null) {
            ShopStats.trackPageEvent("BICPageLaunchAd",
                    adData.getSource(), "BISEventClickClose", "");
            reportSkipClick(1);
        }
        hideTask = null;
        callback.endAd(false);
        setState((byte) 5);
        finished = true;
    }

    /**
     * Reached when the panel reports a show with 1. It replaces any hide task with one that ends
     * the splash after 3000 ms and starts the visible countdown. Without a handler nothing
     * happens.
     */
    @Override
    public void onEnd() {
        if (handler != null) {
            handler.removeCallbacks(hideTask);
            hideTask = new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        setState((byte) 5);
                        callback.endAd(false);
                        finished = true;
                    }
                }
            };
            handler.postDelayed(hideTask, 3000);
            startCountDown();
        }
    }

    public final void startCountDown() {
        // Example: a 3500 ms duration gives 3. The button shows 3, then 2 after one second, then 1
        // after the next, and the task stops reposting because 1 is not above 1. Durations under
        // 1000 ms give 0 and no countdown.
        countDownSeconds = ModuleHolderManager.Companion.getInstance().getSplashConfig().getDuration() / 1000;
        if (countDownSeconds > 0) {
            callback.updateCountDownButton(countDownSeconds);
            countDownTask = new Runnable() {
                @Override
                public void run() {
                    callback.updateCountDownButton(--countDownSeconds);
                    if (countDownSeconds > 1) {
                        handler.postDelayed(countDownTask, 1000);
                    }
                }
            };
            handler.postDelayed(countDownTask, 1000);
        }
    }

    /**
     * The three report methods differ only in event and element names, and each flushes
     * AdRequestTracker after tracking.
     */
    public final void reportDisplayEvent(int launchAdFrom) {
        Map<String, Object> args = new HashMap<>();
        args.put("BISParamLaunchAdFrom", launchAdFrom);
        ShopStats.trackEvent("BICPageSplashAd",
                "BISEventDisplay", "BICElementLaunchAd", args);
        AdRequestTracker.flush();
    }

    public final void reportLaunchClick(int launchAdFrom) {
        Map<String, Object> args = new HashMap<>();
        args.put("BISParamLaunchAdFrom", launchAdFrom);
        ShopStats.trackEvent("BICPageSplashAd",
                "BISEventClick", "BICElementLaunchAd", args);
        AdRequestTracker.flush();
    }

    public final void reportSkipClick(int launchAdFrom) {
        Map<String, Object> args = new HashMap<>();
        args.put("BISParamLaunchAdFrom", launchAdFrom);
        ShopStats.trackEvent("BICPageSplashAd",
                "BISEventClick", "BICElementSkipBtn", args);
        AdRequestTracker.flush();
    }

    /**
     * The toast appears only when Gate2 is ready, but the message is always logged.
     */
    public final void showLogAndToast(String text) {
        if (ServiceLocator.get(Gate2.class).isReady()) {
            ToastUtil.showText(activity, text, 1);
        }
        ErrorLogger.info(text, logTag);
    }

    /**
     * Holds the id, title, flag and clickable setting that showAd fills from the current AdData.
     */
    public class AdLaunchParams {
        public boolean flag = false;
        public String adId;
        public String title;
        public boolean clickable;
        public boolean preloaded;

        public void setFlag(boolean flag) {
            this.flag = flag;
        }

        public void setSource(String source) {
        }

        public void setExtra(Byte bl) {
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdId() {
            return adId;
        }

        public boolean isFlag() {
            return flag;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isClickable() {
            return clickable;
        }

        public void setClickable(boolean clickable) {
            this.clickable = clickable;
        }

        public boolean isPreloaded() {
            return preloaded;
        }
    }
}
