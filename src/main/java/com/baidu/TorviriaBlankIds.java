/*
 * Int constants for the torviria blank and torviria pad blank entries, named by element, property
 * and a suffix such as rom13_5, vos5_0, vos6_0, vos7_0 or rom16_0. Values form two ascending runs,
 * 2131166174 to 2131166226 for the 53 blank names and 2131166653 to 2131166665 for the 13 pad
 * names, each one above the name before it. Each field is a compile-time constant, so callers
 * compile the number into their own code and must be rebuilt if one changes.
 */
package com.baidu;

/**
 * Final class with only static constants; nothing here creates or changes state.
 */
public final class TorviriaBlankIds {
    public static final int torviria_blank_assist_text_margin_top_rom13_5 = 2131166174;
    public static final int torviria_blank_assist_text_margin_top_vos6_0 = 2131166175;
    public static final int torviria_blank_assist_text_size_rom13_5 = 2131166176;
    public static final int torviria_blank_assist_text_size_vos6_0 = 2131166177;
    public static final int torviria_blank_assist_text_size_vos7_0 = 2131166178;
    /**
     * The bottom button group has rom16_0 variants only for minimum height and minimum width; its
     * corner and margins exist for rom13_5 alone.
     */
    public static final int torviria_blank_bottom_button_corner_rom13_5 = 2131166179;
    public static final int torviria_blank_bottom_button_marginb_rom13_5 = 2131166180;
    public static final int torviria_blank_bottom_button_margint_rom13_5 = 2131166181;
    public static final int torviria_blank_bottom_button_min_height_rom13_5 = 2131166182;
    public static final int torviria_blank_bottom_button_min_height_rom16_0 = 2131166183;
    public static final int torviria_blank_bottom_button_min_width_rom13_5 = 2131166184;
    public static final int torviria_blank_bottom_button_min_width_rom16_0 = 2131166185;
    /**
     * The button group mixes rom13_5 with vos5_0, vos6_0 and vos7_0 suffixes; only margin top has
     * all four, while corner, size and horizontal margin top exist for rom13_5 only.
     */
    public static final int torviria_blank_button_corner_rom13_5 = 2131166186;
    public static final int torviria_blank_button_horizontal_margin_top_rom13_5 = 2131166187;
    public static final int torviria_blank_button_margin_left_rom13_5 = 2131166188;
    public static final int torviria_blank_button_margin_left_vos6_0 = 2131166189;
    public static final int torviria_blank_button_margin_top_rom13_5 = 2131166190;
    public static final int torviria_blank_button_margin_top_vos5_0 = 2131166191;
    public static final int torviria_blank_button_margin_top_vos6_0 = 2131166192;
    public static final int torviria_blank_button_margin_top_vos7_0 = 2131166193;
    public static final int torviria_blank_button_padding_rom13_5 = 2131166194;
    public static final int torviria_blank_button_padding_vos5_0 = 2131166195;
    public static final int torviria_blank_button_padding_vos6_0 = 2131166196;
    public static final int torviria_blank_button_size_rom13_5 = 2131166197;
    /**
     * Plain center button height and width exist only for the vos5_0, vos6_0 and vos7_0 suffixes,
     * while min and max bounds are given for rom13_5 and, for two max widths, also a vos suffix.
     */
    public static final int torviria_blank_center_button_height_vos5_0 = 2131166198;
    public static final int torviria_blank_center_button_height_vos6_0 = 2131166199;
    public static final int torviria_blank_center_button_height_vos7_0 = 2131166200;
    public static final int torviria_blank_center_button_horizontal_max_width_rom13_5 = 2131166201;
    public static final int torviria_blank_center_button_horizontal_max_width_vos6_0 = 2131166202;
    public static final int torviria_blank_center_button_max_width_rom13_5 = 2131166203;
    public static final int torviria_blank_center_button_max_width_vos_7_0 = 2131166204;
    public static final int torviria_blank_center_button_min_height_rom13_5 = 2131166205;
    public static final int torviria_blank_center_button_min_width_rom13_5 = 2131166206;
    public static final int torviria_blank_center_button_width_vos5_0 = 2131166207;
    public static final int torviria_blank_center_button_width_vos6_0 = 2131166208;
    public static final int torviria_blank_center_button_width_vos7_0 = 2131166209;
    /**
     * Icon values: both max and min for rom13_5, min only for vos6_0 and vos7_0.
     */
    public static final int torviria_blank_icon_max_rom13_5 = 2131166210;
    public static final int torviria_blank_icon_min_rom13_5 = 2131166211;
    public static final int torviria_blank_icon_min_vos6_0 = 2131166212;
    public static final int torviria_blank_icon_min_vos7_0 = 2131166213;
    public static final int torviria_blank_margin_rom13_5 = 2131166214;
    public static final int torviria_blank_margin_vos6_0 = 2131166215;
    /**
     * This second-button name uses os_6_0 rather than vos6_0; it is a separate constant with its
     * own value, not an alias of the next one.
     */
    public static final int torviria_blank_second_button_margin_top_os_6_0 = 2131166216;
    public static final int torviria_blank_second_button_margin_top_vos6_0 = 2131166217;
    public static final int torviria_blank_second_button_margin_top_vos7_0 = 2131166218;
    public static final int torviria_blank_text_horizontal_margin_top_rom13_5 = 2131166219;
    public static final int torviria_blank_text_margin_top_rom13_5 = 2131166220;
    public static final int torviria_blank_text_margin_top_vos6_0 = 2131166221;
    public static final int torviria_blank_text_margin_top_vos7_0 = 2131166222;
    public static final int torviria_blank_text_size_rom13_5 = 2131166223;
    public static final int torviria_blank_text_size_vos5_0 = 2131166224;
    public static final int torviria_blank_text_size_vos6_0 = 2131166225;
    public static final int torviria_blank_text_size_vos7_0 = 2131166226;
    /**
     * The pad run is a separate block of values from the blank run, and every pad name carries the
     * rom13_5 suffix with no vos variants.
     */
    public static final int torviria_pad_blank_assist_text_size_rom13_5 = 2131166653;
    /**
     * The four pad bottom button marginb values cover each pairing of has or no navigation with
     * landscape or portrait.
     */
    public static final int torviria_pad_blank_bottom_button_marginb_has_navigation_landscape_rom13_5 = 2131166654;
    public static final int torviria_pad_blank_bottom_button_marginb_has_navigation_portrait_rom13_5 = 2131166655;
    public static final int torviria_pad_blank_bottom_button_marginb_no_navigation_landscape_rom13_5 = 2131166656;
    public static final int torviria_pad_blank_bottom_button_marginb_no_navigation_portrait_rom13_5 = 2131166657;
    public static final int torviria_pad_blank_bottom_button_margint_rom13_5 = 2131166658;
    public static final int torviria_pad_blank_button_margin_top_rom13_5 = 2131166659;
    public static final int torviria_pad_blank_center_button_max_width_rom13_5 = 2131166660;
    public static final int torviria_pad_blank_center_button_min_height_rom13_5 = 2131166661;
    public static final int torviria_pad_blank_center_button_min_width_rom13_5 = 2131166662;
    public static final int torviria_pad_blank_icon_min_rom13_5 = 2131166663;
    public static final int torviria_pad_blank_text_margin_top_rom13_5 = 2131166664;
    public static final int torviria_pad_blank_text_size_rom13_5 = 2131166665;
}
