/*
 * Strips fixed-width markers off a buffer's ends, then removes one pair of matching quotes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class QuoteTrimmer {
    /**
     * Drops start characters from the front and backStart characters from the back. It throws when
     * they overlap, for example a four-character buffer with 4 and 1.
     */
    public static String substringOf(StringBuilder buff, int start, int backStart) {
        AppMethodBeat.i(102876);
        String substring = buff.substring(start, buff.length() - backStart);
        AppMethodBeat.o(102876);
        return substring;
    }

    public static String unquote(StringBuilder buff) {
        AppMethodBeat.i(102882);
        // Example: url( 'a.png' ) loses its first four characters and its last one, trims to
        // 'a.png' and returns a.png. Mismatched ends, such as a double quote paired with a single
        // quote, are returned as they are.
        String trim = substringOf(buff, 4, 1).trim();
        if (trim.length() == 0) {
            AppMethodBeat.o(102882);
            return trim;
        }
        int len = trim.length() - 1;
        char first = trim.charAt(0);
        if (first == '\"' && trim.charAt(len) == '\"') {
            String substring = trim.substring(1, len);
            AppMethodBeat.o(102882);
            return substring;
        } else if (first != '\'' || trim.charAt(len) != '\'') {
            AppMethodBeat.o(102882);
            return trim;
        } else {
            String substring2 = trim.substring(1, len);
            AppMethodBeat.o(102882);
            return substring2;
        }
    }
}
