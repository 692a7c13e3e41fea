/*
 * Holds int constants, one per field, with no methods, so callers read the values directly. Within
 * each group the values rise in declaration order, and no two fields share a value. Most fields
 * are constant variables set inline. The last seven are blank finals filled in by the static
 * initializer, which changes how other classes see them.
 */
package com.baidu;

/**
 * The class is final and has only static fields, so it cannot be subclassed and serves only as a
 * holder. It declares no constructor, so Java supplies a public default one.
 */
public final class LayoutIds7 {
    /**
     * Values 2131558422 through 2131558449 rise in steps of one across these twenty-eight fields,
     * so a new entry must not reuse any number in that span.
     */
    public static final int abc_action_bar_title_item = 2131558422;
    public static final int abc_action_bar_up_container = 2131558423;
    public static final int abc_action_menu_item_layout = 2131558424;
    public static final int abc_action_menu_layout = 2131558425;
    public static final int abc_action_mode_bar = 2131558426;
    public static final int abc_action_mode_close_item_material = 2131558427;
    public static final int abc_activity_chooser_view = 2131558428;
    public static final int abc_activity_chooser_view_list_item = 2131558429;
    public static final int abc_alert_dialog_button_bar_material = 2131558430;
    public static final int abc_alert_dialog_material = 2131558431;
    public static final int abc_alert_dialog_title_material = 2131558432;
    public static final int abc_cascading_menu_item_layout = 2131558433;
    public static final int abc_dialog_title_material = 2131558434;
    public static final int abc_expanded_menu_layout = 2131558435;
    public static final int abc_list_menu_item_checkbox = 2131558436;
    public static final int abc_list_menu_item_icon = 2131558437;
    public static final int abc_list_menu_item_layout = 2131558438;
    public static final int abc_list_menu_item_radio = 2131558439;
    public static final int abc_popup_menu_header_item_layout = 2131558440;
    public static final int abc_popup_menu_item_layout = 2131558441;
    public static final int abc_screen_content_include = 2131558442;
    public static final int abc_screen_simple = 2131558443;
    public static final int abc_screen_simple_overlay_action_mode = 2131558444;
    public static final int abc_screen_toolbar = 2131558445;
    public static final int abc_search_dropdown_item_icons_2line = 2131558446;
    public static final int abc_search_view = 2131558447;
    public static final int abc_select_dialog_material = 2131558448;
    public static final int abc_tooltip = 2131558449;
    /**
     * From here the values jump, with gaps between them. The order still follows ascending value
     * rather than name, which is why later groups are not alphabetical.
     */
    public static final int activity_permission = 2131558507;
    public static final int activity_title = 2131558537;
    public static final int ai_permission_image_text_layout = 2131558553;
    public static final int ai_permission_reason_dialog = 2131558554;
    /**
     * Three consecutive values, 2131558660 to 2131558662.
     */
    public static final int cate_selector = 2131558660;
    public static final int cate_selector_item = 2131558661;
    public static final int cell_search_item = 2131558662;
    public static final int common_share_view = 2131558680;
    public static final int custom_dialog = 2131558693;
    /**
     * Fifteen consecutive values, 2131558712 to 2131558726, with no gaps.
     */
    public static final int design_bottom_navigation_item = 2131558712;
    public static final int design_bottom_sheet_dialog = 2131558713;
    public static final int design_layout_snackbar = 2131558714;
    public static final int design_layout_snackbar_include = 2131558715;
    public static final int design_layout_tab_icon = 2131558716;
    public static final int design_layout_tab_text = 2131558717;
    public static final int design_menu_item_action_area = 2131558718;
    public static final int design_navigation_item = 2131558719;
    public static final int design_navigation_item_header = 2131558720;
    public static final int design_navigation_item_separator = 2131558721;
    public static final int design_navigation_item_subheader = 2131558722;
    public static final int design_navigation_menu = 2131558723;
    public static final int design_navigation_menu_item = 2131558724;
    public static final int design_text_input_end_icon = 2131558725;
    public static final int design_text_input_start_icon = 2131558726;
    public static final int dslv_sort_frame = 2131558749;
    /**
     * Five consecutive values, 2131558913 to 2131558917.
     */
    public static final int ime_alert_dialog = 2131558913;
    public static final int ime_alert_dialog_button_panel = 2131558914;
    public static final int ime_alert_dialog_list_item = 2131558915;
    public static final int ime_alert_dialog_list_view = 2131558916;
    public static final int ime_alert_dialog_multi_choice = 2131558917;
    /**
     * The value skips from 2131558917 to 2131558919, and no field in this class holds 2131558918.
     */
    public static final int ime_alert_dialog_single_choice = 2131558919;
    /**
     * 2131558959 sits just above langage_list_item's 2131558956 from the static block, so the
     * inline and static groups interleave by value.
     */
    public static final int language_search_view = 2131558959;
    public static final int layout_module_view = 2131559007;
    public static final int layout_text_with_bottom_line = 2131559098;
    /**
     * Seven consecutive values, 2131559118 to 2131559124. The next field then skips 2131559125.
     */
    public static final int linearmenuview_icon_only_item = 2131559118;
    public static final int linearmenuview_pop_menu_item_end = 2131559119;
    public static final int linearmenuview_pop_menu_item_first = 2131559120;
    public static final int linearmenuview_pop_menu_item_mid = 2131559121;
    public static final int linearmenuview_pop_menu_item_padding = 2131559122;
    public static final int linearmenuview_title_buttom_item = 2131559123;
    public static final int linearmenuview_title_right_item = 2131559124;
    public static final int listhead = 2131559126;
    public static final int loading_view = 2131559129;
    /**
     * Fourteen consecutive values, 2131559136 through 2131559149.
     */
    public static final int material_chip_input_combo = 2131559136;
    public static final int material_clock_display = 2131559137;
    public static final int material_clock_display_divider = 2131559138;
    public static final int material_clock_period_toggle = 2131559139;
    public static final int material_clock_period_toggle_land = 2131559140;
    public static final int material_clockface_textview = 2131559141;
    public static final int material_clockface_view = 2131559142;
    public static final int material_radial_view_group = 2131559143;
    public static final int material_textinput_timepicker = 2131559144;
    public static final int material_time_chip = 2131559145;
    public static final int material_time_input = 2131559146;
    public static final int material_timepicker = 2131559147;
    public static final int material_timepicker_dialog = 2131559148;
    public static final int material_timepicker_textinput_display = 2131559149;
    /**
     * Eighteen consecutive values, 2131559178 to 2131559195. The next field then skips 2131559196.
     */
    public static final int mtrl_alert_dialog = 2131559178;
    public static final int mtrl_alert_dialog_actions = 2131559179;
    public static final int mtrl_alert_dialog_title = 2131559180;
    public static final int mtrl_alert_select_dialog_item = 2131559181;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559182;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559183;
    public static final int mtrl_calendar_day = 2131559184;
    public static final int mtrl_calendar_day_of_week = 2131559185;
    public static final int mtrl_calendar_days_of_week = 2131559186;
    public static final int mtrl_calendar_horizontal = 2131559187;
    public static final int mtrl_calendar_month = 2131559188;
    public static final int mtrl_calendar_month_labeled = 2131559189;
    public static final int mtrl_calendar_month_navigation = 2131559190;
    public static final int mtrl_calendar_months = 2131559191;
    public static final int mtrl_calendar_vertical = 2131559192;
    public static final int mtrl_calendar_year = 2131559193;
    public static final int mtrl_layout_snackbar = 2131559194;
    public static final int mtrl_layout_snackbar_include = 2131559195;
    /**
     * Ten consecutive values, 2131559197 to 2131559206.
     */
    public static final int mtrl_picker_actions = 2131559197;
    public static final int mtrl_picker_dialog = 2131559198;
    public static final int mtrl_picker_fullscreen = 2131559199;
    public static final int mtrl_picker_header_dialog = 2131559200;
    public static final int mtrl_picker_header_fullscreen = 2131559201;
    public static final int mtrl_picker_header_selection_text = 2131559202;
    public static final int mtrl_picker_header_title_text = 2131559203;
    public static final int mtrl_picker_header_toggle = 2131559204;
    public static final int mtrl_picker_text_input_date = 2131559205;
    public static final int mtrl_picker_text_input_date_range = 2131559206;
    /**
     * Fifteen consecutive values, 2131559222 to 2131559236.
     */
    public static final int notification_action = 2131559222;
    public static final int notification_action_tombstone = 2131559223;
    public static final int notification_media_action = 2131559224;
    public static final int notification_media_cancel_action = 2131559225;
    public static final int notification_template_big_media = 2131559226;
    public static final int notification_template_big_media_custom = 2131559227;
    public static final int notification_template_big_media_narrow = 2131559228;
    public static final int notification_template_big_media_narrow_custom = 2131559229;
    public static final int notification_template_custom_big = 2131559230;
    public static final int notification_template_icon_group = 2131559231;
    public static final int notification_template_lines_media = 2131559232;
    public static final int notification_template_media = 2131559233;
    public static final int notification_template_media_custom = 2131559234;
    public static final int notification_template_part_chronometer = 2131559235;
    public static final int notification_template_part_time = 2131559236;
    /**
     * A run of twenty-five values, 2131559243 through 2131559267. After it, 2131559268 and
     * 2131559269 are skipped before the next field resumes at 2131559270.
     */
    public static final int torviria_about_view_layout_rom13_5 = 2131559243;
    public static final int torviria_card_theme_divider_rom15_0 = 2131559244;
    public static final int torviria_dialog_list_item_multichoice_rom13_0 = 2131559245;
    public static final int torviria_dialog_list_item_multichoice_rom13_5 = 2131559246;
    public static final int torviria_dialog_list_item_multiline_rom13_5 = 2131559247;
    public static final int torviria_dialog_list_item_multiline_rom15_0 = 2131559248;
    public static final int torviria_dialog_list_item_multitype_rom14_0 = 2131559249;
    public static final int torviria_dialog_list_item_singlechoice_rom13_0 = 2131559250;
    public static final int torviria_dialog_list_item_singlechoice_rom13_5 = 2131559251;
    public static final int torviria_dialog_list_item_singleline_rom13_5 = 2131559252;
    public static final int torviria_dialog_list_item_singleline_rom15_0 = 2131559253;
    public static final int torviria_dialog_list_view_rom13_5 = 2131559254;
    public static final int torviria_dialog_rom13_5 = 2131559255;
    public static final int torviria_dialog_title_view_rom12_0 = 2131559256;
    public static final int torviria_dialog_vigour_checkbox_message = 2131559257;
    public static final int torviria_dialog_vigour_description_message = 2131559258;
    public static final int torviria_dialog_vigour_icon_layout = 2131559259;
    public static final int torviria_dialog_vigour_loading_layout = 2131559260;
    public static final int torviria_dialog_vigour_message_custom = 2131559261;
    public static final int torviria_dialog_vigour_message_first = 2131559262;
    public static final int torviria_dialog_vigour_message_second = 2131559263;
    public static final int torviria_dialog_vigour_progress_layout = 2131559264;
    public static final int torviria_dialog_vigour_transport_message = 2131559265;
    public static final int torviria_dialog_vigour_view_rom13_5 = 2131559266;
    public static final int torviria_layout_seekbar_toast_rom14_0 = 2131559267;
    /**
     * Twelve consecutive values, 2131559270 to 2131559281.
     */
    public static final int torviria_tipspopupwindow_button_text_rom13_5 = 2131559270;
    public static final int torviria_tipspopupwindow_content_text_rom13_5 = 2131559271;
    public static final int torviria_tipspopupwindow_help_text_button_rom14_0 = 2131559272;
    public static final int torviria_tipspopupwindow_help_text_image_rom14_0 = 2131559273;
    public static final int torviria_tipspopupwindow_layout_rom13_5 = 2131559274;
    public static final int torviria_tipspopupwindow_text_no_scroll_rom14_0 = 2131559275;
    public static final int torviria_tipspopupwindow_text_rom14_0 = 2131559276;
    public static final int torviria_vlistpopupwindow_item_bottom_padding_rom13_0 = 2131559277;
    public static final int torviria_vlistpopupwindow_item_merge_content_rom13_0 = 2131559278;
    public static final int torviria_vlistpopupwindow_item_no_padding_rom13_0 = 2131559279;
    public static final int torviria_vlistpopupwindow_item_top_bottom_padding_rom13_0 = 2131559280;
    public static final int torviria_vlistpopupwindow_item_top_padding_rom13_0 = 2131559281;
    /**
     * These six fields, 2131559292 to 2131559297, come after the torviria group because fields are
     * ordered by value, not by name.
     */
    public static final int permission_cloud_input_define_title = 2131559292;
    public static final int permission_cloud_input_extension = 2131559293;
    public static final int permission_cloud_input_second_confirm_extension = 2131559294;
    public static final int permission_image_text_layout = 2131559295;
    public static final int permission_reason_dialog = 2131559296;
    public static final int permission_reason_topview = 2131559297;
    /**
     * 2131559337 here is followed by rv_langage_list's 2131559345 in the static block, and then by
     * 2131559353 on the next field.
     */
    public static final int pulltorefresh_header = 2131559337;
    public static final int search_bar = 2131559353;
    public static final int search_bar_store = 2131559354;
    public static final int search_view = 2131559392;
    /**
     * Three consecutive values, 2131559393 to 2131559395.
     */
    public static final int select_dialog_item_material = 2131559393;
    public static final int select_dialog_multichoice_material = 2131559394;
    public static final int select_dialog_singlechoice_material = 2131559395;
    public static final int support_simple_spinner_dropdown_item = 2131559438;
    /**
     * Eight consecutive values, 2131559445 to 2131559452.
     */
    public static final int tablayout_tab_buttomlinetext = 2131559445;
    public static final int tablayout_tab_buttomlinetext2 = 2131559446;
    public static final int tablayout_tab_custom_item = 2131559447;
    public static final int tablayout_tab_custom_item_color_anim = 2131559448;
    public static final int test_action_chip = 2131559449;
    public static final int test_chip_zero_corner_radius = 2131559450;
    public static final int test_design_checkbox = 2131559451;
    public static final int test_design_radiobutton = 2131559452;
    /**
     * 2131559453 is skipped between the previous field and this one. The run then continues
     * without gaps up to 2131559463.
     */
    public static final int test_reflow_chipgroup = 2131559454;
    public static final int test_toolbar = 2131559455;
    public static final int test_toolbar_custom_background = 2131559456;
    public static final int test_toolbar_elevation = 2131559457;
    public static final int test_toolbar_surface = 2131559458;
    public static final int text_view_with_line_height_from_appearance = 2131559459;
    public static final int text_view_with_line_height_from_layout = 2131559460;
    public static final int text_view_with_line_height_from_style = 2131559461;
    public static final int text_view_with_theme_line_height = 2131559462;
    public static final int text_view_without_line_height = 2131559463;
    public static final int tips_arrow_on_bottom_layout = 2131559473;
    public static final int tips_arrow_on_top_layout = 2131559474;
    /**
     * This is the largest inline value. The static block's last four values, 2131559581 to
     * 2131559612, are larger still.
     */
    public static final int vigour_default_blank_layout = 2131559566;

    /**
     * These are blank finals whose values come from the static initializer below. Unlike the
     * fields above, they are not constant variables. Other classes therefore do not copy them in
     * at build time, they cannot be used as switch case labels, and reading one triggers
     * initialization of this class.
     */
    public static final int langage_list_item;
    public static final int rv_langage_list;
    public static final int vivo_hard_keyboard_voice_language_chooser_layout;
    public static final int vivo_hard_voice_language_choose_item;
    public static final int voice_hint_dialog_content;
    public static final int voice_setting_dialog;
    public static final int voice_setting_whisper_guide_content;

    static {
        // Java requires each blank static final to be assigned exactly once in this block. Leaving
        // one unassigned, or assigning one twice, is a compile error.
        langage_list_item = 2131558956;
        rv_langage_list = 2131559345;
        // 2131559581 and 2131559582 are consecutive, as are 2131559611 and 2131559612 a few lines
        // below. None of the seven values repeats an inline value.
        vivo_hard_keyboard_voice_language_chooser_layout = 2131559581;
        vivo_hard_voice_language_choose_item = 2131559582;
        voice_hint_dialog_content = 2131559607;
        voice_setting_dialog = 2131559611;
        voice_setting_whisper_guide_content = 2131559612;
    }
}
