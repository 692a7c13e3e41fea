/*
 * Reads the "content" entry of a DynamicDataItem's data map as a string, giving an empty string
 * when the map is absent or the entry is missing or not a String.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Map;

public final class MessageContentKt {

    public static final String contentOf(final DynamicDataItem item) {
        AppMethodBeat.i(3036);
        String content = extractContent(item);
        AppMethodBeat.o(3036);
        return content;
    }

    public static final String extractContent(final DynamicDataItem item) {
        AppMethodBeat.i(3035);
        final Map<String, Object> data = item.getData();
        Object value = data == null ? null : data.get("content");
        // A non-String value such as a number is treated like a missing one, so the cast below
        // cannot fail.
        if (!(value instanceof String)) {
            value = null;
        }
        String s = (String) value;
        if (s == null) {
            s = "";
        }
        AppMethodBeat.o(3035);
        return s;
    }
}
