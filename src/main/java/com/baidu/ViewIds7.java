/*
 * Holds only static int constants, listed with values rising from top to bottom; as literal static
 * finals they are copied into callers at compile time.
 */
package com.baidu;

public final class ViewIds7 {
    public static final int bottom = 2131362162;
    public static final int edit = 2131362753;
    public static final int edit_text_button = 2131362762;
    public static final int icon_frame = 2131363068;
    /**
     * The five icon_size_ values are consecutive, 2131363078 to 2131363082, in the same order as
     * the sizes in their names.
     */
    public static final int icon_size_24 = 2131363078;
    public static final int icon_size_30 = 2131363079;
    public static final int icon_size_36 = 2131363080;
    public static final int icon_size_48 = 2131363081;
    public static final int icon_size_64 = 2131363082;
    public static final int message_title = 2131363656;
    public static final int middle = 2131363657;
    /**
     * The torviria_ trio sits between middle and preference_category_content in value order, not
     * name order, so this list is sorted by value.
     */
    public static final int torviria_switch_need_refresh_rom14 = 2131363859;
    public static final int torviria_switch_waitlistener_rom14 = 2131363860;
    public static final int torviria_switch_waittype_rom14 = 2131363861;
    /**
     * The six preference entries run consecutively from 2131364051 to 2131364056.
     */
    public static final int preference_category_content = 2131364051;
    public static final int preference_divider = 2131364052;
    public static final int preference_heading = 2131364053;
    public static final int preferences_detail = 2131364054;
    public static final int preferences_header = 2131364055;
    public static final int preferences_sliding_pane_layout = 2131364056;
    public static final int recycler_view = 2131364196;
    /**
     * seekbar and seekbar_value are adjacent, 2131364660 and 2131364661.
     */
    public static final int seekbar = 2131364660;
    public static final int seekbar_value = 2131364661;
    public static final int single_card = 2131364744;
    public static final int spinner = 2131364813;
    public static final int switchWidget = 2131364894;
    public static final int top = 2131365087;
}
