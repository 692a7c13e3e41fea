/*
 * Static JSON helpers. One sorts an array of objects by a string field, and two report whether a
 * string field or a long field differs between two objects.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtils2 {
    public JsonUtils2() {
    }

    public static JSONArray sortJsonArray(JSONArray array, final String key) {
        AppMethodBeat.i(71683);
        // A null or empty array is returned unchanged; otherwise a new array is built from the
        // sorted list.
        if (array != null && array.length() != 0) {
            int length = array.length();
            List list = new ArrayList(length);

            for (int i = 0; i < length; ++i) {
                JSONObject object = array.optJSONObject(i);
                // Elements that are not JSON objects are dropped, so the result can be shorter.
                // For example, [{"n":"b"},5,{"n":"a"}] sorted by "n" gives [{"n":"a"},{"n":"b"}].
                if (object != null) {
                    list.add(object);
                }
            }

            // Sorts by the string value stored under the given key, missing values as ""
            Collections.sort(list, new Comparator() {
                public int compareByKey(JSONObject first, JSONObject second) {
                    AppMethodBeat.i(71642);
                    // String compareTo orders by char code, so "10" sorts before "9" and uppercase
                    // sorts before lowercase. Collections.sort is stable, so objects with equal
                    // keys keep their input order.
                    int result = first.optString(key, "").compareTo(second.optString(key, ""));
                    AppMethodBeat.o(71642);
                    return result;
                }

                @Override
                public int compare(Object first, Object second) {
                    AppMethodBeat.i(71646);
                    int result = compareByKey((JSONObject) first, (JSONObject) second);
                    AppMethodBeat.o(71646);
                    return result;
                }
            });
            array = new JSONArray(list);
        }

        AppMethodBeat.o(71683);
        return array;
    }

    public static boolean hasStringChanged(JSONObject first, JSONObject second, String key) {
        AppMethodBeat.i(71666);
        String firstValue = first.optString(key);
        String secondValue = second.optString(key);
        boolean changed;
        // Empty and missing values count as equal, so "" against a missing key is not a change. At
        // this point the variable holds "same", and the line below inverts it.
        if (TextUtils.isEmpty(firstValue)) {
            changed = TextUtils.isEmpty(secondValue);
        } else {
            changed = firstValue.equals(secondValue);
        }

        // Inverts "same" into "changed". For example, "a" against "b" gives equals false, so the
        // method returns true.
        changed ^= true;
        AppMethodBeat.o(71666);
        return changed;
    }

    public static boolean hasLongChanged(JSONObject first, JSONObject second, String key) {
        AppMethodBeat.i(71674);
        boolean changed;
        // Missing or non-numeric fields read as -1, so a missing key and an explicit -1 count as
        // unchanged.
        if (first.optLong(key, -1L) != second.optLong(key, -1L)) {
            changed = true;
        } else {
            changed = false;
        }

        AppMethodBeat.o(71674);
        return changed;
    }
}
