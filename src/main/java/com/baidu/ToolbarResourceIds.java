/*
 * Holds four int constants; as compile-time constants their values are copied into the classes
 * that read them, which must be rebuilt after any change.
 */
package com.baidu;

public final class ToolbarResourceIds {
    public static final int torviria_vtoolbar_menu_show_maxcount_rom13_5 = 2131427421;
    public static final int torviria_vtoolbar_padtablet_menu_show_maxcount_rom16_0 = 2131427422;
    public static final int torviria_vtoolbar_subtitle_maxlines_rom13_5 = 2131427423;
    public static final int torviria_vtoolbar_title_maxlines_rom13_5 = 2131427424;

    public ToolbarResourceIds() {
    }
}
