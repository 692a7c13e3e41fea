/*
 * Holds drawable resource ids as int constants, one public static final field per name, and has no
 * methods, so callers simply read the fields. Most fields get their value in their declaration and
 * are compile-time constants. A smaller set are blank finals that the static initializer assigns
 * once, when the class is initialized. Fields are listed by name, and their numbers rise in that
 * same order whichever way they are assigned, so a field's neighbours in the list hold its nearest
 * values.
 */
package com.baidu;

/**
 * Drawable resID object.
 */
public final class DrawableRes {
    /**
     * A field initialised in its declaration with a literal is a constant variable: the compiler
     * copies 2131231218 into every class that reads abc_ab_share_pack_mtrl_alpha. Changing a
     * number here therefore reaches those classes only when they are recompiled, and reading such
     * a field never triggers initialization of this class.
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
    /**
     * The sequence has holes: abc_spinner_textfield_background_material is 2131231280 and this
     * field is 2131231283, so no field here holds 2131231281 or 2131231282. Code must not assume
     * that every number between two ids names a field in this class.
     */
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;
    /**
     * Another hole: abc_text_cursor_material is 2131231287 and this field is 2131231291, which
     * skips three values.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    public static final int abc_vector_test = 2131231296;
    /**
     * Between abc_vector_test at 2131231296 and this field at 2131231511 the numbers jump by 215.
     */
    public static final int arpreview_back = 2131231511;
    public static final int avd_hide_password = 2131231525;
    public static final int avd_show_password = 2131231526;
    public static final int banner_search = 2131231534;
    public static final int black_stroke_1dp = 2131231880;
    /**
     * Blank final with no value here; the static block below assigns it 2131231886. Because it is
     * not a constant variable, the compiler does not copy it into callers, so each read goes
     * through this field and first forces this class to initialize. It also cannot be used as a
     * switch case label or as an annotation value.
     */
    public static final int boutique_pointoff;
    /**
     * Assigned 2131231887 in the static block, one above boutique_pointoff, which keeps the order
     * of names and the order of numbers in step.
     */
    public static final int boutique_pointon;
    /**
     * Set to 2131231888 in the static block, which places it below btn_checkbox_checked_mtrl at
     * 2131231918 even though that field is initialised inline, so sorting by value still matches
     * sorting by name.
     */
    public static final int browse_bottom_menu_back;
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
     * The radio ids skip values: btn_radio_off_to_on_mtrl_animation is 2131231940 and this field
     * is 2131231943, so 2131231941 and 2131231942 belong to no field here.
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
    /**
     * button_background and button_background_pressed are blank finals set to 2131231960 and
     * 2131231961 in the static block, directly after the inline value 2131231959 above.
     */
    public static final int button_background;
    public static final int button_background_pressed;
    public static final int cand_sort_halo_a = 2131231975;
    public static final int cand_sort_halo_b = 2131231976;
    /**
     * Set to 2131232018 in the static block; the inline field below it is 2131232022.
     */
    public static final int close_tag;
    public static final int cloud_input_permission_first_confirm = 2131232022;
    public static final int cloud_input_permission_warning = 2131232023;
    public static final int cus_skin_share = 2131232063;
    public static final int cus_skin_share_pressed = 2131232064;
    public static final int cus_try_share = 2131232065;
    public static final int design_fab_background = 2131232122;
    public static final int design_ic_visibility = 2131232123;
    public static final int design_ic_visibility_off = 2131232124;
    public static final int design_password_eye = 2131232125;
    public static final int design_snackbar_background = 2131232126;
    /**
     * The three download fields are blank finals set to 2131232147, 2131232149 and 2131232151,
     * each two apart, so 2131232148 and 2131232150 map to no field here.
     */
    public static final int download_button_fore;
    public static final int download_circle;
    public static final int downloaded_circle;
    public static final int fresh_button = 2131232371;
    public static final int guide_btef = 2131232542;
    /**
     * Gets 2131232543 in the static block, one above the inline guide_btef at 2131232542.
     */
    public static final int guide_btef_other;
    /**
     * header_loading (2131232613, from the static block) and header_normal (2131232616) bracket
     * the inline header_loading_0 and header_loading_1 at 2131232614 and 2131232615, so the four
     * form one unbroken run however each one is assigned.
     */
    public static final int header_loading;
    public static final int header_loading_0 = 2131232614;
    public static final int header_loading_1 = 2131232615;
    public static final int header_normal;
    public static final int history_divider = 2131232620;
    public static final int home_ic_search_t = 2131232621;
    public static final int ic_clock_black_24dp = 2131232659;
    public static final int ic_keyboard_black_24dp = 2131232696;
    public static final int ic_language_edit_t = 2131232712;
    public static final int ic_language_search_clear_t = 2131232714;
    public static final int ic_language_search_empty_t = 2131232715;
    public static final int ic_language_search_t = 2131232716;
    public static final int ic_mtrl_checked_circle = 2131232729;
    public static final int ic_mtrl_chip_checked_black = 2131232730;
    public static final int ic_mtrl_chip_checked_circle = 2131232731;
    public static final int ic_mtrl_chip_close_circle = 2131232732;
    public static final int icon = 2131232862;
    public static final int icon_close = 2131232877;
    public static final int icon_dufault_base = 2131232898;
    public static final int icon_permission_contact = 2131232938;
    public static final int icon_permission_location = 2131232939;
    public static final int icon_permission_storage = 2131232940;
    public static final int icon_permission_voice = 2131232941;
    public static final int language_search_edit_bg = 2131233075;
    public static final int list_bkg = 2131233086;
    public static final int list_bkg_even = 2131233087;
    public static final int list_bkg_odd = 2131233088;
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
    public static final int mtrl_dialog_background = 2131233248;
    public static final int mtrl_dropdown_arrow = 2131233249;
    public static final int mtrl_ic_arrow_drop_down = 2131233250;
    public static final int mtrl_ic_arrow_drop_up = 2131233251;
    public static final int mtrl_ic_cancel = 2131233252;
    public static final int mtrl_ic_error = 2131233253;
    public static final int mtrl_popupmenu_background = 2131233255;
    public static final int mtrl_popupmenu_background_dark = 2131233256;
    public static final int mtrl_tabs_default_indicator = 2131233257;
    public static final int navigation_empty_icon = 2131233271;
    public static final int net_error = 2131233272;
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
    public static final int permission_camera_icon = 2131233577;
    public static final int permission_cloud = 2131233578;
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
    /**
     * Set to 2131233903 in the static block; the inline search_input_bkg after it is 2131233933.
     */
    public static final int search_button;
    public static final int search_input_bkg = 2131233933;
    public static final int search_share_wx_cycle = 2131233959;
    public static final int setting_list_arrow = 2131233983;
    public static final int share_cancel_button = 2131234024;
    public static final int share_font_selector = 2131234037;
    /**
     * Gets 2131234108 in the static block.
     */
    public static final int skin_mark_download;
    public static final int test_custom_background = 2131234230;
    /**
     * theme_mark_background (2131234231) and theme_mark_downloaded (2131234235) come from the
     * static block and enclose the inline _download, _other and _pressed fields at 2131234232 to
     * 2131234234.
     */
    public static final int theme_mark_background;
    public static final int theme_mark_background_download = 2131234232;
    public static final int theme_mark_background_other = 2131234233;
    public static final int theme_mark_background_pressed = 2131234234;
    public static final int theme_mark_downloaded;
    public static final int tip_big_star = 2131234252;
    public static final int tip_small_star = 2131234253;
    /**
     * All six tips_ fields are blank finals: the arrows get 2131234255 to 2131234257 and the text
     * backgrounds 2131234259 to 2131234261, so 2131234258 lies between the two runs and is held by
     * no field here.
     */
    public static final int tips_arrow_blue;
    public static final int tips_arrow_dark;
    public static final int tips_arrow_white;
    public static final int tips_text_bg_blue;
    public static final int tips_text_bg_dark;
    public static final int tips_text_bg_white;
    public static final int title_tab_divider = 2131234266;
    public static final int toast_shape = 2131234268;
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;
    /**
     * The last three fields are blank finals assigned 2131234550, 2131234560 and 2131234561 in the
     * static block, the highest values in the class.
     */
    public static final int vivo_os6_toast_view_bgt;
    public static final int vivo_toast_view_bg_light;
    public static final int vivo_toast_view_bg_night;

    static {
        // Runs once, when the class is initialized, for example on the first read of one of the
        // blank finals above. The language requires each blank final to be assigned exactly once
        // here: adding a field without an initializer means adding its assignment, and a missing
        // or second assignment fails compilation.
        boutique_pointoff = 2131231886;
        boutique_pointon = 2131231887;
        browse_bottom_menu_back = 2131231888;
        button_background = 2131231960;
        button_background_pressed = 2131231961;
        close_tag = 2131232018;
        download_button_fore = 2131232147;
        download_circle = 2131232149;
        downloaded_circle = 2131232151;
        guide_btef_other = 2131232543;
        header_loading = 2131232613;
        header_normal = 2131232616;
        // Each statement only stores a literal, so the order of these assignments does not change
        // any result; it just follows the field order above.
        search_button = 2131233903;
        skin_mark_download = 2131234108;
        theme_mark_background = 2131234231;
        theme_mark_downloaded = 2131234235;
        tips_arrow_blue = 2131234255;
        tips_arrow_dark = 2131234256;
        tips_arrow_white = 2131234257;
        tips_text_bg_blue = 2131234259;
        tips_text_bg_dark = 2131234260;
        tips_text_bg_white = 2131234261;
        vivo_os6_toast_view_bgt = 2131234550;
        vivo_toast_view_bg_light = 2131234560;
        vivo_toast_view_bg_night = 2131234561;
    }
}
