package com.baidu.simeji.common.cache;

import com.baidu.simeji.CommomApplication;
import com.baidu.simeji.preferences.SimejiMultiProcessPreference;

/**
 * Small values that every process of the app reads and writes, such as the statistics' log
 * configuration: kept in the multi-process preferences of the running application.
 */
public final class SimejiMultiCache {

    private SimejiMultiCache() {
    }

    public static String getString(String key, String defValue) {
        return SimejiMultiProcessPreference.getStringPreference(CommomApplication.getInstance(), key, defValue);
    }

    public static void saveString(String key, String value) {
        SimejiMultiProcessPreference.saveStringPreference(CommomApplication.getInstance(), key, value);
    }
}
