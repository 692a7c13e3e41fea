package com.baidu;

/**
 * Integer ids for string resources. Each value has to equal the id the resource table gives the
 * string of the same name. Nothing here checks that, so a stale number picks up a different string
 * or fails the lookup.
 */
public final class StringResIds {
  /**
   * Fields with an initializer are compile-time constants, so javac copies the number into every
   * class that reads them. After changing one, recompile those callers, or they keep the old
   * value.
   */
  public static final int abc_action_bar_home_description = 2131886091;

  public static final int abc_action_bar_up_description = 2131886092;

  public static final int abc_action_menu_overflow_description = 2131886093;

  public static final int abc_action_mode_done = 2131886094;

  public static final int abc_activity_chooser_view_see_all = 2131886095;

  public static final int abc_activitychooserview_choose_application = 2131886096;

  public static final int abc_capital_off = 2131886097;

  public static final int abc_capital_on = 2131886098;

  public static final int abc_menu_alt_shortcut_label = 2131886099;

  public static final int abc_menu_ctrl_shortcut_label = 2131886100;

  public static final int abc_menu_delete_shortcut_label = 2131886101;

  public static final int abc_menu_enter_shortcut_label = 2131886102;

  public static final int abc_menu_function_shortcut_label = 2131886103;

  public static final int abc_menu_meta_shortcut_label = 2131886104;

  public static final int abc_menu_shift_shortcut_label = 2131886105;

  public static final int abc_menu_space_shortcut_label = 2131886106;

  public static final int abc_menu_sym_shortcut_label = 2131886107;

  public static final int abc_prepend_shortcut_label = 2131886108;

  public static final int abc_search_hint = 2131886109;

  public static final int abc_searchview_description_clear = 2131886110;

  public static final int abc_searchview_description_query = 2131886111;

  public static final int abc_searchview_description_search = 2131886112;

  public static final int abc_searchview_description_submit = 2131886113;

  public static final int abc_searchview_description_voice = 2131886114;

  public static final int abc_shareactionprovider_share_with = 2131886115;

  public static final int abc_shareactionprovider_share_with_application = 2131886116;

  public static final int abc_toolbar_collapse_description = 2131886117;

  /**
   * Values are not contiguous across groups (the abc_ group ends at 2131886117 and this one starts
   * at 2131886271), so a new id cannot be made by adding one to a neighbour.
   */
  public static final int ai_permission_core_detail = 2131886271;

  public static final int ai_permission_refuse_suffix = 2131886272;

  public static final int ai_permission_sd_detail = 2131886273;

  public static final int ai_permission_title = 2131886274;

  public static final int app_name = 2131886287;

  public static final int bt_cancel = 2131886501;

  public static final int bt_next = 2131886526;

  public static final int bt_search = 2131886537;

  public static final int front_type_weburl = 2131887201;

  public static final int guid_location_permission_allow = 2131887238;

  public static final int hint_front_type_weburl = 2131887275;

  public static final int hint_input = 2131887276;

  public static final int hint_keypoint = 2131887277;

  public static final int hint_search = 2131887278;

  public static final int ime_member_btn_default_text_4_ailove = 2131887327;

  public static final int ime_member_btn_default_text_4_default = 2131887328;

  public static final int ime_member_btn_default_text_4_energy = 2131887329;

  public static final int ime_member_btn_default_text_4_subscription = 2131887330;

  /**
   * No initializer: this field and the four ime_member_vip_protocol_* fields below are blank
   * finals set in the static block. They are not compile-time constants, so readers fetch them at
   * run time and they cannot be switch case labels.
   */
  public static final int ime_member_default_energy_bought_notice;

  public static final int ime_member_energy_use_rule = 2131887332;

  public static final int ime_member_vip_protocol_tip1;

  public static final int ime_member_vip_protocol_tip2;

  public static final int ime_member_vip_protocol_tip3;

  public static final int ime_member_vip_protocol_title;

  public static final int input = 2131887370;

  public static final int keypoint = 2131887447;

  public static final int location_permission_refuse_suffix = 2131887542;

  public static final int logo_permission_guide_allciku = 2131887558;

  public static final int logo_permission_guide_button = 2131887559;

  public static final int logo_permission_guide_contactciku = 2131887560;

  public static final int logo_permission_guide_localciku = 2131887561;

  public static final int no_support_platform = 2131887872;

  public static final int permission_agree = 2131888127;

  public static final int permission_audio_hint = 2131888128;

  public static final int permission_board_goto = 2131888129;

  public static final int permission_board_noti_all = 2131888130;

  public static final int permission_board_noti_contact = 2131888131;

  public static final int permission_board_noti_location = 2131888132;

  public static final int permission_camera_highlight = 2131888133;

  public static final int permission_camera_hint = 2131888134;

  public static final int permission_cloud_input_detail = 2131888135;

  public static final int permission_cloud_input_dialog_agree = 2131888136;

  public static final int permission_cloud_input_dialog_denied = 2131888137;

  public static final int permission_cloud_input_dialog_first_confirm_title = 2131888138;

  public static final int permission_cloud_input_dialog_second_confirm_title = 2131888139;

  public static final int permission_cloud_input_hint = 2131888140;

  public static final int permission_cloud_input_second_confirm_dialog_agree = 2131888141;

  public static final int permission_cloud_input_second_confirm_dialog_denied = 2131888142;

  public static final int permission_cloud_input_second_confirm_hint = 2131888143;

  public static final int permission_cloud_input_security_message = 2131888144;

  public static final int permission_cloud_input_security_title = 2131888145;

  public static final int permission_cloud_input_title = 2131888146;

  public static final int permission_cloud_input_warning = 2131888147;

  public static final int permission_contact_detail = 2131888148;

  public static final int permission_contact_hint = 2131888149;

  public static final int permission_contact_title = 2131888150;

  public static final int permission_contacts = 2131888151;

  public static final int permission_core_detail = 2131888152;

  /**
   * Even inside one group the numbers skip (permission_core_detail 2131888152, then 2131888155
   * here), so copy each id as it is rather than counting on from the previous one.
   */
  public static final int permission_location_detail = 2131888155;

  public static final int permission_location_highlight = 2131888156;

  public static final int permission_location_hint = 2131888157;

  public static final int permission_location_title = 2131888158;

  public static final int permission_notification_hint = 2131888159;

  public static final int permission_notifications = 2131888160;

  public static final int permission_phone_contact_highlight = 2131888163;

  public static final int permission_phone_detail = 2131888164;

  public static final int permission_phone_state_hint = 2131888165;

  public static final int permission_phone_title = 2131888166;

  public static final int permission_read_audio = 2131888167;

  public static final int permission_read_images = 2131888168;

  public static final int permission_read_medias = 2131888169;

  public static final int permission_read_medias_hint = 2131888170;

  public static final int permission_read_videos = 2131888173;

  public static final int permission_reason_ar = 2131888174;

  public static final int permission_reason_camera = 2131888175;

  public static final int permission_reason_camera_arm64 = 2131888176;

  public static final int permission_reason_location = 2131888177;

  public static final int permission_reason_notification = 2131888178;

  public static final int permission_reason_phone_contact = 2131888179;

  public static final int permission_reason_sd = 2131888181;

  public static final int permission_reason_title_camera = 2131888182;

  public static final int permission_reason_title_voice = 2131888183;

  public static final int permission_reason_topview_title = 2131888184;

  public static final int permission_reason_voice = 2131888185;

  public static final int permission_refuse_suffix = 2131888186;

  public static final int permission_sd_detail = 2131888187;

  public static final int permission_sd_highlight = 2131888188;

  public static final int permission_sd_title = 2131888189;

  public static final int permission_shortcut_setting = 2131888190;

  public static final int permission_sms = 2131888191;

  public static final int permission_sms_hint = 2131888192;

  public static final int permission_start_ime = 2131888193;

  public static final int permission_storage_hint = 2131888194;

  public static final int permission_title = 2131888196;

  public static final int permission_title2 = 2131888197;

  public static final int permission_to_settings = 2131888198;

  public static final int permission_voice_detail = 2131888199;

  public static final int permission_voice_highlight = 2131888200;

  public static final int permission_voice_title = 2131888201;

  public static final int wechat = 2131890196;

  public static final int wechat_moment = 2131890197;

  public static final int wechatsdk_app_id = 2131890199;

  public static final int wechatsdk_debug_app_id = 2131890201;

  public static final int weibo = 2131890204;

  public static final int write_hint = 2131890218;

  /**
   * These fields are in neither name nor value order (share_to_title 2131889372 comes before
   * share_more 2131889361). Fields are read by name, so their order here has no effect.
   */
  public static final int share_to_title = 2131889372;
  public static final int share_more = 2131889361;
  public static final int share_chooser_title = 2131889351;
  public static final int search_image_save_fail = 2131889113;
  public static final int search_image_save_ok = 2131889115;
  public static final int search_menu_title=2131889116;
  public static final int space_hint_1 = 2131889602;
  public static final int start_download_prefix=2131889612;
  public static final int start_download_suffix=2131889613;
  public static final int status_bar_notification_info_overflow=2131889616;
  public static final int qq_friend=2131888878;
  public static final int save=2131889053;

  static {
    // Each blank final above must be assigned exactly once here; leaving one out or assigning it
    // twice is a compile error. 2131887331 falls between
    // ime_member_btn_default_text_4_subscription (2131887330) and ime_member_energy_use_rule
    // (2131887332).
    ime_member_default_energy_bought_notice = 2131887331;
    ime_member_vip_protocol_tip1 = 2131887333;
    ime_member_vip_protocol_tip2 = 2131887334;
    ime_member_vip_protocol_tip3 = 2131887335;
    ime_member_vip_protocol_title = 2131887336;
  }
}
