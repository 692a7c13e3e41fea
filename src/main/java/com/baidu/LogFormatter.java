package com.baidu;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Formats the voice logs: a JSON text indented for reading, and the time suffix of a log file's
 * name.
 */
public final class LogFormatter {
    private LogFormatter() {
    }

    /**
     * The JSON object or array of the text, indented; an empty or null text gives "". Text that
     * is not JSON throws.
     */
    public static String format(String json) throws JSONException {
        if (json == null || json.trim().isEmpty()) {
            return "";
        }
        String text = json.trim();
        if (text.startsWith("[")) {
            return new JSONArray(text).toString(2);
        }
        return new JSONObject(text).toString(2);
    }

    /** The suffix of a new log file: the time it is made and the extension (20240101_120000.txt). */
    public static String getFileSuffix() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".txt";
    }
}
