/*
 * Gates performance statistics on a switch read from the multi-process preference
 * key_performance_switch, which defaults to DebugLog.DEBUG when unset. The value is cached and
 * read again at most once an hour, and lastSwitchUpdateTime starts at 0 so the first call always
 * reads it.
 */
package com.baidu.simeji.common.statistic;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;
import com.baidu.simeji.util.DebugLog;

public class PerformanceStatistic {

    public static long lastSwitchUpdateTime = 0;

    public static boolean sSwitch = false;

    public static boolean isSwitchOn() {
        if (System.currentTimeMillis() - lastSwitchUpdateTime > 60 * 60 * 1000) {//1 hour
            sSwitch = SimejiMultiProcessPreference.getBooleanPreference(CommomApplication.getInstance(), "key_performance_switch", DebugLog.DEBUG);
            lastSwitchUpdateTime = System.currentTimeMillis();
        }

        return sSwitch;
    }

    public static void onEvent(int eventId) {
        if (!isSwitchOn()) return;
        StatisticUtil.onEventRate(eventId);
    }

}
