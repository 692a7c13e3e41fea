/*
 * Holds int ids under drawable names such as abc_ic_clear_material as public static final fields,
 * with values rising in declaration order. Most fields are initialized where they are declared and
 * so are compile-time constants. Eight are left blank and assigned in the static block, which
 * makes them ordinary static finals that other classes read when this class is initialized. There
 * is no behavior here; callers only read values.
 */
package com.baidu;

/**
 * The class is final and declares no constructor, so the compiler adds a public no-argument one;
 * every member is static.
 */
public final class DrawableIds4 {
    /**
     * This is the lowest value, 2131231218. Each later field is larger than the one above it,
     * including the static-block ones, so declaration order and numeric order agree.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    /**
     * Constant fields like this one are copied into reading classes at compile time, so a changed
     * value reaches those classes only after they are recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material = 2131231220;
    public static final int abc_btn_check_material = 2131231221;
    /**
     * abc_btn_check_material and abc_btn_check_material_anim sit one apart, at 2131231221 and
     * 2131231222, but neighbours are not always consecutive.
     */
    public static final int abc_btn_check_material_anim = 2131231222;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231223;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231224;
    public static final int abc_btn_colored_material = 2131231225;
    public static final int abc_btn_default_mtrl_shape = 2131231226;
    public static final int abc_btn_radio_material = 2131231227;
    public static final int abc_btn_radio_material_anim = 2131231228;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231229;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231230;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231231;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231232;
    public static final int abc_cab_background_internal_bg = 2131231233;
    public static final int abc_cab_background_top_material = 2131231234;
    public static final int abc_cab_background_top_mtrl_alpha = 2131231235;
    public static final int abc_control_background_material = 2131231236;
    public static final int abc_dialog_material_background = 2131231237;
    public static final int abc_edit_text_material = 2131231238;
    public static final int abc_ic_ab_back_material = 2131231239;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231240;
    public static final int abc_ic_clear_material = 2131231241;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231242;
    public static final int abc_ic_go_search_api_material = 2131231243;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231244;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231245;
    public static final int abc_ic_menu_overflow_material = 2131231246;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231247;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231248;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231249;
    public static final int abc_ic_search_api_material = 2131231250;
    public static final int abc_ic_voice_search_api_material = 2131231251;
    public static final int abc_item_background_holo_dark = 2131231252;
    public static final int abc_item_background_holo_light = 2131231253;
    public static final int abc_list_divider_material = 2131231254;
    public static final int abc_list_divider_mtrl_alpha = 2131231255;
    public static final int abc_list_focused_holo = 2131231256;
    public static final int abc_list_longpressed_holo = 2131231257;
    public static final int abc_list_pressed_holo_dark = 2131231258;
    public static final int abc_list_pressed_holo_light = 2131231259;
    public static final int abc_list_selector_background_transition_holo_dark = 2131231260;
    public static final int abc_list_selector_background_transition_holo_light = 2131231261;
    public static final int abc_list_selector_disabled_holo_dark = 2131231262;
    public static final int abc_list_selector_disabled_holo_light = 2131231263;
    public static final int abc_list_selector_holo_dark = 2131231264;
    public static final int abc_list_selector_holo_light = 2131231265;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231266;
    public static final int abc_popup_background_mtrl_mult = 2131231267;
    public static final int abc_ratingbar_indicator_material = 2131231268;
    public static final int abc_ratingbar_material = 2131231269;
    public static final int abc_ratingbar_small_material = 2131231270;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231271;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231272;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231273;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231274;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231275;
    public static final int abc_seekbar_thumb_material = 2131231276;
    public static final int abc_seekbar_tick_mark_material = 2131231277;
    public static final int abc_seekbar_track_material = 2131231278;
    public static final int abc_spinner_mtrl_am_alpha = 2131231279;
    public static final int abc_spinner_textfield_background_material = 2131231280;
    /**
     * The value jumps from 2131231280 to 2131231283 here, skipping two numbers, so code must not
     * derive one id by adding an offset to another.
     */
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;
    /**
     * Another gap, from 2131231287 to 2131231291, leaves three numbers between
     * abc_text_cursor_material and this field with no field.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    public static final int abc_vector_test = 2131231296;
    /**
     * This is the largest step in the first run, from 2131231296 to 2131231525, a jump of 229.
     */
    public static final int avd_hide_password = 2131231525;
    public static final int avd_show_password = 2131231526;
    public static final int btn_checkbox_checked_mtrl = 2131231918;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;
    public static final int btn_checkbox_unchecked_mtrl = 2131231920;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;
    public static final int btn_radio_off_mtrl = 2131231939;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;
    public static final int btn_radio_on_mtrl = 2131231943;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;
    public static final int design_fab_background = 2131232122;
    public static final int design_ic_visibility = 2131232123;
    public static final int design_ic_visibility_off = 2131232124;
    /**
     * Declared without an initializer and assigned 2131232125 in the static block, so it is not a
     * constant variable. It cannot be a switch case label, and callers read it at run time instead
     * of copying it in.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 2131232126;
    public static final int ic_clock_black_24dp = 2131232659;
    public static final int ic_keyboard_black_24dp = 2131232696;
    public static final int ic_mtrl_checked_circle = 2131232729;
    public static final int ic_mtrl_chip_checked_black = 2131232730;
    public static final int ic_mtrl_chip_checked_circle = 2131232731;
    public static final int ic_mtrl_chip_close_circle = 2131232732;
    public static final int material_cursor_drawable = 2131233123;
    /**
     * A blank final like design_password_eye. It receives 2131233124 in the static block, between
     * material_cursor_drawable (2131233123) and material_ic_clear_black_24dp (2131233125).
     */
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 2131233125;
    /**
     * Set to 2131233126 in the static block, one above material_ic_clear_black_24dp.
     */
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233127;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233128;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233129;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233130;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233131;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233132;
    public static final int mtrl_dialog_background = 2131233248;
    /**
     * mtrl_dropdown_arrow and mtrl_ic_arrow_drop_down get 2131233249 and 2131233250 in the static
     * block. These fill the run between mtrl_dialog_background (2131233248) and
     * mtrl_ic_arrow_drop_up (2131233251).
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 2131233251;
    /**
     * Assigned 2131233252 in the static block, between mtrl_ic_arrow_drop_up and mtrl_ic_error.
     */
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 2131233253;
    /**
     * Assigned 2131233254 in the static block, between mtrl_ic_error (2131233253) and
     * mtrl_popupmenu_background (2131233255).
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 2131233255;
    public static final int mtrl_popupmenu_background_dark = 2131233256;
    public static final int mtrl_tabs_default_indicator = 2131233257;
    /**
     * Assigned 2131233271 in the static block; the next declared value, 2131233292, is 21 higher.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 2131233292;
    public static final int notification_bg = 2131233293;
    public static final int notification_bg_low = 2131233294;
    public static final int notification_bg_low_normal = 2131233295;
    public static final int notification_bg_low_pressed = 2131233296;
    public static final int notification_bg_normal = 2131233297;
    public static final int notification_bg_normal_pressed = 2131233298;
    public static final int notification_icon_background = 2131233299;
    public static final int notification_template_icon_bg = 2131233300;
    public static final int notification_template_icon_low_bg = 2131233301;
    public static final int notification_tile_bg = 2131233302;
    public static final int notify_panel_notification_icon_bg = 2131233303;
    /**
     * After notify_panel_notification_icon_bg (2131233303) the values jump to 2131234230.
     */
    public static final int test_custom_background = 2131234230;
    public static final int tooltip_frame_dark = 2131234274;
    /**
     * This is the highest value in the class, 2131234275.
     */
    public static final int tooltip_frame_light = 2131234275;

    static {
        // Runs once at class initialization, before any of the eight blank finals can be read from
        // outside. Java requires each blank static final to be assigned exactly once, so removing
        // a line here fails compilation.
        design_password_eye = 2131232125;
        material_ic_calendar_black_24dp = 2131233124;
        material_ic_edit_black_24dp = 2131233126;
        mtrl_dropdown_arrow = 2131233249;
        mtrl_ic_arrow_drop_down = 2131233250;
        mtrl_ic_cancel = 2131233252;
        mtrl_navigation_bar_item_background = 2131233254;
        navigation_empty_icon = 2131233271;
    }
}
