package com.android.inputmethod.keyboard.internal;

import android.text.TextUtils;

/**
 * Reads the parts of a key spec ("!icon/name|output", "label|output" ...).
 */
public final class KeySpecParser {

    public static final String PREFIX_ICON = "!icon/";

    public static final char OUTPUT_TEXT_SEPARATOR = '|';

    private KeySpecParser() {
    }

    /** The icon name of a spec that starts with "!icon/" (up to its output text); null otherwise. */
    public static String getKeyIconName(final String keySpec) {
        if (TextUtils.isEmpty(keySpec) || !keySpec.startsWith(PREFIX_ICON)) {
            return null;
        }
        int end = keySpec.indexOf(OUTPUT_TEXT_SEPARATOR, PREFIX_ICON.length());
        return keySpec.substring(PREFIX_ICON.length(), end < 0 ? keySpec.length() : end);
    }
}
