/*
 * Collects suggestion-bar and ad analytics and hands each event to the StreamStats module as a
 * page, event and element name plus a parameter map. Plain bar and popup events share the map from
 * buildCommonParams, while ad events build theirs in buildWmParams or inline. Each `$default`
 * companion fills omitted arguments from a bitmask, then forwards to the full method. Separately,
 * scheduleFlush debounces flushTask, which later runs uploadSugStats on the main handler, and
 * uploadSugGlobalIds sends ad ids to a network endpoint off the main thread. The only shared state
 * is the singleton and that task, both set once in the static initializer.
 */
package com.baidu;

import kotlin.Unit;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cloudinput.manage.SugFrom;
import com.baidu.input.ime.cloudinput.manage.WmSugTriggerType;
import com.baidu.input.support.state.AppAdTrigger;
import com.baidu.input.time.TimestampProvider;
import com.baidu.iptcore.info.IptCoreCandInfo;
import com.baidu.stats.impl.StreamStats;
import com.baidu.util.Base64Encoder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SugStatsReporter {

    /**
     * Shared instance built in the static block; all reporting methods are reached through it.
     */
    public static final SugStatsReporter INSTANCE;
    // Debounced task that uploads the sug stream statistics
    public static final Runnable flushTask;

    /**
     * Runs when flushTask fires, so on the main thread: it logs the suggestion switch state first,
     * then calls AdRequestTracker.report, then writes a log line.
     */
    public static final void uploadSugStats() {
        AppMethodBeat.i(125471);
        INSTANCE.reportSettingStatus();
        AdRequestTracker.report();
        Logger5.info("sug_info", "uploadSugStreamData");
        AppMethodBeat.o(125471);
    }

    /**
     * Each popup and bar event below logs a freshly built common map; only the page, event and
     * element strings differ, e.g. cancel and confirm share page and event and differ only in
     * element.
     */
    public final void reportPopupCancel() {
        AppMethodBeat.i(125377);
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugPopupWindow", "BISEventClick", "BISElementSugPopupCancelBt", buildCommonParams());
        AppMethodBeat.o(125377);
    }

    public final void reportPopupConfirm() {
        AppMethodBeat.i(125376);
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugPopupWindow", "BISEventClick", "BISElementSugPopupConfirmBt", buildCommonParams());
        AppMethodBeat.o(125376);
    }

    public final void reportPopupSwitch() {
        AppMethodBeat.i(125373);
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugPopupWindow", "BISEventClick", "BISElementSugPopupSwitch", buildCommonParams());
        AppMethodBeat.o(125373);
    }

    /**
     * Logged as a scroll event on the bar element, with the same common map as the show event.
     */
    public final void reportBarScroll() {
        AppMethodBeat.i(125381);
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventScroll", "BISElementSugBar", buildCommonParams());
        AppMethodBeat.o(125381);
    }

    public final void reportBarShow() {
        AppMethodBeat.i(125380);
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventShow", "BISElementSugBar", buildCommonParams());
        AppMethodBeat.o(125380);
    }

    public final void reportPopupShow() {
        AppMethodBeat.i(125371);
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugPopupWindow", "BISEventShow", "BISElementSugPopupWindow", buildCommonParams());
        AppMethodBeat.o(125371);
    }

    /**
     * A new LinkedHashMap is built on every call, so callers can add their own keys without
     * affecting other events; keys keep insertion order, bundle id first, then city.
     */
    public final Map<String, Object> buildCommonParams() {
        AppMethodBeat.i(125461);
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        String bundleId = AppConfig3.getPackageName2();
        // A null package name is stored as an empty string, so the key is always present.
        linkedHashMap.put("BISParamBundleId", bundleId == null ? "" : bundleId);
        // The city key is filled from the city that PositionHandler caches, as it stands at call
        // time.
        String city = PhoneInfoCache.cachedDeviceId;
        // As with the bundle id, a null cached value becomes an empty string rather than leaving
        // the key out.
        linkedHashMap.put("BISParamCity", city == null ? "" : city);
        AppMethodBeat.o(125461);
        return linkedHashMap;
    }

    public final void reportSettingStatus() {
        AppMethodBeat.i(125378);
        // The single entry is "ON" or "OFF" from ImeSettings2.sugSwitchOn as read at call time;
        // this event carries no bundle id or city because it skips the common map.
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSettings", "BISEventStatus", "BISElementSugSetting", kotlin.collections.MapsKt.mapOf(PairBuilder.of("BISParamSugSwtichStatus", ImeSettings2.sugSwitchOn ? "ON" : "OFF")));
        AppMethodBeat.o(125378);
    }

    // Restarts the one-second delay before the stats upload runs
    public final void scheduleFlush() {
        AppMethodBeat.i(125458);
        // Removing the pending post before posting again makes repeated calls restart the timer:
        // calls at 0 ms and 600 ms give one upload at about 1600 ms, not two.
        ThreadPools.getMainHandler().removeCallbacks(flushTask);
        ThreadPools.getMainHandler().postDelayed(flushTask, 1000);
        AppMethodBeat.o(125458);
    }

    /**
     * Bit 16 of the mask stands for the fifth value argument; when it is set the trigger passed in
     * is replaced by AppAdTrigger.Sug before forwarding.
     */
    public static void reportSugAdShow$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, String str3, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125395);
        if ((i2 & 16) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportSugAdShow(i, str, str2, str3, appAdTrigger);
        AppMethodBeat.o(125395);
    }

    /**
     * Bit 256 marks the ninth value argument, the trigger, as omitted, and it becomes
     * AppAdTrigger.Sug.
     */
    public static void reportWmShowAdDataOk$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125436);
        if ((i2 & 256) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmShowAdDataOk(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125436);
    }

    /**
     * Bits 128 and 256 null out sugFrom and the trigger; buildWmParams then leaves out the
     * platform-type and ad-position keys for those nulls.
     */
    public static Map buildWmParams$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125464);
        if ((i2 & 128) != 0) {
            sugFrom = null;
        }
        if ((i2 & 256) != 0) {
            appAdTrigger = null;
        }
        Map<String, Object> buildWmParams = sugStatsReporter.buildWmParams(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125464);
        return buildWmParams;
    }

    /**
     * The position is stored as a decimal string (3 becomes "3"); content must be non-null or the
     * precondition throws before anything is logged.
     */
    public final void reportSugItemClick(int i, String str) {
        AppMethodBeat.i(125383);
        Preconditions4.checkNotNullParameter(str, "content");
        StreamStats streamStats = ModuleManager2.get(StreamStats.class);
        Map<String, Object> buildCommonParams = buildCommonParams();
        buildCommonParams.put("BISParamSugItemPos", String.valueOf(i));
        buildCommonParams.put("BISParamSugContent", str);
        Unit kotlinUnit = Unit.INSTANCE;
        streamStats.logWithMap("BISPageSugBar", "BISEventClick", "BISElementSugItem", buildCommonParams);
        AppMethodBeat.o(125383);
    }

    /**
     * Unlike reportSugAdClick, content is not checked here and a null becomes an empty string;
     * action and trigger must be non-null, and a null global id is sent as an empty string.
     */
    public final void reportSugAdShow(int i, String str, String str2, String str3, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125393);
        Preconditions4.checkNotNullParameter(str2, "action");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        StreamStats streamStats = ModuleManager2.get(StreamStats.class);
        Map<String, Object> buildCommonParams = buildCommonParams();
        buildCommonParams.put("BISParamSugItemPos", String.valueOf(i));
        String charSequence = str == null ? "" : str;
        buildCommonParams.put("BISParamSugContent", charSequence);
        buildCommonParams.put("BISParamSugAction", str2);
        charSequence = str3 == null ? "" : str3;
        buildCommonParams.put("BISParamAdGlobalId", charSequence);
        // The trigger is converted by AdTriggerUtils.toPosition before it goes into the map.
        buildCommonParams.put("BISParamAppAdPosition", AdTriggerUtils.toPosition(appAdTrigger));
        Unit kotlinUnit = Unit.INSTANCE;
        streamStats.logWithMap("BISPageSugBar", "BISEventShow", "BISElementSugAd", buildCommonParams);
        AppMethodBeat.o(125393);
    }

    /**
     * Builds the shared map for ad-item events in a fixed key order. The query is stored as given,
     * and wmSugTriggerType.toString() throws on null, so the public callers check these first.
     */
    public final Map<String, Object> buildWmParams(int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125462);
        Map<String, Object> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put("BISParamTriggerTime", wmSugTriggerType.toString());
        linkedHashMap.put("BISParamSugItemPos", String.valueOf(i));
        String bundleId = AppConfig3.getPackageName2();
        linkedHashMap.put("BISParamBundleId", bundleId == null ? "" : bundleId);
        String charSequence = str2 == null ? "" : str2;
        linkedHashMap.put("BISParamAdUnitTag", charSequence);
        charSequence = str3 == null ? "" : str3;
        linkedHashMap.put("BISParamAdName", charSequence);
        // Each flag picks one of two fixed strings: z true and z2 false give "act" and "zhitou".
        charSequence = z ? "act" : "laxin";
        linkedHashMap.put("BISParamDiversionType", charSequence);
        charSequence = z2 ? "channel" : "zhitou";
        linkedHashMap.put("BISParamPackageType", charSequence);
        linkedHashMap.put("BISParamSugContent", str);
        // Both keys are optional: a null sugFrom or trigger leaves its key out rather than storing
        // an empty value.
        if (sugFrom != null) {
            linkedHashMap.put("BISParamSugPlatformType", sugFrom.getPlatformType());
        }
        if (appAdTrigger != null) {
            linkedHashMap.put("BISParamAppAdPosition", AdTriggerUtils.toPosition(appAdTrigger));
        }
        AppMethodBeat.o(125462);
        return linkedHashMap;
    }

    /**
     * Logs the same map shape as the fetch-ok and data-arrive events; only the event name differs.
     */
    public final void reportWmShowAdDataOk(int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125433);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventShowAdDataOk", "BIEElementWmSugItem", buildWmParams(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger));
        AppMethodBeat.o(125433);
    }

    public static void reportSugAdClick$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, String str3, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125388);
        if ((i2 & 16) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportSugAdClick(i, str, str2, str3, appAdTrigger);
        AppMethodBeat.o(125388);
    }

    public final void reportSugAdClick(int i, String str, String str2, String str3, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125386);
        Preconditions4.checkNotNullParameter(str, "content");
        Preconditions4.checkNotNullParameter(str2, "action");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        StreamStats streamStats = ModuleManager2.get(StreamStats.class);
        Map<String, Object> buildCommonParams = buildCommonParams();
        buildCommonParams.put("BISParamSugItemPos", String.valueOf(i));
        buildCommonParams.put("BISParamSugContent", str);
        buildCommonParams.put("BISParamSugAction", str2);
        String charSequence = str3 == null ? "" : str3;
        buildCommonParams.put("BISParamAdGlobalId", charSequence);
        buildCommonParams.put("BISParamAppAdPosition", AdTriggerUtils.toPosition(appAdTrigger));
        Unit kotlinUnit = Unit.INSTANCE;
        streamStats.logWithMap("BISPageSugBar", "BISEventClick", "BISElementSugAd", buildCommonParams);
        AppMethodBeat.o(125386);
    }

    /**
     * Bit 256 marks the trigger as omitted, and it becomes AppAdTrigger.Sug.
     */
    public static void reportWmAdDataArrive$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125423);
        if ((i2 & 256) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmAdDataArrive(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125423);
    }

    /**
     * Preconditions throw before logging if query, trigger type, sugFrom or ad position is null;
     * the ad unit tag and ad name may be null and become empty strings.
     */
    public final void reportWmAdDataArrive(int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125421);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventAdDataArrive", "BIEElementWmSugItem", buildWmParams(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger));
        AppMethodBeat.o(125421);
    }

    /**
     * Bit 32 marks the sixth value argument, the trigger, as omitted.
     */
    public static void reportWmDisplay$default(SugStatsReporter sugStatsReporter, int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo, String str2, WmSugTriggerType wmSugTriggerType, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125439);
        if ((i2 & 32) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmDisplay(i, str, wmSugAdInfo, str2, wmSugTriggerType, appAdTrigger);
        AppMethodBeat.o(125439);
    }

    /**
     * Runs inside the map step on the io scheduler; string() reads the whole body, and an
     * IOException here travels down the stream to logError.
     */
    public static final Unit logResponse(okhttp3.ResponseBody responseBody) throws IOException {
        AppMethodBeat.i(125469);
        Preconditions4.checkNotNullParameter(responseBody, "resp");
        String str = "sug_info";
        String str2 = "sugadv repport result : ";
        CharSequence string = responseBody.string();
        Logger5.debug(str, str2 + string);
        Unit kotlinUnit = Unit.INSTANCE;
        AppMethodBeat.o(125469);
        return kotlinUnit;
    }

    /**
     * Takes placeId, isAct and allowChannel from the ad info. Mask 128 with a null sugFrom means
     * the record has no platform-type key, while the checked trigger still yields a position.
     */
    public final void reportWmDisplay(int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo, String str2, WmSugTriggerType wmSugTriggerType, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125438);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugAdInfo, "sugInfo");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventDisplay", "BIEElementWmSugItem", buildWmParams$default(this, i, str, wmSugAdInfo.placeId, wmSugAdInfo.isAct, wmSugAdInfo.allowChannel, str2, wmSugTriggerType, null, appAdTrigger, 128, null));
        AppMethodBeat.o(125438);
    }

    /**
     * Error consumer of the upload stream, delivered after observeOn so it runs on the main
     * thread; it only logs the throwable.
     */
    public static final void logError(Throwable th) {
        AppMethodBeat.i(125470);
        Logger5.error("sug_info", "sugadv repport error: " + th);
        AppMethodBeat.o(125470);
    }

    /**
     * Bits 8 and 16 default sugFrom to SugFrom.Wm and the trigger to AppAdTrigger.Sug.
     */
    public static void reportWmLoad$default(SugStatsReporter sugStatsReporter, int i, String str, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125411);
        if ((i2 & 8) != 0) {
            sugFrom = SugFrom.Wm;
        }
        if ((i2 & 16) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmLoad(i, str, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125411);
    }

    /**
     * Builds its own map instead of using buildWmParams, so it has no ad unit, ad name, diversion
     * or package-type keys, but always includes platform type and ad position.
     */
    public final void reportWmLoad(int i, String str, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125407);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        StreamStats streamStats = ModuleManager2.get(StreamStats.class);
        Map linkedHashMap = new LinkedHashMap();
        linkedHashMap.put("BISParamTriggerTime", wmSugTriggerType.toString());
        linkedHashMap.put("BISParamSugItemPos", String.valueOf(i));
        String bundleId = AppConfig3.getPackageName2();
        linkedHashMap.put("BISParamBundleId", bundleId == null ? "" : bundleId);
        linkedHashMap.put("BISParamSugContent", str);
        linkedHashMap.put("BISParamSugPlatformType", sugFrom.getPlatformType());
        linkedHashMap.put("BISParamAppAdPosition", AdTriggerUtils.toPosition(appAdTrigger));
        Unit kotlinUnit = Unit.INSTANCE;
        streamStats.logWithMap("BISPageSugBar", "BISEventLoad", "BIEElementWmSugItem", linkedHashMap);
        AppMethodBeat.o(125407);
    }

    /**
     * Bit 64 marks the seventh value argument, the trigger, as omitted.
     */
    public static void reportWmDisplayFrom$default(SugStatsReporter sugStatsReporter, int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo, String str2, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125418);
        if ((i2 & 64) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmDisplayFrom(i, str, wmSugAdInfo, str2, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125418);
    }

    /**
     * Forwards the ad info's fields to reportWmAdDataArrive, so the record is logged under
     * BISEventAdDataArrive and carries the given sugFrom's platform type.
     */
    public final void reportWmDisplayFrom(int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo, String str2, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125414);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugAdInfo, "sugInfo");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        reportWmAdDataArrive(i, str, wmSugAdInfo.placeId, wmSugAdInfo.isAct, wmSugAdInfo.allowChannel, str2, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125414);
    }

    public static void reportWmFetchAdOk$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125431);
        if ((i2 & 256) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmFetchAdOk(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger);
        AppMethodBeat.o(125431);
    }

    /**
     * Same map as the data-arrive and show-ok events, logged under the fetch-ok event name.
     */
    public final void reportWmFetchAdOk(int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125428);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventFetchAdDataOk", "BIEElementWmSugItem", buildWmParams(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger));
        AppMethodBeat.o(125428);
    }

    public static void reportWmAdClick$default(SugStatsReporter sugStatsReporter, int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo, String str2, WmSugTriggerType wmSugTriggerType, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125449);
        if ((i2 & 32) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmAdClick(i, str, wmSugAdInfo, str2, wmSugTriggerType, appAdTrigger);
        AppMethodBeat.o(125449);
    }

    /**
     * Builds the same record as reportWmDisplay, with no platform-type key, and logs it as a click
     * instead of a display.
     */
    public final void reportWmAdClick(int i, String str, IptCoreCandInfo.WmSugAdInfo wmSugAdInfo, String str2, WmSugTriggerType wmSugTriggerType, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125448);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugAdInfo, "sugInfo");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", "BISEventClick", "BIEElementWmSugItem", buildWmParams$default(this, i, str, wmSugAdInfo.placeId, wmSugAdInfo.isAct, wmSugAdInfo.allowChannel, str2, wmSugTriggerType, null, appAdTrigger, 128, null));
        AppMethodBeat.o(125448);
    }

    /**
     * Here the mask is the int i: bit 8 defaults the trigger to Sug and bit 16 defaults sugFrom to
     * Wm.
     */
    public static void reportAdQueryNotCompare$default(SugStatsReporter sugStatsReporter, String str, String str2, String str3, AppAdTrigger appAdTrigger, SugFrom sugFrom, int i, Object obj) {
        AppMethodBeat.i(125454);
        if ((i & 8) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        if ((i & 16) != 0) {
            sugFrom = SugFrom.Wm;
        }
        sugStatsReporter.reportAdQueryNotCompare(str, str2, str3, appAdTrigger, sugFrom);
        AppMethodBeat.o(125454);
    }

    /**
     * Only the ad unit tag may be null and becomes an empty string; the package and query are
     * stored as given after the null checks.
     */
    public final void reportAdQueryNotCompare(String str, String str2, String str3, AppAdTrigger appAdTrigger, SugFrom sugFrom) {
        AppMethodBeat.i(125452);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(str2, "sugAppPackage");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        StreamStats streamStats = ModuleManager2.get(StreamStats.class);
        Map linkedHashMap = new LinkedHashMap();
        String charSequence = str3 == null ? "" : str3;
        linkedHashMap.put("BISParamAdUnitTag", charSequence);
        linkedHashMap.put("BISParamWmSugAdPackage", str2);
        linkedHashMap.put("BISParamSugContent", str);
        linkedHashMap.put("BISParamAppAdPosition", AdTriggerUtils.toPosition(appAdTrigger));
        linkedHashMap.put("BISParamSugPlatformType", sugFrom.getPlatformType());
        Unit kotlinUnit = Unit.INSTANCE;
        streamStats.logWithMap("BISPageSugBar", "BISEventAdQueryNotCompare", "BIEElementWmSugItem", linkedHashMap);
        AppMethodBeat.o(125452);
    }

    public static void reportWmEvent$default(SugStatsReporter sugStatsReporter, int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, String str4, SugFrom sugFrom, AppAdTrigger appAdTrigger, int i2, Object obj) {
        AppMethodBeat.i(125457);
        if ((i2 & 256) != 0) {
            sugFrom = SugFrom.Wm;
        }
        if ((i2 & 512) != 0) {
            appAdTrigger = AppAdTrigger.Sug;
        }
        sugStatsReporter.reportWmEvent(i, str, str2, z, z2, str3, wmSugTriggerType, str4, sugFrom, appAdTrigger);
        AppMethodBeat.o(125457);
    }

    /**
     * The caller-supplied event name fills the event slot, so passing "BISEventFetchAdDataOk"
     * produces the same record as reportWmFetchAdOk.
     */
    public final void reportWmEvent(int i, String str, String str2, boolean z, boolean z2, String str3, WmSugTriggerType wmSugTriggerType, String str4, SugFrom sugFrom, AppAdTrigger appAdTrigger) {
        AppMethodBeat.i(125456);
        Preconditions4.checkNotNullParameter(str, "query");
        Preconditions4.checkNotNullParameter(wmSugTriggerType, "triggerType");
        Preconditions4.checkNotNullParameter(str4, "event");
        Preconditions4.checkNotNullParameter(sugFrom, "from");
        Preconditions4.checkNotNullParameter(appAdTrigger, "adPos");
        ModuleManager2.get(StreamStats.class).logWithMap("BISPageSugBar", str4, "BIEElementWmSugItem", buildWmParams(i, str, str2, z, z2, str3, wmSugTriggerType, sugFrom, appAdTrigger));
        AppMethodBeat.o(125456);
    }

    // Sends the non-empty global ids with a timestamp as Base64-encoded JSON
    public final void uploadSugGlobalIds(List<String> list) {
        AppMethodBeat.i(125403);
        try {
            // The check sits inside the try, so a null list's exception leaves through rethrow
            // like any other failure.
            Preconditions4.checkNotNullParameter(list, "globalIds");
            ArrayList arrayList = new ArrayList();
            for (String str : list) {
                // Empty ids are dropped: ["a", "", "b"] sends ["a", "b"]. A null element throws
                // NullPointerException on length(), which is then rethrown.
                if (str.length() > 0) {
                    arrayList.add(str);
                }
            }
            JSONObject jSONObject = new JSONObject();
            String str2 = "timestamp";
            // Milliseconds are turned into whole seconds by integer division, e.g. 12345 ms
            // becomes 12.
            jSONObject.put(str2, TimestampProvider.Companion.getInstance().currentTimeMillis() / 1000);
            JSONArray jSONArray = new JSONArray();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                jSONArray.put((String) it.next());
            }
            jSONObject.put("global_ids", jSONArray);
            // The JSON text, e.g. {"timestamp":12,"global_ids":["a","b"]}, is encoded as UTF-8
            // bytes and then as Base64.
            String B64Encode = Base64Encoder.B64Encode(jSONObject.toString(), "UTF-8");
            // The request runs on the io scheduler and its body is logged there; the result then
            // moves to the main thread, where success is ignored and errors go to logError. The
            // method returns before the request finishes.
            NetworkConfig.createClient(true).reportSugAdv(B64Encode)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(SugStatsReporter::logResponse)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(unit -> { }, SugStatsReporter::logError);
        } catch (Throwable th) {
            // rethrow throws by itself, so this throw is never reached; it only lets the compiler
            // see that the block ends here.
            throw rethrow(th);
        }
        AppMethodBeat.o(125403);
    }

    /**
     * Passes a null trigger with bit 16 set, so the click is logged with AppAdTrigger.Sug.
     */
    public final void reportSugAdClickDefault(int i, String str, String str2, String str3) {
        AppMethodBeat.i(125465);
        Preconditions4.checkNotNullParameter(str, "content");
        Preconditions4.checkNotNullParameter(str2, "action");
        reportSugAdClick$default(this, i, str, str2, str3, null, 16, null);
        AppMethodBeat.o(125465);
    }

    /**
     * Same defaulting as the click variant; content is not checked and may be null.
     */
    public final void reportSugAdShowDefault(int i, String str, String str2, String str3) {
        AppMethodBeat.i(125467);
        Preconditions4.checkNotNullParameter(str2, "action");
        reportSugAdShow$default(this, i, str, str2, str3, null, 16, null);
        AppMethodBeat.o(125467);
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not,
        // without being wrapped.
        throw (T) thrown;
    }

    static {
        AppMethodBeat.i(125473);
        // The singleton is created once when the class is loaded.
        INSTANCE = new SugStatsReporter();
        // The method reference is made once and stored, so removeCallbacks in scheduleFlush gets
        // the same Runnable that was posted and can cancel it.
        flushTask = SugStatsReporter::uploadSugStats;
        AppMethodBeat.o(125473);
    }

    /** The sug bar was built: its showing is reported. */
    public final void onSugBarSetup() {
        reportBarShow();
    }

    /** The sug bar was released: the stats of its session go up after the usual delay. */
    public final void onSugBarRelease() {
        scheduleFlush();
    }
}
