/*
 * Two fixed int constants named for search view accessibility texts, for reference by name.
 */
package com.baidu;

public final class TorviriaVSearchViewIds {
    public static final int torviria_vsearchview_accessibility_edit_rom13_0 = 2131888072;
    public static final int torviria_vsearchview_accessibility_empty_rom13_0 = 2131888073;
}
