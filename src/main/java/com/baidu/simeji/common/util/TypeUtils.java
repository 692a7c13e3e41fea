package com.baidu.simeji.common.util;

import android.text.TextUtils;

/**
 * Reads numbers and flags from the text values of skin and animation files, falling back to a
 * default when the text is empty or malformed.
 */
public final class TypeUtils {

    private TypeUtils() {
    }

    public static int convertStringToInt(String value, int defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public static float formatFloat(String value, float defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /** "true" or "false" in any case; anything else gives defValue. */
    public static boolean formatBoolean(String value, boolean defValue) {
        if (TextUtils.isEmpty(value)) {
            return defValue;
        }
        String text = value.trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        if ("false".equalsIgnoreCase(text)) {
            return false;
        }
        return defValue;
    }

    /**
     * A fraction as animation files write it, "50%" or "50%p", as the float it stands for (0.5);
     * 0 when it is malformed.
     */
    public static float complexToFloat(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        String text = value.trim();
        int percent = text.indexOf('%');
        if (percent >= 0) {
            text = text.substring(0, percent);
        }
        return formatFloat(text, 0f) / 100f;
    }
}
