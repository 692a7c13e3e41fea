/*
 * Times named phases by wall clock and sends each elapsed time to StatisticUtil as an event. A
 * start call stores the current millisecond time under a key in a shared concurrent map. The
 * matching end call removes that entry, takes the difference and picks the event by key. Most
 * events get the time divided by a bucket width; the shared-preference and onCreate keys get raw
 * milliseconds as a string. The cold-start chain only reports START_COLD when app create, IME
 * create and the cold input view follow each other with gaps of at most one second. Most phase
 * pairs only record while the PerformanceStatistic switch is on.
 */
package com.baidu.simeji.debug.input;

import com.baidu.simeji.common.statistic.PerformanceStatistic;
import com.baidu.simeji.common.statistic.StatisticUtil;
import com.baidu.simeji.util.DebugLog;

import java.util.concurrent.ConcurrentHashMap;

public class TimeManager {

    /**
     * Pending start times by key, one per key; a second start for the same key overwrites the
     * first, so only the later start is measured.
     */
    public ConcurrentHashMap<String, Long> timeMap;
    /**
     * Bucket widths in milliseconds: the reported value is the truncated quotient, so 250 ms at
     * width 100 is sent as 2, and 99 ms is sent as 0.
     */
    public static final int SECTION_TIME_CREATE = 100;
    public static final int SECTION_TIME_SUGGEST = 20;
    public static final int SECTION_TIME_CODE_INPUT = 10;
    public static final int SECTION_TIME_VOICE = 1000;

    /**
     * Written by endAppCreate and read by startImeCreate to measure the gap between them; it stays
     * 0 until the first app create ends.
     */
    public static long sEndAppCreateTime = 0;
    public static long sEndImeCreateTime = 0;

    public static final String UPDATE_SUGGESTIONS_PREPARE = "get_suggestions_prepare";
    public static final String UPDATE_SUGGESTION_ENGINE = "update_suggestion_engine";
    public static final String DICTIONARY_SUGGEST = "dictionary_suggest";
    public static final String SUGGEST_TOTAL = "suggest_total";
    public static final String VOICE_TOTAL = "voice_total";
    public static final String CODE_INPUT = "code_input";
    public static final String APP_CREATE = "app_create";
    public static final String IME_CREATE = "ime_create";
    public static final String START_COLD = "start_cold";

    public static final String APP_ONCREATE = "app_oncreate";
    public static final String IME_ONCREATE = "ime_oncreate";
    public static final String MULTI_SP_INIT = "multi_sp_init";
    public static final String DEFAULT_SP_INIT = "default_sp_init";
    public static final String UP_HANDLE_EVENT = "up_handle_event";

    public static final String INPUT_VIEW_CREATE_COLD = "input_view_create_cold";
    public static final String INPUT_VIEW_CREATE_HOT = "input_view_create_hot";
    public static final String DICTIONARY_INIT = "dictionary_init";

    /**
     * Marks String parameters that are meant to take one of the key constants above.
     */
    public @interface TimeKey {
    }

    private TimeManager() {
        timeMap = new ConcurrentHashMap<>();
    }

    /**
     * The holder class is initialized on the first getInstance call, and the JVM runs that
     * initialization once, so INSTANCE is built once without explicit locking.
     */
    public static class SingletonHolder {
        public static final TimeManager INSTANCE = new TimeManager();
    }

    public static TimeManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Ungated: the lifecycle methods further down call this directly, so they record whatever the
     * PerformanceStatistic switch says.
     */
    private void startTime(@TimeKey String key) {
        timeMap.put(key, System.currentTimeMillis());
    }

    /**
     * When onOff is true, recording depends on the PerformanceStatistic switch; when false, the
     * start is always stored.
     */
    public void startTime(@TimeKey String key, boolean onOff) {
        if (onOff && !PerformanceStatistic.isSwitchOn()) return;
        startTime(key);
    }

    private void endTime(@TimeKey String key) {
        // Removing rather than reading means each start is reported at most once; an end with no
        // stored start, or a second end, returns here and sends nothing.
        Long startTime = timeMap.remove(key);
        if (startTime == null) return;
        long time = System.currentTimeMillis() - startTime;
        // A key with no branch below is still removed from the map, but its time is dropped
        // without any event.
        if (APP_CREATE.equals(key)) {
            StatisticUtil.onEvent(200437, (int) (time / SECTION_TIME_CREATE));
        } else if (IME_CREATE.equals(key)) {
            StatisticUtil.onEvent(200438, (int) (time / SECTION_TIME_CREATE));
        } else if (INPUT_VIEW_CREATE_COLD.equals(key)) {
            StatisticUtil.onEvent(200439, (int) (time / SECTION_TIME_CREATE));
        } else if (INPUT_VIEW_CREATE_HOT.equals(key)) {
            StatisticUtil.onEvent(200440, (int) (time / SECTION_TIME_CREATE));
        } else if (DICTIONARY_INIT.equals(key)) {
            StatisticUtil.onEvent(200441, (int) (time / SECTION_TIME_SUGGEST));
        } else if (DICTIONARY_SUGGEST.equals(key)) {
            StatisticUtil.onEvent(200442, (int) (time / SECTION_TIME_SUGGEST));
        } else if (SUGGEST_TOTAL.equals(key)) {
            StatisticUtil.onEvent(200443, (int) (time / SECTION_TIME_SUGGEST));
        } else if (CODE_INPUT.equals(key)) {
            StatisticUtil.onEvent(200444, (int) (time / SECTION_TIME_CODE_INPUT));
        } else if (UPDATE_SUGGESTIONS_PREPARE.equals(key)) {
            StatisticUtil.onEvent(200465, (int) (time / SECTION_TIME_CODE_INPUT));
        } else if (UPDATE_SUGGESTION_ENGINE.equals(key)) {
            StatisticUtil.onEvent(200466, (int) (time / SECTION_TIME_CODE_INPUT));
        } else if (VOICE_TOTAL.equals(key)) {
            StatisticUtil.onEvent(200467, (int) (time / SECTION_TIME_VOICE));
        } else if (START_COLD.equals(key)) {
            StatisticUtil.onEvent(200479, (int) (time / SECTION_TIME_CREATE));
        } else if (MULTI_SP_INIT.equals(key)) {
            // These keys send raw milliseconds as text instead of a bucket, e.g. 37 ms is sent as
            // "37".
            StatisticUtil.onEvent(200496, String.valueOf(time));
            if (DebugLog.DEBUG) {
                DebugLog.d("TimeTracker : multi sp init time : " + time);
            }
        } else if (DEFAULT_SP_INIT.equals(key)) {
            StatisticUtil.onEvent(200497, String.valueOf(time));
            if (DebugLog.DEBUG) {
                DebugLog.d("TimeTracker : default sp init time : " + time);
            }
        } else if (APP_ONCREATE.equals(key)) {
            StatisticUtil.onEvent(200498, String.valueOf(time));
            if (DebugLog.DEBUG) {
                DebugLog.d("TimeTracker : app oncreate time : " + time);
            }
        } else if (IME_ONCREATE.equals(key)) {
            StatisticUtil.onEvent(200500, String.valueOf(time));
            if (DebugLog.DEBUG) {
                DebugLog.d("TimeTracker : ime oncreate time : " + time);
            }
        } else if (UP_HANDLE_EVENT.equals(key)) {
            // The event gets the 10 ms bucket, while the debug log shows the raw milliseconds.
            StatisticUtil.onEvent(200518, (int) (time / SECTION_TIME_CODE_INPUT));
            if (DebugLog.DEBUG) {
                DebugLog.d("TimeTracker : up handle event : " + time);
            }
        }
    }

    public void endTime(@TimeKey String key, boolean onOff) {
        if (onOff && !PerformanceStatistic.isSwitchOn()) return;
        endTime(key);
    }

    /**
     * START_COLD begins at the same instant as APP_CREATE and runs until endCold, spanning the
     * whole cold chain.
     */
    public void startAppCreate() {
        startTime(START_COLD);
        startTime(APP_CREATE);
    }

    public void endAppCreate() {
        // Stored before ending the phase so startImeCreate can check how long after app create the
        // IME started.
        sEndAppCreateTime = System.currentTimeMillis();
        endTime(APP_CREATE);
    }

    public void startImeCreate() {
        // If IME create starts more than 1000 ms after app create ended, the pending cold start is
        // discarded and endCold later sends nothing for START_COLD; e.g. ending at t and starting
        // at t+1500 drops it.
        if (System.currentTimeMillis() - sEndAppCreateTime > 1000) {
            timeMap.remove(START_COLD);
        }
        startTime(IME_CREATE);
    }

    public void endImeCreate() {
        sEndImeCreateTime = System.currentTimeMillis();
        endTime(IME_CREATE);
    }

    public void startCold() {
        // Same one-second rule against the end of IME create; if no IME create has ended,
        // sEndImeCreateTime is 0, the gap is far above 1000, and the cold start is discarded.
        if (System.currentTimeMillis() - sEndImeCreateTime > 1000) {
            timeMap.remove(START_COLD);
        }
        startTime(INPUT_VIEW_CREATE_COLD);
    }

    public void endCold() {
        // Both are ended at the same moment, so START_COLD runs from app create up to the end of
        // the cold input view.
        endTime(INPUT_VIEW_CREATE_COLD);
        endTime(START_COLD);
    }

    public void startHot() {
        startTime(INPUT_VIEW_CREATE_HOT);
    }

    public void endHot() {
        endTime(INPUT_VIEW_CREATE_HOT);
    }

    /**
     * From here on, every start and end checks the switch; if the switch turns off between a start
     * and its end, the entry stays in the map until the next start for that key overwrites it.
     */
    public void endDictionaryInit() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(DICTIONARY_INIT);
    }

    public void startDictionaryInit() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(DICTIONARY_INIT);
    }

    public void startDictionarySuggest() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(DICTIONARY_SUGGEST);
    }

    public void endDictionarySuggest() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(DICTIONARY_SUGGEST);
    }

    public void startSuggestTotal() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(SUGGEST_TOTAL);
    }

    public void endSuggestTotal() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(SUGGEST_TOTAL);
    }

    public void startCodeInput() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(CODE_INPUT);
    }

    public void endCodeInput() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(CODE_INPUT);
    }

    public void startUpdateSuggestPrepare() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(UPDATE_SUGGESTIONS_PREPARE);
    }

    public void endUpdateSuggestPrepare() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(UPDATE_SUGGESTIONS_PREPARE);
    }

    public void startUpdateSuggestEngine() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(UPDATE_SUGGESTION_ENGINE);
    }

    public void endUpdateSuggestEngine() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(UPDATE_SUGGESTION_ENGINE);
    }

    public void startVoiceTotal() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(VOICE_TOTAL);
    }

    public void endVoiceTotal() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(VOICE_TOTAL);
    }

    public void startUpHandleEvent() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        startTime(UP_HANDLE_EVENT);
    }

    public void endUpHandleEvent() {
        if (!PerformanceStatistic.isSwitchOn()) return;
        endTime(UP_HANDLE_EVENT);
    }
}
