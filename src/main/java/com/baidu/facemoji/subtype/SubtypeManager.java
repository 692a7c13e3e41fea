package com.baidu.facemoji.subtype;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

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
    public static synchronized Subtype getCurrentSubtype() {
        if (currentSubtype == null) {
            currentSubtype = new Subtype(Locale.getDefault().toString());
        }
        return currentSubtype;
    }

    // ---- The subtypes the keyboard knows, the enabled ones, the current one and its layout ----

    private static final List<Subtype> ALL_SUBTYPES = new ArrayList<>();
    private static final Set<String> ENABLED = new HashSet<>();
    private static final Map<String, String> ACTIVE_LAYOUTS = new HashMap<>();
    private static Subtype currentSubtype;
    private static String[] mixedInputLocales;

    /** Adds a subtype that the user can switch to (one per locale value). */
    public static synchronized void addSubtype(Subtype subtype) {
        if (subtype == null) {
            return;
        }
        for (Subtype known : ALL_SUBTYPES) {
            if (TextUtils.equals(known.getLocaleValue(), subtype.getLocaleValue())) {
                return;
            }
        }
        ALL_SUBTYPES.add(subtype);
    }

    /** The subtypes known, in the order they were added. */
    public static synchronized List<Subtype> getAllSubtypes() {
        return Collections.unmodifiableList(new ArrayList<>(ALL_SUBTYPES));
    }

    /** Enables the subtype (adding it when unknown); false for a null subtype. */
    public static synchronized boolean enableSubtype(Subtype subtype) {
        if (subtype == null || TextUtils.isEmpty(subtype.getLocaleValue())) {
            return false;
        }
        addSubtype(subtype);
        ENABLED.add(subtype.getLocaleValue());
        return true;
    }

    /** The known subtype of the locale value, or null. */
    public static synchronized Subtype getSubtypeByLocale(String locale) {
        for (Subtype known : ALL_SUBTYPES) {
            if (TextUtils.equals(known.getLocaleValue(), locale)) {
                return known;
            }
        }
        return null;
    }

    /** Disables the subtype (its language's pack was removed); it stays known. */
    public static synchronized void disableSubtype(Subtype subtype) {
        if (subtype != null) {
            ENABLED.remove(subtype.getLocaleValue());
        }
    }

    /** Makes the subtype the current one; a subtype that is not enabled is enabled first. */
    public static synchronized void switch2Subtype(Subtype subtype) {
        if (enableSubtype(subtype)) {
            currentSubtype = subtype;
        }
    }

    /** Chooses the layout the subtype is typed with. */
    public static synchronized void activeSubtypeLayout(Subtype subtype, String layoutName) {
        if (subtype != null && !TextUtils.isEmpty(layoutName)) {
            ACTIVE_LAYOUTS.put(subtype.getLocaleValue(), layoutName);
        }
    }

    /**
     * The layout the subtype is typed with: the one chosen, else its first; "" for a null subtype
     * or one without layouts.
     */
    public static synchronized String getKeyboardLayoutName(Subtype subtype) {
        if (subtype == null) {
            return "";
        }
        String active = ACTIVE_LAYOUTS.get(subtype.getLocaleValue());
        if (active != null) {
            return active;
        }
        String[] layouts = subtype.getLayouts();
        return layouts.length > 0 ? layouts[0] : "";
    }

    /** The locales typed together in mixed input, or null when mixed input is off. */
    public static synchronized String[] getCurrentMixedInputLocales() {
        return mixedInputLocales == null ? null : mixedInputLocales.clone();
    }

    public static synchronized void setMixedInputLocales(String[] locales) {
        mixedInputLocales = locales == null ? null : locales.clone();
    }
}
