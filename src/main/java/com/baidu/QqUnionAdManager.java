/*
 * Starts the GDT ad SDK once and reports the result to every caller that asked while startup was
 * pending. init first checks the native-ads switch and privacy consent, then applies the
 * personalization setting. It answers at once when already initialized; otherwise it queues the
 * callback, and only a caller that finds no startup in progress configures the SDK and calls
 * GDTAdSdk.start with a StartListener. That listener, or an exception thrown during setup, ends in
 * finishInit. finishInit clears the initializing flag, empties the queue and posts every queued
 * callback to the main handler. The two flags and the queue are static, so all callers share them.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ad.impl.AdLog;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class QqUnionAdManager {
    public static final QqUnionAdManager instance;
    public static volatile boolean initializing;
    public static volatile boolean initialized;
    public static final List<BinaryCallback<Boolean, String, Unit>> pendingCallbacks;

    static {
        AppMethodBeat.i(33934);
        instance = new QqUnionAdManager();
        pendingCallbacks = new ArrayList<>();
        AppMethodBeat.o(33934);
    }

    /**
     * Forwards to finishInit; StartListener.onStartFailed reports failure through it.
     */
    public static final void access$finishInit(QqUnionAdManager manager, boolean z, String str) {
        AppMethodBeat.i(33932);
        manager.finishInit(z, str);
        AppMethodBeat.o(33932);
    }

    /**
     * Only sets the flag; it neither clears initializing nor dispatches queued callbacks.
     */
    public static final void setInitialized(boolean initialized) {
        QqUnionAdManager.initialized = initialized;
    }

    public final void init(Context context, BinaryCallback<? super Boolean, ? super String, Unit> callback) {
        AppMethodBeat.i(33918);
        ArgChecks.checkParameterIsNotNull(context, "context");
        ArgChecks.checkParameterIsNotNull(callback, "callback");
        if (!AdSettings.INSTANCE.isNativeAdsOn()) {
            callback.apply(false, "开关没有开启");
            AppMethodBeat.o(33918);
        } else if (!ServiceLocator2.get(PrivacyConfig.class).isPrivacyAgreed()) {
            callback.apply(false, "隐私没有接受");
            AppMethodBeat.o(33918);
        } else {
            // The personalization setting is reapplied before the first successful startup and
            // whenever a pending change is flagged. The loaded value is recorded through
            // setPendingPersonalize.
            if (!initialized || AdSettings.INSTANCE.isPendingPersonalizeChanged()) {
                AdSettings.INSTANCE.setPendingPersonalize(AdSettings.INSTANCE.loadPersonalizeAd());
                // The mapping is inverted: personalization on passes 0 and off passes 1.
                GlobalSetting.setPersonalizedState(!AdSettings.INSTANCE.loadPersonalizeAd() ? 1 : 0);
                AdLog.logWithThrowable$default(AdLog.INSTANCE, "QQUnionAd", "QQPersonal recommend " + AdSettings.INSTANCE.loadPersonalizeAd(), null, 4, null);
            }
            if (initialized) {
                callback.apply(true, "");
                AppMethodBeat.o(33918);
                return;
            }
            // The callback is queued before the initializing check, so a caller arriving
            // mid-startup still receives the eventual result.
            pendingCallbacks.add((BinaryCallback<Boolean, String, Unit>) callback);
            if (initializing) {
                AppMethodBeat.o(33918);
                return;
            }
            // The flag is set before any SDK call so that later init calls only queue until
            // finishInit resets it.
            initializing = true;
            try {
                AdLog.INSTANCE.log("QQUnionAd", "init " + UnionAdConfigHolder.Companion.getActiveAdUnitId());
                GlobalSetting.setAgreeReadPrivacyInfo(kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("device_id", false)));
                Map<String, Boolean> map = new HashMap<>();
                map.put("hieib", false);
                GlobalSetting.setConvOptimizeInfo(map);
                GlobalSetting.setEnableCollectAppInstallStatus(false);
                // initWithoutStart must run before start, and it is given the application context
                // rather than the caller's context.
                GDTAdSdk.initWithoutStart(context.getApplicationContext(), UnionAdConfigHolder.Companion.getActiveAdUnitId());
                GDTAdSdk.start(new StartListener());
            } catch (Exception e) {
                AdLog.INSTANCE.logWithThrowable("QQUnionAd", "start Exception:", e);
                // A synchronous failure reports false with the exception message to all queued
                // callbacks, including this caller's.
                finishInit(false, e.getMessage());
            }
            AppMethodBeat.o(33918);
        }
    }

    public final void finishInit(final boolean z, final String str) {
        AppMethodBeat.i(33920);
        initializing = false;
        // With an empty queue nothing is posted, but initializing has already been cleared, so the
        // next init starts again.
        if (pendingCallbacks.isEmpty()) {
            AppMethodBeat.o(33920);
            return;
        }
        // The queue is copied and cleared before posting, so callbacks run later on the main
        // thread iterate a fixed list. A callback that calls init again adds to the fresh queue
        // instead.
        final ArrayList arrayList = new ArrayList(pendingCallbacks);
        pendingCallbacks.clear();
        ThreadPools.getMainHandler().post(() -> dispatchCallbacks(arrayList, z, str));
        AppMethodBeat.o(33920);
    }

    /**
     * Bit 2 of the mask replaces str with null. StartListener passes mask 2 on success, so success
     * callbacks receive a null message.
     */
    public static void finishInit$default(QqUnionAdManager qqUnionAdManager, boolean z, String str, int i, Object obj) {
        AppMethodBeat.i(33923);
        if ((i & 2) != 0) {
            str = null;
        }
        qqUnionAdManager.finishInit(z, str);
        AppMethodBeat.o(33923);
    }

    /**
     * Runs on the main thread via finishInit's post and hands every callback the same (z, str)
     * pair.
     */
    public static final void dispatchCallbacks(ArrayList list, boolean z, String str) {
        AppMethodBeat.i(33927);
        ArgChecks.checkParameterIsNotNull(list, "$tempList");
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((BinaryCallback) it.next()).apply(z, str);
        }
        AppMethodBeat.o(33927);
    }
}
