/*
 * String helpers: concatenation of any objects, with a StringBuilder variant and a synchronized
 * StringBuffer variant, and parsing of numbers that returns a caller's default instead of
 * throwing.
 */
package com.vivo.vcodecommon;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * With one argument the value goes through String.valueOf, so a lone null gives "null". With
     * two or more arguments, null ones are skipped, so ("a", null, 1) gives "a1".
     */
    public static String concat(Object... strs) {
        int length = strs.length;
        if (length == 0) {
            return "";
        } else if (length == 1) {
            return String.valueOf(strs[0]);
        } else {
            // The capacity is only the argument count and the builder grows as needed.
            StringBuilder builder = new StringBuilder(length);

            for (Object str : strs) {
                if (str != null) {
                    builder.append(str);
                }
            }

            return builder.toString();
        }
    }

    public static String concatThreadSafe(Object... strs) {
        int length = strs.length;
        if (length == 0) {
            return "";
        } else if (length == 1) {
            return String.valueOf(strs[0]);
        } else {
            StringBuffer buffer = new StringBuffer(length);

            for (Object str : strs) {
                if (str != null) {
                    buffer.append(str);
                }
            }

            return buffer.toString();
        }
    }

    /**
     * Null text, text that is not a number such as "12a", or a value beyond the long range all
     * give defaultVal.
     */
    public static long parse2Long(String content, long defaultVal) {
        long result = defaultVal;
        try {
            if (content != null) {
                result = Long.valueOf(content);
            }
        } catch (NumberFormatException e) {
            result = defaultVal;
        }

        return result;
    }

    public static int parse2Int(String content, int defaultVal) {
        int result = defaultVal;
        try {
            if (content != null) {
                result = Integer.valueOf(content);
            }
        } catch (NumberFormatException e) {
            result = defaultVal;
        }

        return result;
    }
}
