/*
 * Holds a flat table of named int ids as public static final fields, which callers read through
 * the class name; nothing here changes after class initialization. Two kinds of field share one
 * numbering. Most take their value in the declaration, so they are compile-time constants that
 * javac copies into each caller's bytecode. The rest are blank finals given their value in the
 * static block at the end. Reading one of those blank finals from another class first runs this
 * class's initialization, and no method is declared, so that initialization is the only step any
 * caller depends on.
 */
package com.baidu;

/**
 * Marked final so no subclass can be declared; every member is static, so no instance is needed to
 * read any id.
 */
public final class DrawableResources2 {
	
	/**
	 * Lowest value in the class. From here the values run one per field with no break up to
	 * abc_spinner_textfield_background_material: 63 fields hold 2131231218 to 2131231280, and
	 * 2131231280 minus 2131231218 plus one is also 63.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;

    /**
     * Like every field given its value in its declaration, this is a constant variable. A class
     * compiled against it keeps the literal 2131231219 in its own bytecode, so a change to the
     * value here does not reach that class until it is recompiled too.
     */
    public static final int abc_action_bar_item_background_material = 2131231219;

    public static final int abc_btn_borderless_material = 2131231220;

    public static final int abc_btn_check_material = 2131231221;

    public static final int abc_btn_check_material_anim = 2131231222;

    /**
     * The trailing digits are part of the name only. _000 is 2131231223 and _015 is 2131231224,
     * one apart, so the values follow each field's place in the list, not the digits.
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
     * Here too the suffixes _00001 and _00012 map to adjacent values, 2131231231 and 2131231232.
     * No arithmetic on the suffix yields the id, so each must be read by its name.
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
     * First break in the run. abc_spinner_textfield_background_material is 2131231280 and this is
     * 2131231283, so 2131231281 and 2131231282 belong to no field in this class. Code must not
     * assume that every number between two ids names an entry.
     */
    public static final int abc_switch_thumb_material = 2131231283;

    public static final int abc_switch_track_mtrl_alpha = 2131231284;

    public static final int abc_tab_indicator_material = 2131231285;

    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;

    public static final int abc_text_cursor_material = 2131231287;

    /**
     * Another break: abc_text_cursor_material is 2131231287 and this is 2131231291, which leaves
     * 2131231288 through 2131231290 without a field here.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;

    public static final int abc_textfield_default_mtrl_alpha = 2131231292;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;

    public static final int abc_textfield_search_material = 2131231295;

    public static final int abc_vector_test = 2131231296;

    /**
     * The value jumps from abc_vector_test's 2131231296 to 2131231328 here, so the 31 numbers in
     * between hold no field in this class.
     */
    public static final int activity_emotion_arpreview_custom_edit = 2131231328;

    /**
     * Blank final with no initializer. The static block gives it 2131231329, one past the
     * 2131231328 above, so both kinds of declaration share one rising sequence. Because it is not
     * a constant variable, it cannot serve as a switch case label or as an annotation element
     * value, both of which need a constant expression.
     */
    public static final int activity_title_back;

    /**
     * Its static-block value, 2131231354, sits one below alert_dialog_cancel_bg's 2131231355, so
     * value order across both kinds of field matches declaration order here.
     */
    public static final int ai_voice_input_bg;

    public static final int alert_dialog_cancel_bg = 2131231355;

    public static final int alert_dialog_cancel_bg_main = 2131231356;

    public static final int alert_dialog_not_wifi_not_remain_bg = 2131231357;

    public static final int app_my_emotion_tab_bg = 2131231358;

    /**
     * 2131231361 follows app_my_emotion_tab_bg's 2131231358, so 2131231359 and 2131231360 are held
     * by no field here.
     */
    public static final int app_tabaction_banner_logo_4 = 2131231361;

    public static final int ar_access_denied_icon = 2131231364;

    /**
     * Starts a run of five blank finals, ar_add_livephoto through ar_back_showscene_half. The
     * static block numbers them 2131231365 to 2131231369, which exactly fills the space between
     * ar_access_denied_icon (2131231364) and ar_black_btn (2131231370).
     */
    public static final int ar_add_livephoto;

    public static final int ar_back_livephoto;

    public static final int ar_back_livephoto_full;

    public static final int ar_back_showscene_full;

    public static final int ar_back_showscene_half;

    public static final int ar_black_btn = 2131231370;

    public static final int ar_btn_black_normal = 2131231371;

    public static final int ar_btn_black_press = 2131231372;

    public static final int ar_btn_transparent_red = 2131231373;

    public static final int ar_btn_white = 2131231374;

    public static final int ar_btn_white_press = 2131231375;

    /**
     * A single blank final between two constants. ar_btn_white_press is 2131231375, this field
     * gets 2131231376 in the static block, and ar_camera_full_bg is 2131231377. Deleting this
     * declaration means deleting its assignment too, or the static block names an undeclared field
     * and no longer compiles.
     */
    public static final int ar_camera_cover;

    public static final int ar_camera_full_bg = 2131231377;

    public static final int ar_camera_half_bg = 2131231378;

    public static final int ar_circle_overlayer = 2131231379;

    public static final int ar_circle_view = 2131231380;

    public static final int ar_close_full = 2131231381;

    /**
     * Nine blank finals in a row, ar_count_time_red_point through ar_effect_change_selected_full,
     * take 2131231382 to 2131231390 in the static block. The next declared constant,
     * ar_emoji_back, is 2131231391.
     */
    public static final int ar_count_time_red_point;

    public static final int ar_count_time_white_point;

    public static final int ar_detail_bg;

    public static final int ar_effect_change;

    public static final int ar_effect_change_disable;

    public static final int ar_effect_change_disable_full;

    public static final int ar_effect_change_full;

    public static final int ar_effect_change_selected;

    public static final int ar_effect_change_selected_full;

    public static final int ar_emoji_back = 2131231391;

    public static final int ar_emoji_checked_main = 2131231392;

    public static final int ar_emoji_manager_check_box = 2131231393;

    public static final int ar_exposure_seekbar_progress = 2131231394;

    /**
     * Five blank finals, ar_face_driven through ar_flip_camera_full, hold 2131231395 to
     * 2131231399. They fall between ar_exposure_seekbar_progress (2131231394) and
     * ar_gradient_emoticon_bg (2131231400).
     */
    public static final int ar_face_driven;

    public static final int ar_flip_camera;

    public static final int ar_flip_camera_disable;

    public static final int ar_flip_camera_disable_full;

    public static final int ar_flip_camera_full;

    public static final int ar_gradient_emoticon_bg = 2131231400;

    public static final int ar_gradient_square_bg = 2131231401;

    /**
     * This pair gets 2131231402 and 2131231403 in the static block, right after
     * ar_gradient_square_bg's declared 2131231401.
     */
    public static final int ar_icon_normal;

    public static final int ar_icon_select;

    public static final int ar_img_acs_send_emoji = 2131231404;

    public static final int ar_img_bg = 2131231405;

    public static final int ar_indicate_livephoto = 2131231406;

    public static final int ar_item_btn_bg;

    public static final int ar_item_gradient_bg = 2131231408;

    /**
     * The two kinds alternate here. ar_jump_full is 2131231409 from the static block,
     * ar_jump_full_normal is a declared 2131231410, ar_jump_full_pop_bg is 2131231411 from the
     * static block, and ar_jump_full_pressed is a declared 2131231412. Only the declared ones are
     * inlined into callers; the others are read from this class at run time.
     */
    public static final int ar_jump_full;

    public static final int ar_jump_full_normal = 2131231410;

    public static final int ar_jump_full_pop_bg;

    public static final int ar_jump_full_pressed = 2131231412;

    public static final int ar_layer_emoticon;

    public static final int ar_line_livephoto = 2131231414;

    public static final int ar_loading = 2131231415;

    public static final int ar_manager_bottom_remove_back = 2131231416;

    public static final int ar_manager_bottom_remove_radio = 2131231417;

    /**
     * Six blank finals, ar_maodian through ar_maodian_right, take 2131231418 to 2131231423 in the
     * static block. ar_material_icon after them is a declared 2131231424.
     */
    public static final int ar_maodian;

    public static final int ar_maodian_focus;

    public static final int ar_maodian_full;

    public static final int ar_maodian_left;

    public static final int ar_maodian_mouth;

    public static final int ar_maodian_right;

    public static final int ar_material_icon = 2131231424;

    public static final int ar_material_placeholder;

    public static final int ar_material_placeholder_main;

    public static final int ar_module_download_back = 2131231427;

    /**
     * ar_music_off, ar_music_off_full, ar_music_on and ar_music_on_full are blank finals numbered
     * 2131231428 to 2131231431, in the same order as they are declared.
     */
    public static final int ar_music_off;

    public static final int ar_music_off_full;

    public static final int ar_music_on;

    public static final int ar_music_on_full;

    public static final int ar_my_edit_btn = 2131231432;

    public static final int ar_my_emotion_placeholder;

    public static final int ar_my_manager_icon = 2131231434;

    public static final int ar_myshow_add_item_bg = 2131231435;

    public static final int ar_operating_home_bg = 2131231436;

    public static final int ar_operating_home_button_bg = 2131231437;

    public static final int ar_operating_home_button_progress = 2131231438;

    public static final int ar_operating_home_close = 2131231439;

    public static final int ar_paihang = 2131231440;

    /**
     * Six blank finals, ar_pick_image to ar_placeholder_layer, receive 2131231441 to 2131231446.
     * ar_paihang above is 2131231440 and ar_pop_top_shadow_gradient below is 2131231447.
     */
    public static final int ar_pick_image;

    public static final int ar_pick_image_back;

    public static final int ar_pick_image_disable;

    public static final int ar_pick_image_disable_full;

    public static final int ar_pick_image_full;

    public static final int ar_placeholder_layer;

    public static final int ar_pop_top_shadow_gradient = 2131231447;

    public static final int ar_preview_ad_click = 2131231448;

    public static final int ar_preview_bootom_edit_list_item_bg = 2131231449;

    /**
     * Set to 2131231450 in the static block, between ar_preview_bootom_edit_list_item_bg's
     * 2131231449 and ar_progress's 2131231451.
     */
    public static final int ar_preview_bottom_edit_recommend_ic;

    public static final int ar_progress = 2131231451;

    public static final int ar_rank_close = 2131231452;

    /**
     * Fourteen blank finals, ar_record_capture_unfocused through ar_sound_origin, are numbered
     * 2131231453 to 2131231466 (2131231466 minus 2131231453 plus one is 14). The declared
     * ar_sound_select continues at 2131231467.
     */
    public static final int ar_record_capture_unfocused;

    public static final int ar_record_gif_normal;

    public static final int ar_record_gif_small;

    public static final int ar_record_gif_unfocus;

    public static final int ar_record_gif_unfocused;

    public static final int ar_record_photo_normal;

    public static final int ar_record_photo_small;

    public static final int ar_record_photo_unfocus;

    public static final int ar_record_video_normal;

    public static final int ar_record_video_small;

    public static final int ar_record_video_unfocus;

    public static final int ar_record_video_unfocused;

    public static final int ar_sound_mute;

    public static final int ar_sound_origin;

    public static final int ar_sound_select = 2131231467;

    public static final int ar_transparent_bg = 2131231468;

    public static final int ar_video_superscript = 2131231469;

    /**
     * ar_zan_normal and ar_zan_select get 2131231470 and 2131231471 in the static block, after
     * ar_video_superscript's declared 2131231469.
     */
    public static final int ar_zan_normal;

    public static final int ar_zan_select;

    public static final int aremoji_video_mark = 2131231472;

    /**
     * aremotion_acs_send is 2131231473, one above aremoji_video_mark's 2131231472.
     * aremotion_armaterial_setting is a declared 2131231474, and the blank finals
     * aremotion_background_taihe and aremotion_capture_bg follow at 2131231475 and 2131231476.
     */
    public static final int aremotion_acs_send;

    public static final int aremotion_armaterial_setting = 2131231474;

    public static final int aremotion_background_taihe;

    public static final int aremotion_capture_bg;

    public static final int aremotion_close_mark = 2131231477;

    public static final int aremotion_effect_restore = 2131231478;

    public static final int aremotion_effect_restore_normal = 2131231479;

    public static final int aremotion_effect_restore_pressed = 2131231480;

    public static final int aremotion_effect_seekbar_progress = 2131231481;

    public static final int aremotion_effect_seekbar_thumb = 2131231482;

    public static final int aremotion_exposure_seekbar_pro = 2131231483;

    public static final int aremotion_exposure_seekbar_progress = 2131231484;

    public static final int aremotion_exposure_seekbar_thumb = 2131231485;

    /**
     * aremotion_face_detect_error (2131231486) and aremotion_loading_pic (2131231488) are blank
     * finals, each set between declared neighbours. The first sits between 2131231485 and
     * 2131231487, the second between 2131231487 and 2131231489.
     */
    public static final int aremotion_face_detect_error;

    public static final int aremotion_gif_bg = 2131231487;

    public static final int aremotion_loading_pic;

    public static final int aremotion_material_bgmusic_flag = 2131231489;

    public static final int aremotion_material_category_item_bar = 2131231490;

    public static final int aremotion_material_category_item_bg = 2131231491;

    public static final int aremotion_material_download_flag = 2131231492;

    public static final int aremotion_material_item_bg = 2131231493;

    public static final int aremotion_material_item_bg_selected = 2131231494;

    public static final int aremotion_material_live2d_flag = 2131231495;

    public static final int aremotion_pick_image_back;

    public static final int aremotion_pick_image_hint_icon = 2131231497;

    public static final int aremotion_pick_image_hint_popupwindow_bg = 2131231498;

    public static final int aremotion_record_capture_press = 2131231499;

    /**
     * From here to aremotion_watermark_hd the kinds alternate often. The static block assigns
     * 2131231500, 2131231502 to 2131231505, and 2131231507 to 2131231510, while the declarations
     * hold 2131231499, 2131231501 and 2131231506.
     */
    public static final int aremotion_record_capture_unpress;

    public static final int aremotion_record_gif = 2131231501;

    public static final int aremotion_record_gif_press;

    public static final int aremotion_record_gif_unpress;

    public static final int aremotion_record_video;

    public static final int aremotion_record_video_bg;

    public static final int aremotion_record_video_press = 2131231506;

    public static final int aremotion_record_video_unpress;

    public static final int aremotion_recording_video;

    public static final int aremotion_textobject_border;

    public static final int aremotion_watermark_hd;

    public static final int arpreview_back = 2131231511;

    public static final int arpreview_bottom_edit_image = 2131231512;

    public static final int arpreview_bottom_edit_selected_2 = 2131231513;

    public static final int arpreview_close = 2131231514;

    public static final int arpreview_custom_edit_cursor = 2131231515;

    public static final int arpreview_custom_edit_popupwindow = 2131231516;

    public static final int arpreview_edit_bg = 2131231517;

    /**
     * arpreview_edit_remove is 2131231518, set in the static block between arpreview_edit_bg
     * (2131231517) and arpreview_share_gallery (2131231519).
     */
    public static final int arpreview_edit_remove;

    public static final int arpreview_share_gallery = 2131231519;

    /**
     * The value goes from 2131231519 to 2131231523, so 2131231520 to 2131231522 belong to no field
     * here.
     */
    public static final int audio_off_t = 2131231523;

    public static final int audio_on_t = 2131231524;

    public static final int avd_hide_password = 2131231525;

    public static final int avd_show_password = 2131231526;

    /**
     * The next field after this 2131231534 is 2131231635, so the 100 numbers from 2131231535 to
     * 2131231634 have no field in this class.
     */
    public static final int banner_search = 2131231534;
    /**
     * bg_ar_preview_custom_tag_edit and its _black form are 2131231635 and 2131231636. The
     * bg_blue_ entries continue one step at a time up to 2131231642.
     */
    public static final int bg_ar_preview_custom_tag_edit = 2131231635;

    public static final int bg_ar_preview_custom_tag_edit_black = 2131231636;

    public static final int bg_blue_bottom_left_radius_normal = 2131231637;

    public static final int bg_blue_bottom_left_radius_press = 2131231638;

    public static final int bg_blue_bottom_left_radius_selector = 2131231639;

    public static final int bg_blue_bottom_right_radius_normal = 2131231640;

    public static final int bg_blue_bottom_right_radius_press = 2131231641;

    public static final int bg_blue_bottom_right_radius_selector = 2131231642;

    /**
     * bg_emotion_sub_tab gets 2131231673 in the static block. That is well past
     * bg_blue_bottom_right_radius_selector's 2131231642 and well before black_oval_bg's
     * 2131231876, so a blank final can also sit inside a break in the numbering rather than next
     * to its neighbours.
     */
    public static final int bg_emotion_sub_tab;

    public static final int black_oval_bg = 2131231876;

    public static final int black_solid_normal = 2131231877;

    public static final int black_solid_pressed = 2131231878;

    /**
     * black_solid_normal is 2131231877 and black_solid_pressed is 2131231878, then this blank
     * final is 2131231879 and black_stroke_1dp is 2131231880. The selector value is read at run
     * time, while both of its neighbours are inlined into callers.
     */
    public static final int black_solid_selector;

    public static final int black_stroke_1dp = 2131231880;

    public static final int black_stroke_normal = 2131231881;

    public static final int black_stroke_pressed = 2131231882;

    public static final int black_stroke_selector = 2131231883;

    /**
     * 2131231886 follows black_stroke_selector's 2131231883, which skips 2131231884 and
     * 2131231885.
     */
    public static final int boutique_pointoff = 2131231886;

    public static final int boutique_pointon = 2131231887;

    public static final int browse_bottom_menu_back = 2131231888;

    public static final int browse_bottom_menu_back_disable = 2131231889;

    public static final int browse_bottom_menu_bg = 2131231890;

    public static final int browse_bottom_menu_forward = 2131231891;

    public static final int browse_bottom_menu_forward_disable = 2131231892;

    public static final int browse_bottom_menu_refresh = 2131231893;

    public static final int browse_bottom_menu_share = 2131231894;

    public static final int browse_bottom_menu_stop = 2131231895;

    public static final int browse_bottom_menu_tool = 2131231896;

    public static final int browse_bottom_menu_tool_copy = 2131231897;

    public static final int browse_bottom_menu_tool_open = 2131231898;

    public static final int browse_bottom_menu_tool_send = 2131231899;

    public static final int browse_bottom_search_bg = 2131231900;

    public static final int browse_context_menu_bg_drawable = 2131231901;

    public static final int browse_context_menu_copy = 2131231902;

    public static final int browse_context_menu_open = 2131231903;

    public static final int browse_context_menu_save = 2131231904;

    public static final int browse_menu_bg_drawable = 2131231905;

    /**
     * The value moves from browse_menu_bg_drawable's 2131231905 to 2131231910, so the four numbers
     * 2131231906 to 2131231909 have no field here.
     */
    public static final int browse_suggest_search_clear = 2131231910;

    public static final int btn_checkbox_checked_mtrl = 2131231918;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;

    public static final int btn_checkbox_unchecked_mtrl = 2131231920;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;

    public static final int btn_close_hint = 2131231922;

    public static final int btn_more_normal = 2131231923;

    public static final int btn_more_pressed = 2131231924;

    public static final int btn_paitongkuan_normal = 2131231928;

    public static final int btn_paitongkuan_pressed = 2131231929;

    /**
     * btn_paitongkuan_pressed is 2131231929 and this is 2131231933, so 2131231930 to 2131231932
     * hold no field in this class.
     */
    public static final int btn_publish = 2131231933;

    public static final int btn_qq_normal = 2131231934;

    public static final int btn_qq_pressed = 2131231935;

    public static final int btn_qq_share = 2131231936;

    public static final int btn_radio_off_mtrl = 2131231939;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;

    /**
     * btn_radio_off_to_on_mtrl_animation is 2131231940 and this is 2131231943, so 2131231941 and
     * 2131231942 are not used by this class.
     */
    public static final int btn_radio_on_mtrl = 2131231943;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;

    public static final int btn_save_local = 2131231945;

    public static final int btn_save_local_normal = 2131231946;

    public static final int btn_save_local_pressed = 2131231947;

    public static final int btn_share_more = 2131231948;

    public static final int btn_transparent_shape = 2131231952;

    public static final int btn_transparent_shape_press = 2131231953;

    public static final int btn_weibo_normal = 2131231954;

    public static final int btn_weibo_pressed = 2131231955;

    public static final int btn_weibo_share = 2131231956;

    public static final int btn_weixin_normal = 2131231957;

    public static final int btn_weixin_pressed = 2131231958;

    public static final int btn_weixin_share = 2131231959;

    public static final int button_background = 2131231960;

    public static final int button_background_pressed = 2131231961;

    public static final int cancel_btn = 2131231966;

    public static final int cancel_btn_bg = 2131231967;

    public static final int cancel_btn_bg_pressed = 2131231968;

    public static final int cand_sort_halo_a = 2131231975;

    public static final int cand_sort_halo_b = 2131231976;

    public static final int change_icon_selector = 2131231991;

    public static final int clear_text_btn = 2131232007;

    public static final int close_tag = 2131232018;

    public static final int cloud_input_permission_first_confirm = 2131232022;

    public static final int cloud_input_permission_warning = 2131232023;

    /**
     * collect_face_bg and collect_face_has_select are blank finals at 2131232043 and 2131232044,
     * directly before the declared collect_face_normal (2131232045) and collect_face_pressed
     * (2131232046). collection below takes 2131232047 the same way.
     */
    public static final int collect_face_bg;

    public static final int collect_face_has_select;

    public static final int collect_face_normal = 2131232045;

    public static final int collect_face_pressed = 2131232046;

    public static final int collection;

    public static final int collection_normal = 2131232048;

    public static final int collection_press = 2131232049;

    public static final int collection_shape = 2131232050;

    public static final int cus_skin_share = 2131232063;

    public static final int cus_skin_share_pressed = 2131232064;

    public static final int cus_try_share = 2131232065;

    public static final int custom_blue_btn_bg = 2131232066;

    public static final int custom_blue_btn_bg_pressed = 2131232067;

    public static final int custom_blue_button = 2131232068;

    /**
     * custom_collection_normal is 2131232069 in the static block, after custom_blue_button's
     * 2131232068. No field here holds 2131232070, and custom_effect_change resumes at 2131232071.
     */
    public static final int custom_collection_normal;

    public static final int custom_effect_change;

    public static final int custom_effect_change_disable;

    public static final int custom_effect_change_selected;

    public static final int custom_flip_camera;

    public static final int custom_flip_camera_disable;

    public static final int custom_music_off;

    public static final int custom_music_on;

    public static final int custom_not_collection_normal = 2131232078;

    public static final int custom_not_collection_press = 2131232079;

    /**
     * Fifteen consecutive blank finals, custom_pick_image through
     * custom_record_video_unfocused_panel, get 2131232080 to 2131232082 and then 2131232084 to
     * 2131232095. Because 2131232083 is skipped, their values are not the declaration position
     * added to one base.
     */
    public static final int custom_pick_image;

    public static final int custom_pick_image_back;

    public static final int custom_pick_image_disable;

    public static final int custom_record_capture;

    public static final int custom_record_capture_panel;

    public static final int custom_record_capture_unfocused;

    public static final int custom_record_capture_unfocused_panel;

    public static final int custom_record_gif;

    public static final int custom_record_gif_panel;

    public static final int custom_record_gif_unfocused;

    public static final int custom_record_gif_unfocused_panel;

    public static final int custom_record_video;

    public static final int custom_record_video_panel;

    public static final int custom_record_video_unfocused;

    public static final int custom_record_video_unfocused_panel;

    /**
     * 2131232097 comes after custom_record_video_unfocused_panel's 2131232095, so nothing here
     * holds 2131232096.
     */
    public static final int custom_sort_icon = 2131232097;

    public static final int custom_tietu_manage_delete_btn = 2131232098;

    public static final int custom_tietu_manage_selected = 2131232099;

    public static final int custom_tietu_manage_unselected = 2131232100;

    public static final int custom_tietu_manager_check_box = 2131232101;

    public static final int design_fab_background = 2131232122;

    public static final int design_ic_visibility = 2131232123;

    public static final int design_ic_visibility_off = 2131232124;

    public static final int design_password_eye = 2131232125;

    public static final int design_snackbar_background = 2131232126;

    public static final int doutu_loading = 2131232139;

    public static final int doutu_preview_placeholder_tiny = 2131232140;

    /**
     * doutu_tab_locked and doutu_tab_unlocked take 2131232141 and 2131232142 in the static block,
     * right after doutu_preview_placeholder_tiny's 2131232140.
     */
    public static final int doutu_tab_locked;

    public static final int doutu_tab_unlocked;

    public static final int download_button_fore = 2131232147;

    public static final int download_circle = 2131232149;

    public static final int downloaded_circle = 2131232151;

    /**
     * emoji_activity_t, emoji_ar_manager and emoji_back are blank finals at 2131232163 to
     * 2131232165. The declared emoji_back_pressed is 2131232166, so the two fields of that name
     * pair differ in kind even though their values are adjacent.
     */
    public static final int emoji_activity_t;

    public static final int emoji_ar_manager;

    public static final int emoji_back;

    public static final int emoji_back_pressed = 2131232166;

    public static final int emoji_banner = 2131232167;

    public static final int emoji_bear_t;

    public static final int emoji_del = 2131232170;

    public static final int emoji_del_press = 2131232171;

    /**
     * The emitter ids follow the text order of the names, not the number in them. emoji_emitter_0
     * is 2131232173, _1 is 2131232174, _100 is 2131232175, _2 is 2131232176, and so on up to _9 at
     * 2131232183 and _sym at 2131232184. An index cannot be turned into an id by adding it to _0's
     * value: for index 2 that gives 2131232175, which is _100.
     */
    public static final int emoji_emitter_0;

    public static final int emoji_emitter_1;

    public static final int emoji_emitter_100;

    public static final int emoji_emitter_2;

    public static final int emoji_emitter_3;

    public static final int emoji_emitter_4;

    public static final int emoji_emitter_5;

    public static final int emoji_emitter_6;

    public static final int emoji_emitter_7;

    public static final int emoji_emitter_8;

    public static final int emoji_emitter_9;

    public static final int emoji_emitter_sym;

    public static final int emoji_flag_t;

    public static final int emoji_food_t;

    public static final int emoji_item_bg = 2131232187;

    public static final int emoji_item_normal_bg = 2131232188;

    public static final int emoji_item_pressed_bg = 2131232189;

    public static final int emoji_list_car = 2131232190;

    /**
     * emoji_list_clock (2131232191) and emoji_list_emoji_t (2131232192) are blank finals between
     * the declared emoji_list_car (2131232190) and emoji_list_flower (2131232193).
     */
    public static final int emoji_list_clock;

    public static final int emoji_list_emoji_t;

    public static final int emoji_list_flower = 2131232193;

    public static final int emoji_list_fuhao_t;

    public static final int emoji_list_notice = 2131232195;

    /**
     * emoji_object_t is 2131232201 while emoji_list_notice is 2131232195, so 2131232196 to
     * 2131232200 belong to no field here. emoji_preview follows at 2131232202.
     */
    public static final int emoji_object_t;

    public static final int emoji_preview;

    public static final int emoji_skin_bg_selector = 2131232203;

    public static final int emoji_skin_change_dialog_bg_t = 2131232204;

    public static final int emoji_skin_change_prompt_t = 2131232205;

    public static final int emoji_store = 2131232206;

    public static final int emoji_symbol = 2131232207;

    public static final int emoji_tab_weixin_icon_t = 2131232208;

    public static final int emoji_tietu_bcakup_icon = 2131232209;

    /**
     * emoji_travel_t and emoji_vivo_del are 2131232210 and 2131232211 from the static block.
     * emoticon_full_bg resumes declared values at 2131232212.
     */
    public static final int emoji_travel_t;

    public static final int emoji_vivo_del;

    public static final int emoticon_full_bg = 2131232212;

    public static final int emoticon_preview_collect_t;

    public static final int emoticon_preview_send_t;

    public static final int emotion2_add_emotion_collection = 2131232215;

    public static final int emotion2_add_emotion_person_num = 2131232216;

    public static final int emotion2_already_add_emotion_collection;

    public static final int emotion2_close;

    public static final int emotion2_collect = 2131232219;

    public static final int emotion2_default_icon = 2131232220;

    public static final int emotion2_down_arrow;

    public static final int emotion2_download = 2131232222;

    public static final int emotion2_fetch_failed;

    public static final int emotion2_item_icon_bg_t;

    public static final int emotion2_item_icon_night_bg_t;

    public static final int emotion2_no_history_t = 2131232226;

    public static final int emotion2_price_bg = 2131232227;

    public static final int emotion2_rec_add_emotion_t;

    public static final int emotion2_send = 2131232229;

    public static final int emotion2_share_bg = 2131232230;

    public static final int emotion2_single_detail_left_star_t = 2131232231;

    public static final int emotion2_single_detail_more_t = 2131232232;

    public static final int emotion2_single_detail_packet_bg_t = 2131232233;

    public static final int emotion2_single_detail_right_star_t = 2131232234;

    public static final int emotion2_sticker_panel_doutu_t = 2131232235;

    public static final int emotion2_up_arrow;

    public static final int emotion_back = 2131232237;

    public static final int emotion_back_normal = 2131232238;

    public static final int emotion_back_pressed = 2131232239;

    public static final int emotion_back_t = 2131232240;

    public static final int emotion_bottom_line = 2131232241;

    public static final int emotion_cand_gradient_line = 2131232242;

    public static final int emotion_cand_sort_button = 2131232243;

    public static final int emotion_cand_sort_page = 2131232244;

    public static final int emotion_collection_setting = 2131232245;

    /**
     * emotion_custom_loading_error, emotion_custom_not_collection and emotion_doutu_loading are
     * 2131232246 to 2131232248. After two declared entries, emotion_emoji_store through
     * emotion_placeholder are 25 blank finals numbered 2131232251 to 2131232275.
     */
    public static final int emotion_custom_loading_error;

    public static final int emotion_custom_not_collection;

    public static final int emotion_doutu_loading;

    public static final int emotion_emoji_send = 2131232249;

    public static final int emotion_emoji_send_press = 2131232250;

    public static final int emotion_emoji_store;

    public static final int emotion_fab_del;

    public static final int emotion_icon_search_t;

    public static final int emotion_image_preview_placeholder_tiny;

    public static final int emotion_my_ar_def_icon1_t;

    public static final int emotion_my_ar_def_icon2_t;

    public static final int emotion_my_ar_def_icon3_t;

    public static final int emotion_my_ar_def_icon4_t;

    public static final int emotion_my_ar_make_icon_t;

    public static final int emotion_my_def_icon1_t;

    public static final int emotion_my_def_icon2_t;

    public static final int emotion_my_def_icon3_t;

    public static final int emotion_my_def_icon4_t;

    public static final int emotion_my_def_icon5_t;

    public static final int emotion_my_sticker_def1_dark;

    public static final int emotion_my_sticker_def_1_t;

    public static final int emotion_my_sticker_def_2_t;

    public static final int emotion_my_sticker_def_3_t;

    public static final int emotion_my_sticker_def_4_t;

    public static final int emotion_my_sticker_def_5_t;

    public static final int emotion_my_tab_def_emoticon_t;

    public static final int emotion_my_tab_def_sticker_t;

    public static final int emotion_my_tab_manage_t;

    public static final int emotion_peitu_guide_t;

    public static final int emotion_placeholder;

    /**
     * Declared values resume here at 2131232276. emotion_recent_icon below returns to the static
     * block at 2131232278, the one number between this pair's 2131232277 and emotion_return's
     * 2131232279.
     */
    public static final int emotion_preview_activity_back_bg = 2131232276;

    public static final int emotion_preview_activity_close_bg = 2131232277;

    public static final int emotion_recent_icon;

    public static final int emotion_return = 2131232279;

    /**
     * emotion_soft_tab_selected_bg and its _theme form are 2131232280 and 2131232281 from the
     * static block. emotion_soft_tab_seletced_bg_night, spelled as it stands, is a declared
     * 2131232282.
     */
    public static final int emotion_soft_tab_selected_bg;

    public static final int emotion_soft_tab_selected_bg_theme;

    public static final int emotion_soft_tab_seletced_bg_night = 2131232282;

    public static final int emotion_soft_tab_split_line = 2131232283;

    public static final int emotion_split_line = 2131232284;

    public static final int emotion_store_new = 2131232285;

    public static final int emotion_store_new_tips = 2131232286;

    public static final int emotion_sub_tab_selector_bg = 2131232287;

    public static final int emotion_sym_add_bg = 2131232288;

    public static final int emotion_tab_gradient_line = 2131232289;

    /**
     * emotion_tab_place_holder is 2131232290, between emotion_tab_gradient_line's 2131232289 and
     * emotion_trash_unins's 2131232291.
     */
    public static final int emotion_tab_place_holder;

    public static final int emotion_trash_unins = 2131232291;

    public static final int emotion_trash_unins_button = 2131232292;

    public static final int emotion_trash_unins_pressed = 2131232293;

    public static final int empty_content_icon = 2131232294;

    public static final int enabled_btn = 2131232295;

    public static final int enabled_btn_bg = 2131232296;

    public static final int enabled_btn_bg_pressed = 2131232297;

    public static final int explorer_progress = 2131232299;

    public static final int explorer_progress_bar = 2131232300;

    /**
     * Three fab_ names share one shape: a blank final base name followed by declared _normal and
     * _selected entries one and two above it. fab_ar is 2131232301, fab_emoji is 2131232304 and
     * fab_tietu is 2131232311. fab_menu at 2131232308 has _normal and _pressed in the same two
     * places.
     */
    public static final int fab_ar;

    public static final int fab_ar_normal = 2131232302;

    public static final int fab_ar_selected = 2131232303;

    public static final int fab_emoji;

    public static final int fab_emoji_normal = 2131232305;

    public static final int fab_emoji_selected = 2131232306;

    public static final int fab_hint_bg;

    public static final int fab_menu;

    public static final int fab_menu_normal = 2131232309;

    public static final int fab_menu_pressed = 2131232310;

    public static final int fab_tietu;

    public static final int fab_tietu_normal = 2131232312;

    public static final int fab_tietu_selected = 2131232313;

    /**
     * fresh_button is 2131232371. The 57 numbers between fab_tietu_selected's 2131232313 and this
     * value hold no field here.
     */
    public static final int fresh_button = 2131232371;

    public static final int front_list_close = 2131232402;

    public static final int front_list_nonet = 2131232415;

    /**
     * go_to_square_bg is 2131232536 from the static block, directly before its declared _normal
     * (2131232537) and _pressed (2131232538).
     */
    public static final int go_to_square_bg;

    public static final int go_to_square_normal = 2131232537;

    public static final int go_to_square_pressed = 2131232538;

    public static final int guide_btef = 2131232542;

    public static final int guide_btef_other = 2131232543;

    /**
     * header_loading, header_loading_0 and header_loading_1 are 2131232613 to 2131232615. As with
     * the emitter ids, the suffix digit is not an offset from the base, since _0 is one above
     * header_loading itself.
     */
    public static final int header_loading = 2131232613;

    public static final int header_loading_0 = 2131232614;

    public static final int header_loading_1 = 2131232615;

    public static final int header_normal = 2131232616;

    public static final int history_divider = 2131232620;

    public static final int home_ic_search_t = 2131232621;

    public static final int ic_ar_preview_bottom_edit_cancle = 2131232632;

    /**
     * Set to 2131232633 in the static block, between the declared 2131232632 above and the _normal
     * and _press forms at 2131232634 and 2131232635 below.
     */
    public static final int ic_ar_preview_bottom_list_item_edit;

    public static final int ic_ar_preview_bottom_list_item_edit_normal = 2131232634;

    public static final int ic_ar_preview_bottom_list_item_edit_press = 2131232635;

    public static final int ic_ar_preview_send = 2131232636;

    public static final int ic_ar_remake_new = 2131232637;

    public static final int ic_arpreview_send = 2131232638;

    public static final int ic_arpreview_send_touch = 2131232639;

    public static final int ic_btn_ar_preview_play = 2131232652;

    public static final int ic_change_voice_new = 2131232656;

    public static final int ic_clock_black_24dp = 2131232659;

    /**
     * ic_done is 2131232667, set in the static block. ic_clock_black_24dp above is 2131232659 and
     * ic_easter_egg_close below is 2131232670.
     */
    public static final int ic_done;

    public static final int ic_easter_egg_close = 2131232670;

    public static final int ic_edit_text_new = 2131232672;

    public static final int ic_keyboard_black_24dp = 2131232696;

    public static final int ic_language_edit_t = 2131232712;

    public static final int ic_language_search_clear_t = 2131232714;

    public static final int ic_language_search_empty_t = 2131232715;

    public static final int ic_language_search_t = 2131232716;

    public static final int ic_mtrl_checked_circle = 2131232729;

    public static final int ic_mtrl_chip_checked_black = 2131232730;

    public static final int ic_mtrl_chip_checked_circle = 2131232731;

    public static final int ic_mtrl_chip_close_circle = 2131232732;

    /**
     * 2131232862 follows ic_mtrl_chip_close_circle's 2131232732. icon comes after the ic_ names
     * because '_' precedes 'o' in character order.
     */
    public static final int icon = 2131232862;

    public static final int icon_back_title_normal = 2131232866;

    public static final int icon_back_title_pressed_normal = 2131232867;

    public static final int icon_camera_title_normal;

    public static final int icon_camera_title_pressed;

    public static final int icon_change_normal = 2131232873;

    public static final int icon_change_press = 2131232874;

    public static final int icon_close = 2131232877;

    public static final int icon_close_cand_pressed = 2131232879;

    public static final int icon_close_dialog_normal = 2131232880;

    /**
     * icon_close_normal (2131232881) and icon_close_pressed (2131232888) are blank finals that sit
     * apart. The three declared icon_close_panel_banner entries, 2131232885 to 2131232887, lie
     * between them, and 2131232882 to 2131232884 belong to no field here.
     */
    public static final int icon_close_normal;

    public static final int icon_close_panel_banner = 2131232885;

    public static final int icon_close_panel_banner_normal = 2131232886;

    public static final int icon_close_panel_banner_pressed = 2131232887;

    public static final int icon_close_pressed;

    public static final int icon_close_preview = 2131232889;

    public static final int icon_close_title_normal = 2131232891;

    public static final int icon_close_title_pressed = 2131232892;

    public static final int icon_dufault_base = 2131232898;

    /**
     * icon_history is 2131232921 from the static block, after icon_dufault_base's 2131232898 and
     * before icon_lighting's 2131232924.
     */
    public static final int icon_history;

    public static final int icon_lighting = 2131232924;

    /**
     * icon_material_manager_normal and its _full form are 2131232928 and 2131232929, both from the
     * static block.
     */
    public static final int icon_material_manager_normal;

    public static final int icon_material_manager_normal_full;

    public static final int icon_paitongkuan = 2131232935;

    public static final int icon_paitongkuan_normal = 2131232936;

    public static final int icon_paitongkuan_press = 2131232937;

    public static final int icon_permission_contact = 2131232938;

    public static final int icon_permission_location = 2131232939;

    public static final int icon_permission_storage = 2131232940;

    public static final int icon_permission_voice = 2131232941;

    public static final int icon_send_flight = 2131232952;

    public static final int icon_send_normal = 2131232953;

    public static final int icon_send_press = 2131232954;

    public static final int icon_voice = 2131232964;

    /**
     * icon_voice is 2131232964, then icon_voice_close and icon_voice_open are 2131232965 and
     * 2131232966 from the static block, then the declared icon_voice_open_new is 2131232967.
     */
    public static final int icon_voice_close;

    public static final int icon_voice_open;

    public static final int icon_voice_open_new = 2131232967;

    /**
     * The ime_alert_dialog_ values do not all step by one: 2131232973, then 2131232975 to
     * 2131232978, then 2131232980, 2131232982, 2131232984, 2131232986 and 2131232988. The skipped
     * numbers 2131232974, 2131232979, 2131232981, 2131232983, 2131232985 and 2131232987 belong to
     * no field here.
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

    public static final int input_view_bg = 2131233027;

    public static final int language_search_edit_bg = 2131233075;

    public static final int list_bkg = 2131233086;

    public static final int list_bkg_even = 2131233087;

    public static final int list_bkg_odd = 2131233088;

    /**
     * loading_bg_big_ai, loading_bg_big_main and loading_error are blank finals at 2131233098 to
     * 2131233100. loading_pic follows as a declared 2131233101.
     */
    public static final int loading_bg_big_ai;

    public static final int loading_bg_big_main;

    public static final int loading_error;

    public static final int loading_pic = 2131233101;

    public static final int local_manger_remove_back = 2131233105;

    public static final int local_manger_remove_radio = 2131233106;

    public static final int manager_selected = 2131233120;

    public static final int manager_selected_normal = 2131233121;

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

    public static final int mm_bottom_btn = 2131233214;

    public static final int mm_bottom_btn_pressed = 2131233215;

    public static final int mm_bottom_btn_selector = 2131233216;

    /**
     * mod_key1 to mod_key3 are consecutive, 2131233226 to 2131233228, so mod_key1 plus 2 equals
     * mod_key3. That holds for these three only, as the emoji_emitter_ values show.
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

    public static final int mtrl_popupmenu_background = 2131233255;

    public static final int mtrl_popupmenu_background_dark = 2131233256;

    public static final int mtrl_tabs_default_indicator = 2131233257;

    /**
     * Six blank finals, my_emotion_tab_emoticon_pressed_t through my_emotion_tab_stick_t, get
     * 2131233263 to 2131233268. navigation_empty_icon below is 2131233271, so 2131233269 and
     * 2131233270 have no field here.
     */
    public static final int my_emotion_tab_emoticon_pressed_t;

    public static final int my_emotion_tab_emoticon_t;

    public static final int my_emotion_tab_icon_diy_press_t;

    public static final int my_emotion_tab_icon_diy_t;

    public static final int my_emotion_tab_stick_pressed_t;

    public static final int my_emotion_tab_stick_t;

    public static final int navigation_empty_icon = 2131233271;

    public static final int net_error = 2131233272;

    public static final int no_result = 2131233280;

    /**
     * not_collection is 2131233281 from the static block, one above no_result's 2131233280 and one
     * below not_collection_normal's 2131233282.
     */
    public static final int not_collection;

    public static final int not_collection_normal = 2131233282;

    public static final int not_collection_press = 2131233283;

    public static final int not_wifi_dialog_checked = 2131233284;

    public static final int not_wifi_dialog_unchecked = 2131233285;

    public static final int noti_no_network = 2131233291;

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
     * 244 numbers lie between notify_panel_notification_icon_bg's 2131233303 and this 2131233548,
     * and no field here holds any of them.
     */
    public static final int paitongkuan_btn = 2131233548;

    public static final int paitongkuan_icon_selector = 2131233549;

    public static final int panel_error = 2131233550;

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

    /**
     * permission_open_bg is 2131233588 in the static block. 2131233587, between
     * permission_noti_bar_bkg's 2131233586 and this value, belongs to no field here.
     */
    public static final int permission_open_bg;

    public static final int permission_phone_icon = 2131233589;

    public static final int permission_reason_btn = 2131233591;

    public static final int permission_reason_btn_bg_normal = 2131233592;

    public static final int permission_reason_btn_bg_pressed = 2131233593;

    public static final int permission_reason_topview_bg = 2131233594;

    public static final int permission_refuse_btn_left_normal = 2131233595;

    public static final int permission_refuse_btn_left_pressed = 2131233596;

    public static final int permission_refuse_btn_right_normal = 2131233597;

    public static final int permission_refuse_btn_right_pressed = 2131233598;

    public static final int permission_sd_new_icon = 2131233599;

    public static final int permission_skin_icon = 2131233600;

    public static final int permission_voice_icon = 2131233601;

    public static final int permission_words_icon = 2131233602;

    /**
     * progress_bar_rotate_circle is 2131233670 and the declared progress_bg is 2131233671.
     * progress_rotate, progress_shape_black, progress_shape_blue and publish_face_to_square_bg
     * then take 2131233672 to 2131233675, all from the static block.
     */
    public static final int progress_bar_rotate_circle;

    public static final int progress_bg = 2131233671;

    public static final int progress_rotate;

    public static final int progress_shape_black;

    public static final int progress_shape_blue;

    public static final int publish_face_to_square_bg;

    public static final int publish_face_to_square_normal = 2131233676;

    public static final int publish_face_to_square_pressed = 2131233677;

    public static final int rank_close_normal = 2131233686;

    public static final int rank_close_pressed = 2131233687;

    public static final int refresh_icon = 2131233692;

    public static final int round_bg = 2131233697;

    /**
     * After this 2131233703 the next value is save_face_to_album_bg's 2131233886, which leaves 182
     * numbers without a field here.
     */
    public static final int sailor_ssl_ic_dialog_browser_security_bad = 2131233703;

    public static final int save_face_to_album_bg = 2131233886;

    public static final int save_face_to_album_normal = 2131233887;

    public static final int save_face_to_album_pressed = 2131233888;

    /**
     * scroll is 2131233893, after save_face_to_album_pressed's 2131233888, so 2131233889 to
     * 2131233892 hold no field here.
     */
    public static final int scroll = 2131233893;

    public static final int search_button = 2131233903;

    /**
     * search_icon is 2131233930 from the static block, while its _normal and _pressed forms are
     * declared constants at 2131233931 and 2131233932. A new value for search_icon reaches callers
     * without recompiling them; a new value for either of the other two does not.
     */
    public static final int search_icon;

    public static final int search_icon_normal = 2131233931;

    public static final int search_icon_pressed = 2131233932;

    public static final int search_input_bkg = 2131233933;

    public static final int search_shape_corner = 2131233955;

    public static final int search_share_wx_cycle = 2131233959;

    public static final int send_face_bg = 2131233977;

    public static final int send_face_normal = 2131233978;

    public static final int send_face_pressed = 2131233979;

    public static final int send_icon_selector = 2131233980;

    public static final int setting_list_arrow = 2131233983;

    public static final int share_cancel_button = 2131234024;

    public static final int share_font_selector = 2131234037;

    public static final int skin_detail_share_bg = 2131234092;

    public static final int skin_mark_download = 2131234108;

    public static final int smart_open_hint_bg = 2131234123;

    public static final int sort_emotion = 2131234137;

    /**
     * The three space_hint_bubble_ values step by two: 2131234168, 2131234170 and 2131234172.
     * Nothing here holds 2131234169 or 2131234171.
     */
    public static final int space_hint_bubble_left = 2131234168;

    public static final int space_hint_bubble_mid = 2131234170;

    public static final int space_hint_bubble_right = 2131234172;

    public static final int ssp_audio_checkbox = 2131234181;

    public static final int ssp_banner_background = 2131234182;

    /**
     * 2131234184 follows ssp_banner_background's 2131234182, which skips 2131234183.
     */
    public static final int ssp_download_button_background = 2131234184;

    public static final int ssp_download_guide_t = 2131234185;

    public static final int ssp_download_guide_text_t = 2131234186;

    public static final int ssp_oval_background = 2131234187;

    public static final int ssp_score_half_star_t = 2131234188;

    public static final int ssp_score_star_t = 2131234189;

    public static final int svg_no_content = 2131234208;

    /**
     * svg_no_content is declared as 2131234208, and its _dark and _light forms come from the
     * static block as 2131234209 and 2131234210.
     */
    public static final int svg_no_content_dark;

    public static final int svg_no_content_light;

    /**
     * From svg_no_content_light's 2131234210 to this 2131234230, the 19 numbers 2131234211 to
     * 2131234229 have no field.
     */
    public static final int test_custom_background = 2131234230;

    public static final int theme_mark_background = 2131234231;

    public static final int theme_mark_background_download = 2131234232;

    public static final int theme_mark_background_other = 2131234233;

    public static final int theme_mark_background_pressed = 2131234234;

    public static final int theme_mark_downloaded = 2131234235;

    public static final int tietu_collection_red = 2131234237;

    /**
     * tietu_manager is 2131234238 and the declared tietu_manager_check_box is 2131234239.
     * tietu_manager_divider, tietu_recommend and tietu_tab_collection then take 2131234240 to
     * 2131234242 from the static block, and tips_arrow_blue resumes at 2131234255.
     */
    public static final int tietu_manager;

    public static final int tietu_manager_check_box = 2131234239;

    public static final int tietu_manager_divider;

    public static final int tietu_recommend;

    public static final int tietu_tab_collection;

    public static final int tips_arrow_blue = 2131234255;

    public static final int tips_arrow_dark = 2131234256;

    public static final int tips_arrow_white = 2131234257;

    /**
     * tips_arrow_white is 2131234257 and this is 2131234259, so no field here holds 2131234258.
     */
    public static final int tips_text_bg_blue = 2131234259;

    public static final int tips_text_bg_dark = 2131234260;

    public static final int tips_text_bg_white = 2131234261;

    public static final int title_tab_divider = 2131234266;

    public static final int toast_shape = 2131234268;

    public static final int tooltip_frame_dark = 2131234274;

    public static final int tooltip_frame_light = 2131234275;

    public static final int trending_gradient_shape = 2131234317;

    /**
     * At 2131234353, the highest value given in a declaration. Only watermark_new_hd, set in the
     * static block, is higher.
     */
    public static final int upgrade_dialog_info_bkg = 2131234353;

    /**
     * Highest value in the class, 2131234647, given in the static block. It is 294 above
     * upgrade_dialog_info_bkg's 2131234353 and still 16249000 below Integer.MAX_VALUE
     * (2147483647), so every id here is a positive int.
     */
    public static final int watermark_new_hd;

    // These ids are set at class initialization, so they are not compile-time constants.
    static {
        // Each right-hand side below is a plain literal and none reads another field, so
        // reordering these lines would change no value. The compiler does require that each blank
        // final declared above is assigned here exactly once; leaving one out, or assigning one
        // twice, is a compile-time error.
        activity_title_back = 2131231329;
        ai_voice_input_bg = 2131231354;
        ar_add_livephoto = 2131231365;
        ar_back_livephoto = 2131231366;
        ar_back_livephoto_full = 2131231367;
        ar_back_showscene_full = 2131231368;
        ar_back_showscene_half = 2131231369;
        ar_camera_cover = 2131231376;
        ar_count_time_red_point = 2131231382;
        ar_count_time_white_point = 2131231383;
        ar_detail_bg = 2131231384;
        ar_effect_change = 2131231385;
        ar_effect_change_disable = 2131231386;
        ar_effect_change_disable_full = 2131231387;
        ar_effect_change_full = 2131231388;
        ar_effect_change_selected = 2131231389;
        ar_effect_change_selected_full = 2131231390;
        ar_face_driven = 2131231395;
        ar_flip_camera = 2131231396;
        ar_flip_camera_disable = 2131231397;
        ar_flip_camera_disable_full = 2131231398;
        ar_flip_camera_full = 2131231399;
        ar_icon_normal = 2131231402;
        ar_icon_select = 2131231403;
        ar_item_btn_bg = 2131231407;
        ar_jump_full = 2131231409;
        ar_jump_full_pop_bg = 2131231411;
        ar_layer_emoticon = 2131231413;
        ar_maodian = 2131231418;
        ar_maodian_focus = 2131231419;
        ar_maodian_full = 2131231420;
        ar_maodian_left = 2131231421;
        ar_maodian_mouth = 2131231422;
        ar_maodian_right = 2131231423;
        ar_material_placeholder = 2131231425;
        ar_material_placeholder_main = 2131231426;
        ar_music_off = 2131231428;
        ar_music_off_full = 2131231429;
        ar_music_on = 2131231430;
        ar_music_on_full = 2131231431;
        ar_my_emotion_placeholder = 2131231433;
        ar_pick_image = 2131231441;
        ar_pick_image_back = 2131231442;
        ar_pick_image_disable = 2131231443;
        ar_pick_image_disable_full = 2131231444;
        ar_pick_image_full = 2131231445;
        ar_placeholder_layer = 2131231446;
        ar_preview_bottom_edit_recommend_ic = 2131231450;
        ar_record_capture_unfocused = 2131231453;
        ar_record_gif_normal = 2131231454;
        ar_record_gif_small = 2131231455;
        ar_record_gif_unfocus = 2131231456;
        ar_record_gif_unfocused = 2131231457;
        ar_record_photo_normal = 2131231458;
        ar_record_photo_small = 2131231459;
        ar_record_photo_unfocus = 2131231460;
        ar_record_video_normal = 2131231461;
        ar_record_video_small = 2131231462;
        ar_record_video_unfocus = 2131231463;
        ar_record_video_unfocused = 2131231464;
        ar_sound_mute = 2131231465;
        ar_sound_origin = 2131231466;
        ar_zan_normal = 2131231470;
        ar_zan_select = 2131231471;
        aremotion_acs_send = 2131231473;
        aremotion_background_taihe = 2131231475;
        aremotion_capture_bg = 2131231476;
        aremotion_face_detect_error = 2131231486;
        aremotion_loading_pic = 2131231488;
        aremotion_pick_image_back = 2131231496;
        aremotion_record_capture_unpress = 2131231500;
        aremotion_record_gif_press = 2131231502;
        aremotion_record_gif_unpress = 2131231503;
        aremotion_record_video = 2131231504;
        aremotion_record_video_bg = 2131231505;
        aremotion_record_video_unpress = 2131231507;
        aremotion_recording_video = 2131231508;
        aremotion_textobject_border = 2131231509;
        aremotion_watermark_hd = 2131231510;
        arpreview_edit_remove = 2131231518;
        // Between arpreview_edit_remove's 2131231518 and black_solid_selector's 2131231879, this
        // 2131231673 is the only value assigned in this block.
        bg_emotion_sub_tab = 2131231673;
        black_solid_selector = 2131231879;
        collect_face_bg = 2131232043;
        collect_face_has_select = 2131232044;
        collection = 2131232047;
        custom_collection_normal = 2131232069;
        custom_effect_change = 2131232071;
        custom_effect_change_disable = 2131232072;
        custom_effect_change_selected = 2131232073;
        custom_flip_camera = 2131232074;
        custom_flip_camera_disable = 2131232075;
        custom_music_off = 2131232076;
        custom_music_on = 2131232077;
        custom_pick_image = 2131232080;
        custom_pick_image_back = 2131232081;
        custom_pick_image_disable = 2131232082;
        custom_record_capture = 2131232084;
        custom_record_capture_panel = 2131232085;
        custom_record_capture_unfocused = 2131232086;
        custom_record_capture_unfocused_panel = 2131232087;
        custom_record_gif = 2131232088;
        custom_record_gif_panel = 2131232089;
        custom_record_gif_unfocused = 2131232090;
        custom_record_gif_unfocused_panel = 2131232091;
        custom_record_video = 2131232092;
        custom_record_video_panel = 2131232093;
        custom_record_video_unfocused = 2131232094;
        custom_record_video_unfocused_panel = 2131232095;
        doutu_tab_locked = 2131232141;
        doutu_tab_unlocked = 2131232142;
        emoji_activity_t = 2131232163;
        emoji_ar_manager = 2131232164;
        emoji_back = 2131232165;
        emoji_bear_t = 2131232168;
        // These twelve emitter assignments run in name order, so 2131232175 goes to
        // emoji_emitter_100, between _1 and _2.
        emoji_emitter_0 = 2131232173;
        emoji_emitter_1 = 2131232174;
        emoji_emitter_100 = 2131232175;
        emoji_emitter_2 = 2131232176;
        emoji_emitter_3 = 2131232177;
        emoji_emitter_4 = 2131232178;
        emoji_emitter_5 = 2131232179;
        emoji_emitter_6 = 2131232180;
        emoji_emitter_7 = 2131232181;
        emoji_emitter_8 = 2131232182;
        emoji_emitter_9 = 2131232183;
        emoji_emitter_sym = 2131232184;
        emoji_flag_t = 2131232185;
        emoji_food_t = 2131232186;
        emoji_list_clock = 2131232191;
        emoji_list_emoji_t = 2131232192;
        emoji_list_fuhao_t = 2131232194;
        emoji_object_t = 2131232201;
        emoji_preview = 2131232202;
        emoji_travel_t = 2131232210;
        emoji_vivo_del = 2131232211;
        emoticon_preview_collect_t = 2131232213;
        emoticon_preview_send_t = 2131232214;
        emotion2_already_add_emotion_collection = 2131232217;
        emotion2_close = 2131232218;
        emotion2_down_arrow = 2131232221;
        emotion2_fetch_failed = 2131232223;
        emotion2_item_icon_bg_t = 2131232224;
        emotion2_item_icon_night_bg_t = 2131232225;
        emotion2_rec_add_emotion_t = 2131232228;
        emotion2_up_arrow = 2131232236;
        emotion_custom_loading_error = 2131232246;
        emotion_custom_not_collection = 2131232247;
        emotion_doutu_loading = 2131232248;
        emotion_emoji_store = 2131232251;
        emotion_fab_del = 2131232252;
        emotion_icon_search_t = 2131232253;
        emotion_image_preview_placeholder_tiny = 2131232254;
        emotion_my_ar_def_icon1_t = 2131232255;
        emotion_my_ar_def_icon2_t = 2131232256;
        emotion_my_ar_def_icon3_t = 2131232257;
        emotion_my_ar_def_icon4_t = 2131232258;
        emotion_my_ar_make_icon_t = 2131232259;
        emotion_my_def_icon1_t = 2131232260;
        emotion_my_def_icon2_t = 2131232261;
        emotion_my_def_icon3_t = 2131232262;
        emotion_my_def_icon4_t = 2131232263;
        emotion_my_def_icon5_t = 2131232264;
        emotion_my_sticker_def1_dark = 2131232265;
        emotion_my_sticker_def_1_t = 2131232266;
        emotion_my_sticker_def_2_t = 2131232267;
        emotion_my_sticker_def_3_t = 2131232268;
        emotion_my_sticker_def_4_t = 2131232269;
        emotion_my_sticker_def_5_t = 2131232270;
        emotion_my_tab_def_emoticon_t = 2131232271;
        emotion_my_tab_def_sticker_t = 2131232272;
        emotion_my_tab_manage_t = 2131232273;
        emotion_peitu_guide_t = 2131232274;
        emotion_placeholder = 2131232275;
        emotion_recent_icon = 2131232278;
        emotion_soft_tab_selected_bg = 2131232280;
        emotion_soft_tab_selected_bg_theme = 2131232281;
        emotion_tab_place_holder = 2131232290;
        // fab_ar, fab_emoji, fab_hint_bg, fab_menu and fab_tietu take 2131232301, 2131232304,
        // 2131232307, 2131232308 and 2131232311. Every number between them belongs to a declared
        // _normal, _selected or _pressed entry.
        fab_ar = 2131232301;
        fab_emoji = 2131232304;
        fab_hint_bg = 2131232307;
        fab_menu = 2131232308;
        fab_tietu = 2131232311;
        go_to_square_bg = 2131232536;
        ic_ar_preview_bottom_list_item_edit = 2131232633;
        ic_done = 2131232667;
        icon_camera_title_normal = 2131232871;
        icon_camera_title_pressed = 2131232872;
        icon_close_normal = 2131232881;
        icon_close_pressed = 2131232888;
        icon_history = 2131232921;
        icon_material_manager_normal = 2131232928;
        icon_material_manager_normal_full = 2131232929;
        icon_voice_close = 2131232965;
        icon_voice_open = 2131232966;
        loading_bg_big_ai = 2131233098;
        loading_bg_big_main = 2131233099;
        loading_error = 2131233100;
        my_emotion_tab_emoticon_pressed_t = 2131233263;
        my_emotion_tab_emoticon_t = 2131233264;
        my_emotion_tab_icon_diy_press_t = 2131233265;
        my_emotion_tab_icon_diy_t = 2131233266;
        my_emotion_tab_stick_pressed_t = 2131233267;
        my_emotion_tab_stick_t = 2131233268;
        not_collection = 2131233281;
        permission_open_bg = 2131233588;
        progress_bar_rotate_circle = 2131233670;
        progress_rotate = 2131233672;
        progress_shape_black = 2131233673;
        progress_shape_blue = 2131233674;
        publish_face_to_square_bg = 2131233675;
        search_icon = 2131233930;
        svg_no_content_dark = 2131234209;
        svg_no_content_light = 2131234210;
        tietu_manager = 2131234238;
        tietu_manager_divider = 2131234240;
        tietu_recommend = 2131234241;
        tietu_tab_collection = 2131234242;
        // Last assignment and largest value, 2131234647. Once this line runs, class initialization
        // is complete and every blank final above holds its value; only then does another class
        // that reads one of them see it.
        watermark_new_hd = 2131234647;
    }
}
