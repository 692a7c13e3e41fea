/*
 * Sends input-performance events through StatisticUtil: durations of delete presses, IPC over-time
 * cases and IPC reload reasons. Each category has its own boolean switch, read from a
 * multi-process preference and cached for an hour with its own timestamp. A statistic method first
 * checks its switch, then fills in the current editor's package name and locales where the event
 * needs them, then maps the key to an event. Payloads are joined with "|", and a key matching no
 * case sends nothing.
 */
package com.baidu.simeji.debug.input;

import android.os.Build;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import com.baidu.AppContextProvider;
import com.baidu.AppInfo4;
import com.baidu.simeji.common.statistic.StatisticUtil;
import com.baidu.simeji.inputmethod.subtype.SubtypeManager;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

public class InputPerformanceManager {

    public static final String IPC_OVER_TIME_BEFORE = "ipc_over_time_before";
    public static final String IPC_OVER_TIME_RELOAD = "ipc_over_time_reload";
    public static final String IPC_OVER_TIME_AFTER = "ipc_over_time_after";

    public @interface InputPerformanceKey {
    }

    public static final String IPC_REASON_RELOAD_START_INPUTVIEW = "ipc_reason_reload_start_inputview";
    public static final String IPC_REASON_RELOAD_UPDATE_SELECTION = "ipc_reason_reload_update_selection";

    public static final String DEL_PRESS_AFTER_COMMIT = "del_press_after_commit";
    public static final String DEL_PRESS_INPUT = "del_press_input";

    /**
     * Timestamp of the last refresh of the delete switch. Each other getter keeps its own
     * timestamp, so one refresh does not reset the hour for the others.
     */
    public static long lastSwitchUpdateTime;
    /**
     * Refresh timestamps for the other three switches; each starts at 0, so the first read of each
     * switch goes to the preference.
     */
    private static long lastIPCSwitchUpdateTime;
    private static long lastIPCReasonSwitchUpdateTime;
    private static long lastIPCBelow5SwitchUpdateTime;

    public static boolean sDelSwitch = false;
    public static boolean sIPCSwitch = false;
    public static boolean sIPCReasonSwitch = false;
    /**
     * Starts true, but the first isSwitchOnIPCBelow5 call replaces it with the preference value,
     * which defaults to false.
     */
    public static boolean sIPCBelow5Switch = true;

    public static InputPerformanceManager sInstance;

    /**
     * The outer null check skips the lock once the instance exists; the inner check keeps two
     * threads that both saw null from each creating one.
     */
    public static InputPerformanceManager getInstance() {
        if (sInstance == null) {
            synchronized (InputPerformanceManager.class) {
                if (sInstance == null) {
                    sInstance = new InputPerformanceManager();
                }
            }
        }
        return sInstance;
    }

    private boolean isSwitchOnDel() {
        // 60 * 60 * 1000 = 3,600,000 ms, one hour. While a getter's timestamp is still 0, the
        // first call of that getter reads its preference.
        if (System.currentTimeMillis() - lastSwitchUpdateTime > 60 * 60 * 1000) {
            sDelSwitch = SimejiMultiProcessPreference.getBooleanPreference(AppContextProvider.getContext(),
                    "key_input_performance_del_switch", false);
            lastSwitchUpdateTime = System.currentTimeMillis();
        }
        return sDelSwitch;
    }

    /**
     * Same hourly cache as the delete switch, keyed on its own preference and timestamp.
     */
    private boolean isSwitchOnIPC() {
        if (System.currentTimeMillis() - lastIPCSwitchUpdateTime > 60 * 60 * 1000) {
            sIPCSwitch = SimejiMultiProcessPreference.getBooleanPreference(AppContextProvider.getContext(),
                    "key_input_performance_ipc_switch", false);
            lastIPCSwitchUpdateTime = System.currentTimeMillis();
        }
        return sIPCSwitch;
    }

    private boolean isSwitchOnIPCReason() {
        if (System.currentTimeMillis() - lastIPCReasonSwitchUpdateTime > 60 * 60 * 1000) {
            sIPCReasonSwitch = SimejiMultiProcessPreference.getBooleanPreference(AppContextProvider.getContext(),
                    "key_input_performance_ipc_reason_switch", false);
            lastIPCReasonSwitchUpdateTime = System.currentTimeMillis();
        }
        return sIPCReasonSwitch;
    }

    /**
     * Public, unlike the other switch getters, and not used by any statistic method in this class.
     */
    public boolean isSwitchOnIPCBelow5() {
        if (System.currentTimeMillis() - lastIPCBelow5SwitchUpdateTime > 60 * 60 * 1000) {
            sIPCBelow5Switch = SimejiMultiProcessPreference.getBooleanPreference(AppContextProvider.getContext(),
                    "key_input_performance_ipc_below5_switch", false);
            lastIPCBelow5SwitchUpdateTime = System.currentTimeMillis();
        }
        return sIPCBelow5Switch;
    }

    /**
     * duration is passed through unchanged; package "x", locales "y" and duration 120 give the
     * payload "x|y|120".
     */
    public void statisticDel(@InputPerformanceKey String key, String packageName, String locales, int duration) {
        if (!isSwitchOnDel()) return;
        // A null or empty package name falls back to the current EditorInfo's package, or "" when
        // there is no EditorInfo.
        if (TextUtils.isEmpty(packageName)) {
            EditorInfo info = AppInfo4.get().getInputData().getEditorInfo();
            packageName = info != null ? info.packageName : "";
        }
        // Empty locales fall back to the current mixed locales, then to the current subtype's
        // locale value if those are empty too.
        if (TextUtils.isEmpty(locales)) {
            locales = SubtypeManager.getCurrentMixedLocales();
            if (TextUtils.isEmpty(locales)) {
                locales = SubtypeManager.getCurrentSubtype().getLocaleValue();
            }
        }
        switch (key) {
            case DEL_PRESS_AFTER_COMMIT:
                StatisticUtil.onEvent(210043, packageName + "|" + locales + "|" + duration);
                break;
            case DEL_PRESS_INPUT:
                StatisticUtil.onEvent(210044, packageName + "|" + locales + "|" + duration);
                break;
        }
    }

    /**
     * Unlike statisticDel, this always takes the package and locales from the current input state
     * and appends the device SDK level, e.g. "x|y|30".
     */
    public void statsticIPC(@InputPerformanceKey String key) {
        if (!isSwitchOnIPC()) return;
        EditorInfo info = AppInfo4.get().getInputData().getEditorInfo();
        String packageName = info != null ? info.packageName : "";
        String locales = SubtypeManager.getCurrentMixedLocales();
        if (TextUtils.isEmpty(locales)) {
            locales = SubtypeManager.getCurrentSubtype().getLocaleValue();
        }
        switch (key) {
            case IPC_OVER_TIME_BEFORE:
                StatisticUtil.onEvent(200493, packageName + "|" + locales + "|" + Build.VERSION.SDK_INT);
                break;
            case IPC_OVER_TIME_RELOAD:
                StatisticUtil.onEvent(200492, packageName + "|" + locales + "|" + Build.VERSION.SDK_INT);
                break;
            case IPC_OVER_TIME_AFTER:
                StatisticUtil.onEvent(200494, packageName + "|" + locales + "|" + Build.VERSION.SDK_INT);
                break;
        }
    }

    /**
     * These events carry no payload; any other key, including the over-time keys, sends nothing.
     */
    public void statsticIPCReason(@InputPerformanceKey String key) {
        if (!isSwitchOnIPCReason()) return;
        switch (key) {
            case IPC_REASON_RELOAD_START_INPUTVIEW:
                StatisticUtil.onEvent(100726);
                break;
            case IPC_REASON_RELOAD_UPDATE_SELECTION:
                StatisticUtil.onEvent(100727);
                break;
        }
    }

}
