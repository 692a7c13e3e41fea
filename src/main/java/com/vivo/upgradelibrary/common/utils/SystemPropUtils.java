package com.vivo.upgradelibrary.common.utils;

/**
 * Reads number system properties.
 */
public final class SystemPropUtils {
    private SystemPropUtils() {
    }

    /** The property as an int, or def when it is missing or not a number. */
    public static int getInt(int def, String key) {
        String value = SystemUtils.getSystemProperty(key, null);
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
