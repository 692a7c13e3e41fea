/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no logic. Callers read the fields directly by name. The values rise strictly in
 * declaration order, so no two fields share a number. Each number therefore maps back to at most
 * one name in this class.
 */
package com.baidu;

/**
 * The class is final, but it declares no constructor, so Java supplies an implicit public
 * no-argument one; since every member is static, an instance would carry nothing. Each field is a
 * constant variable (a static final int with a literal initializer). The compiler copies such
 * values into the bytecode of every class that reads them. Editing a number here therefore leaves
 * already-compiled callers using the old number until they are rebuilt. Being constants, the
 * fields can also serve as case labels in a switch.
 */
public final class LayoutIds5 {
    
    /**
     * From this field through abc_tooltip the values run without gaps, from 2131558422 to
     * 2131558449 in steps of one, which is 28 fields for 28 numbers. The table as a whole is not
     * contiguous, though. Adding an offset to one field is not a reliable way to reach another:
     * the gaps further down make such arithmetic land on unnamed numbers.
     */
    public static final int abc_action_bar_title_item = 2131558422;
    
    public static final int abc_action_bar_up_container = 2131558423;
    
    public static final int abc_action_menu_item_layout = 2131558424;
    
    public static final int abc_action_menu_layout = 2131558425;
    
    public static final int abc_action_mode_bar = 2131558426;
    
    public static final int abc_action_mode_close_item_material = 2131558427;
    
    public static final int abc_activity_chooser_view = 2131558428;
    
    public static final int abc_activity_chooser_view_list_item = 2131558429;
    
    public static final int abc_alert_dialog_button_bar_material = 2131558430;
    
    public static final int abc_alert_dialog_material = 2131558431;
    
    public static final int abc_alert_dialog_title_material = 2131558432;
    
    public static final int abc_cascading_menu_item_layout = 2131558433;
    
    public static final int abc_dialog_title_material = 2131558434;
    
    public static final int abc_expanded_menu_layout = 2131558435;
    
    public static final int abc_list_menu_item_checkbox = 2131558436;
    
    public static final int abc_list_menu_item_icon = 2131558437;
    
    public static final int abc_list_menu_item_layout = 2131558438;
    
    public static final int abc_list_menu_item_radio = 2131558439;
    
    public static final int abc_popup_menu_header_item_layout = 2131558440;
    
    public static final int abc_popup_menu_item_layout = 2131558441;
    
    public static final int abc_screen_content_include = 2131558442;
    
    public static final int abc_screen_simple = 2131558443;
    
    public static final int abc_screen_simple_overlay_action_mode = 2131558444;
    
    public static final int abc_screen_toolbar = 2131558445;
    
    public static final int abc_search_dropdown_item_icons_2line = 2131558446;
    
    public static final int abc_search_view = 2131558447;
    
    public static final int abc_select_dialog_material = 2131558448;
    
    public static final int abc_tooltip = 2131558449;
    
    /**
     * This value, 2131558450, is exactly one above abc_tooltip, so the unbroken run from the first
     * field extends one step further here. The run ends at this field.
     */
    public static final int acess_guide_layout = 2131558450;
    
    /**
     * The sequence skips here: acess_guide_layout is 2131558450 and this field is 2131558453, a
     * difference of 3. So 2131558451 and 2131558452 belong to no name in this class. A switch
     * whose case labels are these fields would send either of those numbers to its default branch.
     */
    public static final int acs_open_guide_dialog = 2131558453;
    
    public static final int activity_aroperating = 2131558465;
    
    public static final int activity_aroperating_home = 2131558466;
    
    public static final int activity_aroperating_home_not_support = 2131558467;
    
    /**
     * A wider gap sits just above this field. activity_aroperating_home_not_support is 2131558467
     * and this is 2131558507, so the 39 numbers from 2131558468 to 2131558506 have no name here.
     * Code that scans a numeric range of these constants must expect such holes.
     */
    public static final int activity_permission = 2131558507;
    
    public static final int activity_pre_show_login_layout = 2131558510;
    
    public static final int activity_title = 2131558537;
    
    public static final int ai_ar_emoji_item = 2131558544;
    
    public static final int ai_ar_emoji_page = 2131558545;
    
    public static final int ai_ar_material_item = 2131558546;
    
    public static final int ai_ar_module_loading_view = 2131558547;
    
    public static final int ai_ar_skin_local_manager_remove = 2131558548;
    
    public static final int ai_emotion_tab = 2131558549;
    
    public static final int ai_function_bar = 2131558550;
    
    public static final int ai_loading_view = 2131558551;
    
    /**
     * One number, 2131558552, is skipped between ai_loading_view and this field. A similar
     * one-step skip follows at alert_dialog_common_layout, whose value 2131558556 leaves
     * 2131558555 unnamed.
     */
    public static final int ai_permission_image_text_layout = 2131558553;
    
    public static final int ai_permission_reason_dialog = 2131558554;
    
    public static final int alert_dialog_common_layout = 2131558556;
    
    public static final int alert_dialog_layout_ime_preview = 2131558557;
    
    public static final int alert_dialog_not_wifi_layout = 2131558558;
    
    public static final int alert_dialog_not_wifi_layout_mainline = 2131558559;
    
    /**
     * From this field through arview_ar_preview2 the values are contiguous, 2131558561 to
     * 2131558643. That gives 83 numbers for 83 fields, the longest unbroken run in the table. It
     * covers every ar_ name and then the aremotion, aritem, arlayout, arpreview and arview names,
     * in that order.
     */
    public static final int ar_bottom_layout = 2131558561;
    
    public static final int ar_bottom_normal = 2131558562;
    
    public static final int ar_cand_layout = 2131558563;
    
    public static final int ar_collect_preview = 2131558564;
    
    public static final int ar_common_recycler = 2131558565;
    
    public static final int ar_emoji_cand_backbutton = 2131558566;
    
    public static final int ar_emoji_item_main = 2131558567;
    
    public static final int ar_emoji_item_panel = 2131558568;
    
    public static final int ar_emoji_page_main = 2131558569;
    
    public static final int ar_emoticon_full_layout = 2131558570;
    
    public static final int ar_emoticon_half_layout = 2131558571;
    
    public static final int ar_emotion_home_activity = 2131558572;
    
    public static final int ar_emotion_manager_ai = 2131558573;
    
    public static final int ar_emotion_manager_main = 2131558574;
    
    public static final int ar_emotion_video_guide = 2131558575;
    
    public static final int ar_full_liveimage = 2131558576;
    
    public static final int ar_full_record_activity = 2131558577;
    
    public static final int ar_full_record_top_layout = 2131558578;
    
    public static final int ar_home_actionbar_layout = 2131558579;
    
    public static final int ar_item = 2131558580;
    
    public static final int ar_item_video = 2131558581;
    
    public static final int ar_landscape_layout = 2131558582;
    
    public static final int ar_live_gesture_layout = 2131558583;
    
    public static final int ar_liveimage = 2131558584;
    
    public static final int ar_loading_pop = 2131558585;
    
    public static final int ar_make_load_activity = 2131558586;
    
    public static final int ar_manager_bottom_layout_main = 2131558587;
    
    public static final int ar_material_item_main = 2131558588;
    
    public static final int ar_my_detail_buttons_assess_denied = 2131558589;
    
    public static final int ar_my_detail_buttons_assessed = 2131558590;
    
    public static final int ar_my_detail_buttons_local = 2131558591;
    
    public static final int ar_my_detail_mask_view = 2131558592;
    
    public static final int ar_my_emotion_detail_item = 2131558593;
    
    public static final int ar_my_emotion_recycler = 2131558594;
    
    public static final int ar_mycollect_manager_item = 2131558595;
    
    public static final int ar_myemotion_delete_dialog = 2131558596;
    
    public static final int ar_myshow_item = 2131558597;
    
    public static final int ar_myshow_video = 2131558598;
    
    public static final int ar_net_err_layout = 2131558599;
    
    public static final int ar_parise_layout = 2131558600;
    
    public static final int ar_preview_bottom_edit_list_item = 2131558601;
    
    public static final int ar_publish_recycler = 2131558602;
    
    public static final int ar_rank_controller = 2131558603;
    
    public static final int ar_rank_item = 2131558604;
    
    public static final int ar_rank_item_video = 2131558605;
    
    public static final int ar_rank_paitongkuan = 2131558606;
    
    public static final int ar_rank_recycler = 2131558607;
    
    public static final int ar_record_item_halfscreen_recordbutton = 2131558608;
    
    public static final int ar_record_item_recordbutton = 2131558609;
    
    public static final int ar_sound_picker = 2131558610;
    
    public static final int ar_sound_picker_item = 2131558611;
    
    public static final int ar_square_detail_item = 2131558612;
    
    public static final int ar_square_detail_item_controller = 2131558613;
    
    public static final int ar_square_detail_item_video = 2131558614;
    
    public static final int ar_square_detail_paitongkuan = 2131558615;
    
    public static final int ar_square_detail_send = 2131558616;
    
    public static final int ar_square_item = 2131558617;
    
    public static final int ar_square_item_controller = 2131558618;
    
    public static final int ar_square_item_video = 2131558619;
    
    public static final int ar_square_layout = 2131558620;
    
    public static final int ar_square_paitongkuan = 2131558621;
    
    public static final int ar_square_send = 2131558622;
    
    public static final int ar_sub_type_item = 2131558623;
    
    /**
     * The names sort by character code, not by word. All ar_ names come before this aremotion name
     * because the underscore (code 95) is less than the letter e (code 101). Likewise, emotion2_
     * names precede emotion_ names further down because the digit 2 (code 50) is less than the
     * underscore. The numeric values follow this same ordering.
     */
    public static final int aremotion_effect_popupwindow = 2131558624;
    
    public static final int aremotion_full_material_item_normal = 2131558625;
    
    public static final int aremotion_full_material_livephoto_container = 2131558626;
    
    public static final int aremotion_loading_popupwindow = 2131558627;
    
    public static final int aremotion_material_category_item = 2131558628;
    
    public static final int aremotion_material_content_pager_item = 2131558629;
    
    public static final int aremotion_material_item = 2131558630;
    
    public static final int aremotion_material_item_full_livephoto_emotion = 2131558631;
    
    public static final int aremotion_material_item_full_livephoto_face = 2131558632;
    
    public static final int aremotion_material_item_livephoto_emotion = 2131558633;
    
    public static final int aremotion_material_item_livephoto_face = 2131558634;
    
    public static final int aremotion_material_item_normal = 2131558635;
    
    public static final int aremotion_material_livephoto_container = 2131558636;
    
    public static final int aremotion_pick_image_hint_popupwindow = 2131558637;
    
    public static final int aritem_countdownshow = 2131558638;
    
    public static final int arlayout_aremotionmake = 2131558639;
    
    public static final int arpreview_custom_edit_popupwindow = 2131558640;
    
    public static final int arpreview_edit_bottom = 2131558641;
    
    public static final int arview_ar_preview = 2131558642;
    
    /**
     * This is a separate constant, one above arview_ar_preview, not an alias of it. Code that
     * refers to one of the two must name that exact field, because the numbers differ.
     */
    public static final int arview_ar_preview2 = 2131558643;
    
    /**
     * The run breaks again here: arview_ar_preview2 is 2131558643 and this field is 2131558645, so
     * 2131558644 is unnamed.
     */
    public static final int base_popup_view = 2131558645;
    
    public static final int browse_page_stub_bottom = 2131558650;
    
    public static final int browse_page_stub_context = 2131558651;
    
    public static final int browse_page_stub_share = 2131558652;
    
    public static final int browse_page_stub_tool = 2131558653;
    
    public static final int cate_selector = 2131558660;
    
    public static final int cate_selector_item = 2131558661;
    
    public static final int cell_search_item = 2131558662;
    
    public static final int common_share_view = 2131558680;
    
    public static final int custom_ar_module_loading = 2131558691;
    
    public static final int custom_del_dialog_layout = 2131558692;
    
    public static final int custom_dialog = 2131558693;
    
    /**
     * From custom_ar_module_loading at 2131558691 up to custom_preview_show at 2131558703, the
     * custom_ names sit on consecutive numbers. The next custom_ field then skips 2131558704.
     */
    public static final int custom_emoji_sub_tab = 2131558694;
    
    public static final int custom_emotin_my_tab_item = 2131558695;
    
    public static final int custom_emotin_sym_tab_item = 2131558696;
    
    public static final int custom_emotin_tab_setting = 2131558697;
    
    public static final int custom_emotin_tietu_tab_item = 2131558698;
    
    public static final int custom_emotion_my_tab_setting = 2131558699;
    
    public static final int custom_emotion_tab = 2131558700;
    
    public static final int custom_function_bar = 2131558701;
    
    public static final int custom_material_item_normal = 2131558702;
    
    public static final int custom_preview_show = 2131558703;
    
    public static final int custom_tietu_manage_bottom_bar = 2131558705;
    
    public static final int custom_tietu_manager_item = 2131558706;
    
    /**
     * The fourteen design_ fields run contiguously from 2131558712 to 2131558725 (this field
     * through design_text_input_end_icon). design_text_input_start_icon continues the run at
     * 2131558726.
     */
    public static final int design_bottom_navigation_item = 2131558712;
    
    public static final int design_bottom_sheet_dialog = 2131558713;
    
    public static final int design_layout_snackbar = 2131558714;
    
    public static final int design_layout_snackbar_include = 2131558715;
    
    public static final int design_layout_tab_icon = 2131558716;
    
    public static final int design_layout_tab_text = 2131558717;
    
    public static final int design_menu_item_action_area = 2131558718;
    
    public static final int design_navigation_item = 2131558719;
    
    public static final int design_navigation_item_header = 2131558720;
    
    public static final int design_navigation_item_separator = 2131558721;
    
    public static final int design_navigation_item_subheader = 2131558722;
    
    public static final int design_navigation_menu = 2131558723;
    
    public static final int design_navigation_menu_item = 2131558724;
    
    public static final int design_text_input_end_icon = 2131558725;
    
    public static final int design_text_input_start_icon = 2131558726;
    
    public static final int doutu_preview_show = 2131558748;
    
    public static final int dslv_sort_frame = 2131558749;
    
    public static final int emoji_nest_recycler_view = 2131558793;
    
    public static final int emoji_show_item = 2131558794;
    
    public static final int emoji_skin_change_dialog = 2131558795;
    
    public static final int emoji_skin_change_prompt = 2131558796;
    
    /**
     * The emoji_ fields jump from 2131558796 at emoji_skin_change_prompt to 2131558800 here,
     * leaving three numbers (2131558797 to 2131558799) without a name.
     */
    public static final int emoji_subtype_item = 2131558800;
    
    public static final int emoji_update_dialog = 2131558801;
    
    public static final int emoticon_item_layout = 2131558802;
    
    public static final int emoticon_preview_dialog = 2131558803;
    
    public static final int emoticon_video_item_layout = 2131558804;
    
    public static final int emotion2_detail_sticker_packet = 2131558805;
    
    public static final int emotion2_doutu_mode_item = 2131558806;
    
    public static final int emotion2_recent_empty = 2131558807;
    
    public static final int emotion2_sticker_panel = 2131558808;
    
    public static final int emotion_activity_arpreview = 2131558809;
    
    public static final int emotion_ar_preview_edit_bottom_for_board = 2131558810;
    
    public static final int emotion_can_tab = 2131558811;
    
    public static final int emotion_cand = 2131558812;
    
    public static final int emotion_cand_fold = 2131558813;
    
    public static final int emotion_cate_item = 2131558814;
    
    public static final int emotion_custom_tietu_item = 2131558815;
    
    public static final int emotion_custom_tietu_setting = 2131558816;
    
    public static final int emotion_my_ar_empty = 2131558817;
    
    public static final int emotion_my_stick_empty = 2131558818;
    
    /**
     * Two numbers, 2131558819 and 2131558820, are skipped between emotion_my_stick_empty and this
     * field. The three fields after this one then continue one step at a time up to 2131558824.
     */
    public static final int emotion_sym_add = 2131558821;
    
    public static final int empty_content_container = 2131558822;
    
    public static final int error_content_container = 2131558823;
    
    public static final int error_hint_ar_emoji = 2131558824;
    
    public static final int event_webview = 2131558826;
    
    public static final int fake_search_view = 2131558831;
    
    public static final int full_emotion_cate_item = 2131558884;
    
    public static final int ime_alert_dialog = 2131558913;
    
    public static final int ime_alert_dialog_button_panel = 2131558914;
    
    public static final int ime_alert_dialog_list_item = 2131558915;
    
    public static final int ime_alert_dialog_list_view = 2131558916;
    
    public static final int ime_alert_dialog_multi_choice = 2131558917;
    
    /**
     * One number, 2131558918, is skipped between ime_alert_dialog_multi_choice and this field. The
     * five ime_alert_dialog fields before it are consecutive.
     */
    public static final int ime_alert_dialog_single_choice = 2131558919;
    
    public static final int language_search_view = 2131558959;
    
    public static final int layout_html_video_end = 2131558998;
    
    /**
     * layout_html_video_end is 2131558998 and this field is 2131559000. The value 2131558999,
     * which falls between them, belongs to no field.
     */
    public static final int layout_image_video_end = 2131559000;
    
    public static final int layout_module_view = 2131559007;
    
    public static final int layout_ssp_activity = 2131559096;
    
    public static final int layout_text_with_bottom_line = 2131559098;
    
    public static final int layout_text_with_bottom_line_emotion = 2131559099;
    
    public static final int listhead = 2131559126;
    
    public static final int loading_view = 2131559129;
    
    /**
     * The fourteen material_ fields, from this one through material_timepicker_textinput_display,
     * are contiguous from 2131559136 to 2131559149.
     */
    public static final int material_chip_input_combo = 2131559136;
    
    public static final int material_clock_display = 2131559137;
    
    public static final int material_clock_display_divider = 2131559138;
    
    public static final int material_clock_period_toggle = 2131559139;
    
    public static final int material_clock_period_toggle_land = 2131559140;
    
    public static final int material_clockface_textview = 2131559141;
    
    public static final int material_clockface_view = 2131559142;
    
    public static final int material_radial_view_group = 2131559143;
    
    public static final int material_textinput_timepicker = 2131559144;
    
    public static final int material_time_chip = 2131559145;
    
    public static final int material_time_input = 2131559146;
    
    public static final int material_timepicker = 2131559147;
    
    public static final int material_timepicker_dialog = 2131559148;
    
    public static final int material_timepicker_textinput_display = 2131559149;
    
    /**
     * The mtrl_ fields from this one through mtrl_layout_snackbar_include run contiguously from
     * 2131559178 to 2131559195 (18 fields). 2131559196 is then skipped before mtrl_picker_actions.
     */
    public static final int mtrl_alert_dialog = 2131559178;
    
    public static final int mtrl_alert_dialog_actions = 2131559179;
    
    public static final int mtrl_alert_dialog_title = 2131559180;
    
    public static final int mtrl_alert_select_dialog_item = 2131559181;
    
    public static final int mtrl_alert_select_dialog_multichoice = 2131559182;
    
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559183;
    
    public static final int mtrl_calendar_day = 2131559184;
    
    public static final int mtrl_calendar_day_of_week = 2131559185;
    
    public static final int mtrl_calendar_days_of_week = 2131559186;
    
    public static final int mtrl_calendar_horizontal = 2131559187;
    
    public static final int mtrl_calendar_month = 2131559188;
    
    public static final int mtrl_calendar_month_labeled = 2131559189;
    
    public static final int mtrl_calendar_month_navigation = 2131559190;
    
    public static final int mtrl_calendar_months = 2131559191;
    
    public static final int mtrl_calendar_vertical = 2131559192;
    
    public static final int mtrl_calendar_year = 2131559193;
    
    public static final int mtrl_layout_snackbar = 2131559194;
    
    public static final int mtrl_layout_snackbar_include = 2131559195;
    
    /**
     * The ten mtrl_picker_ fields, from this one through mtrl_picker_text_input_date_range, occupy
     * 2131559197 to 2131559206 with no holes.
     */
    public static final int mtrl_picker_actions = 2131559197;
    
    public static final int mtrl_picker_dialog = 2131559198;
    
    public static final int mtrl_picker_fullscreen = 2131559199;
    
    public static final int mtrl_picker_header_dialog = 2131559200;
    
    public static final int mtrl_picker_header_fullscreen = 2131559201;
    
    public static final int mtrl_picker_header_selection_text = 2131559202;
    
    public static final int mtrl_picker_header_title_text = 2131559203;
    
    public static final int mtrl_picker_header_toggle = 2131559204;
    
    public static final int mtrl_picker_text_input_date = 2131559205;
    
    public static final int mtrl_picker_text_input_date_range = 2131559206;
    
    public static final int no_permission_error = 2131559208;
    
    public static final int no_result_view = 2131559209;
    
    /**
     * The fifteen notification_ fields, from here through notification_template_part_time, cover
     * 2131559222 to 2131559236 one step at a time.
     */
    public static final int notification_action = 2131559222;
    
    public static final int notification_action_tombstone = 2131559223;
    
    public static final int notification_media_action = 2131559224;
    
    public static final int notification_media_cancel_action = 2131559225;
    
    public static final int notification_template_big_media = 2131559226;
    
    public static final int notification_template_big_media_custom = 2131559227;
    
    public static final int notification_template_big_media_narrow = 2131559228;
    
    public static final int notification_template_big_media_narrow_custom = 2131559229;
    
    public static final int notification_template_custom_big = 2131559230;
    
    public static final int notification_template_icon_group = 2131559231;
    
    public static final int notification_template_lines_media = 2131559232;
    
    public static final int notification_template_media = 2131559233;
    
    public static final int notification_template_media_custom = 2131559234;
    
    public static final int notification_template_part_chronometer = 2131559235;
    
    public static final int notification_template_part_time = 2131559236;
    
    /**
     * The six permission_ fields are contiguous, from 2131559292 here to 2131559297 at
     * permission_reason_topview.
     */
    public static final int permission_cloud_input_define_title = 2131559292;
    
    public static final int permission_cloud_input_extension = 2131559293;
    
    public static final int permission_cloud_input_second_confirm_extension = 2131559294;
    
    public static final int permission_image_text_layout = 2131559295;
    
    public static final int permission_reason_dialog = 2131559296;
    
    public static final int permission_reason_topview = 2131559297;
    
    public static final int preview_show = 2131559334;
    
    public static final int pulltorefresh_header = 2131559337;
    
    /**
     * The five sailor_ fields fill 2131559347 to 2131559351. The next field, search_bar, is
     * 2131559353, leaving 2131559352 unnamed.
     */
    public static final int sailor_noapp_support_warnings = 2131559347;
    
    public static final int sailor_ssl_certificate = 2131559348;
    
    public static final int sailor_ssl_page_info = 2131559349;
    
    public static final int sailor_ssl_warning = 2131559350;
    
    public static final int sailor_ssl_warnings = 2131559351;
    
    public static final int search_bar = 2131559353;
    
    public static final int search_bar_store = 2131559354;
    
    public static final int search_view = 2131559392;
    
    public static final int select_dialog_item_material = 2131559393;
    
    public static final int select_dialog_multichoice_material = 2131559394;
    
    public static final int select_dialog_singlechoice_material = 2131559395;
    
    public static final int single_popup_view = 2131559408;
    
    public static final int ssp_close_confirm_dialog = 2131559426;
    
    public static final int support_simple_spinner_dropdown_item = 2131559438;
    
    /**
     * The test_ fields skip one number, 2131559453, between test_design_radiobutton and
     * test_reflow_chipgroup. From test_reflow_chipgroup at 2131559454 through tietu_sub_type_item
     * at 2131559471, the values are again contiguous: 18 numbers for 18 fields.
     */
    public static final int test_action_chip = 2131559449;
    
    public static final int test_chip_zero_corner_radius = 2131559450;
    
    public static final int test_design_checkbox = 2131559451;
    
    public static final int test_design_radiobutton = 2131559452;
    
    public static final int test_reflow_chipgroup = 2131559454;
    
    public static final int test_toolbar = 2131559455;
    
    public static final int test_toolbar_custom_background = 2131559456;
    
    public static final int test_toolbar_elevation = 2131559457;
    
    public static final int test_toolbar_surface = 2131559458;
    
    public static final int text_view_with_line_height_from_appearance = 2131559459;
    
    public static final int text_view_with_line_height_from_layout = 2131559460;
    
    public static final int text_view_with_line_height_from_style = 2131559461;
    
    public static final int text_view_with_theme_line_height = 2131559462;
    
    public static final int text_view_without_line_height = 2131559463;
    
    public static final int tietu_del_dialog_layout = 2131559464;
    
    public static final int tietu_manage_bottom_bar = 2131559465;
    
    public static final int tietu_manager = 2131559466;
    
    public static final int tietu_manager_item = 2131559467;
    
    public static final int tietu_network_error = 2131559468;
    
    public static final int tietu_search_show_item = 2131559469;
    
    public static final int tietu_search_suggest_item = 2131559470;
    
    public static final int tietu_sub_type_item = 2131559471;
    
    /**
     * tietu_sub_type_item is 2131559471 and this field is 2131559473, so 2131559472 has no name
     * here.
     */
    public static final int tips_arrow_on_bottom_layout = 2131559473;
    
    public static final int tips_arrow_on_top_layout = 2131559474;
    
    /**
     * The view_ fields leave gaps between one another. This field is 2131559504,
     * view_custom_tag_panel is 2131559511, its _black variant is 2131559512 and view_empty_publish
     * is 2131559515.
     */
    public static final int view_arpreview_sound_picker = 2131559504;
    
    public static final int view_custom_tag_panel = 2131559511;
    
    public static final int view_custom_tag_panel_black = 2131559512;
    
    public static final int view_empty_publish = 2131559515;
    
    /**
     * This is the last and largest value. Measured from the first field, abc_action_bar_title_item
     * at 2131558422, the span is 2131559575 minus 2131558422, which is 1153, so 1154 numbers lie
     * in the inclusive range. The class names only 329 of them. Every value stays positive and
     * well below the int maximum of 2147483647, so none of them is negative or wraps around.
     */
    public static final int vivo_ar_panel_bottom_nav = 2131559575;
}
