/*
 * Holds int constants that map drawable names to fixed resource IDs, one public static final field
 * per name. The fields are listed in ascending numeric order, which also follows the alphabetical
 * order of the names. Nothing is computed at run time, and callers read the fields directly.
 */
package com.baidu;

/**
 * Drawable resource IDs.
 */
public final class DrawableResIds3 {
     /**
      * Every field is a compile-time constant (static final int with a literal initializer), so
      * javac copies the value into each class that reads it. Changing a number here takes effect
      * in a caller only after that caller is recompiled too.
      */
     static public final int abc_ab_share_pack_mtrl_alpha = 2131231218;
     static public final int abc_action_bar_item_background_material = 2131231219;
     static public final int abc_btn_borderless_material = 2131231220;
     static public final int abc_btn_check_material = 2131231221;
     /**
      * The numbering is not contiguous: abc_btn_check_material is 2131231221 and this field is
      * 2131231223. Code must not reach one ID by adding to or subtracting from another. It also
      * must not loop over a numeric range expecting every value in between to have a name here.
      */
     static public final int abc_btn_check_to_on_mtrl_000 = 2131231223;
     /**
      * The _000 and _015 names get adjacent values here (2131231223 and 2131231224), but nothing
      * in this class ties them together, so refer to each one by its field.
      */
     static public final int abc_btn_check_to_on_mtrl_015 = 2131231224;
     static public final int abc_btn_colored_material = 2131231225;
     static public final int abc_btn_default_mtrl_shape = 2131231226;
     static public final int abc_btn_radio_material = 2131231227;
     static public final int abc_btn_radio_to_on_mtrl_000 = 2131231229;
     static public final int abc_btn_radio_to_on_mtrl_015 = 2131231230;
     static public final int abc_btn_switch_to_on_mtrl_00001 = 2131231231;
     static public final int abc_btn_switch_to_on_mtrl_00012 = 2131231232;
     static public final int abc_cab_background_internal_bg = 2131231233;
     static public final int abc_cab_background_top_material = 2131231234;
     static public final int abc_cab_background_top_mtrl_alpha = 2131231235;
     static public final int abc_control_background_material = 2131231236;
     static public final int abc_dialog_material_background = 2131231237;
     static public final int abc_edit_text_material = 2131231238;
     static public final int abc_ic_ab_back_material = 2131231239;
     static public final int abc_ic_arrow_drop_right_black_24dp = 2131231240;
     static public final int abc_ic_clear_material = 2131231241;
     static public final int abc_ic_commit_search_api_mtrl_alpha = 2131231242;
     static public final int abc_ic_go_search_api_material = 2131231243;
     static public final int abc_ic_menu_copy_mtrl_am_alpha = 2131231244;
     static public final int abc_ic_menu_cut_mtrl_alpha = 2131231245;
     static public final int abc_ic_menu_overflow_material = 2131231246;
     static public final int abc_ic_menu_paste_mtrl_am_alpha = 2131231247;
     static public final int abc_ic_menu_selectall_mtrl_alpha = 2131231248;
     static public final int abc_ic_menu_share_mtrl_alpha = 2131231249;
     static public final int abc_ic_search_api_material = 2131231250;
     static public final int abc_ic_voice_search_api_material = 2131231251;
     static public final int abc_item_background_holo_dark = 2131231252;
     static public final int abc_item_background_holo_light = 2131231253;
     /**
      * Another skipped value: abc_item_background_holo_light is 2131231253 while this field is
      * 2131231255.
      */
     static public final int abc_list_divider_mtrl_alpha = 2131231255;
     static public final int abc_list_focused_holo = 2131231256;
     static public final int abc_list_longpressed_holo = 2131231257;
     static public final int abc_list_pressed_holo_dark = 2131231258;
     static public final int abc_list_pressed_holo_light = 2131231259;
     static public final int abc_list_selector_background_transition_holo_dark = 2131231260;
     static public final int abc_list_selector_background_transition_holo_light = 2131231261;
     static public final int abc_list_selector_disabled_holo_dark = 2131231262;
     static public final int abc_list_selector_disabled_holo_light = 2131231263;
     static public final int abc_list_selector_holo_dark = 2131231264;
     static public final int abc_list_selector_holo_light = 2131231265;
     static public final int abc_menu_hardkey_panel_mtrl_mult = 2131231266;
     static public final int abc_popup_background_mtrl_mult = 2131231267;
     static public final int abc_ratingbar_indicator_material = 2131231268;
     static public final int abc_ratingbar_material = 2131231269;
     static public final int abc_ratingbar_small_material = 2131231270;
     static public final int abc_scrubber_control_off_mtrl_alpha = 2131231271;
     static public final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231272;
     static public final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231273;
     static public final int abc_scrubber_primary_mtrl_alpha = 2131231274;
     static public final int abc_scrubber_track_mtrl_alpha = 2131231275;
     static public final int abc_seekbar_thumb_material = 2131231276;
     static public final int abc_seekbar_tick_mark_material = 2131231277;
     static public final int abc_seekbar_track_material = 2131231278;
     static public final int abc_spinner_mtrl_am_alpha = 2131231279;
     static public final int abc_spinner_textfield_background_material = 2131231280;
     static public final int abc_switch_thumb_material = 2131231283;
     static public final int abc_switch_track_mtrl_alpha = 2131231284;
     static public final int abc_tab_indicator_material = 2131231285;
     static public final int abc_tab_indicator_mtrl_alpha = 2131231286;
     static public final int abc_text_cursor_material = 2131231287;
     static public final int abc_textfield_activated_mtrl_alpha = 2131231291;
     static public final int abc_textfield_default_mtrl_alpha = 2131231292;
     static public final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
     static public final int abc_textfield_search_default_mtrl_alpha = 2131231294;
     static public final int abc_textfield_search_material = 2131231295;
     static public final int abc_vector_test = 2131231296;
     /**
      * The values jump from 2131231296 to 2131231821 here, so the IDs in this class do not fill
      * one dense block and cannot directly index a small array.
      */
     static public final int bg_share_container_dark = 2131231821;
     static public final int bg_share_container_light = 2131231822;
     static public final int black_stroke_1dp = 2131231880;
     static public final int btn_more_normal = 2131231923;
     static public final int btn_more_pressed = 2131231924;
     /**
      * The btn_ names come in groups of _normal, _pressed and a plain or _share name, e.g.
      * btn_qq_normal 2131231934, btn_qq_pressed 2131231935 and btn_qq_share 2131231936. Look each
      * one up by its field, not by an offset from the first member of the group.
      */
     static public final int btn_qq_normal = 2131231934;
     static public final int btn_qq_pressed = 2131231935;
     static public final int btn_qq_share = 2131231936;
     static public final int btn_save_local = 2131231945;
     static public final int btn_save_local_normal = 2131231946;
     static public final int btn_save_local_pressed = 2131231947;
     static public final int btn_share_more = 2131231948;
     static public final int btn_weibo_normal = 2131231954;
     static public final int btn_weibo_pressed = 2131231955;
     static public final int btn_weibo_share = 2131231956;
     static public final int btn_weixin_normal = 2131231957;
     static public final int btn_weixin_pressed = 2131231958;
     static public final int btn_weixin_share = 2131231959;
     static public final int cloud_input_permission_first_confirm = 2131232022;
     static public final int cloud_input_permission_warning = 2131232023;
     /**
      * A name and its _dark_t twin are not a fixed distance apart. copy_content_dark_t 2131232055
      * is one below copy_content_t 2131232056, moments_dark_t 2131233231 is one above moments
      * 2131233230, and download_dark_t 2131232150 is six above download 2131232144. Pick the dark
      * variant by field, not by arithmetic.
      */
     static public final int copy_content_dark_t = 2131232055;
     static public final int copy_content_t = 2131232056;
     static public final int download = 2131232144;
     static public final int download_dark_t = 2131232150;
     static public final int icon_close = 2131232877;
     static public final int icon_dufault_base = 2131232898;
     static public final int icon_permission_contact = 2131232938;
     static public final int icon_permission_location = 2131232939;
     static public final int icon_permission_storage = 2131232940;
     static public final int icon_permission_voice = 2131232941;
     /**
      * The steps between ime_alert_dialog_ values vary: ime_alert_dialog_bt_bg 2131232975, _normal
      * 2131232976 and _pressed 2131232977 step by one. The grey and list entries after them step
      * by two (2131232978, 2131232980, 2131232982, 2131232984, 2131232986, 2131232988).
      */
     static public final int ime_alert_dialog_bg = 2131232973;
     static public final int ime_alert_dialog_bt_bg = 2131232975;
     static public final int ime_alert_dialog_bt_bg_normal = 2131232976;
     static public final int ime_alert_dialog_bt_bg_pressed = 2131232977;
     static public final int ime_alert_dialog_grey_bt_bg = 2131232978;
     static public final int ime_alert_dialog_grey_bt_bg_normal = 2131232980;
     static public final int ime_alert_dialog_grey_bt_bg_pressed = 2131232982;
     static public final int ime_alert_dialog_item_list_divider = 2131232984;
     static public final int ime_alert_dialog_list_item_background = 2131232986;
     static public final int ime_alert_dialog_mask_bg = 2131232988;
     static public final int moments = 2131233230;
     static public final int moments_dark_t = 2131233231;
     /**
      * The notification_ and notify_ fields form one unbroken run of twelve values, from
      * 2131233292 to 2131233303.
      */
     static public final int notification_action_background = 2131233292;
     static public final int notification_bg = 2131233293;
     static public final int notification_bg_low = 2131233294;
     static public final int notification_bg_low_normal = 2131233295;
     static public final int notification_bg_low_pressed = 2131233296;
     static public final int notification_bg_normal = 2131233297;
     static public final int notification_bg_normal_pressed = 2131233298;
     static public final int notification_icon_background = 2131233299;
     static public final int notification_template_icon_bg = 2131233300;
     static public final int notification_template_icon_low_bg = 2131233301;
     static public final int notification_tile_bg = 2131233302;
     static public final int notify_panel_notification_icon_bg = 2131233303;
     /**
      * The permission_ run breaks three times: 2131233586 to 2131233589, 2131233589 to 2131233591,
      * and 2131233593 to 2131233595. Counting from permission_camera_icon therefore does not give
      * the right ID for later entries.
      */
     static public final int permission_camera_icon = 2131233577;
     static public final int permission_cloud = 2131233578;
     static public final int permission_contacts_icon = 2131233579;
     static public final int permission_contacts_new_icon = 2131233580;
     static public final int permission_enabled_left_btn = 2131233581;
     static public final int permission_enabled_right_btn = 2131233582;
     static public final int permission_location_icon = 2131233583;
     static public final int permission_location_new_icon = 2131233584;
     static public final int permission_menu_logo_hint = 2131233585;
     static public final int permission_noti_bar_bkg = 2131233586;
     static public final int permission_phone_icon = 2131233589;
     static public final int permission_reason_btn = 2131233591;
     static public final int permission_reason_btn_bg_normal = 2131233592;
     static public final int permission_reason_btn_bg_pressed = 2131233593;
     static public final int permission_refuse_btn_left_normal = 2131233595;
     static public final int permission_refuse_btn_left_pressed = 2131233596;
     static public final int permission_refuse_btn_right_normal = 2131233597;
     static public final int permission_refuse_btn_right_pressed = 2131233598;
     static public final int permission_sd_new_icon = 2131233599;
     static public final int permission_skin_icon = 2131233600;
     static public final int permission_voice_icon = 2131233601;
     static public final int permission_words_icon = 2131233602;
     static public final int qq = 2131233679;
     static public final int qq_dark_t = 2131233680;
     static public final int qq_zone = 2131233681;
     static public final int qq_zone_dark_t = 2131233682;
     static public final int round_bg = 2131233697;
     static public final int search_share_wx_cycle = 2131233959;
     static public final int share_cancel_button = 2131234024;
     static public final int toast_shape = 2131234268;
     static public final int tooltip_frame_dark = 2131234274;
     static public final int tooltip_frame_light = 2131234275;
     /**
      * wechat and weibo each have a _dark_t field one value higher (2131234648/2131234649 and
      * 2131234654/2131234655). As with the other pairs, that closeness holds only for these
      * numbers as written.
      */
     static public final int wechat = 2131234648;
     static public final int wechat_dark_t = 2131234649;
     static public final int weibo = 2131234654;
     static public final int weibo_dark_t = 2131234655;
}
