/*
 * String helpers for a polynomial hash and a null-or-empty check.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Pattern;

public class StringUtils5 {

    public StringUtils5() {
    }

    /**
     * str must be non-null; each char updates i = i * 31 + c with int overflow wrapping, e.g. "ab"
     * gives 97 * 31 + 98 = 3105, and empty gives 0.
     */
    public static int stringHash(String str) {
        AppMethodBeat.i(32173);
        int i = 0;
        if (str.length() > 0) {
            char[] charArray = str.toCharArray();
            for (char c : charArray) {
                i = (i * 31) + c;
            }
        }
        AppMethodBeat.o(32173);
        return i;
    }

    public static boolean isNullOrEmpty(String str) {
        AppMethodBeat.i(32164);
        boolean z = str == null || str.length() <= 0;
        AppMethodBeat.o(32164);
        return z;
    }

    static {
        AppMethodBeat.i(32176);
        // The compiled pattern is discarded.
        Pattern.compile("([\t\r\n])+");
        AppMethodBeat.o(32176);
    }
}
