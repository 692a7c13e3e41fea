/*
 * Builds a display id from the device CUID. The part before the last '|' has each letter and digit
 * shifted, and is then split into dash-separated groups of six.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class CodeFormatter {
    public static String getFormattedId() {
        AppMethodBeat.i(51419);
        String id = DeviceTokenUtil.getCuid(AppConfig3.getApplication());
        String returnId = null;
        int end = id.lastIndexOf("|");
        // With no '|' in the CUID the result stays null; a '|' at index 0 gives an empty prefix
        // and so an empty string.
        if (-1 < end) {
            returnId = groupWithSeparator(id.substring(0, end), '-', 6);
        }
        AppMethodBeat.o(51419);
        return returnId;
    }

    public static String groupWithSeparator(String code, char separator, int groupSize) {
        AppMethodBeat.i(51425);
        boolean isEmpty = TextUtils.isEmpty(code);
        if (isEmpty) {
            AppMethodBeat.o(51425);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char[] chars = code.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            // A separator goes before every group except the first; for "ab9Z" with group size 2
            // the output is "bc-0A".
            if (i != 0 && i % groupSize == 0) {
                sb.append(separator);
            }
            sb.append(rotateChar(chars[i]));
        }
        String sb2 = sb.toString();
        AppMethodBeat.o(51425);
        return sb2;
    }

    // Moves letters and digits one step forward, wrapping at the end of each range.
    public static char rotateChar(char c) {
        if (c == 'z') {
            return 'a';
        }
        if (c == 'Z') {
            return 'A';
        }
        if (c == '9') {
            return '0';
        }
        // Characters outside A-Z, a-z and 0-9 are returned unchanged.
        if (c >= 'A' && c < 'Z' || c >= 'a' && c < 'z' || c >= '0' && c < '9') {
            c++;
        }
        return c;
    }
}
