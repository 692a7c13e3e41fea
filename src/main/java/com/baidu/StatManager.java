package com.baidu;

import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Usage statistics that carry values: an event id counted in {@link StatisticsManager} together
 * with the values it came with (a theme id, a position, an ad's plan and material ids), of which
 * the last ones per id are kept for the uploader.
 */
public final class StatManager {

    private static final StatManager INSTANCE = new StatManager();

    private final Map<Integer, String> lastValues = new ConcurrentHashMap<>();

    private StatManager() {
    }

    public static StatManager getInstance() {
        return INSTANCE;
    }

    /** Counts the event and keeps its values, joined by "|" (nulls as empty texts). */
    public void record(int eventId, Object... values) {
        StatisticsManager.getInstance().record(eventId);
        lastValues.put(eventId, join(values));
    }

    /** Same as {@link #record(int, Object...)} for a single text value. */
    public void addEvent(int eventId, String value) {
        record(eventId, value);
    }

    /**
     * Reports an event of a kind (for ads: 1 shown, 2 clicked) with its fields, counted and kept
     * like {@link #record(int, Object...)}.
     */
    public void report(int kind, Object... fields) {
        record(kind, fields);
    }

    /** The values that the event last came with, or null when it has not been recorded. */
    public String getLastValues(int eventId) {
        return lastValues.get(eventId);
    }

    private static String join(Object... values) {
        if (values == null || values.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) {
                sb.append('|');
            }
            Object v = values[i];
            sb.append(v == null ? "" : String.valueOf(v));
        }
        return TextUtils.isEmpty(sb) ? "" : sb.toString();
    }
}
