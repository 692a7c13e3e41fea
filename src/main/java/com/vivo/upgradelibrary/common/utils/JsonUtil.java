package com.vivo.upgradelibrary.common.utils;

import org.json.JSONObject;

/**
 * Reads the server's answers: a missing object or key gives 0 or null instead of an exception.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    public static int getInt(String key, JSONObject object) {
        if (object == null || object.isNull(key)) {
            return 0;
        }
        return object.optInt(key, 0);
    }

    public static String getString(String key, JSONObject object) {
        if (object == null || object.isNull(key)) {
            return null;
        }
        return object.optString(key, null);
    }
}
