/*
 * Parses a JSON object string without throwing. Null, empty or whitespace-only input and any parse
 * failure all give null.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONObject;

public class JsonUtils3 {

    public static JSONObject parseObject(String jsonStr) {
        AppMethodBeat.i(72139);
        if (isBlank(jsonStr)) {
            AppMethodBeat.o(72139);
            return null;
        }

        // Stays null when the constructor throws, for example on "[1]" or "abc".
        JSONObject obj = null;
        try {
            obj = new JSONObject(jsonStr);
        } catch (Throwable t) {
        }

        AppMethodBeat.o(72139);
        return obj;
    }

    public static boolean isBlank(String sequence) {
        AppMethodBeat.i(72145);
        if (sequence == null) {
            AppMethodBeat.o(72145);
            return true;
        }

        int len = sequence.length();
        if (len == 0) {
            AppMethodBeat.o(72145);
            return true;
        }

        // Character.isWhitespace decides, so " \t\n" counts as blank but a string of no-break
        // spaces does not.
        for (int i = 0; i < len; i++) {
            if (!Character.isWhitespace(sequence.charAt(i))) {
                AppMethodBeat.o(72145);
                return false;
            }
        }
        AppMethodBeat.o(72145);
        return true;
    }

}
