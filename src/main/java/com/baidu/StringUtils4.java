/*
 * Null-safe string checks: emptiness, blankness after trimming, and character-by-character
 * equality of CharSequences.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class StringUtils4 {
    public static boolean isEmpty(CharSequence cs) {
        AppMethodBeat.i(37389);
        boolean isEmpty = cs == null || cs.length() == 0;
        AppMethodBeat.o(37389);
        return isEmpty;
    }

    /**
     * trim removes characters up to U+0020 from both ends, so a string of only spaces or tabs
     * counts as blank.
     */
    public static boolean isBlank(String str) {
        AppMethodBeat.i(37392);
        boolean isEmpty = str == null || str.trim().length() == 0;
        AppMethodBeat.o(37392);
        return isEmpty;
    }

    /**
     * The same reference, including both null, counts as equal, and a single null does not. Two
     * Strings are compared with equals. Other types are compared char by char after the length
     * check, so a StringBuilder "ab" equals the String "ab".
     */
    public static boolean contentEquals(CharSequence cs, CharSequence cs2) {
        AppMethodBeat.i(37406);
        if (cs == cs2) {
            AppMethodBeat.o(37406);
            return true;
        } else if (cs == null || cs2 == null) {
            AppMethodBeat.o(37406);
            return false;
        } else if (cs.length() != cs2.length()) {
            AppMethodBeat.o(37406);
            return false;
        } else if ((cs instanceof String) && (cs2 instanceof String)) {
            boolean equals = cs.equals(cs2);
            AppMethodBeat.o(37406);
            return equals;
        } else {
            int length = cs.length();
            for (int i = 0; i < length; i++) {
                if (cs.charAt(i) != cs2.charAt(i)) {
                    AppMethodBeat.o(37406);
                    return false;
                }
            }
            AppMethodBeat.o(37406);
            return true;
        }
    }
}
