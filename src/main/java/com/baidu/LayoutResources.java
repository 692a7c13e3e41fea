/*
 * Holds int constants named after layouts, one field per layout. Most are fixed inline, and three
 * are assigned in a static initialiser.
 */
package com.baidu;

/**
 * Final, and declares only static fields, so it serves as a constant holder and is not meant to be
 * extended.
 */
public final class LayoutResources {
    /**
     * A constant initialiser makes each of these a compile-time constant. Code that reads them
     * gets the value copied in when it is compiled, so changing a value here only takes effect in
     * callers after they are recompiled.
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
    public static final int ai_permission_image_text_layout = 2131558553;
    public static final int ai_permission_reason_dialog = 2131558554;
    public static final int common_share_view = 2131558680;
    public static final int custom_dialog = 2131558693;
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
    public static final int mtrl_navigation_rail_item = 2131559196;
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
    public static final int permission_image_text_layout = 2131559295;
    public static final int permission_reason_dialog = 2131559296;
    /**
     * Declared without an initialiser and set in the static block, so this is not a compile-time
     * constant. Callers read it at runtime, and it cannot be used as a switch case label.
     */
    public static final int search_new_editor;
    public static final int select_dialog_item_material = 2131559393;
    public static final int select_dialog_multichoice_material = 2131559394;
    public static final int select_dialog_singlechoice_material = 2131559395;
    public static final int support_simple_spinner_dropdown_item = 2131559438;
    public static final int test_action_chip = 2131559449;
    public static final int test_chip_zero_corner_radius = 2131559450;
    public static final int test_design_checkbox = 2131559451;
    public static final int test_design_radiobutton = 2131559452;
    public static final int test_navigation_bar_item_layout = 2131559453;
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
    /**
     * Like search_new_editor, this is set in the static block, so it is read at runtime rather
     * than inlined into callers.
     */
    public static final int translate_delegate;
    /**
     * Also assigned in the static block, with the same runtime read and no use as a case label.
     */
    public static final int view_sidebar_layout;

    static {
        // Each blank final must be assigned exactly once here, or the class will not compile. The
        // values become visible when the class is initialised.
        search_new_editor = 2131559363;
        translate_delegate = 2131559477;
        view_sidebar_layout = 2131559555;
    }
}
