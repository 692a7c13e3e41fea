/*
 * Holds named int constants, one per drawable name, grouped by name prefix and listed in strictly
 * rising value order so other code can refer to each value by name. All members are static, so the
 * class carries no per-instance state and is only read through its fields. Most fields are
 * constant variables that javac copies into each referencing class at compile time. Three are
 * blank finals assigned in the static block, so they are read from this class at run time instead.
 */
package com.baidu;

/**
 * Declared final so no subclass can add or shadow fields; since no constructor is declared, Java
 * still supplies a public no-argument one, though an instance would hold nothing.
 */
public final class DrawableRes8 {
    /**
     * Values rise down the file but are not contiguous: abc_btn_check_material is 2131231221 and
     * the next field is 2131231223, so one constant can never be derived from another by adding an
     * offset; each must be named.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material = 2131231220;
    public static final int abc_btn_check_material = 2131231221;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231223;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231224;
    public static final int abc_btn_colored_material = 2131231225;
    public static final int abc_btn_default_mtrl_shape = 2131231226;
    public static final int abc_btn_radio_material = 2131231227;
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
    /**
     * The previous field is 2131231253 and this one is 2131231255, another one-step gap; every
     * value in the file is distinct, so a field inserted here must not reuse a neighbour's value.
     */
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
     * Jumps from 2131231280 to 2131231283, and abc_textfield_activated_mtrl_alpha below jumps
     * again from 2131231287 to 2131231291; gaps like these are common in this list.
     */
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    public static final int abc_vector_test = 2131231296;
    /**
     * After the abc_ group the values leave the narrow run, going from 2131231296 to 2131231523
     * here and then to 2131231880 for black_stroke_1dp, while the rising order still holds across
     * groups.
     */
    public static final int audio_off_t = 2131231523;
    public static final int audio_on_t = 2131231524;
    public static final int black_stroke_1dp = 2131231880;
    /**
     * Blank final with no initializer: Java requires exactly one assignment, made in the static
     * block, so this is not a constant variable. Readers get the value at run time rather than
     * inlined at compile time, it cannot be a case label in a switch, and the first read triggers
     * initialization of this class.
     */
    public static final int boutique_pointoff;
    /**
     * Same kind of blank final as boutique_pointoff, assigned 2131231887 in the static block, one
     * above its partner.
     */
    public static final int boutique_pointon;
    /**
     * Normal and pressed variants sit at adjacent values, here 2131231923 and 2131231924; the same
     * pattern repeats for the qq, save_local, weibo and weixin groups below.
     */
    public static final int btn_more_normal = 2131231923;
    public static final int btn_more_pressed = 2131231924;
    public static final int btn_qq_normal = 2131231934;
    public static final int btn_qq_pressed = 2131231935;
    public static final int btn_qq_share = 2131231936;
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
    public static final int icon_close = 2131232877;
    /**
     * Also a blank final set in the static block, to 2131232885, which puts it just below
     * icon_close_panel_banner_normal at 2131232886 and keeps the list in rising order even though
     * its value is not written on this line.
     */
    public static final int icon_close_panel_banner;
    public static final int icon_close_panel_banner_normal = 2131232886;
    public static final int icon_close_panel_banner_pressed = 2131232887;
    public static final int icon_dufault_base = 2131232898;
    public static final int icon_permission_contact = 2131232938;
    public static final int icon_permission_location = 2131232939;
    public static final int icon_permission_storage = 2131232940;
    public static final int icon_permission_voice = 2131232941;
    /**
     * Values in the ime_alert_dialog_ run are spaced unevenly, from 2131232973 here up to
     * 2131232988 for the mask background, with the grey button variants two apart.
     */
    public static final int ime_alert_dialog_bg = 2131232973;
    public static final int ime_alert_dialog_bt_bg = 2131232975;
    public static final int ime_alert_dialog_bt_bg_normal = 2131232976;
    public static final int ime_alert_dialog_bt_bg_pressed = 2131232977;
    public static final int ime_alert_dialog_grey_bt_bg = 2131232978;
    public static final int ime_alert_dialog_grey_bt_bg_normal = 2131232980;
    public static final int ime_alert_dialog_grey_bt_bg_pressed = 2131232982;
    public static final int ime_alert_dialog_item_list_divider = 2131232984;
    public static final int ime_alert_dialog_list_item_background = 2131232986;
    public static final int ime_alert_dialog_mask_bg = 2131232988;
    /**
     * The notification_ run is contiguous from 2131233292 to 2131233303, ending with
     * notify_panel_notification_icon_bg.
     */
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
     * The permission_ values run from 2131233577 to 2131233602, skipping 2131233578, 2131233587 to
     * 2131233588, 2131233590 and 2131233594.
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
    public static final int sailor_ssl_ic_dialog_browser_security_bad = 2131233703;
    public static final int search_share_wx_cycle = 2131233959;
    public static final int share_cancel_button = 2131234024;
    /**
     * The ssp_ run is contiguous, 2131234181 through 2131234189.
     */
    public static final int ssp_audio_checkbox = 2131234181;
    public static final int ssp_banner_background = 2131234182;
    public static final int ssp_close = 2131234183;
    public static final int ssp_download_button_background = 2131234184;
    public static final int ssp_download_guide_t = 2131234185;
    public static final int ssp_download_guide_text_t = 2131234186;
    public static final int ssp_oval_background = 2131234187;
    public static final int ssp_score_half_star_t = 2131234188;
    public static final int ssp_score_star_t = 2131234189;
    /**
     * The last fields keep the rising order up to tooltip_frame_light at 2131234275, the largest
     * value in the class.
     */
    public static final int toast_shape = 2131234268;
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;

    static {
        // Runs once when the class is initialized and gives each blank final its only value; these
        // assignments must stay here because an unassigned blank final fails to compile, and so
        // does a second assignment.
        boutique_pointoff = 2131231886;
        boutique_pointon = 2131231887;
        icon_close_panel_banner = 2131232885;
    }
}
