/*
 * Integer constants for view ids. Four are initialized inline as compile-time constants; the rest
 * are assigned in the static block, so they are not constant variables and are read from this
 * class at run time instead of being copied into callers.
 */
package com.baidu;

public final class VigourSearchIds {
    public static final int compat_latest = 2131362506;
    public static final int compat_rom11 = 2131362507;
    public static final int facial = 2131362844;
    public static final int linear = 2131363406;
    public static final int torviria_vsearch2_back_img;
    public static final int torviria_vsearch2_end_func_icon;
    public static final int torviria_vsearch2_start_func_icon;
    public static final int vigour_search_btn;
    public static final int vigour_search_category_btn;
    public static final int vigour_search_clear_image;
    public static final int vigour_search_content;
    public static final int vigour_search_edit;
    public static final int vigour_search_first_image;
    public static final int vigour_search_indicator_image;
    public static final int vigour_search_right_btn;
    public static final int vigour_search_second_image;
    public static final int vigour_search_text_switcher;

    static {
        torviria_vsearch2_back_img = 2131363886;
        torviria_vsearch2_end_func_icon = 2131363887;
        torviria_vsearch2_start_func_icon = 2131363888;
        vigour_search_btn = 2131365473;
        vigour_search_category_btn = 2131365474;
        vigour_search_clear_image = 2131365475;
        vigour_search_content = 2131365476;
        vigour_search_edit = 2131365477;
        vigour_search_first_image = 2131365478;
        vigour_search_indicator_image = 2131365479;
        vigour_search_right_btn = 2131365480;
        vigour_search_second_image = 2131365481;
        vigour_search_text_switcher = 2131365482;
    }
}
