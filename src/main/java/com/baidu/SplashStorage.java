package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What SplashManager keeps between runs, in its own shared preferences: the daily schedule (the
 * request slots as seconds after local midnight, comma separated), the number of requests sent
 * today and the time of the last request (milliseconds, as text).
 */
public final class SplashStorage {
    private static final String PREFS = "splash_schedule";
    private static final String KEY_SCHEDULE = "schedule";
    private static final String KEY_REQUEST_COUNT = "request_count";
    private static final String KEY_LAST_REQUEST_TIME = "last_request_time";

    private SplashStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The saved schedule, or "" when none has been made yet. */
    public static String getSchedule(Context context) {
        return prefs(context).getString(KEY_SCHEDULE, "");
    }

    /** Saves the schedule's slots, comma separated. */
    public static void saveSchedule(Context context, List<Long> slots) {
        prefs(context).edit().putString(KEY_SCHEDULE, TextUtils.join(",", slots)).apply();
    }

    /** The slots of a saved schedule; items that are not numbers are skipped. */
    public static List<Long> parseSchedule(String schedule) {
        List<Long> slots = new ArrayList<>();
        if (TextUtils.isEmpty(schedule)) {
            return slots;
        }
        for (String item : schedule.split(",")) {
            try {
                slots.add(Long.parseLong(item.trim()));
            } catch (NumberFormatException e) {
                // not a slot
            }
        }
        return slots;
    }

    /** Requests sent so far today. */
    public static int getRequestCount(Context context) {
        return prefs(context).getInt(KEY_REQUEST_COUNT, 0);
    }

    public static void setRequestCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_REQUEST_COUNT, count).apply();
    }

    /** Time of the last request in milliseconds, as text; "0" when none was sent. */
    public static String getLastRequestTime(Context context) {
        return prefs(context).getString(KEY_LAST_REQUEST_TIME, "0");
    }

    public static void setLastRequestTime(Context context, String timestamp) {
        prefs(context).edit().putString(KEY_LAST_REQUEST_TIME, timestamp).apply();
    }
}
