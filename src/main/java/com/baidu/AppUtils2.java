/*
 * Small static helpers: a null-or-empty check for text, a formatter that turns stack frames into
 * indented lines, and a parser that splits a Uri's query into decoded key/value pairs. The parser
 * walks the raw encoded query one '&'-separated piece at a time and returns an unmodifiable map
 * that keeps the order in which keys first appeared.
 */
package com.baidu;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppUtils2 {
    public static boolean isEmpty(CharSequence str) {
        AppMethodBeat.i(49898);
        // A null reference counts as empty, as does a sequence of length zero.
        boolean z = str == null || str.length() == 0;
        AppMethodBeat.o(49898);
        return z;
    }

    public static String stackTraceToString(StackTraceElement[] stack) {
        AppMethodBeat.i(49911);
        StringBuilder sb = new StringBuilder();
        // The stack array must be non-null; an empty array gives "". Each frame becomes one line,
        // such as "    at Foo.bar(Foo.java:10)\n".
        for (StackTraceElement stackTraceElement : stack) {
            sb.append("    at ");
            sb.append(stackTraceElement.toString());
            sb.append("\n");
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(49911);
        return sb2;
    }

    public static Map<String, String> parseQueryParams(Uri uri) {
        AppMethodBeat.i(49941);
        // Splitting the still-encoded query means an escaped %26 or %3D inside a value is never
        // taken for a separator; each piece is decoded only after it is cut out.
        String encodedQuery = uri.getEncodedQuery();
        if (encodedQuery == null) {
            Map<String, String> emptyMap = Collections.emptyMap();
            AppMethodBeat.o(49941);
            return emptyMap;
        }
        Map linkedHashMap = new LinkedHashMap();
        int i = 0;
        do {
            // 38 is the character code of '&' and 61 that of '='; when no '&' remains, the piece
            // runs to the end of the query.
            int indexOf = encodedQuery.indexOf(38, i);
            if (indexOf == -1) {
                indexOf = encodedQuery.length();
            }
            int indexOf2 = encodedQuery.indexOf(61, i);
            // An '=' found past the current '&' belongs to a later pair, so this pair has no
            // value. For "a&b=1" at i=0: '&' is at 1 and '=' at 3, so the key is "a" and the value
            // is "".
            if (indexOf2 > indexOf || indexOf2 == -1) {
                indexOf2 = indexOf;
            }
            String substring = encodedQuery.substring(i, indexOf2);
            // Pieces with an empty key, as in "&&" or "=x", are dropped. A repeated key overwrites
            // the earlier value but keeps its first position in the map.
            if (!TextUtils.isEmpty(substring)) {
                String substring2 = indexOf2 == indexOf ? "" : encodedQuery.substring(indexOf2 + 1, indexOf);
                linkedHashMap.put(Uri.decode(substring), Uri.decode(substring2));
            }
            i = indexOf + 1;
        } while (i < encodedQuery.length());
        Map<String, String> unmodifiableMap = Collections.unmodifiableMap(linkedHashMap);
        AppMethodBeat.o(49941);
        return unmodifiableMap;
    }
}
