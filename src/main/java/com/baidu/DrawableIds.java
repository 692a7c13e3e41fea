/*
 * Holds int constants, three of them copied from R.drawable fields. All the others have literal
 * values, which as compile-time constants are copied into every class that reads them, so a
 * changed value reaches those callers only after they are recompiled. The literal values rise
 * strictly in declaration order, so no two literal fields share a value. The class is final and
 * contains only these fields.
 */
package com.baidu;

public final class DrawableIds {
    /**
     * The abc_ run starts at 2131231218 here, and each following field is one higher, up to
     * 2131231240 at abc_ic_arrow_drop_right_black_24dp.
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

    /**
     * Continues the same sequence without a break: 2131231241 here follows 2131231240 above, and
     * the run climbs by one to 2131231270.
     */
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

    /**
     * Still consecutive, from 2131231271 through 2131231280; the next field jumps to 2131231283,
     * so 2131231281 and 2131231282 belong to no name in this class.
     */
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
     * Resumes at 2131231283 and climbs by one to 2131231287 at abc_text_cursor_material.
     */
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;

    /**
     * Resumes at 2131231291 after a gap of three values and climbs by one to 2131231296.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    public static final int abc_vector_test = 2131231296;

    /**
     * The btn_ entries come in runs of consecutive values: 2131231918 to 2131231921, then
     * 2131231939 and 2131231940, then 2131231943 and 2131231944.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231918;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;
    public static final int btn_checkbox_unchecked_mtrl = 2131231920;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;
    public static final int btn_radio_off_mtrl = 2131231939;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;
    public static final int btn_radio_on_mtrl = 2131231943;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;

    /**
     * The ime_ alert-dialog run is consecutive from 2131232973 here to 2131232992 at
     * ime_bottom_alert_dialog_bg_dark.
     */
    public static final int ime_alert_dialog_bg = 2131232973;
    public static final int ime_alert_dialog_bg_dark = 2131232974;
    public static final int ime_alert_dialog_bt_bg = 2131232975;
    public static final int ime_alert_dialog_bt_bg_normal = 2131232976;
    public static final int ime_alert_dialog_bt_bg_pressed = 2131232977;
    public static final int ime_alert_dialog_grey_bt_bg = 2131232978;
    public static final int ime_alert_dialog_grey_bt_bg_dark = 2131232979;
    public static final int ime_alert_dialog_grey_bt_bg_normal = 2131232980;
    public static final int ime_alert_dialog_grey_bt_bg_normal_dark = 2131232981;
    public static final int ime_alert_dialog_grey_bt_bg_pressed = 2131232982;

    /**
     * Picks up at 2131232983, one above the field just before, so the blank line above is not a
     * break in the values.
     */
    public static final int ime_alert_dialog_grey_bt_bg_pressed_dark = 2131232983;
    public static final int ime_alert_dialog_item_list_divider = 2131232984;
    public static final int ime_alert_dialog_item_list_divider_dark = 2131232985;
    public static final int ime_alert_dialog_list_item_background = 2131232986;
    public static final int ime_alert_dialog_list_item_background_dark = 2131232987;
    public static final int ime_alert_dialog_mask_bg = 2131232988;
    public static final int ime_alert_dialog_neutral_bt_bg = 2131232989;
    public static final int ime_alert_dialog_neutral_bt_bg_dark = 2131232990;
    public static final int ime_bottom_alert_dialog_bg = 2131232991;
    public static final int ime_bottom_alert_dialog_bg_dark = 2131232992;

    /**
     * The radio-button entries start at 2131232994, skipping 2131232993, and end at 2131232996.
     */
    public static final int ime_radio_button_bg = 2131232994;
    public static final int ime_radio_button_off = 2131232995;
    public static final int ime_radio_button_on = 2131232996;

    /**
     * The notification entries run without a gap from 2131233292 here to 2131233303 at
     * notify_panel_notification_icon_bg, across the blank line.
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
     * Two consecutive pairs: 2131234274 and 2131234275 here, then 2131234558 and 2131234559 below.
     */
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;
    public static final int vivo_toast_view_bg_light = 2131234558;
    public static final int vivo_toast_view_bg_night = 2131234559;

    /**
     * These three are not literals: each reads the matching field of
     * com.baidu.input_vivo.R.drawable, so their values follow that class and sit outside the
     * ascending sequence above.
     */
    public static final int cmgame_sdk_default_loading_game_t = com.baidu.input_vivo.R.drawable.cmgame_sdk_default_loading_game_t;
    public static final int cmgame_sdk_net_error_icon_t = com.baidu.input_vivo.R.drawable.cmgame_sdk_net_error_icon_t;
    public static final int cmgame_sdk_stay_tuned_t = com.baidu.input_vivo.R.drawable.cmgame_sdk_stay_tuned_t;
}
