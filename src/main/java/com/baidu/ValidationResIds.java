/*
 * Holds int constants that give fixed ids readable names, so code refers to each id by name
 * instead of by literal. The values rise in the same order as the alphabetical order of the names.
 */
package com.baidu;

public final class ValidationResIds {
    /**
     * As static final primitives, these are inlined into calling code at compile time, so changing
     * a value requires recompiling every caller.
     */
    public static final int sapi_sdk_sweep_bg_view = 2131364542;
    public static final int title_btn_left_iv = 2131365061;
    public static final int title_divider_line = 2131365064;
    public static final int title_right_close = 2131365068;
    public static final int tv_title = 2131365302;
    public static final int validation_btn_retry = 2131365406;
    public static final int validation_fl_content = 2131365407;
    public static final int validation_iv_close_pass = 2131365408;
    public static final int validation_ll_timeout_view = 2131365409;
    public static final int validation_loading_logo = 2131365410;
    public static final int validation_loading_timeout_iv = 2131365411;
    public static final int validation_loading_timeout_tv = 2131365412;
    public static final int validation_loading_view = 2131365413;
    public static final int validation_loading_view_content = 2131365414;
    public static final int validation_root_view = 2131365415;
    public static final int validation_sweep_iv = 2131365416;
    public static final int validation_timeout_view = 2131365417;
    public static final int validation_title_layout = 2131365418;
    public static final int validation_webview = 2131365419;
}
