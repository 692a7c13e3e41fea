package com.android.inputmethod.latin.utils;

/**
 * String helpers of the suggestion code.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The number of Unicode code points in the text, so that a character outside the BMP counts
     * once; 0 for null.
     */
    public static int codePointCount(String text) {
        if (text == null) {
            return 0;
        }
        return text.codePointCount(0, text.length());
    }
}
