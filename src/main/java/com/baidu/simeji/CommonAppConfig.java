package com.baidu.simeji;

import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

/**
 * Settings of the Simeji-derived modules that the server or the developer options may change.
 * Each value is read when asked for, so a change applies to the next call.
 */
public class CommonAppConfig {
    /** Preference key of the sampling rate of rated statistics, in percent. */
    public static final String KEY_LOG_RATE = "key_log_rate";
    /** Until a rate is stored, every rated statistic is kept. */
    public static final int DEFAULT_LOG_RATE = 100;

    /**
     * The percentage (0 to 100) of rated statistic events that are sent; the rest are dropped.
     */
    public int getLogRate() {
        return SimejiMultiProcessPreference.getIntPreference(CommomApplication.getInstance(), KEY_LOG_RATE, DEFAULT_LOG_RATE);
    }
}
