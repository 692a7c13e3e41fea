/*
 * Starts the mobile ads SDK once and passes its single result to every caller that asked while it
 * was starting. checkPrivacyAndInit first requires privacy agreement. initSdk then requires the
 * reward-ads switch and syncs the personalised-ads limit. It then either answers at once when
 * sdkReady is set, or queues the callback and, unless a start is already under way, builds and
 * starts the SDK. The SDK listener later calls notifyInitResult, which clears initializing and
 * posts the queued callbacks to the shared handler. sdkReady, initializing and pendingCallbacks
 * are static state shared with that listener.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.baidu.input.api.BDAdConfig;
import com.baidu.input.api.MobadsPermissionSettings;
import com.baidu.input.mobsdk.MobCustomizerHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MobAdsManager {
    public static final MobAdsManager INSTANCE;
    /**
     * Callbacks waiting for the outcome of a start in progress; notifyInitResult empties it and
     * hands a copy off for delivery.
     */
    public static final List<BinaryCallback<? super Boolean, ? super String, UnitValue>> pendingCallbacks;
    /**
     * True from when initSdk begins building the SDK until notifyInitResult runs; a second initSdk
     * in that window only queues its callback.
     */
    public static volatile boolean initializing;
    /**
     * Set by the SDK listener, true on success and false on failure; once true, initSdk answers
     * callers immediately.
     */
    public static volatile boolean sdkReady;

    static {
        AppMethodBeat.i(10244);
        INSTANCE = new MobAdsManager();
        pendingCallbacks = new ArrayList();
        AppMethodBeat.o(10244);
    }

    public static final void setSdkReady(boolean ready) {
        sdkReady = ready;
    }

    public final boolean isSdkReady() {
        return sdkReady;
    }

    /**
     * Default-argument entry: when bit 1 of mask is set the callback argument is replaced by null,
     * so initSdk runs without anyone receiving the result.
     */
    public static void initSdk$default(MobAdsManager mobAdsManager, BinaryCallback binaryCallback, int mask, Object marker) {
        AppMethodBeat.i(10205);
        if ((mask & 1) != 0) {
            binaryCallback = null;
        }
        mobAdsManager.initSdk(binaryCallback);
        AppMethodBeat.o(10205);
    }

    /**
     * When privacy has not been agreed, the callback gets false and a message and the SDK is not
     * touched; otherwise the result comes from initSdk.
     */
    public final void checkPrivacyAndInit(BinaryCallback<? super Boolean, ? super String, UnitValue> binaryCallback) {
        AppMethodBeat.i(10161);
        if (!ModuleManager2.get(PrivacyConfig.class).isPrivacyAgreed()) {
            if (binaryCallback != null) {
                binaryCallback.apply(false, "隐私没有接受");
            }
            AppMethodBeat.o(10161);
            return;
        }
        initSdk(binaryCallback);
        AppMethodBeat.o(10161);
    }

    public final void initSdk(BinaryCallback<? super Boolean, ? super String, UnitValue> binaryCallback) {
        AppMethodBeat.i(10199);
        // With the reward-ads switch off nothing is started or queued, and the callback gets false
        // at once.
        if (!AdSettings.INSTANCE.isRewardAdsOn()) {
            if (binaryCallback != null) {
                binaryCallback.apply(false, "开关没有开启");
            }
            AppMethodBeat.o(10199);
            return;
        }
        // The personalisation limit is pushed to the SDK before the first start, and again on a
        // ready SDK whenever AdSettings reports a change to the initial personalise value;
        // recording the current value as initial is what lets later calls skip this.
        if (!sdkReady || AdSettings.INSTANCE.isInitialPersonalizeChanged()) {
            AdSettings settings = AdSettings.INSTANCE;
            settings.setInitialPersonalize(settings.loadPersonalizeAd());
            // The SDK flag is a limit, so it is the negation of the personalise preference.
            MobadsPermissionSettings.setLimitPersonalAds(!AdSettings.INSTANCE.loadPersonalizeAd());
            AdLog.log$default(AdLog.INSTANCE, "MobSdk", "MOBPersonal recommend " + AdSettings.INSTANCE.loadPersonalizeAd(), null, 4, null);
        }
        if (sdkReady) {
            if (binaryCallback != null) {
                binaryCallback.apply(true, "");
            }
            AppMethodBeat.o(10199);
            return;
        }
        // Queued before the initializing check so callers arriving during a start are still
        // answered by notifyInitResult.
        if (binaryCallback != null) {
            pendingCallbacks.add(binaryCallback);
        }
        if (initializing) {
            AdLog.INSTANCE.log("MobSdk", "starting....");
            AppMethodBeat.o(10199);
            return;
        }
        // Set before building so any call arriving now takes the queue-only path above.
        initializing = true;
        try {
            String appSid = resolveAppId();
            AdLog.INSTANCE.log("MobSdk", "init " + appSid);
            // The listener's success or fail is what later clears initializing and resolves the
            // queue.
            new BDAdConfig.Builder().putExtraParam("pk_change_rc", "false").putExtraParam("mi_market_rc", "false")
                    .setMtjSwitch(false).setAppName(MobCustomizerHolder.Companion.getInstance().getAdsConfig().getAppName()).setAppsid(appSid)
                    .setBDAdInitListener(new MobSdkInitListener()).setDebug(false).build(AppConfig3.getApplication()).init();
            // Device ID, app list, location and storage permissions are turned off right after the
            // start call.
            MobadsPermissionSettings.setPermissionReadDeviceID(false);
            MobadsPermissionSettings.setPermissionAppList(false);
            MobadsPermissionSettings.setPermissionLocation(false);
            MobadsPermissionSettings.setPermissionStorage(false);
        } catch (Exception e) {
            AdLog.INSTANCE.log("MobSdk", "start Exception:", e);
            notifyInitResult(false, e.getMessage());
        }
        AppMethodBeat.o(10199);
    }

    /**
     * Uses the alternate app sid when AdRuntimeConfig reports ads blocked, otherwise the regular
     * sid, both from the customizer's ads config.
     */
    public final String resolveAppId() {
        AppMethodBeat.i(10213);
        String appSid = AdRuntimeConfig.INSTANCE.isAdBlocked() ? MobCustomizerHolder.Companion.getInstance().getAdsConfig().getAlternateAppSid() : MobCustomizerHolder.Companion.getInstance().getAdsConfig().getAppSid();
        AppMethodBeat.o(10213);
        return appSid;
    }

    /**
     * Bit 2 of mask replaces message with null; the SDK listener calls this form, so its callbacks
     * receive a null message.
     */
    public static void notifyInitResult$default(MobAdsManager mobAdsManager, boolean success, String message, int mask, Object marker) {
        AppMethodBeat.i(10230);
        if ((mask & 2) != 0) {
            message = null;
        }
        mobAdsManager.notifyInitResult(success, message);
        AppMethodBeat.o(10230);
    }

    public final void notifyInitResult(boolean success, String message) {
        AppMethodBeat.i(10227);
        // Cleared even when nothing is queued, so the next initSdk can start again after a
        // failure.
        initializing = false;
        if (pendingCallbacks.isEmpty()) {
            AppMethodBeat.o(10227);
            return;
        }
        // Copying and then clearing means callbacks queued while this copy is delivered wait for
        // the next result instead.
        ArrayList tempList = new ArrayList(pendingCallbacks);
        pendingCallbacks.clear();
        // The queued callbacks are delivered later through the shared handler
        ThreadPool2.getHandler().post(() -> dispatchCallbacks(tempList, success, message));
        AppMethodBeat.o(10227);
    }

    /**
     * Runs on the handler; each callback in the copy gets the boxed success flag and the message,
     * in queue order.
     */
    public static final void dispatchCallbacks(ArrayList tempList, boolean success, String message) {
        AppMethodBeat.i(10237);
        Preconditions4.checkParameter(tempList, "$tempList");
        Iterator it = tempList.iterator();
        while (it.hasNext()) {
            ((BinaryCallback) it.next()).apply(Boolean.valueOf(success), message);
        }
        AppMethodBeat.o(10237);
    }
}
