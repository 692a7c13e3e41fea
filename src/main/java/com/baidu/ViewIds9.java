/*
 * Holds fourteen int view-id constants with literal values. As compile-time constants they are
 * copied into every class that reads them, so changing a value takes effect in callers only after
 * they are recompiled.
 */
package com.baidu;

public final class ViewIds9 {
    public static final int agreement_layout = 2131361954;
    public static final int icp_view = 2131363084;
    public static final int nested_scroll_layout = 2131363763;
    public static final int nested_scroll_view = 2131363764;
    public static final int open_source_statement = 2131363845;
    public static final int vigour_agreement_policy = 2131365465;
    public static final int vigour_app_icon = 2131365466;
    public static final int vigour_app_info_container = 2131365467;
    public static final int vigour_app_name = 2131365468;
    public static final int vigour_app_name_and_version = 2131365469;
    public static final int vigour_app_version = 2131365470;
    public static final int vigour_copy_right = 2131365471;
    public static final int vigour_preference_container = 2131365472;
    /**
     * The vigour_ values climb by one from 2131365465 to 2131365472; this last one stands apart at
     * 2131365483.
     */
    public static final int vigour_title_bar_group = 2131365483;
}
