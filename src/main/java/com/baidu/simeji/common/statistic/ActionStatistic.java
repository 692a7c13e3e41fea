package com.baidu.simeji.common.statistic;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON record of one statistic action, as StatisticUtil stores it in a batch: the id,
 * the extra text when there is one, the time of the action unless it is only counted, and the
 * number of times it happened.
 */
public final class ActionStatistic {
    public static final String KEY_ID = "id";
    public static final String KEY_EXTRA = "extra";
    public static final String KEY_TIME = "time";
    public static final String KEY_COUNT = "count";

    /** First and last id of the performance (APM) timings that TimeManager and KeyboardTracker send. */
    public static final int APM_ID_FIRST = 200437;
    public static final int APM_ID_LAST = 200518;

    private ActionStatistic() {
    }

    /**
     * Whether the id is a performance (APM) timing. These are always batched, so that timing the
     * keyboard does not send one broadcast per measurement.
     */
    public static boolean isApmLog(int id) {
        return id >= APM_ID_FIRST && id <= APM_ID_LAST;
    }

    /** One occurrence of the action. */
    public static JSONObject buildStatistic(int id, String extra, boolean onlyCount) {
        return buildStatistic(id, extra, onlyCount, 1L);
    }

    /**
     * The record of an action that happened count times. An only-counted action carries no time.
     * Returns null when the record cannot be built.
     */
    public static JSONObject buildStatistic(int id, String extra, boolean onlyCount, long count) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, id);
            if (extra != null && extra.length() > 0) {
                json.put(KEY_EXTRA, extra);
            }
            if (!onlyCount) {
                json.put(KEY_TIME, System.currentTimeMillis());
            }
            json.put(KEY_COUNT, count);
            return json;
        } catch (JSONException e) {
            return null;
        }
    }
}
