/*
 * Forwards shop statistics along three paths. Page and element events with parameter maps go to
 * the StreamStats service, and instant events go to InstantStreamStats; both services are fetched
 * from ServiceLocator5 on each call. Numeric counters go to StatisticsManager. Overloads and mask
 * variants fill in null or empty arguments before reaching the core methods, and the instance
 * methods are reached through INSTANCE.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.stats.impl.InstantStreamStats;
import com.baidu.stats.impl.StreamStats;

import java.util.Map;

public final class ShopStats {

    public static final ShopStats INSTANCE;

    static {
        AppMethodBeat.i(123767);
        INSTANCE = new ShopStats();
        AppMethodBeat.o(123767);
    }

    /**
     * The service is looked up on each call. None of the arguments is checked here, so nulls are
     * passed on.
     */
    public static final void logWithMap(final String key, final String pageId, final String globalId, final Map<String, ?> value) {
        AppMethodBeat.i(123740);
        ServiceLocator5.getService(StreamStats.class).logWithMap(key, pageId, globalId, value);
        AppMethodBeat.o(123740);
    }

    /**
     * Throws through Preconditions4 when any argument is null. The service receives eventId before
     * globalId.
     */
    public static final void logInstant(final String pageId, final String globalId, final String eventId, final String extraInfo) {
        AppMethodBeat.i(123762);
        Preconditions4.checkNotNull(pageId, "pageId");
        Preconditions4.checkNotNull(globalId, "globalId");
        Preconditions4.checkNotNull(eventId, "eventId");
        Preconditions4.checkNotNull(extraInfo, "extraInfo");
        ServiceLocator5.getService(InstantStreamStats.class).log(pageId, eventId, globalId, extraInfo);
        AppMethodBeat.o(123762);
    }

    /** Reports an event of a shop page: the element it concerns (may be empty) and its parameters. */
    public static void report(String pageId, String eventId, String elementId, Map<String, ?> params) {
        // The arguments fill logWithMap's key, pageId, globalId and value in that order, so pageId
        // becomes the key.
        logWithMap(pageId, eventId, elementId, params);
    }

    public static void report(String pageId, String eventId, String elementId) {
        report(pageId, eventId, elementId, null);
    }

    /**
     * Bit 4 of mask replaces globalId with null, and bit 8 replaces value with null; marker is
     * ignored. For example, mask 12 logs with both set to null.
     */
    public static /* synthetic */ void logWithMap(String key, String pageId, String globalId, Map value, int mask, Object marker) {
        AppMethodBeat.i(123744);
        if ((mask & 4) != 0) {
            globalId = null;
        }

        if ((mask & 8) != 0) {
            value = null;
        }

        logWithMap(key, pageId, globalId, value);
        AppMethodBeat.o(123744);
    }

    /**
     * Bit 8 of mask replaces extraInfo with an empty string, so the non-null check passes. Other
     * bits and marker have no effect.
     */
    public static /* synthetic */ void logInstant(String pageId, String globalId, String eventId, String extraInfo, int mask, Object marker) {
        AppMethodBeat.i(123765);
        if ((mask & 8) != 0) {
            extraInfo = "";
        }

        logInstant(pageId, globalId, eventId, extraInfo);
        AppMethodBeat.o(123765);
    }

    /**
     * Logs the pair, then counts value alone when id is null, or value under id otherwise.
     */
    public final void applyStastics(int value, String id) {
        AppMethodBeat.i(123757);
        Logger11.log("ShopStats", "applyStastics: " + value + " , " + id);
        if (id == null) {
            StatisticsManager.getInstance().addCount(value);
        } else {
            StatisticsManager.getInstance().addCount(value, id);
        }
        AppMethodBeat.o(123757);
    }

    /**
     * Works like applyStastics, except that a null id goes to add8409Count instead of addCount.
     * The log line uses that method's name.
     */
    public final void addCountWithKey(int value, String id) {
        AppMethodBeat.i(123759);
        Logger11.log("ShopStats", "add8409Count: " + value + " , " + id);
        if (id == null) {
            StatisticsManager.getInstance().add8409Count(value);
        } else {
            StatisticsManager.getInstance().addCount(value, id);
        }
        AppMethodBeat.o(123759);
    }

    /**
     * Unlike addCountWithKey, an empty msg is counted the same way as a null one.
     */
    public static void addCountIfNotEmpty(int value, String msg) {
        AppMethodBeat.i(123747);
        boolean isEmpty = msg == null || msg.length() == 0;
        if (isEmpty) {
            StatisticsManager.getInstance().add8409Count(value);
        } else {
            StatisticsManager.getInstance().addCount(value, msg);
        }
        AppMethodBeat.o(123747);
    }

    /**
     * Bit 2 of mask replaces msg with null. The call goes to the static addCountIfNotEmpty, so the
     * stats instance itself is not used.
     */
    public static /* synthetic */ void addCountIfNotEmpty(ShopStats stats, int value, String msg, int mask, Object marker) {
        AppMethodBeat.i(123752);
        if ((mask & 2) != 0) {
            msg = null;
        }

        stats.addCountIfNotEmpty(value, msg);
        AppMethodBeat.o(123752);
    }

    /** Counts the event value (see {@link #applyStastics}). */
    public static void applyStatistics(int value) {
        INSTANCE.applyStastics(value, null);
    }

    /** Counts the event value under id (see {@link #applyStastics}). */
    public static void applyStatistics(int value, String id) {
        INSTANCE.applyStastics(value, id);
    }

    /** Logs event on page (see {@link #logWithMap(String, String, String, Map)}). */
    public static void applyStatistics(String page, String event) {
        logWithMap(page, event, null, null);
    }

    /** Logs event on element of page. */
    public static void applyStatistics(String page, String event, String element) {
        logWithMap(page, event, element, null);
    }

    /** Logs event on element (null for the page itself) of page with the values of params. */
    public static void applyStatistics(String page, String event, String element, Map<String, ?> params) {
        logWithMap(page, event, element, params);
    }
}
