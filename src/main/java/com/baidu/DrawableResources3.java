/*
 * Maps names to fixed int identifiers through public static final fields, with no methods and no
 * instance state, so callers only read values. Most fields are initialized inline with literal
 * constants, which makes them compile-time constants that javac copies into every class that reads
 * them. Thirteen fields are instead declared blank and set in the static initializer, so reads of
 * those go through this class at run time and trigger its initialization. Across the whole list
 * the values rise strictly in declaration order, which is also alphabetical by name, with gaps
 * between some runs.
 */
package com.baidu;

/**
 * Being final, the class cannot be subclassed. Every member is static, so any value is reached
 * without creating an instance.
 */
public final class DrawableResources3 {

    /**
     * From here to abc_vector_test the values run without a gap, one apart: 79 fields from
     * 2131231218 to 2131231296, since 2131231296 - 2131231218 = 78. Each initializer is a constant
     * expression, so a changed number reaches other classes only when they are recompiled, because
     * their bytecode holds the copied literal rather than a field read.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material = 2131231220;
    public static final int abc_btn_check_material = 2131231221;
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
    public static final int abc_star_black_48dp = 2131231281;
    public static final int abc_star_half_black_48dp = 2131231282;
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;
    public static final int abc_text_select_handle_left_mtrl = 2131231288;
    public static final int abc_text_select_handle_middle_mtrl = 2131231289;
    public static final int abc_text_select_handle_right_mtrl = 2131231290;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    public static final int abc_vector_test = 2131231296;
    /**
     * The run breaks here. The value jumps from 2131231296 on the previous line to 2131231525,
     * skipping 228 numbers, so neighbouring fields are not always one apart and no value can be
     * derived from an adjacent one.
     */
    public static final int avd_hide_password = 2131231525;
    public static final int avd_show_password = 2131231526;
    public static final int black_stroke_1dp = 2131231880;
    /**
     * This is another gap: black_stroke_1dp holds 2131231880 and this field 2131231918, 38 higher.
     * Even so, the numbers keep the alphabetical order of the names.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231918;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;
    public static final int btn_checkbox_unchecked_mtrl = 2131231920;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;
    public static final int btn_more_normal = 2131231923;
    public static final int btn_more_pressed = 2131231924;
    public static final int btn_qq_normal = 2131231934;
    public static final int btn_qq_pressed = 2131231935;
    public static final int btn_qq_share = 2131231936;
    public static final int btn_radio_off_mtrl = 2131231939;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;
    /**
     * This field takes 2131231943, three above btn_radio_off_to_on_mtrl_animation at 2131231940.
     * The numbers 2131231941 and 2131231942 belong to no field in this class.
     */
    public static final int btn_radio_on_mtrl = 2131231943;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;
    public static final int btn_save_local = 2131231945;
    public static final int btn_save_local_normal = 2131231946;
    public static final int btn_save_local_pressed = 2131231947;
    public static final int btn_share_more = 2131231948;
    public static final int btn_weibo_normal = 2131231954;
    public static final int btn_weibo_pressed = 2131231955;
    public static final int btn_weibo_share = 2131231956;
    public static final int btn_weixin_normal = 2131231957;
    public static final int btn_weixin_pressed = 2131231958;
    public static final int btn_weixin_share = 2131231959;
    public static final int design_fab_background = 2131232122;
    public static final int design_ic_visibility = 2131232123;
    public static final int design_ic_visibility_off = 2131232124;
    public static final int design_password_eye = 2131232125;
    public static final int design_snackbar_background = 2131232126;
    public static final int emotion2_add_emotion_collection = 2131232215;
    public static final int ic_clock_black_24dp = 2131232659;
    public static final int ic_easter_egg_close = 2131232670;
    public static final int ic_keyboard_black_24dp = 2131232696;
    public static final int ic_mtrl_checked_circle = 2131232729;
    public static final int ic_mtrl_chip_checked_black = 2131232730;
    public static final int ic_mtrl_chip_checked_circle = 2131232731;
    public static final int ic_mtrl_chip_close_circle = 2131232732;
    public static final int icon_close = 2131232877;
    public static final int icon_dufault_base = 2131232898;
    public static final int icon_permission_contact = 2131232938;
    public static final int icon_permission_location = 2131232939;
    public static final int icon_permission_storage = 2131232940;
    public static final int icon_permission_voice = 2131232941;
    /**
     * This field is declared blank and assigned in the static initializer below, so unlike its
     * inline neighbours it is not a constant variable. It cannot serve as a switch case label, and
     * each read is a run-time field access that first initializes this class. Its value,
     * 2131232962, still falls between icon_permission_voice and material_cursor_drawable, keeping
     * the rising order.
     */
    public static final int icon_translate_voice_t;
    /**
     * This field and its _night partner are both blank finals and receive consecutive values in
     * the static block: 2131233071 and 2131233072.
     */
    public static final int language_list_selector;
    public static final int language_list_selector_night;
    public static final int material_cursor_drawable = 2131233123;
    public static final int material_ic_calendar_black_24dp = 2131233124;
    public static final int material_ic_clear_black_24dp = 2131233125;
    public static final int material_ic_edit_black_24dp = 2131233126;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233127;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233128;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233129;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233130;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233131;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233132;
    /**
     * The three mod_key fields hold consecutive values, 2131233226 through 2131233228, in the
     * order of their numeric suffixes.
     */
    public static final int mod_key1 = 2131233226;
    public static final int mod_key2 = 2131233227;
    public static final int mod_key3 = 2131233228;
    public static final int mtrl_dialog_background = 2131233248;
    public static final int mtrl_dropdown_arrow = 2131233249;
    public static final int mtrl_ic_arrow_drop_down = 2131233250;
    public static final int mtrl_ic_arrow_drop_up = 2131233251;
    public static final int mtrl_ic_cancel = 2131233252;
    public static final int mtrl_ic_error = 2131233253;
    public static final int mtrl_navigation_bar_item_background = 2131233254;
    public static final int mtrl_popupmenu_background = 2131233255;
    public static final int mtrl_popupmenu_background_dark = 2131233256;
    public static final int mtrl_tabs_default_indicator = 2131233257;
    public static final int navigation_empty_icon = 2131233271;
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
     * The permission_ group has holes of its own. For example, 2131233577 is followed by
     * 2131233579, and 2131233586 by 2131233589, so the group is not a contiguous range.
     */
    public static final int permission_camera_icon = 2131233577;
    public static final int permission_contacts_icon = 2131233579;
    public static final int permission_contacts_new_icon = 2131233580;
    public static final int permission_enabled_left_btn = 2131233581;
    public static final int permission_enabled_right_btn = 2131233582;
    public static final int permission_location_icon = 2131233583;
    public static final int permission_location_new_icon = 2131233584;
    public static final int permission_menu_logo_hint = 2131233585;
    public static final int permission_noti_bar_bkg = 2131233586;
    public static final int permission_phone_icon = 2131233589;
    public static final int permission_reason_btn = 2131233591;
    public static final int permission_reason_btn_bg_normal = 2131233592;
    public static final int permission_reason_btn_bg_pressed = 2131233593;
    public static final int permission_refuse_btn_left_normal = 2131233595;
    public static final int permission_refuse_btn_left_pressed = 2131233596;
    public static final int permission_refuse_btn_right_normal = 2131233597;
    public static final int permission_refuse_btn_right_pressed = 2131233598;
    public static final int permission_sd_new_icon = 2131233599;
    public static final int permission_skin_icon = 2131233600;
    public static final int permission_voice_icon = 2131233601;
    public static final int permission_words_icon = 2131233602;
    public static final int round_bg = 2131233697;
    public static final int scroll = 2131233893;
    public static final int search_share_wx_cycle = 2131233959;
    public static final int share_cancel_button = 2131234024;
    public static final int test_custom_background = 2131234230;
    public static final int toast_shape = 2131234268;
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;
    public static final int translate_add_language_disable_shape = 2131234279;
    public static final int translate_add_language_selector = 2131234280;
    public static final int translate_clear_all_t = 2131234282;
    public static final int translate_down_arrow_t = 2131234286;
    public static final int translate_error_refresh_t = 2131234287;
    /**
     * Like icon_translate_voice_t, this field and the next two are blank finals set in the static
     * block, so callers read them at run time rather than copying them. They take 2131234291 to
     * 2131234293, while the inline translate_loading_left_bg after them holds 2131234298, so
     * inline and blank fields share one ascending sequence.
     */
    public static final int translate_left_icon_black_t;
    public static final int translate_left_icon_colour_t;
    public static final int translate_left_icon_t;
    public static final int translate_loading_left_bg = 2131234298;
    public static final int translate_loading_right_bg = 2131234299;
    public static final int translate_right_icon_t = 2131234300;
    /**
     * These six blank finals get the consecutive values 2131234303 through 2131234308 in the
     * static block. That places them between the inline translate_right_icon_t at 2131234300 and
     * the last field at 2131234316.
     */
    public static final int translate_select_auto_black_disable_t;
    public static final int translate_select_auto_black_t;
    public static final int translate_select_auto_colour_disable_t;
    public static final int translate_select_auto_colour_t;
    public static final int translate_select_auto_disable_t;
    public static final int translate_select_auto_t;
    /**
     * This is the last field and holds the largest value, 2131234316. It is also a blank final, so
     * it must be referred to by exactly this name and is assigned only in the static block.
     */
    public static final int traslate_language_select_back_icon;

    static {
        // The static initializer runs once, when the class is first initialized, and assigns each
        // of the thirteen blank final fields exactly once, as Java requires of a blank static
        // final. Removing any line here leaves its field unassigned, and the class then fails to
        // compile. Code that reads one of these fields during an initialization cycle, before this
        // block finishes, sees 0.
        icon_translate_voice_t = 2131232962;
        language_list_selector = 2131233071;
        language_list_selector_night = 2131233072;
        // The assignments follow declaration order. Each value is a literal and no line reads
        // another field, so reordering these statements would change no result.
        translate_left_icon_black_t = 2131234291;
        translate_left_icon_colour_t = 2131234292;
        translate_left_icon_t = 2131234293;
        translate_select_auto_black_disable_t = 2131234303;
        translate_select_auto_black_t = 2131234304;
        translate_select_auto_colour_disable_t = 2131234305;
        translate_select_auto_colour_t = 2131234306;
        translate_select_auto_disable_t = 2131234307;
        translate_select_auto_t = 2131234308;
        traslate_language_select_back_icon = 2131234316;
    }
}
