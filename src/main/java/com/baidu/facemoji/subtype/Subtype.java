package com.baidu.facemoji.subtype;

/**
 * A keyboard language the user can switch to: its locale value (such as "en_US") and the names of
 * the keyboard layouts (such as "qwerty") it can be typed with.
 */
public class Subtype {

    private final String localeValue;

    private final String[] layouts;

    public Subtype(String localeValue, String... layouts) {
        this.localeValue = localeValue;
        this.layouts = layouts == null ? new String[0] : layouts.clone();
    }

    /** The locale value, with "_" between language and country, as in "en_US". */
    public String getLocaleValue() {
        return localeValue;
    }

    /** The names of the layouts, in their order; a copy. */
    public String[] getLayouts() {
        return layouts.clone();
    }

    @Override
    public String toString() {
        return "Subtype{" + localeValue + "}";
    }
}
