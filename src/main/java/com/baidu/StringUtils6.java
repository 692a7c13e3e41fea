/*
 * Static checks and trims for strings used as names: a test on the first character and on
 * forbidden content, removal of characters outside an allowed set, a length gate, and substring
 * calls with clamped indexes. The methods share no state. Each handles empty or null input before
 * doing any other work.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StringUtils6 {
    public static boolean isInvalidFileName(String fileName) throws PatternSyntaxException {
        AppMethodBeat.i(118177);
        if (TextUtils.isEmpty(fileName)) {
            AppMethodBeat.o(118177);
            return false;
        } else if (fileName.compareTo("\uff21") >= 0 && fileName.compareTo("\uff5a") <= 0 || fileName.contains(".") || fileName.contains("//") || fileName.contains("<") || fileName.contains("\"")) {
            AppMethodBeat.o(118177);
            return false;
        } else {
            // True only when the first character is not an ASCII letter, a digit or a CJK
            // ideograph in U+4E00 to U+9FA5. For example, "_ab" gives true and "ab" gives false.
            boolean isValid = !Pattern.compile("^[A-Za-z\\d\\u4E00-\\u9FA5]").matcher(fileName).find();
            AppMethodBeat.o(118177);
            return isValid;
        }
    }

    public static String filterValidChars(String oldString) throws PatternSyntaxException {
        AppMethodBeat.i(118174);
        String validChar = null;
        if (TextUtils.isEmpty(oldString)) {
            AppMethodBeat.o(118174);
            return null;
        }
        String pattern = "^[A-Za-z\\d\\u4E00-\\u9FA5\\p{P}\\d\\u0021-\\u007e\\p{P}\u2018\u2019\u201c\u201d]+$";
        Pattern.compile(pattern);
        StringBuilder sb = new StringBuilder(oldString);
        // Walks backwards so that deleting a character never shifts the indexes still to be
        // checked. Each character is matched alone against the allowed set: letters, digits, that
        // CJK range, punctuation, printable ASCII from '!' to '~' and curly quotes. A space falls
        // outside the set, so "a b" becomes "ab".
        for (int i = oldString.length() - 1; i >= 0; i--) {
            if (!Pattern.matches(pattern, String.valueOf(oldString.charAt(i)))) {
                sb.deleteCharAt(i);
            }
        }
        validChar = sb.toString();
        AppMethodBeat.o(118174);
        return validChar;
    }

    public static String validateLength(String oldString, int validLength) {
        AppMethodBeat.i(118181);
        // Returns null for empty input or a negative length, and 0 means no limit. Otherwise the
        // string must be strictly shorter than the limit: "abc" with 3 gives null, and with 4
        // gives "abc".
        if (!TextUtils.isEmpty(oldString) && validLength >= 0) {
            if (validLength == 0) {
                AppMethodBeat.o(118181);
                return oldString;
            } else if (oldString.length() < validLength) {
                AppMethodBeat.o(118181);
                return oldString;
            } else {
                AppMethodBeat.o(118181);
                return null;
            }
        } else {
            AppMethodBeat.o(118181);
            return null;
        }
    }

    public static String substringRange(String oldString, int beginIndex, int endIndex) {
        AppMethodBeat.i(118190);
        if (TextUtils.isEmpty(oldString)) {
            AppMethodBeat.o(118190);
            return oldString;
        }
        // Indexes are clamped in this order: begin to at least 0, then end to at least begin, then
        // end to at most the length. Example: "hello", -2, 10 gives "hello", and "hello", 3, 1
        // gives "".
        if (beginIndex < 0) {
            beginIndex = 0;
        }
        if (beginIndex > endIndex) {
            endIndex = beginIndex;
        }
        if (endIndex > oldString.length()) {
            endIndex = oldString.length();
        }
        String substring = oldString.substring(beginIndex, endIndex);
        AppMethodBeat.o(118190);
        return substring;
    }

    public static String substringFrom(String oldString, int from) {
        AppMethodBeat.i(118194);
        if (TextUtils.isEmpty(oldString)) {
            AppMethodBeat.o(118194);
            return oldString;
        }
        if (from < 0) {
            from = 0;
        }
        // from is clamped to the range 0 to length, so an index past the end returns "".
        if (from > oldString.length()) {
            from = oldString.length();
        }
        String substring = oldString.substring(from);
        AppMethodBeat.o(118194);
        return substring;
    }
}
