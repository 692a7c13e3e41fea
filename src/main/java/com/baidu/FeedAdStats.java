/*
 * Reports feed-ad events (load start, load, load result, display, click, exposure) to the
 * StreamStats service looked up through ServiceLocator5. Each reporting method builds a parameter
 * map and logs it with a page id, an event name and the fixed element BICElementFeedAd. Load and
 * status events always log under BICPageInformationFlow. Display and click events resolve their
 * page from an ad position code through pageIdOf and drop the event when that code is untracked.
 * The $default helpers replace trailing arguments with null according to a bit mask, and one
 * shared INSTANCE is created at class load.
 */
package com.baidu;

import kotlin.collections.MapsKt;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.StreamStats;

import java.util.HashMap;
import java.util.Map;

public final class FeedAdStats implements AdStatListener {
    public static final FeedAdStats INSTANCE;

    static {
        AppMethodBeat.i(31249);
        INSTANCE = new FeedAdStats();
        AppMethodBeat.o(31249);
    }

    @Override
    public void statStartLoadAd(int adTypeId, Integer position) {
        AppMethodBeat.i(31031);
        StreamStats streamStats = ServiceLocator5.getService(StreamStats.class);
        // The ad type always goes in under "type"; the position is added only when present, so a
        // null position leaves BISParamIndex out of the map rather than storing null.
        Map mutableMapOf = MapsKt.mutableMapOf(PairBuilder.of("type", Integer.valueOf(adTypeId)));
        if (position != null) {
            mutableMapOf.put("BISParamIndex", position);
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        streamStats.logWithMap("BICPageInformationFlow", "BICEventStart", "BICElementFeedAd", mutableMapOf);
        AppMethodBeat.o(31031);
    }

    /**
     * Logs on the caller's page rather than a fixed one; page must be non-null, while configId may
     * be null and is stored as is.
     */
    @Override
    public void statAdExposure(String page, Integer configId, int sourceType) {
        AppMethodBeat.i(31120);
        Preconditions4.checkNotNull(page, "pageId");
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamFeedAdConfigId", configId);
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(sourceType));
        ServiceLocator5.getService(StreamStats.class).logWithMap(page, "BISEventClick", "BICElementFeedAd", hashMap);
        AppMethodBeat.o(31120);
    }

    /**
     * Delegates to reportLoadDetail with no ad unit tag, so that key is logged with a null value.
     */
    @Override
    public void statLoadAd(int adTypeId, Integer sourceId, Integer position) {
        AppMethodBeat.i(31037);
        reportLoadDetail(adTypeId, sourceId, null, position);
        AppMethodBeat.o(31037);
    }

    /**
     * Default-argument helper: mask bit 8 (the fourth parameter) replaces position with null, and
     * the other bits and obj are ignored. For example, mask 8 logs no BISParamIndex even when num2
     * was given.
     */
    public static void reportLoadDetail$default(FeedAdStats feedAdStats, int i, Integer num, String str, Integer num2, int i2, Object obj) {
        AppMethodBeat.i(31061);
        feedAdStats.reportLoadDetail(i, num, str, (i2 & 8) != 0 ? null : num2);
        AppMethodBeat.o(31061);
    }

    public final void reportLoadDetail(int adTypeId, Integer sourceId, String adUnitTag, Integer position) {
        AppMethodBeat.i(31055);
        StreamStats streamStats = ServiceLocator5.getService(StreamStats.class);
        // Unlike position, sourceId and adUnitTag are always put, even when null, so the event
        // carries those keys with null values.
        Map mutableMapOf = MapsKt.mutableMapOf(PairBuilder.of("type", Integer.valueOf(adTypeId)), PairBuilder.of("BISParamLaunchAdFrom", sourceId), PairBuilder.of("BISParamAdUnitTag", adUnitTag));
        if (position != null) {
            mutableMapOf.put("BISParamIndex", position);
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        streamStats.logWithMap("BICPageInformationFlow", "BISEventLoad", "BICElementFeedAd", mutableMapOf);
        AppMethodBeat.o(31055);
    }

    @Override
    public void statLoadAdResult(int adTypeId, Integer sourceId, int result, String msg, Integer position) {
        AppMethodBeat.i(31070);
        reportStatusDetail(adTypeId, sourceId, result, msg, position, null, null);
        AppMethodBeat.o(31070);
    }

    public final void reportStatusDetail(int adTypeId, Integer sourceId, int result, String msg, Integer position, String adUnitTag, Integer priority) {
        AppMethodBeat.i(31099);
        StreamStats streamStats = ServiceLocator5.getService(StreamStats.class);
        // ecode carries the result code and emsg the message; BISParamTime stamps the wall-clock
        // milliseconds at the moment of logging.
        Map mutableMapOf = MapsKt.mutableMapOf(PairBuilder.of("type", Integer.valueOf(adTypeId)), PairBuilder.of("BISParamLaunchAdFrom", sourceId), PairBuilder.of("ecode", Integer.valueOf(result)), PairBuilder.of("emsg", msg), PairBuilder.of("BISParamAdUnitTag", adUnitTag), PairBuilder.of("BISParamAdCpm", priority), PairBuilder.of("BISParamTime", Long.valueOf(System.currentTimeMillis())));
        if (position != null) {
            mutableMapOf.put("BISParamIndex", position);
        }
        UnitValue unitValue = UnitValue.INSTANCE;
        streamStats.logWithMap("BICPageInformationFlow", "BISEventStatus", "BICElementFeedAd", mutableMapOf);
        AppMethodBeat.o(31099);
    }

    /**
     * Same shape as statAdExposure, but logged as a display event.
     */
    @Override
    public void statAdAction(String page, Integer configId, int sourceType) {
        AppMethodBeat.i(31109);
        Preconditions4.checkNotNull(page, "pageId");
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamFeedAdConfigId", configId);
        hashMap.put("BISParamLaunchAdFrom", Integer.valueOf(sourceType));
        ServiceLocator5.getService(StreamStats.class).logWithMap(page, "BISEventDisplay", "BICElementFeedAd", hashMap);
        AppMethodBeat.o(31109);
    }

    /**
     * Mask bits 8, 16, 32 and 64 null out str, num2, num3 and str2 respectively; i, the wrapper
     * and num always pass through. For example, mask 72 (8 + 64) drops the config id and the error
     * message.
     */
    public static void reportAdDisplay$default(FeedAdStats feedAdStats, int i, AdBaseWrapper adLoadResult2, Integer num, String str, Integer num2, Integer num3, String str2, int i2, Object obj) {
        AppMethodBeat.i(31173);
        feedAdStats.reportAdDisplay(i, adLoadResult2, num, (i2 & 8) != 0 ? null : str, (i2 & 16) != 0 ? null : num2, (i2 & 32) != 0 ? null : num3, (i2 & 64) != 0 ? null : str2);
        AppMethodBeat.o(31173);
    }

    public final void reportAdDisplay(int i, AdBaseWrapper adLoadResult2, Integer num, String str, Integer num2, Integer num3, String str2) {
        AppMethodBeat.i(31159);
        Preconditions4.checkNotNull(adLoadResult2, "adResult");
        // An untracked position code ends the call without logging anything.
        String pageIdOf = pageIdOf(i);
        if (pageIdOf == null) {
            AppMethodBeat.o(31159);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", adLoadResult2.getAdSourceType());
        hashMap.put("BISParamAdCpm", adLoadResult2.getPriority());
        Integer num4 = null;
        // The strategy index is shifted up by one, so 0 is logged as 1; null stays null.
        if (num != null) {
            num4 = Integer.valueOf(num.intValue() + 1);
        }
        hashMap.put("BISParamAdStrategy", num4);
        hashMap.put("BISParamFeedAdConfigId", str);
        // The boolean is logged as 1 or 0.
        hashMap.put("BISParamIsFirstShow", Integer.valueOf(adLoadResult2.getCanRender() ? 1 : 0));
        hashMap.put("BISParamRequestID", adLoadResult2.getSourceId());
        if (num2 != null) {
            hashMap.put("BISParamIndex", num2);
        }
        // Overwrites the value put above, so a null config id ends up as an empty string in the
        // logged map.
        hashMap.put("BISParamFeedAdConfigId", str == null ? "" : str);
        // A missing error code becomes 0 and a missing message becomes the empty string.
        hashMap.put("ecode", Integer.valueOf(num3 == null ? 0 : num3.intValue()));
        hashMap.put("emsg", str2 == null ? "" : str2);
        hashMap.put("BISParamAdUnitTag", adLoadResult2.getSlotId());
        hashMap.put("BISParamTime", Long.valueOf(System.currentTimeMillis()));
        ServiceLocator5.getService(StreamStats.class).logWithMap(pageIdOf, "BISEventDisplay", "BICElementFeedAd", hashMap);
        AppMethodBeat.o(31159);
    }

    /**
     * Static entry that resolves the page through the shared INSTANCE. Unlike reportAdDisplay,
     * null optional values are left out of the map entirely, and the position code itself is
     * logged under "type".
     */
    public static final void reportAdClick(int i, AdBaseWrapper adLoadResult2, Integer num, String str, Integer num2) {
        AppMethodBeat.i(31202);
        Preconditions4.checkNotNull(adLoadResult2, "adResult");
        String pageIdOf = INSTANCE.pageIdOf(i);
        if (pageIdOf == null) {
            AppMethodBeat.o(31202);
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("BISParamLaunchAdFrom", adLoadResult2.getAdSourceType());
        hashMap.put("BISParamAdCpm", adLoadResult2.getPriority());
        // BISParamFirstClick is taken from getCanShow, as 1 or 0.
        hashMap.put("BISParamFirstClick", Integer.valueOf(adLoadResult2.getCanShow() ? 1 : 0));
        hashMap.put("BISParamRequestID", adLoadResult2.getSourceId());
        hashMap.put("BISParamAdUnitTag", adLoadResult2.getSlotId());
        if (num != null) {
            hashMap.put("BISParamAdStrategy", Integer.valueOf(num.intValue() + 1));
        }
        if (num2 != null) {
            hashMap.put("BISParamIndex", num2);
        }
        if (str != null) {
            hashMap.put("BISParamFeedAdConfigId", str);
        }
        hashMap.put("type", Integer.valueOf(i));
        ServiceLocator5.getService(StreamStats.class).logWithMap(pageIdOf, "BISEventClick", "BICElementFeedAd", hashMap);
        AppMethodBeat.o(31202);
    }

    // Maps an ad position code to the stats page id, or null when the code is not tracked.
    public final String pageIdOf(int i) {
        if (i == 1) {
            return "BICPageSkinApplyPreview";
        }
        if (i == 2) {
            return "BICPageFontPreview";
        }
        if (i == 3) {
            return "BICPageWallpaperList";
        }
        if (i == 4) {
            return "BICPageWallpaperPreview";
        }
        if (i != 7) {
            // Remaining codes: 1050, 10 and 11 map to their own pages, and any other code, such as
            // 5 or 0, yields null.
            return i != 1050 ? i != 10 ? i != 11 ? null : "BICPageFeedHome" : "BICPageFontDetail" : "BICPageInformationFlowUnionGameAd";
        }
        return "BICPageSkinShopSkinDetail";
    }
}
