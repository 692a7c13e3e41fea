/*
 * Holds public static final int constants and nothing else, so the class only supplies named
 * numbers to other code. Each initializer is a literal, which makes every field a compile-time
 * constant: code compiled against it copies the number into its own class file and can use it as a
 * switch case label, so a changed value here reaches a caller only after that caller is
 * recompiled. Values rise strictly from each field to the next, so no two fields share a number.
 */
package com.baidu;

/**
 * The class is final and declares no constructor or methods; it is read only through its static
 * fields, e.g. DrawableRes5.abc_btn_check_material.
 */
public final class DrawableRes5 {
    /**
     * The abc_ fields from here to abc_spinner_textfield_background_material are 63 fields on 63
     * consecutive numbers, 2131231218 through 2131231280. A new field placed inside that run
     * cannot take a consecutive number without shifting every later one.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;

    public static final int abc_action_bar_item_background_material = 2131231219;

    public static final int abc_btn_borderless_material = 2131231220;

    public static final int abc_btn_check_material = 2131231221;

    /**
     * The _anim field takes the number right after its plain counterpart, 2131231221 then
     * 2131231222. The two are separate constants and nothing here ties one to the other.
     */
    public static final int abc_btn_check_material_anim = 2131231222;

    /**
     * Frame-suffixed pairs such as _000 and _015 are two plain ints one apart. Code that needs
     * both must name each, since no field holds a list or a range.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231223;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131231224;

    public static final int abc_btn_colored_material = 2131231225;

    public static final int abc_btn_default_mtrl_shape = 2131231226;

    public static final int abc_btn_radio_material = 2131231227;

    public static final int abc_btn_radio_material_anim = 2131231228;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231229;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231230;

    /**
     * The switch pair differs only in its suffix, 00001 and 00012, and its values 2131231231 and
     * 2131231232 continue the same run.
     */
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

    /**
     * Dark and light variants come in pairs whose values differ by one, here 2131231252 and
     * 2131231253. A caller picking a theme chooses between the two names itself.
     */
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
     * Numbering resumes at 2131231283 rather than 2131231281, so the abc_ values are not one
     * unbroken sequence. Adding an offset to a base field can land on a number that no field here
     * holds.
     */
    public static final int abc_switch_thumb_material = 2131231283;

    public static final int abc_switch_track_mtrl_alpha = 2131231284;

    public static final int abc_tab_indicator_material = 2131231285;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;

    public static final int abc_text_cursor_material = 2131231287;

    /**
     * Another jump, from 2131231287 to 2131231291. The five abc_textfield_ fields and
     * abc_vector_test then run consecutively to 2131231296.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;

    public static final int abc_textfield_default_mtrl_alpha = 2131231292;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;

    public static final int abc_textfield_search_material = 2131231295;

    public static final int abc_vector_test = 2131231296;

    /**
     * The btn_checkbox_ fields start well above the abc_ group, at 2131231918, and keep the
     * ascending order.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231918;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;

    public static final int btn_checkbox_unchecked_mtrl = 2131231920;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;

    /**
     * Radio constants pair a still state with its animation: off is 2131231939 with 2131231940,
     * and on is 2131231943 with 2131231944.
     */
    public static final int btn_radio_off_mtrl = 2131231939;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;

    public static final int btn_radio_on_mtrl = 2131231943;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;

    /**
     * The twelve notification_ and notify_ fields form one consecutive run, 2131233292 through
     * 2131233303.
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
     * The ten pass_quick_login_dialog_ fields run from 2131233556 to 2131233565. Each _dark field
     * is one above the field of the same name without the suffix.
     */
    public static final int pass_quick_login_dialog_bg = 2131233556;

    public static final int pass_quick_login_dialog_bg_dark = 2131233557;

    public static final int pass_quick_login_dialog_btn_bg = 2131233558;

    public static final int pass_quick_login_dialog_btn_bg_click = 2131233559;

    public static final int pass_quick_login_dialog_history_tip_bg = 2131233560;

    public static final int pass_quick_login_dialog_portrait_border_bg = 2131233561;

    public static final int pass_quick_login_dialog_share_bg = 2131233562;

    public static final int pass_quick_login_dialog_share_bg_dark = 2131233563;

    public static final int pass_quick_login_dialog_sms_input_bg = 2131233564;

    public static final int pass_quick_login_dialog_sms_input_bg_dark = 2131233565;

    /**
     * The sapi_sdk_ group begins at 2131233764 and does not use 2131233765, so sapi_sdk_btn_back
     * sits two above sapi_sdk_bottom_back.
     */
    public static final int sapi_sdk_bottom_back = 2131233764;

    public static final int sapi_sdk_btn_back = 2131233766;

    public static final int sapi_sdk_btn_back_dark_mode = 2131233767;

    public static final int sapi_sdk_btn_blue = 2131233768;

    public static final int sapi_sdk_btn_gray = 2131233769;

    public static final int sapi_sdk_btn_sms_login_countdown = 2131233770;

    public static final int sapi_sdk_common_light_toast_bg = 2131233780;

    /**
     * The light and night toast backgrounds are three apart, 2131233780 and 2131233783, so the
     * one-apart pairing seen elsewhere does not hold for every pair.
     */
    public static final int sapi_sdk_common_night_toast_bg = 2131233783;

    public static final int sapi_sdk_dialog_loading = 2131233802;

    public static final int sapi_sdk_dialog_loading_img = 2131233803;

    public static final int sapi_sdk_dialog_rounded_corner = 2131233804;

    public static final int sapi_sdk_fingerprint = 2131233812;

    public static final int sapi_sdk_fingerprint_dark_mode = 2131233813;

    public static final int sapi_sdk_fingerprint_dialog = 2131233814;

    public static final int sapi_sdk_fingerprint_dialog_dark_mode = 2131233815;

    /**
     * Each fingerprint dialog button field is followed by a _daynight field one higher, e.g.
     * 2131233816 and 2131233817 for the negative button.
     */
    public static final int sapi_sdk_fingerprint_dialog_negative_btn_bg = 2131233816;

    public static final int sapi_sdk_fingerprint_dialog_negative_btn_bg_daynight = 2131233817;

    public static final int sapi_sdk_fingerprint_dialog_positive_btn_bg = 2131233818;

    public static final int sapi_sdk_fingerprint_dialog_positive_btn_bg_daynight = 2131233819;

    public static final int sapi_sdk_icon_button_bar_back_dark = 2131233820;

    public static final int sapi_sdk_icon_button_bar_back_light = 2131233821;

    public static final int sapi_sdk_icon_connection_failed = 2131233822;

    public static final int sapi_sdk_icon_connection_failed_dark = 2131233823;

    public static final int sapi_sdk_icon_login_dialog_loading = 2131233824;

    public static final int sapi_sdk_icon_login_dialog_loading_anim = 2131233825;

    public static final int sapi_sdk_icon_login_dialog_sms_input_clear = 2131233826;

    public static final int sapi_sdk_icon_pick_up_arrow = 2131233827;

    public static final int sapi_sdk_icon_quick_login_dialog_back = 2131233828;

    public static final int sapi_sdk_icon_quick_login_dialog_close = 2131233829;

    public static final int sapi_sdk_icon_quick_login_dialog_selector_checked = 2131233830;

    public static final int sapi_sdk_icon_quick_login_dialog_selector_narmol = 2131233831;

    /**
     * The eleven quick_login_third_ fields run from 2131233832 to 2131233842. A caller mapping a
     * provider to its constant needs its own lookup, since the class offers none.
     */
    public static final int sapi_sdk_icon_quick_login_third_dingding = 2131233832;

    public static final int sapi_sdk_icon_quick_login_third_honor = 2131233833;

    public static final int sapi_sdk_icon_quick_login_third_huawei = 2131233834;

    public static final int sapi_sdk_icon_quick_login_third_meizu = 2131233835;

    public static final int sapi_sdk_icon_quick_login_third_more = 2131233836;

    public static final int sapi_sdk_icon_quick_login_third_oppo = 2131233837;

    public static final int sapi_sdk_icon_quick_login_third_qq = 2131233838;

    public static final int sapi_sdk_icon_quick_login_third_sina = 2131233839;

    public static final int sapi_sdk_icon_quick_login_third_wechat = 2131233840;

    public static final int sapi_sdk_icon_quick_login_third_xiaomi = 2131233841;

    public static final int sapi_sdk_icon_quick_login_third_yy = 2131233842;

    public static final int sapi_sdk_input_edit_text_cursor_bg = 2131233844;

    public static final int sapi_sdk_input_edit_text_cursor_bg_night = 2131233845;

    public static final int sapi_sdk_loading_dialog_bg = 2131233847;

    public static final int sapi_sdk_loading_shimmer_black = 2131233848;

    public static final int sapi_sdk_loading_shimmer_white = 2131233849;

    /**
     * The seven sapi_sdk_ocr_id_card_ fields form a consecutive run from 2131233861 to 2131233867.
     */
    public static final int sapi_sdk_ocr_id_card_border = 2131233861;

    public static final int sapi_sdk_ocr_id_card_border_left_angle = 2131233862;

    public static final int sapi_sdk_ocr_id_card_border_right_angle = 2131233863;

    public static final int sapi_sdk_ocr_id_card_national_emblem = 2131233864;

    public static final int sapi_sdk_ocr_id_card_people = 2131233865;

    public static final int sapi_sdk_ocr_id_card_take_picture = 2131233866;

    public static final int sapi_sdk_ocr_id_card_take_picture_ring = 2131233867;

    public static final int sapi_sdk_text_gray = 2131233876;

    public static final int sapi_sdk_title_close = 2131233879;

    public static final int sapi_sdk_title_close_dark_mode = 2131233880;

    /**
     * The verification edit backgrounds alternate plain and _dark names across four consecutive
     * values, 2131233881 to 2131233884.
     */
    public static final int sapi_sdk_verification_edit_bg_error = 2131233881;

    public static final int sapi_sdk_verification_edit_bg_error_dark = 2131233882;

    public static final int sapi_sdk_verification_edit_bg_normal = 2131233883;

    public static final int sapi_sdk_verification_edit_bg_normal_dark = 2131233884;

    /**
     * The selector_ field sits far above the sapi_sdk_ run, at 2131233972, and no other selector_
     * field follows it.
     */
    public static final int selector_pass_quick_login_dialog_btn_bg = 2131233972;

    /**
     * The two tooltip frames hold the highest numbers in the class and differ by one, with dark
     * before light.
     */
    public static final int tooltip_frame_dark = 2131234274;

    public static final int tooltip_frame_light = 2131234275;
}
