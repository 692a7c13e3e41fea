/*
 * Measures how long the input method takes to start, in two separate sessions: cold start and warm
 * start. startTrack stores a start timestamp under a lifecycle key, and endTrack turns that into
 * the elapsed time in milliseconds. A cold session opens only when IME_COOL_START arrives while
 * the cold map is empty, and a warm session opens the same way with IME_WARM_START. Ending
 * IME_COOL_START or IME_WARM_START reports the total time to StatisticUtil. Each start must
 * therefore come before its matching end.
 */
package com.baidu.simeji.debug.input;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.common.statistic.StatisticUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ImeLifecycleTracker {
    /**
     * When true, each measured duration is written to the log.
     */
    public static boolean DEBUG;
    public static final String IME_COOL_START = "ime_lifecycle_cool_start";
    public static final String IME_KEYBOARD_CONTAINER_ON_DRAW = "ime_lifecycle_KeyboardContainer_onDraw";
    public static final String IME_KEYBOARD_TOTAL_DRAW = "ime_lifecycle_Keyboard_total_draw";
    public static final String IME_KEYBOARD_VIEW_ON_DRAW = "ime_lifecycle_KeyboardView_onDraw";
    public static final String IME_ON_CREATE = "ime_lifecycle_onCreate";
    public static final String IME_ON_CREATE_INPUT_VIEW = "ime_lifecycle_onCreateInputView";
    public static final String IME_ON_CREATE_INPUT_VIEW_TO_ON_START_INPUT_VIEW = "ime_lifecycle_onCreateInputView_2_onStartInputView";
    public static final String IME_ON_CREATE_TO_ON_START_INPUT = "ime_lifecycle_onCreate_2_onStartInput";
    public static final String IME_ON_START_INPUT = "ime_lifecycle_onStartInput";
    public static final String IME_ON_START_INPUT_VIEW = "ime_lifecycle_onStartInputView";
    public static final String IME_ON_START_INPUT_VIEW_TO_ON_WINDOW_SHOWN = "ime_lifecycle_onStartInputView_2_onWindowShown";
    public static final String IME_ON_START_INPUT_TO_ON_CREATE_INPUT_VIEW = "ime_lifecycle_onStartInput_2_onCreateInputView";
    public static final String IME_ON_WINDOW_SHOWN = "ime_lifecycle_onWindowShown";
    public static final String IME_WARM_START = "ime_lifecycle_warm_start";
    public static final String TAG = "ImeLifecycleTracker";
    /**
     * These are the keys accepted while a cold session is open.
     */
    public static String[] sCoolStartKeys = {IME_COOL_START, IME_ON_CREATE, IME_ON_CREATE_TO_ON_START_INPUT, IME_ON_START_INPUT, IME_ON_START_INPUT_TO_ON_CREATE_INPUT_VIEW, IME_ON_CREATE_INPUT_VIEW, IME_ON_CREATE_INPUT_VIEW_TO_ON_START_INPUT_VIEW, IME_ON_START_INPUT_VIEW, IME_ON_START_INPUT_VIEW_TO_ON_WINDOW_SHOWN, IME_ON_WINDOW_SHOWN, IME_KEYBOARD_TOTAL_DRAW, IME_KEYBOARD_CONTAINER_ON_DRAW, IME_KEYBOARD_VIEW_ON_DRAW};
    public static final Map<String, TrackerPoint> sCoolStartTrackerMap;
    /**
     * These keys make up the smaller set that a warm session accepts.
     */
    public static String[] sWarmStartKeys = {IME_WARM_START, IME_ON_START_INPUT, IME_ON_START_INPUT_VIEW, IME_ON_START_INPUT_VIEW_TO_ON_WINDOW_SHOWN, IME_ON_WINDOW_SHOWN, IME_KEYBOARD_TOTAL_DRAW, IME_KEYBOARD_CONTAINER_ON_DRAW, IME_KEYBOARD_VIEW_ON_DRAW};
    public static final Map<String, TrackerPoint> sWarmStartTrackerMap = new HashMap<>();

    static {
        AppMethodBeat.i(40112);
        sCoolStartTrackerMap = new HashMap<>();
        AppMethodBeat.o(40112);
    }

    public static void endTrack(String str) {
        AppMethodBeat.i(40096);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(40096);
            return;
        }
        // A running cold start takes precedence over a warm start
        Map<String, TrackerPoint> trackerMap;
        if (!sCoolStartTrackerMap.isEmpty()) {
            trackerMap = sCoolStartTrackerMap;
        } else {
            trackerMap = sWarmStartTrackerMap;
        }
        TrackerPoint trackerPoint = trackerMap.get(str);
        if (trackerPoint != null) {
            // Elapsed milliseconds since the matching startTrack call.
            long currentTimeMillis = System.currentTimeMillis() - trackerPoint.time;
            if (DEBUG) {
                Log.d(TAG, str + " costTime = " + currentTimeMillis);
            }
            if (IME_COOL_START.equals(str)) {
                // The cold total is sent in 100 ms buckets; for example, 1250 ms gives 12.
                // Clearing the map ends the session, so points that have not been ended are
                // dropped and later endTrack calls fall through to the warm map.
                StatisticUtil.onEvent(200600, (int) (currentTimeMillis / 100));
                sCoolStartTrackerMap.clear();
            } else if (IME_WARM_START.equals(str)) {
                // The warm total is sent in 50 ms buckets; for example, 1250 ms gives 25. The warm
                // map is not cleared, so only this one key is removed.
                StatisticUtil.onEvent(200601, (int) (currentTimeMillis / 50));
            }
            // After a cold total has been reported, the map is already empty, so this removal does
            // nothing.
            trackerMap.remove(str);
        }
        AppMethodBeat.o(40096);
    }

    public static boolean isCoolStartPoints(String str) {
        AppMethodBeat.i(40047);
        boolean contains = Arrays.asList(sCoolStartKeys).contains(str);
        AppMethodBeat.o(40047);
        return contains;
    }

    public static boolean isWarmStartPoints(String str) {
        AppMethodBeat.i(40052);
        boolean contains = Arrays.asList(sWarmStartKeys).contains(str);
        AppMethodBeat.o(40052);
        return contains;
    }

    public static void startTrack(String str) {
        AppMethodBeat.i(40073);
        if (TextUtils.isEmpty(str)) {
            AppMethodBeat.o(40073);
            return;
        }
        // A second IME_COOL_START while a session is running does not reach this branch. It falls
        // to the later put instead, which resets the start time.
        if (sCoolStartTrackerMap.isEmpty() && IME_COOL_START.equals(str)) {
            sCoolStartTrackerMap.put(str, new TrackerPoint(System.currentTimeMillis()));
        }
        // While a cold session is running, cold keys go to the cold map, and this applies even to
        // keys that appear in both lists, such as IME_ON_START_INPUT. Any other key takes the warm
        // path.
        if (sCoolStartTrackerMap.get(IME_COOL_START) == null || !isCoolStartPoints(str)) {
            if (sWarmStartTrackerMap.isEmpty() && IME_WARM_START.equals(str)) {
                sWarmStartTrackerMap.put(str, new TrackerPoint(System.currentTimeMillis()));
            }
            // Warm points are recorded only while IME_WARM_START is still pending. A repeated key
            // overwrites its earlier timestamp.
            if (sWarmStartTrackerMap.get(IME_WARM_START) != null && isWarmStartPoints(str)) {
                sWarmStartTrackerMap.put(str, new TrackerPoint(System.currentTimeMillis()));
            }
        } else {
            sCoolStartTrackerMap.put(str, new TrackerPoint(System.currentTimeMillis()));
        }
        AppMethodBeat.o(40073);
    }

    /**
     * Wall-clock start time in milliseconds, taken from System.currentTimeMillis.
     */
    public static class TrackerPoint {
        public long time;

        public TrackerPoint(long time) {
            this.time = time;
        }
    }
}
