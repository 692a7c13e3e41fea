package com.baidu;

/**
 * Drawable resource ids. Each value must match the id of the packaged resource, or lookups load
 * the wrong drawable or fail. The ids follow the Android 0xPPTTEEEE layout. Example: 2131231218 is
 * 0x7F0801F2, which is package 0x7F, type 0x08 and entry 0x01F2.
 */
public final class DrawableRes {
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material = 2131231220;
    public static final int abc_btn_check_material = 2131231221;
    /**
     * The ids are not contiguous (2131231222 is skipped here), so never derive one id from another
     * by arithmetic.
     */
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
     * Another gap: 2131231281 and 2131231282 have no field here.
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
     * These fields have no initializer, so they are blank finals set in the static block below.
     * They are not compile-time constants, so javac does not inline them into other classes.
     * Callers read them at run time, which triggers class initialization.
     */
    public static final int custom_skin_h5_mark;
    public static final int ic_skin_banner;
    public static final int link;
    public static final int more;
    public static final int new_share_arrow;
    public static final int new_share_back_keyboard;
    public static final int new_share_camera;
    public static final int new_share_facemoji_text;
    public static final int new_share_pic_frame;
    /**
     * Example: 2131233292 is 0x7F080A0C, the same package and type as the abc_ ids.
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
    public static final int publish_icon;
    public static final int share_fab_fb;
    public static final int share_fab_instagram;
    public static final int share_fab_kik;
    public static final int share_fab_messenger;
    public static final int share_fab_more;
    public static final int share_fab_share;
    public static final int share_fab_skype;
    public static final int share_fab_twitter;
    public static final int share_fab_whatsapp;
    /**
     * These two ids are consecutive entries, 0x7F080FE2 and 0x7F080FE3.
     */
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;

    static {
        custom_skin_h5_mark = 2131232096;
        ic_skin_banner = 2131232815;
        link = 2131233085;
        more = 2131233232;
        new_share_arrow = 2131233273;
        new_share_back_keyboard = 2131233274;
        new_share_camera = 2131233275;
        new_share_facemoji_text = 2131233276;
        new_share_pic_frame = 2131233277;
        publish_icon = 2131233678;
        share_fab_fb = 2131234028;
        share_fab_instagram = 2131234029;
        share_fab_kik = 2131234030;
        share_fab_messenger = 2131234031;
        share_fab_more = 2131234032;
        share_fab_share = 2131234033;
        share_fab_skype = 2131234034;
        share_fab_twitter = 2131234035;
        share_fab_whatsapp = 2131234036;
    }
}
