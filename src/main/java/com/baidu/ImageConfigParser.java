/*
 * Supplies a lazily created singleton that picks an image-size key from the display density once,
 * at construction, and offers lookups that read ints, longs, strings and string arrays from JSON
 * objects. The nested lookups first take the child object stored under the given key. The int
 * variant then reads that same key inside it, while the string and array variants read the density
 * key instead. Lookups return -1 or null when the object is null or the key is empty.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageConfigParser {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ImageConfigParser INSTANCE;
    public String imageSuffix;

    public static ImageConfigParser getInstance() {
        AppMethodBeat.i(63875);
        if (INSTANCE == null) {
            synchronized (ImageConfigParser.class) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one instance.
                if (INSTANCE == null) {
                    INSTANCE = new ImageConfigParser();
                }
            }
        }
        ImageConfigParser imageConfigParser = INSTANCE;
        AppMethodBeat.o(63875);
        return imageConfigParser;
    }

    public ImageConfigParser() {
        AppMethodBeat.i(63886);
        imageSuffix = computeImageSuffix();
        AppMethodBeat.o(63886);
    }

    /**
     * For {"a":{"a":5}} and key "a" this yields 5, and a missing child object yields -1.
     */
    public int getNestedInt(JSONObject root, String key) {
        int result;
        AppMethodBeat.i(63900);
        result = getInt(root.optJSONObject(key), key);
        AppMethodBeat.o(63900);
        return result;
    }

    public String getNestedString(JSONObject root, String key) {
        AppMethodBeat.i(63895);
        String result;
        result = getString(root.optJSONObject(key), getImageSuffix());
        AppMethodBeat.o(63895);
        return result;
    }

    public String[] getNestedStringArray(JSONObject root, String key) {
        AppMethodBeat.i(63917);
        String[] result;
        result = getStringArray(root.optJSONObject(key), getImageSuffix());
        AppMethodBeat.o(63917);
        return result;

    }

    public String getImageSuffix() {
        return imageSuffix;
    }

    public final String computeImageSuffix() {
        float density = AppConfig3.density;
        // Bounds are inclusive: density 1.0 gives img_320, 1.5 gives img_480, and 2.0 falls
        // through to img_720.
        if (density <= 0.75) {
            return "img_240";
        }
        if (density <= 1.0) {
            return "img_320";
        }
        if (density <= 1.5) {
            return "img_480";
        }
        return "img_720";
    }

    public int getInt(JSONObject param, String key) {
        AppMethodBeat.i(63908);
        int result;
        if (param == null || TextUtils.isEmpty(key)) {
            result = -1;
        } else {
            // optInt yields 0 for a missing or non-numeric key, so -1 only marks a null object or
            // an empty key.
            result = param.optInt(key);
        }
        AppMethodBeat.o(63908);
        return result;
    }

    public long getLong(JSONObject param, String key) {
        long result;
        AppMethodBeat.i(63914);
        if (param == null || TextUtils.isEmpty(key)) {
            result = -1;
        } else {
            result = param.optLong(key);
        }
        AppMethodBeat.o(63914);
        return result;
    }

    public String getString(JSONObject param, String key) {
        String result;
        AppMethodBeat.i(63902);
        if (param == null || TextUtils.isEmpty(key)) {
            result = null;
        } else {
            result = param.optString(key);
        }
        AppMethodBeat.o(63902);
        return result;
    }

    public String[] getStringArray(JSONObject param, String key) {
        String[] result = null;
        AppMethodBeat.i(63930);
        if (param != null && !TextUtils.isEmpty(key)) {
            try {
                JSONArray jsonArray = param.getJSONArray(key);
                int count = (jsonArray == null) ? 0 : jsonArray.length();
                if (count > 0) {
                    result = new String[count];
                    for (int i = 0; i < count; i++) {
                        result[i] = jsonArray.getString(i);
                    }
                }
            } catch (Exception e) {
                // A missing key or a non-array value makes getJSONArray throw, and a failure
                // midway also discards the partly filled array. An empty array returns null too.
                Logger11.logException(e);
                result = null;
            }
        }
        AppMethodBeat.o(63930);
        return result;
    }
}
