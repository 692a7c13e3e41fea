package com.baidu.facemoji.subtype;

import android.text.TextUtils;

import java.util.Locale;

/**
 * Answers questions about the keyboard languages ({@link Subtype}s): the name to show for one, and
 * the layouts it offers.
 */
public final class SubtypeManager {

    private SubtypeManager() {
    }

    /**
     * The name of the subtype's language in that language itself, such as "English (United
     * States)" for "en_US"; "" for a null subtype or one without a locale.
     */
    public static String getDisplayName(Subtype subtype) {
        if (subtype == null || TextUtils.isEmpty(subtype.getLocaleValue())) {
            return "";
        }
        Locale locale = Locale.forLanguageTag(subtype.getLocaleValue().replace('_', '-'));
        String name = locale.getDisplayName(locale);
        if (TextUtils.isEmpty(name)) {
            return subtype.getLocaleValue();
        }
        // Languages name themselves in lower case in some locales; a key label starts upper case.
        return name.substring(0, 1).toUpperCase(locale) + name.substring(1);
    }

    /** The names of the layouts of the subtype's locale; empty for a null subtype. */
    public static String[] getLayoutsOfLocale(Subtype subtype) {
        if (subtype == null) {
            return new String[0];
        }
        return subtype.getLayouts();
    }

    /** The language code of English, with which every English locale value ("en_US") starts. */
    public static final String LANGUAGE_EN = "en";

    /**
     * The subtype that the keyboard types in: that of the system language, such as "en_US", with
     * no layouts of its own.
     */
    public static Subtype getCurrentSubtype() {
        return new Subtype(Locale.getDefault().toString());
    }
}
