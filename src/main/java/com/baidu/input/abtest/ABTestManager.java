package com.baidu.input.abtest;

import android.text.TextUtils;

import com.baidu.AbTestBean;
import com.baidu.AppPrefs;
import com.baidu.ResponseBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The server's A/B test values ("business" of {@link AbTestBean}: switch name to value). The last
 * values received are kept in the preferences, so they hold from the start of the next run.
 */
public final class ABTestManager {
    private static final String PREF_KEY = "pref_key_ab_test_business";

    private static volatile Map<String, String> values;

    private ABTestManager() {
    }

    /** Takes the values of a successful response (error 0); other responses change nothing. */
    public static synchronized void updateConfig(ResponseBean<AbTestBean> response) {
        if (response == null || response.error != 0 || response.data == null) {
            return;
        }
        Map<String, String> business = response.data.getBusiness();
        Map<String, String> copy = business == null ? new HashMap<String, String>() : new HashMap<>(business);
        values = Collections.unmodifiableMap(copy);
        if (AppPrefs.defaultLog != null) {
            AppPrefs.defaultLog.putString(PREF_KEY, new Gson().toJson(copy)).apply();
        }
    }

    private static Map<String, String> values() {
        Map<String, String> current = values;
        if (current == null) {
            current = Collections.emptyMap();
            String json = AppPrefs.defaultLog != null ? AppPrefs.defaultLog.getString(PREF_KEY, null) : null;
            if (!TextUtils.isEmpty(json)) {
                try {
                    Map<String, String> stored = new Gson().fromJson(json, new TypeToken<Map<String, String>>() { }.getType());
                    if (stored != null) {
                        current = Collections.unmodifiableMap(stored);
                    }
                } catch (RuntimeException e) {
                    // a damaged stored value counts as none
                }
            }
            synchronized (ABTestManager.class) {
                if (values == null) {
                    values = current;
                }
                current = values;
            }
        }
        return current;
    }

    /** The value of the switch, or {@code def} when the server gave none. */
    public static String getValue(String key, String def) {
        String value = values().get(key);
        return value != null ? value : def;
    }

    /** The switch as a number, or {@code def} when the server gave none or not a number. */
    public static int getSwitch(String key, int def) {
        String value = values().get(key);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
