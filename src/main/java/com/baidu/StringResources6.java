/*
 * Holds string identifiers as compile-time int constants, so other code can refer to them by name
 * instead of by number.
 */
package com.baidu;

public final class StringResources6 {
    public static final int copy = 2131886683;
    public static final int expand_button_title = 2131887036;
    public static final int not_set = 2131887875;
    public static final int preference_copied = 2131888779;
    public static final int summary_collapsed_preference_list = 2131889700;
    public static final int v7_preference_off = 2131889951;
    public static final int v7_preference_on = 2131889952;
}
