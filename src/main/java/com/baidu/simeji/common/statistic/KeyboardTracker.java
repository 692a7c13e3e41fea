/*
 * Measures how long named keyboard events take and reports each duration as a statistic event, and
 * separately queues numeric event ids for later sending. startTrack stores a start time in a
 * shared ConcurrentHashMap, endTrack removes it and passes the elapsed milliseconds to upload, and
 * upload maps the event to a statistic id and a bucketed cost. Tracking runs only while
 * PerformanceStatistic.isSwitchOn() is true and CommomApplication.sIsMain is set, so a start and
 * its end must happen in that process. saveEvent appends ids to a comma-separated preference
 * string, and sendSavedEvent later sends that list and clears it.
 */
package com.baidu.simeji.common.statistic;

import android.text.TextUtils;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.common.util.ProcessUtils;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.DebugLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录键盘键盘系统中一些关键事件的耗时。
 * 具体事件详见：{@link #startTrack(String)} 以及 {@link #endTrack(String)}中的参数
 * <p>
 * 精度以及Id详见 {@link #upload(String, long)}
 */
public class KeyboardTracker {

    public static final String EVENT_PARSE_SUPPORT_LANGUAGE = "event_parse_support_language";
    public static final String EVENT_PARSE_LANGUAGE_CACHE = "event_parse_language_cache";
    public static final String EVENT_MAIN_THREAD_WAIT = "event_main_thread_wait";
    public static final String EVENT_PARSE_KEYBOARD = "event_parse_keyboard";
    public static final String EVENT_DRAW_TOTAL_KEYBOARD = "event_draw_total_keyboard";
    public static final String EVENT_DRAW_SINGLE_KEY = "event_draw_single_key";
    public static final String EVENT_SHOW_SUGGESTIONS = "event_show_suggestions";
    public static final String EVENT_SHOW_POPUP = "event_show_popup";
    public static final String EVENT_SHOW_MORE_KEYBOARD = "event_show_more_keyboard";
    public static final String EVENT_SWITCH_LANGUAGE = "event_switch_language";

    /**
     * Divisors that turn a cost in milliseconds into the bucket value that is uploaded;
     * mGranularity10 holds 20, so a 45 ms cost divided by it gives bucket 2.
     */
    public static final int mGranularity10 = 20;
    public static final int mGranularity5 = 5;
    public static final int mGranularity30 = 30;

    /**
     * Maps an event name to its start time in milliseconds; a second startTrack for the same event
     * before its endTrack overwrites the earlier start.
     */
    public static final Map<String, Long> mTrackerMap = new ConcurrentHashMap<>();

    public static void startTrack(String event) {
        if (!PerformanceStatistic.isSwitchOn()) {
            return;
        }
        if (CommomApplication.sIsMain) {
            mTrackerMap.put(event, System.currentTimeMillis());
        }
    }

    public static void endTrack(String event) {
        if (!PerformanceStatistic.isSwitchOn()) {
            return;
        }
        if (CommomApplication.sIsMain) {
            // remove rather than get, so one start pairs with one end and a repeated endTrack
            // finds nothing.
            Long start = mTrackerMap.remove(event);
            if (start != null) {
                long cost = System.currentTimeMillis() - start;
                upload(event, cost);
            } else if (DebugLog.DEBUG) {
                DebugLog.e("KeyboardTracker", "Unable to find the key:" + event);
            }
        }
    }

    public static void saveEvent(int eventId) {
        // Runs only where sIsMain is true or in the process ProcessUtils identifies as "skin"; ids
        // accumulate under key_event_save, so a stored "7" followed by saveEvent(9) becomes "7,9".
        if ((CommomApplication.sIsMain || ProcessUtils.isProcess(CommomApplication.getInstance(), "skin"))) {
            String values = SimejiMultiProcessPreference.getStringPreference(CommomApplication.getInstance(), "key_event_save", null);
            String value;
            if (TextUtils.isEmpty(values)) {
                value = String.valueOf(eventId);
            } else {
                value = values + "," +eventId;
            }
            SimejiMultiProcessPreference.saveStringPreference(CommomApplication.getInstance(), "key_event_save", value);
        }
    }

    public static void sendSavedEvent() {
        if ((CommomApplication.sIsMain || ProcessUtils.isProcess(CommomApplication.getInstance(), "skin"))) {
            String values = SimejiMultiProcessPreference.getStringPreference(CommomApplication.getInstance(), "key_event_save", null);
            if (TextUtils.isEmpty(values)) return;
            // Each comma-separated id is parsed and sent on its own, so "7,9" sends 7 and then 9;
            // the key is then set back to null so the same ids are not sent twice.
            String[] eventIds = values.split(",");
            for (String id: eventIds) {
                StatisticUtil.onEvent(Integer.valueOf(id));
            }
            SimejiMultiProcessPreference.saveStringPreference(CommomApplication.getInstance(), "key_event_save", null);
        }
    }

    public static void upload(String event, long cost) {
        int statEvent;
        int value = 0;
        // Each known event picks its statistic id and divides the cost by its granularity,
        // truncating toward zero: EVENT_MAIN_THREAD_WAIT with a 23 ms cost uploads 23 / 5 = 4.
        switch (event) {
            case EVENT_PARSE_SUPPORT_LANGUAGE:
                statEvent = 200445;
                value = (int) (cost / mGranularity30);
                break;
            case EVENT_PARSE_LANGUAGE_CACHE:
                statEvent = 200446;
                value = (int) (cost / mGranularity10);
                break;
            case EVENT_MAIN_THREAD_WAIT:
                statEvent = 200447;
                value = (int) (cost / mGranularity5);
                break;
            case EVENT_PARSE_KEYBOARD:
                statEvent = 200448;
                value = (int) (cost / mGranularity30);
                break;
            case EVENT_DRAW_TOTAL_KEYBOARD:
                statEvent = 200449;
                value = (int) (cost / mGranularity10);
                break;
            case EVENT_DRAW_SINGLE_KEY:
                statEvent = 200450;
                value = (int) (cost / mGranularity5);
                break;
            case EVENT_SHOW_SUGGESTIONS:
                statEvent = 200451;
                value = (int) (cost / mGranularity5);
                break;
            case EVENT_SHOW_POPUP:
                statEvent = 200452;
                value = (int) (cost / mGranularity10);
                break;
            case EVENT_SHOW_MORE_KEYBOARD:
                statEvent = 200453;
                value = (int) (cost / mGranularity5);
                break;
            case EVENT_SWITCH_LANGUAGE:
                statEvent = 200454;
                value = (int) (cost / mGranularity5);
                break;
            default:
                // -1 marks an unknown event name, which is dropped without any upload.
                statEvent = -1;
                break;
        }
        if (statEvent != -1) {
            StatisticUtil.onEvent(statEvent, value);
        }

    }
}
