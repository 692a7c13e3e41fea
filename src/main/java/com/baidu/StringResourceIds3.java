/*
 * A flat table of named int constants, one public static final field per name, with no methods and
 * no state beyond the constants. Callers read a field by name to get its number; nothing here maps
 * a number back to a name or checks it. Values rise strictly from the first field to the last,
 * 2131886084 to 2131890225, and no two fields share a number, so a number matches at most one
 * field here. Most fields carry literals that javac copies into each caller, while fourteen are
 * blank finals filled by the static initializer at the bottom and read at run time.
 */
package com.baidu;

/**
 * Declared final, so no subclass can extend the table. With no constructor written, Java supplies
 * a public no-argument one, but an instance would carry nothing because every field is static.
 * Callers read a number through the class name; for example, StringResourceIds3.app_name yields
 * 2131886287.
 */
public final class StringResourceIds3 {
    /**
     * A static final int with a literal initializer is a constant variable. javac copies
     * 2131886084 into every class that reads this field, so editing the number here reaches a
     * caller only after that caller is recompiled, and such a read never starts initialization of
     * this class. The three Pull_To_Refresh_ fields hold 2131886084 to 2131886086 and open the
     * table; their uppercase first letter has a lower character code (0x50) than the lowercase
     * letters that begin all later names.
     */
    public static final int Pull_To_Refresh_Pull = 2131886084;
    public static final int Pull_To_Refresh_Refreshing = 2131886085;
    public static final int Pull_To_Refresh_Release = 2131886086;
    /**
     * From here to acc_emotion_cand_tietu the numbers run 2131886091 through 2131886124 with no
     * gap, 34 fields for 34 values. A new field placed inside this stretch cannot get a unique
     * number in ascending order without moving its neighbours. No field holds 2131886087 to
     * 2131886090, the four numbers after Pull_To_Refresh_Release.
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
     * about_ sorts after abc_ because at the third character 'o' follows 'c'. The two about_
     * fields take 2131886118 and 2131886119, directly continuing the abc_ numbers.
     */
    public static final int about_privacy_update_notice = 2131886118;
    public static final int about_tag_str = 2131886119;
    /**
     * The five acc_emotion_cand_ fields run 2131886120 to 2131886124 in suffix order. acc_
     * precedes accessibility_ because the underscore (0x5F) is lower than 'e' (0x65). The next
     * value, 2131886151, leaves 26 numbers, 2131886125 through 2131886150, that match no field in
     * this class.
     */
    public static final int acc_emotion_cand_ar = 2131886120;
    public static final int acc_emotion_cand_doutu = 2131886121;
    public static final int acc_emotion_cand_my = 2131886122;
    public static final int acc_emotion_cand_sym = 2131886123;
    public static final int acc_emotion_cand_tietu = 2131886124;
    /**
     * The two accessibility_voice_ fields take 2131886151 and 2131886152. The acs_ fields that
     * follow start at 2131886185, so the 32 numbers between them match no field here.
     */
    public static final int accessibility_voice_language_choose = 2131886151;
    public static final int accessibility_voice_setting = 2131886152;
    /**
     * The acs_ fields fill 2131886185 to 2131886189 without a gap. acs_guide_hint precedes
     * acs_guide_hint_custom because a name that is a prefix of another sorts first.
     */
    public static final int acs_guide_hint = 2131886185;
    public static final int acs_guide_hint_custom = 2131886186;
    public static final int acs_send_emoji_hint = 2131886187;
    public static final int acs_send_emoji_title = 2131886188;
    public static final int acs_send_image_hint = 2131886189;
    /**
     * The three add_ fields are spaced at 2131886234, 2131886244 and 2131886249, gaps of 10 and 5.
     * Their names still follow character order: collection, sym, watermark.
     */
    public static final int add_collection_success = 2131886234;
    public static final int add_sym_acc = 2131886244;
    public static final int add_watermark_fail = 2131886249;
    /**
     * ai_permission_refuse_suffix (2131886272) and ai_permission_sd_detail (2131886273) are
     * separate constants from location_permission_refuse_suffix (2131887542),
     * permission_refuse_suffix (2131888186) and permission_sd_detail (2131888187). Similar names
     * never share a number here, so a caller gets only the value of the exact field it names.
     */
    public static final int ai_permission_core_detail = 2131886271;
    public static final int ai_permission_refuse_suffix = 2131886272;
    public static final int ai_permission_sd_detail = 2131886273;
    public static final int ai_permission_title = 2131886274;
    /**
     * app_is_downloading, app_is_installed and app_name are consecutive at 2131886285 to
     * 2131886287. app_start_download then jumps to 2131886293 and app_version_incompatible to
     * 2131886307. appbar_scrolling_view_behavior (2131886308) comes next because 'app_' sorts
     * below 'appb', the underscore being lower than 'b'.
     */
    public static final int app_is_downloading = 2131886285;
    public static final int app_is_installed = 2131886286;
    public static final int app_name = 2131886287;
    public static final int app_start_download = 2131886293;
    public static final int app_version_incompatible = 2131886307;
    public static final int appbar_scrolling_view_behavior = 2131886308;
    /**
     * The ar_ fields span 2131886312 to 2131886374, 63 numbers holding 57 fields. The six numbers
     * 2131886320, 2131886341, 2131886344, 2131886348, 2131886357 and 2131886367 fall between
     * neighbouring ar_ names and match no field. A value inside this range therefore does not
     * always name an ar_ field.
     */
    public static final int ar_camera = 2131886312;
    public static final int ar_cancel_publish = 2131886313;
    public static final int ar_cancel_txt = 2131886314;
    public static final int ar_collect = 2131886315;
    public static final int ar_continue = 2131886316;
    public static final int ar_custom = 2131886317;
    public static final int ar_del_txt = 2131886318;
    public static final int ar_download_module = 2131886319;
    public static final int ar_emoji_empty = 2131886321;
    public static final int ar_emoji_manager_selected_remove = 2131886322;
    /**
     * The single-digit suffixes 0 and 1 keep text order and numeric order the same here:
     * ar_emoji_text0 and ar_emoji_text1 are 2131886323 and 2131886324, and the two update_text
     * fields follow at 2131886325 and 2131886326.
     */
    public static final int ar_emoji_text0 = 2131886323;
    public static final int ar_emoji_text1 = 2131886324;
    public static final int ar_emoji_update_text0 = 2131886325;
    public static final int ar_emoji_update_text1 = 2131886326;
    public static final int ar_emoji_video_guide = 2131886327;
    public static final int ar_emoticon = 2131886328;
    public static final int ar_emotion = 2131886329;
    public static final int ar_image_null_tip = 2131886330;
    public static final int ar_installing = 2131886331;
    public static final int ar_landscape_tip = 2131886332;
    public static final int ar_livegesture_tip = 2131886333;
    public static final int ar_liveimage_cancel = 2131886334;
    public static final int ar_liveimage_err = 2131886335;
    public static final int ar_liveimage_finish = 2131886336;
    public static final int ar_liveimage_tip = 2131886337;
    public static final int ar_load_err_tip = 2131886338;
    public static final int ar_load_nomore_tip = 2131886339;
    public static final int ar_make_title = 2131886340;
    public static final int ar_material_empty = 2131886342;
    public static final int ar_material_manager_selected_remove = 2131886343;
    public static final int ar_my = 2131886345;
    public static final int ar_net_err_subtitle = 2131886346;
    public static final int ar_net_err_title = 2131886347;
    public static final int ar_operating_capture_hint = 2131886349;
    public static final int ar_operating_home_loading = 2131886350;
    public static final int ar_operating_home_loading_fail = 2131886351;
    public static final int ar_operating_home_loading_fail_net = 2131886352;
    public static final int ar_operating_home_not_support_message = 2131886353;
    public static final int ar_operating_home_not_support_title = 2131886354;
    public static final int ar_operating_home_permission_error = 2131886355;
    public static final int ar_operating_home_update_button_download = 2131886356;
    /**
     * This field holds 2131886358, two above ar_operating_home_update_button_download at
     * 2131886356. The number 2131886357 between them matches no field.
     */
    public static final int ar_operating_home_update_button_update = 2131886358;
    public static final int ar_operating_home_update_message = 2131886359;
    public static final int ar_operating_home_update_title = 2131886360;
    public static final int ar_operating_upload_fail = 2131886361;
    public static final int ar_publish = 2131886362;
    public static final int ar_publish_notice_content = 2131886363;
    public static final int ar_publish_notice_title = 2131886364;
    public static final int ar_publish_title = 2131886365;
    public static final int ar_recommand_categroy = 2131886366;
    public static final int ar_share_err_tip = 2131886368;
    public static final int ar_sound_mute = 2131886369;
    public static final int ar_sound_origin = 2131886370;
    public static final int ar_square = 2131886371;
    public static final int ar_sure_to_delete = 2131886372;
    public static final int ar_sure_to_delete_contain_publish = 2131886373;
    public static final int ar_update_module = 2131886374;
    /**
     * aremotion_ follows ar_ because 'ar_' is below 'are' in character order. Its 21 fields run
     * from 2131886378 to 2131886405, and seven numbers in that range are unmatched: 2131886380,
     * 2131886383, 2131886386, 2131886394, 2131886395, 2131886403 and 2131886404.
     */
    public static final int aremotion_ar_camera_error = 2131886378;
    public static final int aremotion_ar_material = 2131886379;
    public static final int aremotion_effect_revert = 2131886381;
    public static final int aremotion_encode_error = 2131886382;
    public static final int aremotion_float_mode_hint = 2131886384;
    public static final int aremotion_gesture_hint = 2131886385;
    public static final int aremotion_land_hint = 2131886387;
    public static final int aremotion_live2d_camera_hint = 2131886388;
    public static final int aremotion_loading = 2131886389;
    public static final int aremotion_material_download_failed = 2131886390;
    public static final int aremotion_material_loading = 2131886391;
    public static final int aremotion_morph = 2131886392;
    public static final int aremotion_net_work_error = 2131886393;
    public static final int aremotion_pick_image_hint_text = 2131886396;
    public static final int aremotion_record_not_prepared = 2131886397;
    public static final int aremotion_record_too_short = 2131886398;
    public static final int aremotion_recording_init_error = 2131886399;
    public static final int aremotion_single_mode_hint = 2131886400;
    public static final int aremotion_smooth = 2131886401;
    public static final int aremotion_task_affinity = 2131886402;
    public static final int aremotion_voice_input_max = 2131886405;
    /**
     * This name takes 2131886406, one above aremotion_voice_input_max. It is placed by its own
     * spelling, because 'arm' sorts after 'are'.
     */
    public static final int armoetion_material_download_uncompatable = 2131886406;
    /**
     * The arpreview_ fields hold 2131886408 to 2131886419 in three stretches: 2131886408 to
     * 2131886411, 2131886414 to 2131886416, and 2131886419 alone. The numbers 2131886412,
     * 2131886413, 2131886417 and 2131886418 match no field.
     */
    public static final int arpreview_change_voice = 2131886408;
    public static final int arpreview_change_voice_failed = 2131886409;
    public static final int arpreview_custom_edit_hint = 2131886410;
    public static final int arpreview_custom_ok = 2131886411;
    public static final int arpreview_edit_cancel = 2131886414;
    public static final int arpreview_edit_ok = 2131886415;
    public static final int arpreview_edit_text = 2131886416;
    public static final int arpreview_remake = 2131886419;
    /**
     * A blank final with no initializer here; it gets 2131886438 from the static block at the
     * bottom. That makes it not a constant variable, so javac cannot copy its number into callers.
     * Each read happens at run time and first initializes this class, and the field cannot serve
     * as a switch case label or an annotation element value. Its value still fits the ascending
     * order, between arpreview_remake at 2131886419 and auto_bd_search at 2131886439.
     */
    public static final int auto;
    /**
     * The four auto_bd_search fields take 2131886439 to 2131886442, directly after auto's
     * 2131886438. The five values from 2131886438 to 2131886442 therefore run unbroken, even
     * though only the first comes from the static block.
     */
    public static final int auto_bd_search = 2131886439;
    public static final int auto_bd_search_disable = 2131886440;
    public static final int auto_bd_search_enable = 2131886441;
    public static final int auto_bd_search_intro = 2131886442;
    /**
     * This field jumps to 2131886447 after 2131886442, leaving four numbers that match no field.
     */
    public static final int auto_custom_voice_contact = 2131886447;
    /**
     * Another blank final, set to 2131886450 in the static block. It falls between
     * auto_custom_voice_contact (2131886447) and back_btn (2131886453), so its position agrees
     * with its value. A static final field with no initializer must be assigned exactly once in
     * the static block; otherwise the class does not compile.
     */
    public static final int auto_label;
    public static final int back_btn = 2131886453;
    /**
     * bottom_sheet_behavior (2131886490) sorts before bottomsheet_action_expand_halfway
     * (2131886491) because at the seventh character the underscore is lower than 's'.
     */
    public static final int bottom_sheet_behavior = 2131886490;
    public static final int bottomsheet_action_expand_halfway = 2131886491;
    /**
     * The browse_ fields take 2131886492, 2131886494 and 2131886495; 2131886493, between the first
     * two, matches no field.
     */
    public static final int browse_browse_open = 2131886492;
    public static final int browse_copy_url = 2131886494;
    public static final int browse_send_page = 2131886495;
    /**
     * A blank final assigned 2131886501 in the static block; bt_confirm two lines below is
     * another, assigned 2131886505. They interleave with bt_close at 2131886504, so literals and
     * blank finals share one ascending sequence: 2131886501, 2131886504, 2131886505, 2131886508. A
     * switch on these numbers can use bt_close as a case label but not bt_cancel or bt_confirm.
     */
    public static final int bt_cancel;
    public static final int bt_close = 2131886504;
    /**
     * Like bt_cancel, this field is read at run time, so a caller sees whatever the static block
     * stores without being recompiled. By contrast, bt_close's 2131886504 is fixed in each caller
     * when that caller is compiled.
     */
    public static final int bt_confirm;
    public static final int bt_delete = 2131886508;
    /**
     * The rest of the bt_ fields climb unevenly: 2131886508, 2131886510, 2131886517, 2131886520
     * and 2131886522, then 2131886524 to 2131886528 without a gap, and on to bt_yes at 2131886546.
     */
    public static final int bt_download = 2131886510;
    public static final int bt_hint = 2131886517;
    public static final int bt_install = 2131886520;
    public static final int bt_installing = 2131886522;
    public static final int bt_know = 2131886524;
    public static final int bt_new_installing = 2131886525;
    public static final int bt_next = 2131886526;
    public static final int bt_no = 2131886527;
    public static final int bt_open = 2131886528;
    public static final int bt_open_now = 2131886530;
    public static final int bt_rotate = 2131886535;
    public static final int bt_search = 2131886537;
    public static final int bt_send = 2131886539;
    public static final int bt_update = 2131886544;
    public static final int bt_yes = 2131886546;
    /**
     * btn_ follows every bt_ name because the underscore after 'bt' is lower than 'n'. btn_agree
     * takes 2131886547, one above bt_yes, and btn_not_agree takes 2131886553.
     */
    public static final int btn_agree = 2131886547;
    public static final int btn_not_agree = 2131886553;
    public static final int cancel_publish_fail_tip = 2131886559;
    public static final int cancel_publish_success_tip = 2131886560;
    public static final int change_another = 2131886576;
    public static final int change_set = 2131886579;
    /**
     * The two character_counter_ description fields and character_counter_pattern take 2131886581
     * to 2131886583 in that order, since 'c' precedes 'o' and 'o' precedes 'p'.
     */
    public static final int character_counter_content_description = 2131886581;
    public static final int character_counter_overflowed_content_description = 2131886582;
    public static final int character_counter_pattern = 2131886583;
    public static final int check_now = 2131886584;
    public static final int chip_text = 2131886586;
    public static final int choose_contact_send = 2131886587;
    public static final int clear_text_end_icon_content_description = 2131886616;
    public static final int click_refresh_emotion = 2131886618;
    public static final int close_button = 2131886629;
    /**
     * collect_acc through collection_empty_tip fill 2131886652 to 2131886656 with no gap. The
     * order collect_, collected_, collection, collection_ follows from '_' (0x5F) sorting below
     * 'e' (0x65), 'e' sorting below 'i' (0x69), and a name sorting before any longer name it
     * prefixes.
     */
    public static final int collect_acc = 2131886652;
    public static final int collect_face = 2131886653;
    public static final int collected_emotion_manager = 2131886654;
    public static final int collection = 2131886655;
    public static final int collection_empty_tip = 2131886656;
    public static final int common_bt_back = 2131886659;
    public static final int continue_watch = 2131886681;
    public static final int continue_watch_video = 2131886682;
    public static final int current_device_not_support_calling = 2131886728;
    public static final int current_translate_mode_is = 2131886729;
    public static final int data_loading = 2131886754;
    public static final int default_material_error_hint = 2131886769;
    public static final int default_search_bar_hint = 2131886770;
    public static final int del_ar_emoji = 2131886772;
    public static final int del_btn_acc = 2131886773;
    /**
     * The bare name delete (2131886776) comes before delete_emojipkg (2131886779),
     * delete_extendemoji (2131886780), delete_failed_tip (2131886782) and delete_success_tip
     * (2131886786). Java accepts delete as a field name because it is not a reserved word.
     */
    public static final int delete = 2131886776;
    public static final int delete_emojipkg = 2131886779;
    public static final int delete_extendemoji = 2131886780;
    public static final int delete_failed_tip = 2131886782;
    public static final int delete_success_tip = 2131886786;
    public static final int dial = 2131886810;
    public static final int dialog_title_default = 2131886820;
    public static final int do_download_now = 2131886834;
    public static final int doutu_emotion_load_fail = 2131886838;
    public static final int doutu_error_view_hint = 2131886839;
    public static final int doutu_exit = 2131886840;
    public static final int doutu_hint = 2131886841;
    public static final int doutu_not_support_for_aipeitu = 2131886842;
    public static final int download = 2131886845;
    public static final int download_fail = 2131886848;
    public static final int download_offline_voice = 2131886851;
    public static final int download_right_now = 2131886852;
    public static final int edit_hint_normal = 2131886861;
    public static final int ellipsis = 2131886867;
    public static final int emoji = 2131886868;
    /**
     * emoji_category_acc_1 through _9 take 2131886872 to 2131886880. With single-digit suffixes,
     * each value equals 2131886871 plus the suffix; for example, _5 is 2131886876. That arithmetic
     * holds only in this run; the pref_key_MH fields further down break it.
     */
    public static final int emoji_category_acc_1 = 2131886872;
    public static final int emoji_category_acc_2 = 2131886873;
    public static final int emoji_category_acc_3 = 2131886874;
    public static final int emoji_category_acc_4 = 2131886875;
    public static final int emoji_category_acc_5 = 2131886876;
    public static final int emoji_category_acc_6 = 2131886877;
    public static final int emoji_category_acc_7 = 2131886878;
    public static final int emoji_category_acc_8 = 2131886879;
    public static final int emoji_category_acc_9 = 2131886880;
    public static final int emoji_error_hint = 2131886883;
    public static final int emoji_manager_acc = 2131886884;
    public static final int emoji_res_detail = 2131886891;
    public static final int emoji_skin_change_prompt = 2131886892;
    /**
     * The nine emoji_subtype_ fields occupy 2131886897 to 2131886905 without a gap, in name order
     * from activity to travel.
     */
    public static final int emoji_subtype_activity = 2131886897;
    public static final int emoji_subtype_bear = 2131886898;
    public static final int emoji_subtype_face = 2131886899;
    public static final int emoji_subtype_flag = 2131886900;
    public static final int emoji_subtype_food = 2131886901;
    public static final int emoji_subtype_fuhao = 2131886902;
    public static final int emoji_subtype_object = 2131886903;
    public static final int emoji_subtype_recent = 2131886904;
    public static final int emoji_subtype_travel = 2131886905;
    public static final int emoji_update_hint = 2131886909;
    /**
     * This field (2131886910) is distinct from tietu_collection_count_reach_limit (2131889765).
     * emoticon_unlock_msg then jumps to 2131886935, leaving 2131886911 through 2131886934
     * unmatched.
     */
    public static final int emoticon_collection_count_reach_limit = 2131886910;
    public static final int emoticon_unlock_msg = 2131886935;
    /**
     * emotion_ sorts after emoticon_ because at the sixth character 'o' follows 'c'. emotion_ar
     * through emotion_cand_tietu hold 2131886936 to 2131886943 without a break.
     */
    public static final int emotion_ar = 2131886936;
    /**
     * These emotion_cand_ fields share their suffixes with the acc_emotion_cand_ fields near the
     * top, yet none shares a number: emotion_cand_ar is 2131886937, while acc_emotion_cand_ar is
     * 2131886120.
     */
    public static final int emotion_cand_ar = 2131886937;
    public static final int emotion_cand_doutu = 2131886938;
    public static final int emotion_cand_emoji = 2131886939;
    public static final int emotion_cand_emoji_acc = 2131886940;
    public static final int emotion_cand_my = 2131886941;
    public static final int emotion_cand_sym = 2131886942;
    public static final int emotion_cand_tietu = 2131886943;
    public static final int emotion_doutu_tip = 2131886946;
    public static final int emotion_emoji = 2131886953;
    public static final int emotion_hide = 2131886954;
    public static final int emotion_image_download_fail = 2131886955;
    public static final int emotion_loading = 2131886956;
    /**
     * From emotion_my_diy_collection_name to emotion_pack_video_lock_only, the values run
     * 2131886958 through 2131886971, fourteen fields without a gap.
     */
    public static final int emotion_my_diy_collection_name = 2131886958;
    public static final int emotion_my_emoticon_collection_name = 2131886959;
    public static final int emotion_my_stick_pack_prefix = 2131886960;
    public static final int emotion_my_sticker_collection_empty_tip = 2131886961;
    public static final int emotion_my_sticker_collection_name = 2131886962;
    public static final int emotion_pack_already_add = 2131886963;
    public static final int emotion_pack_pay_lock = 2131886964;
    public static final int emotion_pack_price = 2131886965;
    public static final int emotion_pack_price_free = 2131886966;
    public static final int emotion_pack_share_lock = 2131886967;
    public static final int emotion_pack_share_lock_only = 2131886968;
    public static final int emotion_pack_to_add = 2131886969;
    public static final int emotion_pack_video_lock = 2131886970;
    public static final int emotion_pack_video_lock_only = 2131886971;
    /**
     * emotion_search_icon_disable through empty_content form another unbroken run, 2131886976 to
     * 2131886987, twelve fields. empty (2131886986) and empty_content (2131886987) come after the
     * emotion_ names because 'emp' sorts after 'emo'.
     */
    public static final int emotion_search_icon_disable = 2131886976;
    public static final int emotion_show = 2131886977;
    public static final int emotion_sym_add_tip = 2131886978;
    public static final int emotion_sym_collection_add_succ_tip = 2131886979;
    public static final int emotion_sym_collection_cancel_succ_tip = 2131886980;
    public static final int emotion_tietu = 2131886981;
    public static final int emotion_tietu_collection_empty = 2131886982;
    public static final int emotion_tietu_send_fail = 2131886983;
    public static final int emotion_upload_failure = 2131886984;
    public static final int emotion_upload_sucess = 2131886985;
    public static final int empty = 2131886986;
    public static final int empty_content = 2131886987;
    public static final int enable_voice_custom = 2131886990;
    public static final int enbale_when_wifi = 2131886991;
    /**
     * After enbale_when_wifi at 2131886991, the next value is 2131887004, so the twelve numbers
     * 2131886992 to 2131887003 match no field here.
     */
    public static final int error_icon_content_description = 2131887004;
    /**
     * The explorer_, exposed_, fab_ and face_ fields fill 2131887040 to 2131887050 without a gap,
     * eleven fields in name order.
     */
    public static final int explorer_copy_url_failed = 2131887040;
    public static final int explorer_copy_url_suceesd = 2131887041;
    public static final int explorer_menu_copy_link = 2131887042;
    public static final int explorer_menu_open_url = 2131887043;
    public static final int explorer_menu_save_pic = 2131887044;
    public static final int exposed_dropdown_menu_content_description = 2131887045;
    public static final int fab_transformation_scrim_behavior = 2131887046;
    public static final int fab_transformation_sheet_behavior = 2131887047;
    public static final int face_has_collect = 2131887048;
    public static final int face_has_collect_to_keyboard = 2131887049;
    public static final int face_has_save = 2131887050;
    public static final int float_quickinput_copy_content_suceesd = 2131887070;
    public static final int flow_message_armaterial = 2131887078;
    public static final int force_close = 2131887129;
    public static final int free_net_flow_text = 2131887133;
    public static final int free_net_flow_text_divide = 2131887134;
    public static final int front_type_weburl = 2131887201;
    public static final int func_for_acc_forbidden = 2131887205;
    public static final int go_to_square = 2131887235;
    public static final int going_error = 2131887236;
    public static final int guid_location_permission_allow = 2131887238;
    /**
     * hard_key_voice_finished and hard_key_voice_start_to_rec take 2131887257 and 2131887258. The
     * four hard_keyboard_voice_ fields follow at 2131887263 to 2131887266; they sort after the
     * first two because the underscore after 'hard_key' is lower than 'b'.
     */
    public static final int hard_key_voice_finished = 2131887257;
    public static final int hard_key_voice_start_to_rec = 2131887258;
    public static final int hard_keyboard_voice_end_listening = 2131887263;
    public static final int hard_keyboard_voice_offline_download = 2131887264;
    public static final int hard_keyboard_voice_recognizing = 2131887265;
    public static final int hard_keyboard_voice_start_listening = 2131887266;
    /**
     * has_collected (2131887269) precedes have_known (2131887270) because 's' (0x73) is lower than
     * 'v' (0x76).
     */
    public static final int has_collected = 2131887269;
    public static final int have_known = 2131887270;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887272;
    public static final int hint_front_type_weburl = 2131887275;
    public static final int hint_input = 2131887276;
    public static final int hint_keypoint = 2131887277;
    public static final int hint_search = 2131887278;
    public static final int icon_content_description = 2131887307;
    /**
     * This field precedes imear_download_cancle (2131887345) because 'A' (0x41) is lower than 'a'
     * (0x61). Mixed-case names are placed by character code, not alphabetically with case ignored.
     */
    public static final int imeAlertDialogStyleProviderReference = 2131887325;
    public static final int imear_download_cancle = 2131887345;
    public static final int imear_operating_not_support = 2131887346;
    public static final int indeterminate_acc_def_desc = 2131887363;
    public static final int input = 2131887370;
    public static final int is_report_ar_emotion = 2131887437;
    public static final int item_view_role_description = 2131887438;
    public static final int keypoint = 2131887447;
    public static final int language_search_hint = 2131887472;
    public static final int language_search_no_result = 2131887473;
    /**
     * The three list_hint_ fields and list_item_have_new_message fill 2131887518 to 2131887521.
     * listening follows at 2131887524 because 'list_' is below 'liste'.
     */
    public static final int list_hint_drag = 2131887518;
    public static final int list_hint_loading = 2131887519;
    public static final int list_hint_release = 2131887520;
    public static final int list_item_have_new_message = 2131887521;
    public static final int listening = 2131887524;
    public static final int loading_fail = 2131887532;
    public static final int location_permission_refuse_suffix = 2131887542;
    public static final int lock_acc = 2131887546;
    public static final int lock_hint_tiny = 2131887547;
    public static final int login_tip = 2131887553;
    public static final int login_to_enable = 2131887555;
    public static final int logo_permission_guide_allciku = 2131887558;
    public static final int logo_permission_guide_button = 2131887559;
    public static final int logo_permission_guide_contactciku = 2131887560;
    public static final int logo_permission_guide_localciku = 2131887561;
    /**
     * The six long_voice_ fields run 2131887566 to 2131887571 unbroken. long_voice_set_hint_off
     * (2131887568) precedes long_voice_set_hint_on (2131887569) because 'f' sorts before 'n'.
     */
    public static final int long_voice_hint_info = 2131887566;
    public static final int long_voice_set_hint = 2131887567;
    public static final int long_voice_set_hint_off = 2131887568;
    public static final int long_voice_set_hint_on = 2131887569;
    public static final int long_voice_set_title = 2131887570;
    public static final int long_voice_status_text = 2131887571;
    public static final int manage = 2131887575;
    /**
     * material_clock_display_divider through material_minute_suffix run 2131887577 to 2131887582.
     * material_offline then sits at 2131887588, and material_slider_range_end through
     * material_timepicker_text_input_mode_description continue unbroken from 2131887589 to
     * 2131887597.
     */
    public static final int material_clock_display_divider = 2131887577;
    public static final int material_clock_toggle_content_description = 2131887578;
    public static final int material_hour_selection = 2131887579;
    public static final int material_hour_suffix = 2131887580;
    public static final int material_minute_selection = 2131887581;
    public static final int material_minute_suffix = 2131887582;
    public static final int material_offline = 2131887588;
    /**
     * In name order, the range end field (2131887589) comes before the range start field
     * (2131887590), since 'e' sorts before 's'.
     */
    public static final int material_slider_range_end = 2131887589;
    public static final int material_slider_range_start = 2131887590;
    /**
     * Name order separates the am and pm fields: material_timepicker_am is 2131887591, but
     * material_timepicker_pm is 2131887595, after the clock_mode, hour and minute fields.
     */
    public static final int material_timepicker_am = 2131887591;
    public static final int material_timepicker_clock_mode_description = 2131887592;
    public static final int material_timepicker_hour = 2131887593;
    public static final int material_timepicker_minute = 2131887594;
    public static final int material_timepicker_pm = 2131887595;
    public static final int material_timepicker_select_time = 2131887596;
    public static final int material_timepicker_text_input_mode_description = 2131887597;
    /**
     * Three isolated values follow: 2131887696, 2131887747 and 2131887759. They sit 99 above
     * material_timepicker_text_input_mode_description, then 51 and 12 above each other.
     */
    public static final int menu_icon_name_setting = 2131887696;
    public static final int module_name = 2131887747;
    public static final int move_to_first = 2131887759;
    /**
     * The mtrl_ fields take 35 consecutive values from 2131887779 to 2131887813, and the two
     * multimedia_ fields extend the same run to 2131887815.
     */
    public static final int mtrl_badge_numberless_content_description = 2131887779;
    public static final int mtrl_chip_close_icon_content_description = 2131887780;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887781;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887782;
    public static final int mtrl_picker_a11y_next_month = 2131887783;
    public static final int mtrl_picker_a11y_prev_month = 2131887784;
    public static final int mtrl_picker_announce_current_selection = 2131887785;
    public static final int mtrl_picker_cancel = 2131887786;
    public static final int mtrl_picker_confirm = 2131887787;
    public static final int mtrl_picker_date_header_selected = 2131887788;
    public static final int mtrl_picker_date_header_title = 2131887789;
    public static final int mtrl_picker_date_header_unselected = 2131887790;
    public static final int mtrl_picker_day_of_week_column_header = 2131887791;
    public static final int mtrl_picker_invalid_format = 2131887792;
    /**
     * mtrl_picker_invalid_format, _example and _use take 2131887792 to 2131887794; the bare name
     * comes first because it prefixes the other two.
     */
    public static final int mtrl_picker_invalid_format_example = 2131887793;
    public static final int mtrl_picker_invalid_format_use = 2131887794;
    public static final int mtrl_picker_invalid_range = 2131887795;
    public static final int mtrl_picker_navigate_to_year_description = 2131887796;
    public static final int mtrl_picker_out_of_range = 2131887797;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887798;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887799;
    public static final int mtrl_picker_range_header_selected = 2131887800;
    public static final int mtrl_picker_range_header_title = 2131887801;
    public static final int mtrl_picker_range_header_unselected = 2131887802;
    public static final int mtrl_picker_save = 2131887803;
    public static final int mtrl_picker_text_input_date_hint = 2131887804;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887805;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887806;
    public static final int mtrl_picker_text_input_day_abbr = 2131887807;
    public static final int mtrl_picker_text_input_month_abbr = 2131887808;
    public static final int mtrl_picker_text_input_year_abbr = 2131887809;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887810;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887811;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887812;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887813;
    /**
     * multimedia_cantonese (2131887814) and multimedia_mandarin (2131887815) are separate from
     * voice_language_cantonese (2131890161) and voice_language_mandarin (2131890162); the matching
     * suffixes do not imply matching numbers.
     */
    public static final int multimedia_cantonese = 2131887814;
    public static final int multimedia_mandarin = 2131887815;
    /**
     * net_loading (2131887832) precedes network_nonetwork (2131887837) because the underscore
     * after 'net' is lower than 'w'.
     */
    public static final int net_loading = 2131887832;
    public static final int network_nonetwork = 2131887837;
    /**
     * no_ names come before not_support_function_in_the_screen_lock (2131887877), and that field
     * comes before note_complete (2131887887), because the underscore sorts below both 't' and
     * 'e'.
     */
    public static final int no_access = 2131887866;
    public static final int no_doutu_emotion = 2131887867;
    public static final int no_support_platform = 2131887872;
    public static final int not_support_function_in_the_screen_lock = 2131887877;
    public static final int note_complete = 2131887887;
    public static final int noti_install_fail = 2131887942;
    public static final int noti_not_remind_again = 2131887946;
    public static final int now_downloading_text = 2131887956;
    /**
     * The offline_ fields leave gaps of three, seven and two numbers: the guide fields at
     * 2131888012 and 2131888013, offline_voice at 2131888017, the three offline_voice_set_ fields
     * at 2131888025 to 2131888027, and offline_voice_version at 2131888030.
     */
    public static final int offline_guide_content = 2131888012;
    public static final int offline_guide_title = 2131888013;
    public static final int offline_voice = 2131888017;
    public static final int offline_voice_set_hint = 2131888025;
    public static final int offline_voice_set_hint_in_long_voice = 2131888026;
    public static final int offline_voice_set_title = 2131888027;
    public static final int offline_voice_version = 2131888030;
    public static final int open = 2131888035;
    public static final int open_acs = 2131888036;
    public static final int open_permission = 2131888046;
    /**
     * Holds 2131888050. The torviria_ run below starts at 2131888052, so 2131888051 matches no
     * field.
     */
    public static final int operation_too_frequent_relax = 2131888050;
    /**
     * The torviria_ fields fill 2131888052 to 2131888075 without a gap, 24 names for 24 values.
     * Their rom suffixes are part of the names and take part in the ordering like any other
     * characters.
     */
    public static final int torviria_accessibility_button_name = 2131888052;
    public static final int torviria_accessibility_download_complete = 2131888053;
    public static final int torviria_accessibility_download_pause_talkback = 2131888054;
    public static final int torviria_accessibility_download_resume_talkback = 2131888055;
    public static final int torviria_accessibility_download_state = 2131888056;
    public static final int torviria_accessibility_downloading = 2131888057;
    public static final int torviria_accessibility_selection_select_state = 2131888058;
    public static final int torviria_accessibility_selection_select_talkback = 2131888059;
    public static final int torviria_accessibility_selection_switch_talkback = 2131888060;
    public static final int torviria_accessibility_selection_unselect = 2131888061;
    public static final int torviria_accessibility_selection_unselect_state = 2131888062;
    /**
     * The torviria_checkbox_ and torviria_seekbar_string_ fields take 2131888063 to 2131888071;
     * the two checkbox fields come first because 'c' sorts before 's'.
     */
    public static final int torviria_checkbox_accessibility_all_selected_rom13_0 = 2131888063;
    public static final int torviria_checkbox_accessibility_part_rom13_0 = 2131888064;
    public static final int torviria_seekbar_string_percent_rom13_5 = 2131888065;
    public static final int torviria_seekbar_string_selected_rom13_5 = 2131888066;
    public static final int torviria_seekbar_string_slide_description_rom13_5 = 2131888067;
    public static final int torviria_seekbar_string_slide_thumb_rom13_5 = 2131888068;
    public static final int torviria_seekbar_string_sliding_bar_rom_13_5 = 2131888069;
    public static final int torviria_seekbar_string_switched_to_percent_rom13_5 = 2131888070;
    public static final int torviria_seekbar_string_switched_to_rom13_5 = 2131888071;
    /**
     * The last four torviria_ fields order as vsearchview, vtipspopupwindow, vtoolbar because 's'
     * sorts before 't' and 'i' before 'o'.
     */
    public static final int torviria_vsearchview_accessibility_edit_rom13_0 = 2131888072;
    public static final int torviria_vsearchview_accessibility_empty_rom13_0 = 2131888073;
    public static final int torviria_vtipspopupwindow_dismiss_action_rom14_0 = 2131888074;
    public static final int torviria_vtoolbar_accessibility_back_rom14_0 = 2131888075;
    /**
     * Values resume at 2131888081, leaving 2131888076 to 2131888080 unmatched. Name order does not
     * hold across the torviria_ run: those names start with 't' yet sit between
     * operation_too_frequent_relax and this pad_ field. Across that boundary, declaration order
     * follows value, not name.
     */
    public static final int pad_hard_voice_timeout_hint = 2131888081;
    public static final int paitongkuan = 2131888082;
    /**
     * The three panel_net_check_ fields and password_toggle_content_description fill 2131888090 to
     * 2131888093 without a gap.
     */
    public static final int panel_net_check_content = 2131888090;
    public static final int panel_net_check_ok = 2131888091;
    public static final int panel_net_check_setting = 2131888092;
    public static final int password_toggle_content_description = 2131888093;
    /**
     * A blank final set to 2131888095 in the static block. It lies between
     * password_toggle_content_description (2131888093) and path_password_eye (2131888099),
     * matching name order because 'pass' sorts below 'past' and 'past' sorts below 'path'.
     */
    public static final int paste_empty_hint;
    /**
     * The four path_password_ fields take 2131888099 to 2131888102 consecutively.
     */
    public static final int path_password_eye = 2131888099;
    public static final int path_password_eye_mask_strike_through = 2131888100;
    public static final int path_password_eye_mask_visible = 2131888101;
    public static final int path_password_strike_through = 2131888102;
    /**
     * permission_agree through permission_voice_title span 2131888127 to 2131888201, 68 fields
     * over 75 numbers. The seven unmatched numbers are 2131888153, 2131888154, 2131888161,
     * 2131888171, 2131888172, 2131888180 and 2131888195.
     */
    public static final int permission_agree = 2131888127;
    public static final int permission_audio_hint = 2131888128;
    public static final int permission_board_goto = 2131888129;
    public static final int permission_board_noti_all = 2131888130;
    public static final int permission_board_noti_contact = 2131888131;
    public static final int permission_board_noti_location = 2131888132;
    public static final int permission_camera_highlight = 2131888133;
    public static final int permission_camera_hint = 2131888134;
    /**
     * The thirteen permission_cloud_input_ fields fill 2131888135 to 2131888147 unbroken. The
     * first and second confirm titles sit at 2131888138 and 2131888139 because 'f' precedes 's'.
     */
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
    public static final int permission_location_detail = 2131888155;
    public static final int permission_location_highlight = 2131888156;
    public static final int permission_location_hint = 2131888157;
    public static final int permission_location_title = 2131888158;
    public static final int permission_notification_hint = 2131888159;
    public static final int permission_notifications = 2131888160;
    public static final int permission_overlayout = 2131888162;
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
    /**
     * permission_reason_title_camera and permission_reason_title_voice (2131888182, 2131888183)
     * precede permission_reason_topview_title (2131888184) and permission_reason_voice
     * (2131888185), following 'ti' < 'to' < 'v'.
     */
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
    /**
     * permission_title (2131888196) comes before permission_title2 (2131888197) because it is the
     * shorter name and a prefix of the other.
     */
    public static final int permission_title = 2131888196;
    public static final int permission_title2 = 2131888197;
    public static final int permission_to_settings = 2131888198;
    public static final int permission_voice_detail = 2131888199;
    public static final int permission_voice_highlight = 2131888200;
    public static final int permission_voice_title = 2131888201;
    /**
     * pic_loading (2131888206) precedes picture (2131888207) because the underscore sorts below
     * 't'.
     */
    public static final int phone_type_incompatible = 2131888205;
    public static final int pic_loading = 2131888206;
    public static final int picture = 2131888207;
    public static final int please_speak = 2131888213;
    /**
     * The plugin_ fields sit at 2131888216, 2131888217, 2131888219 and then 2131888224 to
     * 2131888226; numbers between these match no field.
     */
    public static final int plugin_download_cancle = 2131888216;
    public static final int plugin_download_error = 2131888217;
    public static final int plugin_minversion_error = 2131888219;
    public static final int plugin_offlinevoice_hint = 2131888224;
    public static final int plugin_offlinevoice_wifi_down = 2131888225;
    public static final int plugin_refresh = 2131888226;
    /**
     * The pref_key_ fields run from here to pref_key_zishiying at 2131888765, ordered by character
     * code after the shared prefix. Suffixes starting with a digit come first (3rd before 91,
     * since '3' is below '9'), then suffixes starting with an uppercase letter, then, from
     * pref_key_about at 2131888412, suffixes starting with a lowercase letter.
     */
    public static final int pref_key_3rd_data_share_explanation = 2131888250;
    public static final int pref_key_91SYN = 2131888251;
    public static final int pref_key_APP_RECOMMAND = 2131888256;
    public static final int pref_key_ARROWCTRL = 2131888261;
    public static final int pref_key_AUTOUP = 2131888262;
    public static final int pref_key_AUTO_ADD_PUNC = 2131888263;
    public static final int pref_key_BDPHONE = 2131888265;
    public static final int pref_key_BDT4 = 2131888266;
    public static final int pref_key_BHCUT = 2131888267;
    public static final int pref_key_BIG5 = 2131888268;
    public static final int pref_key_CANDSIZE = 2131888269;
    public static final int pref_key_CANDWORDSIZE = 2131888270;
    public static final int pref_key_CELLMAN = 2131888271;
    public static final int pref_key_CIKUAUTOIMPORT = 2131888272;
    public static final int pref_key_CIKUBACKUPRECOVER = 2131888273;
    public static final int pref_key_CIKULIST = 2131888274;
    public static final int pref_key_CIKULISTCLEAN = 2131888275;
    public static final int pref_key_CIKULISTPREF = 2131888276;
    /**
     * Numeric suffixes sort as text, not as numbers: pref_key_CIKULISTPREF2 is 2131888277,
     * pref_key_CIKULISTPREF20 is 2131888278, and pref_key_CIKULISTPREF3 follows both at
     * 2131888279, with 4 to 8 continuing up to 2131888284.
     */
    public static final int pref_key_CIKULISTPREF2 = 2131888277;
    public static final int pref_key_CIKULISTPREF20 = 2131888278;
    public static final int pref_key_CIKULISTPREF3 = 2131888279;
    public static final int pref_key_CIKULISTPREF4 = 2131888280;
    public static final int pref_key_CIKULISTPREF5 = 2131888281;
    public static final int pref_key_CIKULISTPREF6 = 2131888282;
    public static final int pref_key_CIKULISTPREF7 = 2131888283;
    public static final int pref_key_CIKULISTPREF8 = 2131888284;
    public static final int pref_key_CIKUNETWORKCLEAN = 2131888285;
    public static final int pref_key_CIKUNETWORKSYN = 2131888286;
    public static final int pref_key_CIKUPCIMPORT = 2131888287;
    public static final int pref_key_CLEARSETTINGS5_2 = 2131888288;
    public static final int pref_key_CLOUDOPTIMIZATION = 2131888289;
    public static final int pref_key_COMMD = 2131888290;
    public static final int pref_key_CORRECTED1 = 2131888291;
    public static final int pref_key_CPIDX = 2131888292;
    /**
     * pref_key_CikuSync (2131888296) and pref_key_CloudForecast (2131888297) come after
     * pref_key_CPIDX (2131888292), even though a case-blind ordering would put Ci first. Character
     * codes place the uppercase 'P' (0x50) ahead of the lowercase 'i' (0x69).
     */
    public static final int pref_key_CikuSync = 2131888296;
    public static final int pref_key_CloudForecast = 2131888297;
    public static final int pref_key_DEL_BIWORDS = 2131888298;
    public static final int pref_key_EMOJI = 2131888299;
    public static final int pref_key_ENINLINE = 2131888300;
    public static final int pref_key_ENSORT = 2131888301;
    /**
     * pref_key_ENSORT (2131888301) precedes the four pref_key_EN_FIND fields (2131888302 to
     * 2131888305) because 'S' (0x53) is below '_' (0x5F). The underscore sorts after all uppercase
     * letters and before all lowercase ones.
     */
    public static final int pref_key_EN_FIND = 2131888302;
    public static final int pref_key_EN_FIND_HARD = 2131888303;
    public static final int pref_key_EN_FIND_LAND = 2131888304;
    public static final int pref_key_EN_FIND_PORT = 2131888305;
    public static final int pref_key_EXVIEW = 2131888306;
    public static final int pref_key_FEEDBACK = 2131888307;
    public static final int pref_key_FLOATMODE = 2131888308;
    public static final int pref_key_FORCE9D = 2131888309;
    public static final int pref_key_FULL_UPPER = 2131888310;
    public static final int pref_key_GBK = 2131888311;
    public static final int pref_key_HARDINPUT = 2131888312;
    public static final int pref_key_HASHARD = 2131888314;
    public static final int pref_key_HELP = 2131888315;
    public static final int pref_key_HKChooser = 2131888316;
    /**
     * pref_key_HWLIAN (2131888318) comes before pref_key_HWbrush (2131888319) because uppercase
     * 'L' has a lower code than lowercase 'b'.
     */
    public static final int pref_key_HWLIAN = 2131888318;
    public static final int pref_key_HWbrush = 2131888319;
    public static final int pref_key_HWcolorIdx = 2131888320;
    public static final int pref_key_HWspeed = 2131888321;
    public static final int pref_key_IMEUPDATE = 2131888324;
    public static final int pref_key_JUZI = 2131888325;
    public static final int pref_key_KEYHANDMODE = 2131888326;
    public static final int pref_key_KEYMASK = 2131888327;
    public static final int pref_key_KEYWAV = 2131888328;
    public static final int pref_key_KEYWAV_ACG = 2131888329;
    public static final int pref_key_KEYWAV_SKIN = 2131888330;
    public static final int pref_key_KP_TIP_SHOW = 2131888332;
    public static final int pref_key_LANGUAGE = 2131888334;
    public static final int pref_key_LandHWRecMode = 2131888337;
    /**
     * The twenty pref_key_MH fields take 2131888338 to 2131888357 in text order: MH0, MH1, MH10 to
     * MH19, then MH2 to MH9. The value is therefore not pref_key_MH0 plus the suffix. pref_key_MH1
     * is 2131888339, but pref_key_MH2 is 2131888350, twelve above pref_key_MH0, and pref_key_MH9
     * ends the run at 2131888357.
     */
    public static final int pref_key_MH0 = 2131888338;
    public static final int pref_key_MH1 = 2131888339;
    public static final int pref_key_MH10 = 2131888340;
    public static final int pref_key_MH11 = 2131888341;
    public static final int pref_key_MH12 = 2131888342;
    public static final int pref_key_MH13 = 2131888343;
    public static final int pref_key_MH14 = 2131888344;
    public static final int pref_key_MH15 = 2131888345;
    public static final int pref_key_MH16 = 2131888346;
    public static final int pref_key_MH17 = 2131888347;
    public static final int pref_key_MH18 = 2131888348;
    public static final int pref_key_MH19 = 2131888349;
    public static final int pref_key_MH2 = 2131888350;
    public static final int pref_key_MH3 = 2131888351;
    public static final int pref_key_MH4 = 2131888352;
    public static final int pref_key_MH5 = 2131888353;
    public static final int pref_key_MH6 = 2131888354;
    public static final int pref_key_MH7 = 2131888355;
    public static final int pref_key_MH8 = 2131888356;
    public static final int pref_key_MH9 = 2131888357;
    public static final int pref_key_MINIMODE = 2131888358;
    public static final int pref_key_MIXENCH_SENTENCE = 2131888359;
    /**
     * pref_key_MIXENCH_SENTENCE (2131888359) comes before this field (2131888363) because 'X'
     * (0x58) is below '_' (0x5F).
     */
    public static final int pref_key_MI_DEFAULT_TIETU = 2131888363;
    public static final int pref_key_MOHU = 2131888365;
    public static final int pref_key_MOHU_CONFIG = 2131888366;
    public static final int pref_key_OPEN_SOURCE = 2131888367;
    public static final int pref_key_PHONEDN = 2131888368;
    public static final int pref_key_PHRASE = 2131888369;
    public static final int pref_key_PHRASE_CONFIG = 2131888370;
    public static final int pref_key_POPICON = 2131888371;
    public static final int pref_key_PY26LISTFILTER = 2131888374;
    /**
     * Follows pref_key_PY26LISTFILTER (2131888374) because uppercase 'Y' is below lowercase 'e'.
     * pref_key_PortHWRecMode (2131888376) comes next because 'e' is below 'o'.
     */
    public static final int pref_key_Personalize = 2131888375;
    public static final int pref_key_PortHWRecMode = 2131888376;
    public static final int pref_key_RECOVERYSETTINGS5_2 = 2131888377;
    public static final int pref_key_SERVICE_AGREEMENT = 2131888379;
    public static final int pref_key_SERVICE_PRIVACY = 2131888380;
    public static final int pref_key_SLIDINGSETTING = 2131888388;
    public static final int pref_key_SOFTH = 2131888389;
    public static final int pref_key_SOFTINPUT = 2131888390;
    /**
     * pref_key_SP10PrefIndex, pref_key_SPACE2LX and pref_key_SPPrefIndex take 2131888391 to
     * 2131888393 in that order, because '1' (0x31) is below 'A' (0x41) and 'A' is below 'P'
     * (0x50).
     */
    public static final int pref_key_SP10PrefIndex = 2131888391;
    public static final int pref_key_SPACE2LX = 2131888392;
    public static final int pref_key_SPPrefIndex = 2131888393;
    public static final int pref_key_T9 = 2131888394;
    public static final int pref_key_TRACEOPT1 = 2131888398;
    public static final int pref_key_TRACEOPT2 = 2131888399;
    public static final int pref_key_TYPETOUCHEFFECT = 2131888400;
    public static final int pref_key_TYPETOUCHEFFECT_ACG = 2131888401;
    public static final int pref_key_TYPETOUCHEFFECT_SKIN = 2131888402;
    public static final int pref_key_UPFREQ_5_2 = 2131888403;
    public static final int pref_key_USEREXP = 2131888405;
    public static final int pref_key_VIBRATE = 2131888406;
    public static final int pref_key_VIBRATE_SKIN = 2131888407;
    public static final int pref_key_WBPY = 2131888408;
    public static final int pref_key_WIFI_AUTO_DOWN = 2131888409;
    public static final int pref_key_WORDUPDATE = 2131888410;
    public static final int pref_key_YUNSHURU = 2131888411;
    /**
     * The first pref_key_ suffix starting with a lowercase letter, at 2131888412, one above
     * pref_key_YUNSHURU's 2131888411.
     */
    public static final int pref_key_about = 2131888412;
    public static final int pref_key_account_center = 2131888413;
    public static final int pref_key_account_manager = 2131888414;
    /**
     * pref_key_acg_font_size_level (2131888415) precedes pref_key_acgfont (2131888416) because the
     * underscore is lower than 'f'.
     */
    public static final int pref_key_acg_font_size_level = 2131888415;
    public static final int pref_key_acgfont = 2131888416;
    public static final int pref_key_acgfont_name = 2131888417;
    public static final int pref_key_acgfont_token = 2131888418;
    public static final int pref_key_add_collection_hint_shown = 2131888420;
    public static final int pref_key_added_game_list = 2131888421;
    public static final int pref_key_addspace = 2131888423;
    public static final int pref_key_advanced_setting = 2131888425;
    public static final int pref_key_ai_chat_setting = 2131888426;
    public static final int pref_key_allow_content = 2131888427;
    public static final int pref_key_ar_emoji_cand = 2131888428;
    public static final int pref_key_ar_publish_to_square = 2131888430;
    public static final int pref_key_auto_send = 2131888434;
    public static final int pref_key_auto_syn_userciku_in_wifi = 2131888435;
    public static final int pref_key_auto_voice_bd_search_switch = 2131888436;
    public static final int pref_key_backspaceassco = 2131888437;
    public static final int pref_key_basic_settings_root = 2131888438;
    public static final int pref_key_calculator = 2131888439;
    public static final int pref_key_cantonese_voice_input = 2131888442;
    public static final int pref_key_cap_first_word = 2131888443;
    public static final int pref_key_ci_edit = 2131888445;
    public static final int pref_key_ciku = 2131888446;
    public static final int pref_key_cjmode = 2131888447;
    public static final int pref_key_clipboard_setting = 2131888448;
    public static final int pref_key_clipboard_setting_enable = 2131888449;
    public static final int pref_key_clipboard_setting_shopping_info_mask = 2131888450;
    public static final int pref_key_clipboard_setting_show_in_cand = 2131888451;
    public static final int pref_key_cloud_backup = 2131888452;
    public static final int pref_key_cloud_user_ciku_root = 2131888455;
    public static final int pref_key_curved_category = 2131888457;
    public static final int pref_key_curved_fit = 2131888458;
    public static final int pref_key_custom_config_case_root = 2131888459;
    public static final int pref_key_debug_face_performance = 2131888463;
    public static final int pref_key_default_setting = 2131888464;
    public static final int pref_key_doutu_lock_hint_shown = 2131888465;
    public static final int pref_key_doutu_used = 2131888466;
    public static final int pref_key_emoji_invert_switch = 2131888469;
    public static final int pref_key_emoji_on_input = 2131888470;
    public static final int pref_key_emoji_on_lx = 2131888471;
    public static final int pref_key_emoji_setting = 2131888472;
    public static final int pref_key_emoji_switch = 2131888473;
    public static final int pref_key_en_auto_correct = 2131888474;
    public static final int pref_key_en_settings_root = 2131888475;
    public static final int pref_key_enable_sym26_panel = 2131888476;
    /**
     * pref_key_expt2 to pref_key_expt5 take 2131888477 to 2131888480 consecutively, with the
     * suffix order matching the value order.
     */
    public static final int pref_key_expt2 = 2131888477;
    public static final int pref_key_expt3 = 2131888478;
    public static final int pref_key_expt4 = 2131888479;
    public static final int pref_key_expt5 = 2131888480;
    public static final int pref_key_float_allow_fling = 2131888482;
    public static final int pref_key_float_allow_icon = 2131888483;
    public static final int pref_key_float_allow_notification = 2131888484;
    public static final int pref_key_float_input_status_icon = 2131888487;
    public static final int pref_key_float_mode_alpha_value = 2131888488;
    public static final int pref_key_float_mode_is_alpha_auto = 2131888489;
    public static final int pref_key_float_note_backup = 2131888490;
    public static final int pref_key_float_note_backup_recovery = 2131888491;
    public static final int pref_key_float_note_recovery = 2131888492;
    public static final int pref_key_float_open_miui = 2131888493;
    public static final int pref_key_float_stick_left = 2131888494;
    public static final int pref_key_float_tinyvoice_adjust_alpha_auto = 2131888495;
    public static final int pref_key_float_tinyvoice_alpha = 2131888496;
    public static final int pref_key_floatwindow = 2131888498;
    public static final int pref_key_floatwindow_custom = 2131888499;
    public static final int pref_key_font_default = 2131888500;
    public static final int pref_key_font_size = 2131888502;
    public static final int pref_key_front_mynotes = 2131888514;
    public static final int pref_key_front_quick_note = 2131888515;
    public static final int pref_key_front_quick_note_root = 2131888516;
    public static final int pref_key_front_quick_notification = 2131888517;
    public static final int pref_key_fuhao_files_root = 2131888518;
    public static final int pref_key_fuyin_settings_root = 2131888519;
    public static final int pref_key_game_board_setting = 2131888521;
    public static final int pref_key_game_corpus_send_switch = 2131888522;
    public static final int pref_key_game_float_keyboard_adjust_alpha_auto = 2131888523;
    public static final int pref_key_game_float_keyboard_alpha = 2131888524;
    public static final int pref_key_game_voice_send_switch = 2131888527;
    public static final int pref_key_general_other_category = 2131888530;
    public static final int pref_key_general_setting = 2131888531;
    public static final int pref_key_handwrite_pinyin_annotation = 2131888533;
    public static final int pref_key_handwriting = 2131888534;
    public static final int pref_key_handwriting_function_category = 2131888536;
    public static final int pref_key_hard_category = 2131888538;
    public static final int pref_key_hard_keyboard = 2131888539;
    /**
     * pref_key_help (2131888540) and pref_key_HELP (2131888315) differ only in letter case, as do
     * pref_key_phrase (2131888650) and pref_key_PHRASE (2131888369). Java treats each pair as two
     * separate fields with separate values, so matching names without regard to case would collide
     * on these pairs.
     */
    public static final int pref_key_help = 2131888540;
    /**
     * pref_key_impt1 to pref_key_impt5 fill 2131888544 to 2131888548, and pref_key_impt_contact
     * follows at 2131888549 because digits sort below the underscore.
     */
    public static final int pref_key_impt1 = 2131888544;
    public static final int pref_key_impt2 = 2131888545;
    public static final int pref_key_impt3 = 2131888546;
    public static final int pref_key_impt4 = 2131888547;
    public static final int pref_key_impt5 = 2131888548;
    public static final int pref_key_impt_contact = 2131888549;
    public static final int pref_key_input_type_bh = 2131888551;
    public static final int pref_key_input_type_en = 2131888552;
    public static final int pref_key_input_type_handwrite = 2131888553;
    public static final int pref_key_input_type_py = 2131888554;
    public static final int pref_key_input_type_voice = 2131888555;
    public static final int pref_key_input_type_wb = 2131888556;
    public static final int pref_key_is_mm_private = 2131888560;
    public static final int pref_key_keyboard_other_category = 2131888563;
    public static final int pref_key_local_user_ciku_root = 2131888573;
    public static final int pref_key_login = 2131888574;
    public static final int pref_key_login_account_type = 2131888575;
    public static final int pref_key_login_setting = 2131888576;
    public static final int pref_key_logomenu_content_recommend = 2131888581;
    public static final int pref_key_logout = 2131888582;
    public static final int pref_key_long_voice_status = 2131888584;
    public static final int pref_key_mix_fuzzy_settings_root = 2131888602;
    public static final int pref_key_mohuyin_settings_root = 2131888603;
    public static final int pref_key_navigation_smart_color = 2131888605;
    public static final int pref_key_noti = 2131888608;
    public static final int pref_key_noti_ad_notifications = 2131888609;
    public static final int pref_key_noti_emoji_emoticon_recommed = 2131888610;
    public static final int pref_key_noti_hotword_recommend = 2131888611;
    public static final int pref_key_noti_skin_recommend = 2131888613;
    public static final int pref_key_noti_switcher_settings = 2131888617;
    public static final int pref_key_npu_download = 2131888618;
    public static final int pref_key_npu_open = 2131888619;
    public static final int pref_key_num_setting = 2131888621;
    public static final int pref_key_offline_voice_scene = 2131888626;
    public static final int pref_key_operating_cand_manmal_switch = 2131888634;
    public static final int pref_key_permission_desc = 2131888641;
    public static final int pref_key_phrase = 2131888650;
    public static final int pref_key_pinyin_settings_root = 2131888651;
    public static final int pref_key_privacy_mode = 2131888653;
    public static final int pref_key_privacy_setting = 2131888655;
    public static final int pref_key_punctuation = 2131888657;
    public static final int pref_key_punctuation2 = 2131888658;
    /**
     * pref_key_reset1 to pref_key_reset4 take 2131888663 to 2131888666 consecutively.
     */
    public static final int pref_key_reset1 = 2131888663;
    public static final int pref_key_reset2 = 2131888664;
    public static final int pref_key_reset3 = 2131888665;
    public static final int pref_key_reset4 = 2131888666;
    public static final int pref_key_send_setting = 2131888678;
    public static final int pref_key_sentence_prediction = 2131888680;
    public static final int pref_key_showdragline = 2131888683;
    public static final int pref_key_showhint = 2131888684;
    public static final int pref_key_showpress = 2131888687;
    public static final int pref_key_shuangpin = 2131888688;
    public static final int pref_key_shuangpin_case_root = 2131888689;
    public static final int pref_key_skin_setting = 2131888693;
    public static final int pref_key_smart_cloud_category = 2131888695;
    public static final int pref_key_smart_cloud_word = 2131888697;
    public static final int pref_key_smart_cloud_word_auto = 2131888698;
    public static final int pref_key_smart_cloud_word_prediction = 2131888699;
    public static final int pref_key_smart_cloud_word_re_error = 2131888700;
    public static final int pref_key_smart_reply = 2131888701;
    public static final int pref_key_smart_search_switch = 2131888707;
    public static final int pref_key_sms_code = 2131888708;
    public static final int pref_key_sp10diy = 2131888709;
    public static final int pref_key_sp_manager = 2131888711;
    /**
     * Follows pref_key_sp_manager (2131888711) because '_' (0x5F) is below 'a' (0x61).
     * pref_key_spdiy (2131888713) follows this field because 'a' is below 'd'.
     */
    public static final int pref_key_spaceVoice = 2131888712;
    public static final int pref_key_spdiy = 2131888713;
    public static final int pref_key_spedit2 = 2131888714;
    public static final int pref_key_spedit6 = 2131888715;
    public static final int pref_key_sug_local_switch = 2131888722;
    public static final int pref_key_tietu_random_send_hint = 2131888724;
    public static final int pref_key_tietu_recommend_inside_ver = 2131888725;
    public static final int pref_key_tiny_voice_entry_bar_switch = 2131888726;
    public static final int pref_key_top_offset = 2131888729;
    public static final int pref_key_unique_result_switch = 2131888732;
    public static final int pref_key_update = 2131888733;
    public static final int pref_key_update_baibian_resources_in_wifi = 2131888734;
    public static final int pref_key_usermode = 2131888738;
    public static final int pref_key_virtual = 2131888740;
    /**
     * pref_key_voiceBarSwitch (2131888741) precedes pref_key_voice_auto_return (2131888742)
     * because uppercase 'B' is below the underscore.
     */
    public static final int pref_key_voiceBarSwitch = 2131888741;
    public static final int pref_key_voice_auto_return = 2131888742;
    public static final int pref_key_voice_custom = 2131888744;
    public static final int pref_key_voice_language = 2131888746;
    public static final int pref_key_voice_setting = 2131888748;
    public static final int pref_key_wb_code_hint = 2131888749;
    public static final int pref_key_wb_five_code_first_word_send = 2131888751;
    public static final int pref_key_wb_four_code_auto_send = 2131888752;
    public static final int pref_key_wb_mode_new = 2131888754;
    public static final int pref_key_wb_setting = 2131888755;
    /**
     * pref_key_wbmode (2131888758) is a different field from pref_key_wb_mode_new (2131888754);
     * the underscored names sort first because '_' is below 'm'.
     */
    public static final int pref_key_wbmode = 2131888758;
    public static final int pref_key_wordassco = 2131888760;
    public static final int pref_key_yuanyin_settings_root = 2131888761;
    public static final int pref_key_yuyin_settings_root = 2131888762;
    public static final int pref_key_zicifreq = 2131888764;
    public static final int pref_key_zishiying = 2131888765;
    /**
     * After the pref_key_ fields end at 2131888765, the three preview_popview_ fields resume at
     * 2131888796 to 2131888798.
     */
    public static final int preview_popview_collected = 2131888796;
    public static final int preview_popview_not_collect = 2131888797;
    public static final int preview_popview_send = 2131888798;
    /**
     * The four publish_ fields fill 2131888851 to 2131888854 without a gap.
     */
    public static final int publish_empty = 2131888851;
    public static final int publish_face_to_square = 2131888852;
    public static final int publish_tip = 2131888853;
    public static final int publish_to_square = 2131888854;
    public static final int qq_friend = 2131888878;
    public static final int rank_title = 2131888890;
    public static final int recent_acc = 2131888897;
    public static final int recommend = 2131888898;
    public static final int remmend_acc = 2131888915;
    public static final int remmend_sub_acc = 2131888916;
    public static final int remove = 2131888917;
    public static final int report_problem = 2131888921;
    /**
     * The sailor_ fields form an unbroken run of 41 from 2131888934 to 2131888974.
     */
    public static final int sailor_choose_upload = 2131888934;
    public static final int sailor_common_cancel = 2131888935;
    public static final int sailor_common_name = 2131888936;
    public static final int sailor_common_ok = 2131888937;
    public static final int sailor_error_page_maybe = 2131888938;
    public static final int sailor_error_page_network = 2131888939;
    public static final int sailor_error_page_reason1 = 2131888940;
    public static final int sailor_error_page_reason2 = 2131888941;
    public static final int sailor_error_page_reason3 = 2131888942;
    public static final int sailor_error_page_tip = 2131888943;
    public static final int sailor_errorpage_search_outsea_text = 2131888944;
    public static final int sailor_expires_on = 2131888945;
    public static final int sailor_issued_by = 2131888946;
    public static final int sailor_issued_on = 2131888947;
    public static final int sailor_issued_to = 2131888948;
    public static final int sailor_msg_activity_not_found = 2131888949;
    public static final int sailor_noapp_support_warning = 2131888950;
    public static final int sailor_noapp_support_warnings_header = 2131888951;
    public static final int sailor_org_name = 2131888952;
    public static final int sailor_org_unit = 2131888953;
    public static final int sailor_page_info = 2131888954;
    public static final int sailor_page_info_address = 2131888955;
    public static final int sailor_page_info_view = 2131888956;
    public static final int sailor_popup_copy_link = 2131888957;
    public static final int sailor_popup_open = 2131888958;
    public static final int sailor_popup_open_bg = 2131888959;
    public static final int sailor_popup_open_new = 2131888960;
    public static final int sailor_popup_select_text = 2131888961;
    public static final int sailor_popup_share = 2131888962;
    public static final int sailor_security_warning = 2131888963;
    /**
     * The sailor_ssl_ fields take 2131888964 to 2131888972 inside that run; sailor_ssl_certificate
     * precedes sailor_ssl_certificate_is_valid because a prefix sorts first.
     */
    public static final int sailor_ssl_certificate = 2131888964;
    public static final int sailor_ssl_certificate_is_valid = 2131888965;
    public static final int sailor_ssl_common_name = 2131888966;
    public static final int sailor_ssl_continue = 2131888967;
    public static final int sailor_ssl_expired = 2131888968;
    public static final int sailor_ssl_mismatch = 2131888969;
    public static final int sailor_ssl_not_yet_valid = 2131888970;
    public static final int sailor_ssl_untrusted = 2131888971;
    public static final int sailor_ssl_warnings_header = 2131888972;
    public static final int sailor_validity_period = 2131888973;
    public static final int sailor_view_certificate = 2131888974;
    /**
     * Holds 2131888980. The next field, save, jumps to 2131889053, leaving 72 numbers, 2131888981
     * to 2131889052, unmatched.
     */
    public static final int sapi_account_login_status = 2131888980;
    public static final int save = 2131889053;
    public static final int save_face_to_album = 2131889054;
    /**
     * The eight scene_voice_ fields fill 2131889060 to 2131889067 consecutively: two bar fields,
     * four hint fields, then two title fields.
     */
    public static final int scene_voice_bar_click_search = 2131889060;
    public static final int scene_voice_bar_press_search = 2131889061;
    public static final int scene_voice_hint_cancel = 2131889062;
    public static final int scene_voice_hint_listeing = 2131889063;
    public static final int scene_voice_hint_prepare = 2131889064;
    public static final int scene_voice_hint_recognizing = 2131889065;
    public static final int scene_voice_title_listeing = 2131889066;
    public static final int scene_voice_title_prepare = 2131889067;
    public static final int scroll_hint = 2131889071;
    /**
     * The search_ values are uneven: 2131889079 and 2131889080, then 2131889113, then 2131889115
     * to 2131889118. The number 2131889114, between the two image save fields, matches no field.
     */
    public static final int search_emoji_tiny_voice_btn = 2131889079;
    public static final int search_emotion_no_result = 2131889080;
    public static final int search_image_save_fail = 2131889113;
    public static final int search_image_save_ok = 2131889115;
    public static final int search_menu_title = 2131889116;
    public static final int search_net_error = 2131889117;
    public static final int search_no_result = 2131889118;
    /**
     * send (2131889170), send_doutu (2131889171) and send_face (2131889172) are consecutive;
     * setting_acc follows at 2131889182.
     */
    public static final int send = 2131889170;
    public static final int send_doutu = 2131889171;
    public static final int send_face = 2131889172;
    public static final int setting_acc = 2131889182;
    /**
     * The share_ values 2131889351, 2131889361, 2131889364, 2131889370 and 2131889372 leave gaps
     * of 10, 3, 6 and 2.
     */
    public static final int share_chooser_title = 2131889351;
    public static final int share_more = 2131889361;
    public static final int share_popup_toast = 2131889364;
    public static final int share_to = 2131889370;
    public static final int share_to_title = 2131889372;
    public static final int should_watch_video_completely = 2131889398;
    public static final int skin_downloaded = 2131889437;
    public static final int skin_local_manager_remove = 2131889450;
    public static final int skin_local_manager_select_all = 2131889451;
    /**
     * The three smart_voice_set_ fields (2131889588 to 2131889590) share their suffixes with the
     * offline_voice_set_ fields (2131888025 to 2131888027) but none of their numbers.
     */
    public static final int smart_voice_set_hint = 2131889588;
    public static final int smart_voice_set_hint_in_long_voice = 2131889589;
    public static final int smart_voice_set_title = 2131889590;
    public static final int sorry_no_result = 2131889593;
    public static final int space_hint_1 = 2131889602;
    /**
     * ssp_countdown_text through sticker_clicks fill 2131889611 to 2131889617 without a gap.
     */
    public static final int ssp_countdown_text = 2131889611;
    public static final int start_download_prefix = 2131889612;
    public static final int start_download_suffix = 2131889613;
    public static final int start_downloading_text = 2131889614;
    public static final int start_record = 2131889615;
    public static final int status_bar_notification_info_overflow = 2131889616;
    public static final int sticker_clicks = 2131889617;
    public static final int sticker_detail_source = 2131889631;
    public static final int sticker_detail_source_network = 2131889634;
    public static final int sticker_pack_add_fail = 2131889641;
    public static final int sticker_pack_add_suc = 2131889642;
    public static final int sticker_save_no_permission = 2131889654;
    public static final int stop_use = 2131889660;
    public static final int store_acc = 2131889662;
    public static final int str_login = 2131889670;
    public static final int str_voice_fighting_hint = 2131889678;
    public static final int str_voice_fighting_title = 2131889679;
    public static final int switch_to_offline_voice = 2131889718;
    public static final int switch_to_offline_voice2 = 2131889719;
    /**
     * The tietu_ fields sit at 2131889765 to 2131889767, 2131889769 to 2131889771 and 2131889773.
     */
    public static final int tietu_collection_count_reach_limit = 2131889765;
    public static final int tietu_collection_error = 2131889766;
    public static final int tietu_delete_confirm = 2131889767;
    public static final int tietu_delete_title_dialog = 2131889769;
    public static final int tietu_no_data_for_doutu = 2131889770;
    public static final int tietu_random_send_hint = 2131889771;
    public static final int tietu_search = 2131889773;
    /**
     * The three tiny_voice_return_hint_ fields take 2131889775 to 2131889777 consecutively.
     */
    public static final int tiny_voice_return_hint_desc = 2131889775;
    public static final int tiny_voice_return_hint_title_1 = 2131889776;
    public static final int tiny_voice_return_hint_title_2 = 2131889777;
    public static final int toast_unsupported_in_mode_pip = 2131889792;
    public static final int trans_disable_when_float_model = 2131889798;
    /**
     * A blank final set to 2131889801 in the static block. Like trans_lang_unselected and
     * translate_notsupport on the next lines, it is not a compile-time constant. All three still
     * fall in ascending order between trans_disable_when_float_model (2131889798) and
     * translation_add_language (2131889807).
     */
    public static final int trans_lang_selected;
    /**
     * Sorts after trans_lang_selected because 'u' is above 's', and takes the next number,
     * 2131889802, set in the static block.
     */
    public static final int trans_lang_unselected;
    /**
     * translate_ sorts after trans_ because '_' is below 'l', and before translation_ because 'e'
     * is below 'i'. Its value, 2131889806, set in the static block, leaves 2131889803 to
     * 2131889805 unmatched.
     */
    public static final int translate_notsupport;
    /**
     * translation_add_language through translation_too_long fill 2131889807 to 2131889821, fifteen
     * fields without a gap. Six are blank finals set in the static block and nine carry literals.
     * A switch over these numbers can use translation_mutual (2131889815) as a case label but not
     * translation_mutual_translation (2131889816).
     */
    public static final int translation_add_language = 2131889807;
    public static final int translation_auto_detect_translation = 2131889808;
    public static final int translation_chinese_short_name = 2131889809;
    public static final int translation_click_start_translate = 2131889810;
    public static final int translation_close_translate_after_open_peitu = 2131889811;
    /**
     * Assigned 2131889812 in the static block. Because callers load that value at run time,
     * changing it takes effect without recompiling them, whereas changing 2131889813 on the next
     * line does not.
     */
    public static final int translation_delete_language_message;
    public static final int translation_input_text = 2131889813;
    public static final int translation_language_type_error = 2131889814;
    public static final int translation_mutual = 2131889815;
    /**
     * Assigned 2131889816, one above translation_mutual, which it follows because a name sorts
     * after any shorter name it begins with.
     */
    public static final int translation_mutual_translation;
    /**
     * Reading this field forces this class to initialize and run its static block first. Reading
     * translation_other_2_ch_or_ch_2_en does not, because its 2131889818 is copied into the
     * caller.
     */
    public static final int translation_net_error;
    public static final int translation_other_2_ch_or_ch_2_en = 2131889818;
    /**
     * The close and ok fields take 2131889819 and 2131889820, ordered because 'c' is below 'o'.
     */
    public static final int translation_search_editor_close;
    public static final int translation_search_editor_ok;
    /**
     * The highest blank final, 2131889821, and the last number of the unbroken translation_ run.
     */
    public static final int translation_too_long;
    /**
     * Holds 2131889826, leaving 2131889822 to 2131889825 unmatched.
     */
    public static final int turn_voice_to_txt = 2131889826;
    /**
     * unlock_acc (2131889844) precedes up_glide_collection (2131889849) because 'n' is below 'p'.
     * update (2131889850) follows because '_' is below 'd'.
     */
    public static final int unlock_acc = 2131889844;
    public static final int up_glide_collection = 2131889849;
    public static final int update = 2131889850;
    /**
     * This field (2131889953) and the one after it (2131889985) stand alone. The voice_ fields
     * then begin at 2131890096, leaving the 110 numbers from 2131889986 to 2131890095 unmatched.
     */
    public static final int values_xx = 2131889953;
    public static final int vivo_def_alert_dialog_style = 2131889985;
    /**
     * The 86 voice_ fields span 2131890096 to 2131890189, 94 numbers. Eight are unmatched:
     * 2131890098, 2131890138, 2131890164, 2131890178 to 2131890181, and 2131890188.
     */
    public static final int voice_auto_return_hint = 2131890096;
    public static final int voice_auto_return_settings = 2131890097;
    /**
     * The voice_card_ fields take 2131890099 to 2131890105. With the fields that follow, they make
     * an unbroken stretch up to voice_custom_settings_hint at 2131890137.
     */
    public static final int voice_card_contact_notfound = 2131890099;
    public static final int voice_card_number_type_fax = 2131890100;
    public static final int voice_card_number_type_home = 2131890101;
    public static final int voice_card_number_type_mobile = 2131890102;
    public static final int voice_card_number_type_work = 2131890103;
    public static final int voice_card_please_select_contact = 2131890104;
    public static final int voice_card_please_select_one = 2131890105;
    public static final int voice_choose_language = 2131890106;
    public static final int voice_contacts_custom_uploaded = 2131890107;
    public static final int voice_contacts_custom_uploaded_error = 2131890108;
    public static final int voice_contacts_custom_uploading = 2131890109;
    public static final int voice_contacts_empty_error = 2131890110;
    public static final int voice_core_custom = 2131890111;
    public static final int voice_core_custom_detail = 2131890112;
    /**
     * The twenty voice_correct_ fields occupy 2131890113 to 2131890132 consecutively.
     */
    public static final int voice_correct_error_cannot_find_text = 2131890113;
    public static final int voice_correct_error_cannot_redo = 2131890114;
    public static final int voice_correct_error_cannot_undo = 2131890115;
    public static final int voice_correct_error_encode = 2131890116;
    public static final int voice_correct_error_nothing_clear = 2131890117;
    public static final int voice_correct_error_say_complete_command = 2131890118;
    public static final int voice_correct_error_say_complete_command_sub = 2131890119;
    public static final int voice_correct_error_unknown_command = 2131890120;
    public static final int voice_correct_error_unknown_command_none = 2131890121;
    public static final int voice_correct_hint_title = 2131890122;
    public static final int voice_correct_language_unsupport = 2131890123;
    public static final int voice_correct_long_speech_unsupport = 2131890124;
    public static final int voice_correct_mantainese_support_only = 2131890125;
    public static final int voice_correct_network_error_doutu = 2131890126;
    public static final int voice_correct_off_line_unsupport = 2131890127;
    public static final int voice_correct_redo_done = 2131890128;
    public static final int voice_correct_text_too_long = 2131890129;
    public static final int voice_correct_trigger_word = 2131890130;
    public static final int voice_correct_undo_done = 2131890131;
    public static final int voice_correct_unsupport = 2131890132;
    public static final int voice_ctrl_tip_text = 2131890133;
    public static final int voice_custom = 2131890134;
    public static final int voice_custom_delegatehint_hint = 2131890135;
    public static final int voice_custom_settings = 2131890136;
    public static final int voice_custom_settings_hint = 2131890137;
    public static final int voice_error = 2131890139;
    public static final int voice_feedback_error_hint = 2131890140;
    public static final int voice_feedback_saving_log = 2131890141;
    /**
     * The seventeen voice_hint_ fields fill 2131890142 to 2131890158 consecutively.
     * voice_hint_contact precedes voice_hint_contact_default_name because a prefix sorts first.
     */
    public static final int voice_hint_contact = 2131890142;
    public static final int voice_hint_contact_default_name = 2131890143;
    public static final int voice_hint_correct = 2131890144;
    public static final int voice_hint_correct_add = 2131890145;
    public static final int voice_hint_correct_change = 2131890146;
    public static final int voice_hint_correct_delete = 2131890147;
    public static final int voice_hint_correct_more = 2131890148;
    public static final int voice_hint_correct_suc = 2131890149;
    public static final int voice_hint_correct_title = 2131890150;
    public static final int voice_hint_correct_undo = 2131890151;
    public static final int voice_hint_emoji = 2131890152;
    public static final int voice_hint_smart = 2131890153;
    public static final int voice_hint_telephone = 2131890154;
    public static final int voice_hint_telephone_default_name = 2131890155;
    public static final int voice_hint_title = 2131890156;
    public static final int voice_hint_trigger = 2131890157;
    public static final int voice_hint_weather = 2131890158;
    public static final int voice_i_know = 2131890159;
    public static final int voice_is_finishing_for_timeout = 2131890160;
    public static final int voice_language_cantonese = 2131890161;
    public static final int voice_language_mandarin = 2131890162;
    public static final int voice_listening_not_operate = 2131890163;
    public static final int voice_noti_no = 2131890165;
    public static final int voice_noti_yes = 2131890166;
    public static final int voice_offline_auto_download = 2131890167;
    public static final int voice_offline_auto_download_tips = 2131890168;
    public static final int voice_offline_net_tips = 2131890169;
    public static final int voice_offline_no_support = 2131890170;
    public static final int voice_offline_voice = 2131890171;
    /**
     * The five voice_open_mic_error_dialog_ fields take 2131890172 to 2131890176. The content
     * fields come before the title fields, and the _L_pre names come before _M_post because 'L' is
     * below 'M'.
     */
    public static final int voice_open_mic_error_dialog_content_for_L_pre = 2131890172;
    public static final int voice_open_mic_error_dialog_content_for_L_pre_setting = 2131890173;
    public static final int voice_open_mic_error_dialog_content_for_M_post = 2131890174;
    public static final int voice_open_mic_error_dialog_title_for_L_pre = 2131890175;
    public static final int voice_open_mic_error_dialog_title_for_M_post = 2131890176;
    public static final int voice_pause = 2131890177;
    /**
     * Holds 2131890182, leaving 2131890178 to 2131890181 unmatched after voice_pause.
     * voice_settings_more (2131890186) follows the voice_setting_whisper_dialog_ fields because
     * '_' is below 's'.
     */
    public static final int voice_setting_title = 2131890182;
    public static final int voice_setting_whisper_dialog_hint_1 = 2131890183;
    public static final int voice_setting_whisper_dialog_hint_2 = 2131890184;
    public static final int voice_setting_whisper_dialog_title = 2131890185;
    public static final int voice_settings_more = 2131890186;
    public static final int voice_time_out = 2131890187;
    public static final int voice_whisper_pop_hint = 2131890189;
    public static final int wechat = 2131890196;
    public static final int wechat_moment = 2131890197;
    public static final int wechatsdk_app_id = 2131890199;
    public static final int wechatsdk_debug_app_id = 2131890201;
    public static final int weibo = 2131890204;
    public static final int weixin_emoji_send_hint = 2131890206;
    public static final int weixin_emoji_stop = 2131890207;
    /**
     * The two whisper_voice_ fields take 2131890211 and 2131890212; write_hint follows at
     * 2131890218.
     */
    public static final int whisper_voice_hint = 2131890211;
    public static final int whisper_voice_title = 2131890212;
    public static final int write_hint = 2131890218;
    /**
     * The end field (2131890224) precedes the start field because 'e' sorts below 's'. The start
     * field's 2131890225 is the largest value in the class, 15593422 below Integer.MAX_VALUE
     * (2147483647), so every literal here fits an int.
     */
    public static final int zeus_popup_not_support_protocol_end = 2131890224;
    public static final int zeus_popup_not_support_protocol_start = 2131890225;

    static {
        // Runs once, when the class is initialized, which happens no later than the first run-time
        // read of one of the fourteen blank finals above. Reads of the literal-initialized fields
        // never start it. Java requires each blank final to be assigned exactly once here, so
        // dropping or duplicating one of these lines fails compilation.
        auto = 2131886438;
        auto_label = 2131886450;
        bt_cancel = 2131886501;
        bt_confirm = 2131886505;
        // The assignments follow the declarations' ascending order, from 2131886438 to 2131889821.
        // The order has no run-time effect, because each line stores an independent literal into
        // its own field.
        paste_empty_hint = 2131888095;
        // The ten assignments from here to the end cover trans_lang_selected through
        // translation_too_long, 2131889801 to 2131889821. Six of them supply numbers inside the
        // unbroken translation_ run declared above.
        trans_lang_selected = 2131889801;
        trans_lang_unselected = 2131889802;
        translate_notsupport = 2131889806;
        translation_delete_language_message = 2131889812;
        translation_mutual_translation = 2131889816;
        translation_net_error = 2131889817;
        translation_search_editor_close = 2131889819;
        translation_search_editor_ok = 2131889820;
        translation_too_long = 2131889821;
    }
}
