/*
 * Holds drawable resource IDs as int constants for Android code to pass where a drawable ID is
 * expected, each marked @DrawableRes so Android lint can check how it is used. There are no
 * methods; every member is a static field read by class name. Most fields get a literal at their
 * declaration and so are compile-time constants copied into the classes that read them. Seventeen
 * are blank finals that the static initializer at the end sets exactly once, so they are read from
 * this class at run time. Values strictly increase in declaration order, and no two fields share a
 * value.
 */
package com.baidu;

import androidx.annotation.DrawableRes;

/**
 * Marked final, so no subclass can add or shadow fields; since all members are static, nothing
 * needs an instance. Declaration order follows the numeric value rather than the name, which is
 * why the torviria fields come before the permission_ fields: their values are lower, though their
 * names sort later.
 */
public final class DrawableResources4 {
    @DrawableRes
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    @DrawableRes
    public static final int abc_action_bar_item_background_material = 2131231219;
    @DrawableRes
    public static final int abc_btn_borderless_material = 2131231220;
    @DrawableRes
    public static final int abc_btn_check_material = 2131231221;
    @DrawableRes
    public static final int abc_btn_check_material_anim = 2131231222;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231223;
    @DrawableRes
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231224;
    /**
     * Because this field and its neighbours are initialized with literals, each is a compile-time
     * constant, and the compiler copies the number into every class that reads it. Editing a value
     * here therefore reaches only the callers that are recompiled too; a caller compiled earlier
     * keeps the old number.
     */
    @DrawableRes
    public static final int abc_btn_colored_material = 2131231225;
    @DrawableRes
    public static final int abc_btn_default_mtrl_shape = 2131231226;
    @DrawableRes
    public static final int abc_btn_radio_material = 2131231227;
    @DrawableRes
    public static final int abc_btn_radio_material_anim = 2131231228;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231229;
    @DrawableRes
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231230;
    /**
     * Literal-initialized fields like this one can serve as case labels in a switch over a
     * drawable ID; for example, case DrawableResources4.abc_btn_switch_to_on_mtrl_00001 matches
     * 2131231231. That works only for literal fields, not for the blank finals set in the static
     * block.
     */
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231231;
    @DrawableRes
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231232;
    @DrawableRes
    public static final int abc_cab_background_internal_bg = 2131231233;
    @DrawableRes
    public static final int abc_cab_background_top_material = 2131231234;
    @DrawableRes
    public static final int abc_cab_background_top_mtrl_alpha = 2131231235;
    @DrawableRes
    public static final int abc_control_background_material = 2131231236;
    @DrawableRes
    public static final int abc_dialog_material_background = 2131231237;
    @DrawableRes
    public static final int abc_edit_text_material = 2131231238;
    @DrawableRes
    public static final int abc_ic_ab_back_material = 2131231239;
    @DrawableRes
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231240;
    @DrawableRes
    public static final int abc_ic_clear_material = 2131231241;
    @DrawableRes
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231242;
    @DrawableRes
    public static final int abc_ic_go_search_api_material = 2131231243;
    @DrawableRes
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231244;
    @DrawableRes
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131231245;
    @DrawableRes
    public static final int abc_ic_menu_overflow_material = 2131231246;
    @DrawableRes
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231247;
    @DrawableRes
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231248;
    @DrawableRes
    public static final int abc_ic_menu_share_mtrl_alpha = 2131231249;
    @DrawableRes
    public static final int abc_ic_search_api_material = 2131231250;
    @DrawableRes
    public static final int abc_ic_voice_search_api_material = 2131231251;
    @DrawableRes
    public static final int abc_item_background_holo_dark = 2131231252;
    @DrawableRes
    public static final int abc_item_background_holo_light = 2131231253;
    @DrawableRes
    public static final int abc_list_divider_material = 2131231254;
    @DrawableRes
    public static final int abc_list_divider_mtrl_alpha = 2131231255;
    @DrawableRes
    public static final int abc_list_focused_holo = 2131231256;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 2131231257;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 2131231258;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 2131231259;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 2131231260;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 2131231261;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 2131231262;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 2131231263;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 2131231264;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 2131231265;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231266;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 2131231267;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 2131231268;
    @DrawableRes
    public static final int abc_ratingbar_material = 2131231269;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 2131231270;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231271;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231272;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231273;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231274;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 2131231275;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 2131231276;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 2131231277;
    @DrawableRes
    public static final int abc_seekbar_track_material = 2131231278;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 2131231279;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 2131231280;

    /**
     * The values resume at 2131231283, three above abc_spinner_textfield_background_material
     * (2131231280), so no field here holds 2131231281 or 2131231282. This run covers five fields,
     * 2131231283 to 2131231287.
     */
    @DrawableRes
    public static final int abc_switch_thumb_material = 2131231283;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    @DrawableRes
    public static final int abc_tab_indicator_material = 2131231285;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    @DrawableRes
    public static final int abc_text_cursor_material = 2131231287;

    /**
     * abc_text_cursor_material is 2131231287 and this run starts at 2131231291, then rises by one
     * through abc_vector_test at 2131231296: six fields for six values.
     */
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    @DrawableRes
    public static final int abc_textfield_search_material = 2131231295;
    @DrawableRes
    public static final int abc_vector_test = 2131231296;

    /**
     * arpreview_back is 2131231511, 215 above abc_vector_test (2131231296). The class does no
     * arithmetic on its IDs, so the size of a jump between fields has no effect on any code here.
     */
    @DrawableRes
    public static final int arpreview_back = 2131231511;

    /**
     * The two avd_ fields take 2131231525 and 2131231526; background_white_corner_6dp and
     * banner_search then continue at 2131231533 and 2131231534.
     */
    @DrawableRes
    public static final int avd_hide_password = 2131231525;
    @DrawableRes
    public static final int avd_show_password = 2131231526;
    @DrawableRes
    public static final int background_white_corner_6dp = 2131231533;
    @DrawableRes
    public static final int banner_search = 2131231534;

    /**
     * black_stroke_1dp at 2131231880 is 346 above banner_search (2131231534); the boutique_ pair
     * and browse_bottom_menu_back follow at 2131231886 to 2131231888.
     */
    @DrawableRes
    public static final int black_stroke_1dp = 2131231880;
    @DrawableRes
    public static final int boutique_pointoff = 2131231886;
    @DrawableRes
    public static final int boutique_pointon = 2131231887;
    @DrawableRes
    public static final int browse_bottom_menu_back = 2131231888;

    /**
     * The four btn_checkbox_ fields are consecutive, 2131231918 to 2131231921. btn_more_normal
     * follows at 2131231923, so no field in this class holds 2131231922.
     */
    @DrawableRes
    public static final int btn_checkbox_checked_mtrl = 2131231918;
    @DrawableRes
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;
    @DrawableRes
    public static final int btn_checkbox_unchecked_mtrl = 2131231920;
    @DrawableRes
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;

    @DrawableRes
    public static final int btn_more_normal = 2131231923;
    @DrawableRes
    public static final int btn_more_pressed = 2131231924;

    /**
     * The three share-button fields from here run 2131231934 to 2131231936, and the radio fields
     * after them resume at 2131231939.
     */
    @DrawableRes
    public static final int btn_qq_normal = 2131231934;
    @DrawableRes
    public static final int btn_qq_pressed = 2131231935;
    @DrawableRes
    public static final int btn_qq_share = 2131231936;

    @DrawableRes
    public static final int btn_radio_off_mtrl = 2131231939;
    @DrawableRes
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;

    /**
     * btn_radio_on_mtrl (2131231943) is three above btn_radio_off_to_on_mtrl_animation
     * (2131231940), so the on and off groups are not adjacent in value although they are adjacent
     * in the file. The save and share fields below continue one apart to 2131231948.
     */
    @DrawableRes
    public static final int btn_radio_on_mtrl = 2131231943;
    @DrawableRes
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;
    @DrawableRes
    public static final int btn_save_local = 2131231945;
    @DrawableRes
    public static final int btn_save_local_normal = 2131231946;
    @DrawableRes
    public static final int btn_save_local_pressed = 2131231947;
    @DrawableRes
    public static final int btn_share_more = 2131231948;

    /**
     * The six share-button fields from here are consecutive, 2131231954 to 2131231959, and
     * button_background continues the run at 2131231960.
     */
    @DrawableRes
    public static final int btn_weibo_normal = 2131231954;
    @DrawableRes
    public static final int btn_weibo_pressed = 2131231955;
    @DrawableRes
    public static final int btn_weibo_share = 2131231956;
    @DrawableRes
    public static final int btn_weixin_normal = 2131231957;
    @DrawableRes
    public static final int btn_weixin_pressed = 2131231958;
    @DrawableRes
    public static final int btn_weixin_share = 2131231959;
    @DrawableRes
    public static final int button_background = 2131231960;

    /**
     * button_background_pressed is 2131231961, one above button_background, but each is its own
     * literal and nothing here ties them together. Code choosing between them must name the field,
     * not add one to the other.
     */
    @DrawableRes
    public static final int button_background_pressed = 2131231961;
    @DrawableRes
    public static final int cand_sort_halo_a = 2131231975;
    @DrawableRes
    public static final int cand_sort_halo_b = 2131231976;

    /**
     * close_tag (2131232018) is 42 above cand_sort_halo_b (2131231976); the cloud_ pair follows at
     * 2131232022 and 2131232023.
     */
    @DrawableRes
    public static final int close_tag = 2131232018;

    @DrawableRes
    public static final int cloud_input_permission_first_confirm = 2131232022;
    @DrawableRes
    public static final int cloud_input_permission_warning = 2131232023;
    @DrawableRes
    public static final int cus_skin_share = 2131232063;
    @DrawableRes
    public static final int cus_skin_share_pressed = 2131232064;
    @DrawableRes
    public static final int cus_try_share = 2131232065;
    /**
     * The design_ run is 2131232122 to 2131232126. detail_open, declared next without an
     * initializer, receives 2131232127 in the static block, so the numeric run continues across
     * the literal fields and the blank final.
     */
    @DrawableRes
    public static final int design_fab_background = 2131232122;
    @DrawableRes
    public static final int design_ic_visibility = 2131232123;
    @DrawableRes
    public static final int design_ic_visibility_off = 2131232124;
    @DrawableRes
    public static final int design_password_eye = 2131232125;
    @DrawableRes
    public static final int design_snackbar_background = 2131232126;
    /**
     * A blank final: it is declared without a value and must be assigned exactly once, which the
     * static initializer does. It is not a constant variable, so readers fetch it from this class
     * at run time, a first read from outside initializes the class, and it cannot be a switch case
     * label or an annotation element value.
     */
    @DrawableRes
    public static final int detail_open;
    /**
     * download_btn_round_bg and its pressed form are 2131232145 and 2131232146;
     * download_button_fore is 2131232147, and download_circle moves on to 2131232149.
     */
    @DrawableRes
    public static final int download_btn_round_bg = 2131232145;
    @DrawableRes
    public static final int download_btn_round_bg_pressed = 2131232146;
    @DrawableRes
    public static final int download_button_fore = 2131232147;
    @DrawableRes
    public static final int download_circle = 2131232149;
    /**
     * Assigned 2131232151 in the static block, two above download_circle (2131232149).
     */
    @DrawableRes
    public static final int downloaded_circle;

    /**
     * fresh_button is 2131232371, 220 above the static-block value of downloaded_circle
     * (2131232151).
     */
    @DrawableRes
    public static final int fresh_button = 2131232371;

    /**
     * guide_btef and guide_btef_other are the literals 2131232542 and 2131232543, and
     * guide_btef_skin completes the run with 2131232544 from the static block.
     */
    @DrawableRes
    public static final int guide_btef = 2131232542;
    @DrawableRes
    public static final int guide_btef_other = 2131232543;
    /**
     * Blank final: if its line in the static block were deleted, the class would not compile,
     * because a static final field must be definitely assigned by the end of static
     * initialization. Giving it an initializer here while keeping that line would also fail, since
     * the field would be assigned twice.
     */
    @DrawableRes
    public static final int guide_btef_skin;

    /**
     * hard_keyboard_voice_button_background is 2131232594; the _normal and _press fields below
     * move to 2131232598 and 2131232599.
     */
    @DrawableRes
    public static final int hard_keyboard_voice_button_background = 2131232594;

    @DrawableRes
    public static final int hard_keyboard_voice_button_background_normal = 2131232598;
    @DrawableRes
    public static final int hard_keyboard_voice_button_background_press = 2131232599;
    /**
     * Set to 2131232600 in the static block, one above
     * hard_keyboard_voice_button_background_press.
     */
    @DrawableRes
    public static final int hard_keyboard_voice_button_night_background;

    @DrawableRes
    public static final int hard_keyboard_voice_language_choose_default = 2131232604;
    @DrawableRes
    public static final int hard_keyboard_voice_language_choose_select = 2131232605;
    /**
     * Receives 2131232606 from the static block, one above the _select literal at 2131232605.
     */
    @DrawableRes
    public static final int hard_keyboard_voice_language_choose_selector;
    /**
     * The four header_ fields run 2131232613 to 2131232616 in declaration order; header_loading_0
     * and header_loading_1 are separate literals, 2131232614 and 2131232615.
     */
    @DrawableRes
    public static final int header_loading = 2131232613;
    @DrawableRes
    public static final int header_loading_0 = 2131232614;
    @DrawableRes
    public static final int header_loading_1 = 2131232615;
    @DrawableRes
    public static final int header_normal = 2131232616;

    /**
     * history_divider (2131232620) and home_ic_search_t (2131232621) are consecutive.
     */
    @DrawableRes
    public static final int history_divider = 2131232620;
    @DrawableRes
    public static final int home_ic_search_t = 2131232621;

    /**
     * The ic_ fields from here are sparse: 2131232659, 2131232670, 2131232696 and 2131232712, then
     * 2131232714 to 2131232716 for the three ic_language_search_ fields.
     */
    @DrawableRes
    public static final int ic_clock_black_24dp = 2131232659;

    @DrawableRes
    public static final int ic_easter_egg_close = 2131232670;

    @DrawableRes
    public static final int ic_keyboard_black_24dp = 2131232696;

    @DrawableRes
    public static final int ic_language_edit_t = 2131232712;

    @DrawableRes
    public static final int ic_language_search_clear_t = 2131232714;
    @DrawableRes
    public static final int ic_language_search_empty_t = 2131232715;
    @DrawableRes
    public static final int ic_language_search_t = 2131232716;

    /**
     * The four ic_mtrl_ fields are consecutive, 2131232729 to 2131232732.
     */
    @DrawableRes
    public static final int ic_mtrl_checked_circle = 2131232729;
    @DrawableRes
    public static final int ic_mtrl_chip_checked_black = 2131232730;
    @DrawableRes
    public static final int ic_mtrl_chip_checked_circle = 2131232731;
    @DrawableRes
    public static final int ic_mtrl_chip_close_circle = 2131232732;

    /**
     * icon_close, icon_dufault_base and icon_more take 2131232877, 2131232898 and 2131232930; the
     * four icon_permission_ fields follow at 2131232938 to 2131232941.
     */
    @DrawableRes
    public static final int icon_close = 2131232877;

    @DrawableRes
    public static final int icon_dufault_base = 2131232898;

    @DrawableRes
    public static final int icon_more = 2131232930;

    @DrawableRes
    public static final int icon_permission_contact = 2131232938;
    @DrawableRes
    public static final int icon_permission_location = 2131232939;
    @DrawableRes
    public static final int icon_permission_storage = 2131232940;
    @DrawableRes
    public static final int icon_permission_voice = 2131232941;
    /**
     * ime_alert_dialog_bg is 2131232973 and ime_alert_dialog_bt_bg is 2131232975; the
     * ime_alert_dialog_ fields rise by one or two at a time, ending at ime_alert_dialog_mask_bg
     * with 2131232988.
     */
    @DrawableRes
    public static final int ime_alert_dialog_bg = 2131232973;

    @DrawableRes
    public static final int ime_alert_dialog_bt_bg = 2131232975;
    @DrawableRes
    public static final int ime_alert_dialog_bt_bg_normal = 2131232976;
    @DrawableRes
    public static final int ime_alert_dialog_bt_bg_pressed = 2131232977;
    @DrawableRes
    public static final int ime_alert_dialog_grey_bt_bg = 2131232978;
    /**
     * ime_alert_dialog_grey_bt_bg_normal (2131232980) and its _pressed form (2131232982) are two
     * apart, unlike the plain normal and pressed pair at 2131232976 and 2131232977.
     */
    @DrawableRes
    public static final int ime_alert_dialog_grey_bt_bg_normal = 2131232980;
    @DrawableRes
    public static final int ime_alert_dialog_grey_bt_bg_pressed = 2131232982;

    @DrawableRes
    public static final int ime_alert_dialog_item_list_divider = 2131232984;

    @DrawableRes
    public static final int ime_alert_dialog_list_item_background = 2131232986;

    @DrawableRes
    public static final int ime_alert_dialog_mask_bg = 2131232988;

    /**
     * img_whisper_guide_night_t (2131233017) starts a short run with the two indicator fields at
     * 2131233018 and 2131233019.
     */
    @DrawableRes
    public static final int img_whisper_guide_night_t = 2131233017;
    @DrawableRes
    public static final int indicator = 2131233018;
    @DrawableRes
    public static final int indicator_center_text_button = 2131233019;

    @DrawableRes
    public static final int iqoo_big_button_bg = 2131233041;
    @DrawableRes
    public static final int iqoo_big_button_bg_1 = 2131233042;

    /**
     * language_radio_checked and language_radio_normal are 2131233073 and 2131233074, and
     * language_search_edit_bg continues at 2131233075.
     */
    @DrawableRes
    public static final int language_radio_checked = 2131233073;
    @DrawableRes
    public static final int language_radio_normal = 2131233074;

    @DrawableRes
    public static final int language_search_edit_bg = 2131233075;

    /**
     * The three list_bkg fields are 2131233086, 2131233087 and 2131233088, in the same order as
     * their names.
     */
    @DrawableRes
    public static final int list_bkg = 2131233086;
    @DrawableRes
    public static final int list_bkg_even = 2131233087;
    @DrawableRes
    public static final int list_bkg_odd = 2131233088;

    @DrawableRes
    public static final int logo_red_star = 2131233113;

    /**
     * The material_ run is consecutive, from 2131233123 here to 2131233132 at
     * material_ic_menu_arrow_up_black_24dp: ten fields for ten values.
     */
    @DrawableRes
    public static final int material_cursor_drawable = 2131233123;
    @DrawableRes
    public static final int material_ic_calendar_black_24dp = 2131233124;
    @DrawableRes
    public static final int material_ic_clear_black_24dp = 2131233125;
    @DrawableRes
    public static final int material_ic_edit_black_24dp = 2131233126;
    @DrawableRes
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233127;
    @DrawableRes
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233128;
    @DrawableRes
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233129;
    @DrawableRes
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233130;
    @DrawableRes
    public static final int material_ic_menu_arrow_down_black_24dp = 2131233131;
    @DrawableRes
    public static final int material_ic_menu_arrow_up_black_24dp = 2131233132;

    /**
     * mod_key1 to mod_key3 are 2131233226, 2131233227 and 2131233228, in the order of the digits
     * in their names.
     */
    @DrawableRes
    public static final int mod_key1 = 2131233226;
    @DrawableRes
    public static final int mod_key2 = 2131233227;
    @DrawableRes
    public static final int mod_key3 = 2131233228;

    /**
     * The static block gives more_arrow_disabled 2131233234 and more_arrow_normal 2131233236. Both
     * fall between mod_key3 (2131233228) and moveboolbutton_on_off (2131233243), which keeps the
     * declarations in ascending order.
     */
    @DrawableRes
    public static final int more_arrow_disabled;

    /**
     * A read of this field from another class first initializes this class if needed. The static
     * block only stores literals and reads nothing, so such a reader always gets the assigned
     * value and never the default 0.
     */
    @DrawableRes
    public static final int more_arrow_normal;

    @DrawableRes
    public static final int moveboolbutton_on_off = 2131233243;

    /**
     * mtrl_dialog_background through mtrl_ic_error run 2131233248 to 2131233253;
     * mtrl_popupmenu_background resumes at 2131233255 and mtrl_tabs_default_indicator ends the
     * group at 2131233257.
     */
    @DrawableRes
    public static final int mtrl_dialog_background = 2131233248;
    @DrawableRes
    public static final int mtrl_dropdown_arrow = 2131233249;
    @DrawableRes
    public static final int mtrl_ic_arrow_drop_down = 2131233250;
    @DrawableRes
    public static final int mtrl_ic_arrow_drop_up = 2131233251;
    @DrawableRes
    public static final int mtrl_ic_cancel = 2131233252;
    @DrawableRes
    public static final int mtrl_ic_error = 2131233253;

    @DrawableRes
    public static final int mtrl_popupmenu_background = 2131233255;
    @DrawableRes
    public static final int mtrl_popupmenu_background_dark = 2131233256;
    @DrawableRes
    public static final int mtrl_tabs_default_indicator = 2131233257;

    /**
     * navigation_empty_icon (2131233271) and net_error (2131233272) are consecutive.
     */
    @DrawableRes
    public static final int navigation_empty_icon = 2131233271;

    @DrawableRes
    public static final int net_error = 2131233272;

    @DrawableRes
    public static final int nex_big_button_bg = 2131233278;
    @DrawableRes
    public static final int nex_big_button_bg_1 = 2131233279;

    /**
     * notification_action_background at 2131233292 opens a run of twelve consecutive values that
     * ends at notify_panel_notification_icon_bg with 2131233303.
     */
    @DrawableRes
    public static final int notification_action_background = 2131233292;

    @DrawableRes
    public static final int notification_bg = 2131233293;
    @DrawableRes
    public static final int notification_bg_low = 2131233294;
    @DrawableRes
    public static final int notification_bg_low_normal = 2131233295;
    @DrawableRes
    public static final int notification_bg_low_pressed = 2131233296;
    @DrawableRes
    public static final int notification_bg_normal = 2131233297;
    @DrawableRes
    public static final int notification_bg_normal_pressed = 2131233298;
    @DrawableRes
    public static final int notification_icon_background = 2131233299;
    @DrawableRes
    public static final int notification_template_icon_bg = 2131233300;
    @DrawableRes
    public static final int notification_template_icon_low_bg = 2131233301;
    @DrawableRes
    public static final int notification_tile_bg = 2131233302;
    @DrawableRes
    public static final int notify_panel_notification_icon_bg = 2131233303;

    /**
     * Assigned 2131233347 in the static block, below the first torviria value (2131233356).
     */
    @DrawableRes
    public static final int offline_voice_update_btn;

    /**
     * The 189 fields from here to torviria_vtoolbar_icon_window_scale_small_rom13_5 run one apart,
     * 2131233356 to 2131233544 (2131233544 − 2131233356 = 188). Each one is still a separate
     * literal, so changing one does not shift the rest.
     */
    @DrawableRes
    public static final int torviria_about_view_right_arrow = 2131233356;
    @DrawableRes
    public static final int torviria_about_view_right_arrow_vos7_0 = 2131233357;
    @DrawableRes
    public static final int torviria_anim_fab_rom14_0 = 2131233358;
    @DrawableRes
    public static final int torviria_dialog_background_rom13_5 = 2131233359;
    @DrawableRes
    public static final int torviria_dialog_scrollbar_vertical_rom13_5 = 2131233360;
    @DrawableRes
    public static final int torviria_scrollbar_handle_vertical_rom13_0 = 2131233361;
    @DrawableRes
    public static final int torviria_scrollbar_vigour_fastscroll_thumb_light_rom13_0 = 2131233362;
    @DrawableRes
    public static final int torviria_seekbar_control_background_32dp_material_vos5_0 = 2131233363;
    @DrawableRes
    public static final int torviria_seekbar_horizontal_rom13_5 = 2131233364;
    @DrawableRes
    public static final int torviria_seekbar_horizontal_vos5_0 = 2131233365;
    @DrawableRes
    public static final int torviria_seekbar_level_horizontal_light_rom13_5 = 2131233366;
    @DrawableRes
    public static final int torviria_seekbar_level_horizontal_light_vos5_0 = 2131233367;
    @DrawableRes
    public static final int torviria_seekbar_level_thumb_rom13_5 = 2131233368;
    @DrawableRes
    public static final int torviria_seekbar_level_tick_mark_rom13_5 = 2131233369;
    @DrawableRes
    public static final int torviria_seekbar_level_tick_mark_vos5_0 = 2131233370;
    @DrawableRes
    public static final int torviria_seekbar_progress_horizontal_light_rom13_5 = 2131233371;
    @DrawableRes
    public static final int torviria_seekbar_progress_horizontal_light_vos5_0 = 2131233372;
    @DrawableRes
    public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_rom13_5 = 2131233373;
    @DrawableRes
    public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_vos5_0 = 2131233374;
    @DrawableRes
    public static final int torviria_seekbar_thumb_light_rom13_5 = 2131233375;
    @DrawableRes
    public static final int torviria_seekbar_thumb_normal_light_rom13_5 = 2131233376;
    @DrawableRes
    public static final int torviria_seekbar_toast_bg_rom14_0 = 2131233377;
    @DrawableRes
    public static final int torviria_seekbar_track_vigour_vos5_0 = 2131233378;
    @DrawableRes
    public static final int torviria_toolbar_icon_back_rom13_5 = 2131233379;
    @DrawableRes
    public static final int torviria_toolbar_icon_left_arrow = 2131233380;
    @DrawableRes
    public static final int torviria_toolbar_icon_right_arrow = 2131233381;
    /**
     * From here the vcheckbox fields come in pairs that differ only in a _13_5 or _14_0 suffix.
     * Each pair takes two consecutive values with the _13_5 one first, e.g. 2131233382 and
     * 2131233383, through 2131233424 and 2131233425: 22 pairs.
     */
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_anim_off_light_13_5 = 2131233382;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_anim_off_light_14_0 = 2131233383;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_anim_on_light_13_5 = 2131233384;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_anim_on_light_14_0 = 2131233385;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_dialog_anim_off_light_13_5 = 2131233386;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_dialog_anim_off_light_14_0 = 2131233387;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_dialog_anim_on_light_13_5 = 2131233388;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_dialog_anim_on_light_14_0 = 2131233389;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_picture_anim_off_light_13_5 = 2131233390;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_picture_anim_off_light_14_0 = 2131233391;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_picture_anim_on_light_13_5 = 2131233392;
    @DrawableRes
    public static final int torviria_vcheckbox_all_none_picture_anim_on_light_14_0 = 2131233393;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_anim_off_light_13_5 = 2131233394;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_anim_off_light_14_0 = 2131233395;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_anim_on_light_13_5 = 2131233396;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_anim_on_light_14_0 = 2131233397;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_picture_anim_off_light_13_5 = 2131233398;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_picture_anim_off_light_14_0 = 2131233399;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_picture_anim_on_light_13_5 = 2131233400;
    @DrawableRes
    public static final int torviria_vcheckbox_all_part_picture_anim_on_light_14_0 = 2131233401;
    @DrawableRes
    public static final int torviria_vcheckbox_dialog_off_normal_light_13_5 = 2131233402;
    @DrawableRes
    public static final int torviria_vcheckbox_dialog_off_normal_light_14_0 = 2131233403;
    @DrawableRes
    public static final int torviria_vcheckbox_dialog_on_normal_light_13_5 = 2131233404;
    @DrawableRes
    public static final int torviria_vcheckbox_dialog_on_normal_light_14_0 = 2131233405;
    @DrawableRes
    public static final int torviria_vcheckbox_off_normal_light_13_5 = 2131233406;
    @DrawableRes
    public static final int torviria_vcheckbox_off_normal_light_14_0 = 2131233407;
    @DrawableRes
    public static final int torviria_vcheckbox_on_normal_light_13_5 = 2131233408;
    @DrawableRes
    public static final int torviria_vcheckbox_on_normal_light_14_0 = 2131233409;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_anim_off_light_13_5 = 2131233410;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_anim_off_light_14_0 = 2131233411;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_anim_on_light_13_5 = 2131233412;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_anim_on_light_14_0 = 2131233413;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_picture_anim_off_light_13_5 = 2131233414;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_picture_anim_off_light_14_0 = 2131233415;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_picture_anim_on_light_13_5 = 2131233416;
    @DrawableRes
    public static final int torviria_vcheckbox_part_none_picture_anim_on_light_14_0 = 2131233417;
    @DrawableRes
    public static final int torviria_vcheckbox_part_on_normal_light_13_5 = 2131233418;
    @DrawableRes
    public static final int torviria_vcheckbox_part_on_normal_light_14_0 = 2131233419;
    @DrawableRes
    public static final int torviria_vcheckbox_picture_off_normal_light_13_5 = 2131233420;
    @DrawableRes
    public static final int torviria_vcheckbox_picture_off_normal_light_14_0 = 2131233421;
    @DrawableRes
    public static final int torviria_vcheckbox_picture_on_normal_light_13_5 = 2131233422;
    @DrawableRes
    public static final int torviria_vcheckbox_picture_on_normal_light_14_0 = 2131233423;
    @DrawableRes
    public static final int torviria_vcheckbox_picture_part_on_normal_light_13_5 = 2131233424;
    @DrawableRes
    public static final int torviria_vcheckbox_picture_part_on_normal_light_14_0 = 2131233425;
    /**
     * After the 44 vcheckbox fields that end at 2131233425, the vedittext and vlistitem fields
     * continue the same one-step run from 2131233426.
     */
    @DrawableRes
    public static final int torviria_vedittext_default_background_rom13_5 = 2131233426;
    @DrawableRes
    public static final int torviria_vedittext_default_text_cursor_rom13_5 = 2131233427;
    @DrawableRes
    public static final int torviria_vlistitem_badge_background_rom13_0 = 2131233428;
    @DrawableRes
    public static final int torviria_vlistitem_content_icon_arrow_right_disable_rom14_0 = 2131233429;
    @DrawableRes
    public static final int torviria_vlistitem_content_icon_arrow_right_normal_rom14_0 = 2131233430;
    @DrawableRes
    public static final int torviria_vlistitem_content_icon_arrow_right_normal_rom16_0 = 2131233431;
    @DrawableRes
    public static final int torviria_vlistitem_content_icon_arrow_right_normal_vos7_0 = 2131233432;
    @DrawableRes
    public static final int torviria_vlistitem_content_icon_arrow_right_rom14_0 = 2131233433;
    @DrawableRes
    public static final int torviria_vlistitem_heading_icon_arrow_right_disable_rom14_0 = 2131233434;
    @DrawableRes
    public static final int torviria_vlistitem_heading_icon_arrow_right_normal_rom14_0 = 2131233435;
    @DrawableRes
    public static final int torviria_vlistitem_heading_icon_arrow_right_normal_rom16_0 = 2131233436;
    @DrawableRes
    public static final int torviria_vlistitem_heading_icon_arrow_right_normal_vos7_0 = 2131233437;
    @DrawableRes
    public static final int torviria_vlistitem_heading_icon_arrow_right_rom14_0 = 2131233438;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_disable_rom13_0 = 2131233439;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_normal_rom13_5 = 2131233440;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_normal_rom14_0 = 2131233441;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_normal_vos7_0 = 2131233442;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_pressed_rom13_5 = 2131233443;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_pressed_rom14_0 = 2131233444;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_rom13_5 = 2131233445;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_down_rom14_0 = 2131233446;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_normal_rom13_0 = 2131233447;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_right_blue_normal_rom13_5 = 2131233448;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_right_blue_normal_rom14_0 = 2131233449;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_rom13_0 = 2131233450;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_up_normal_rom13_5 = 2131233451;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_up_normal_rom14_0 = 2131233452;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_up_pressed_rom13_5 = 2131233453;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_up_pressed_rom14_0 = 2131233454;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_up_rom13_5 = 2131233455;
    @DrawableRes
    public static final int torviria_vlistitem_icon_arrow_up_rom14_0 = 2131233456;
    @DrawableRes
    public static final int torviria_vlistpopupwindow_dot_rom13_0 = 2131233457;
    @DrawableRes
    public static final int torviria_vlistpopupwindow_popup_background_rom13_0 = 2131233458;
    @DrawableRes
    public static final int torviria_vlistpopupwindow_scroller_handle_vertical_rom13_0 = 2131233459;
    /**
     * The vprogress fields take 2131233460 to 2131233464, and
     * torviria_vprogressbar_horizontal_fos14_0 follows at 2131233465.
     */
    @DrawableRes
    public static final int torviria_vprogress_light_change_color_rom13_5 = 2131233460;
    @DrawableRes
    public static final int torviria_vprogress_light_drawable_rom12_0 = 2131233461;
    @DrawableRes
    public static final int torviria_vprogress_light_rom13_5 = 2131233462;
    @DrawableRes
    public static final int torviria_vprogress_light_v17_change_color_rom13_5 = 2131233463;
    @DrawableRes
    public static final int torviria_vprogress_light_v17_rom13_5 = 2131233464;
    @DrawableRes
    public static final int torviria_vprogressbar_horizontal_fos14_0 = 2131233465;
    @DrawableRes
    public static final int torviria_vradiobutton_light_anim_off_13_5 = 2131233466;
    @DrawableRes
    public static final int torviria_vradiobutton_light_anim_on_13_5 = 2131233467;
    @DrawableRes
    public static final int torviria_vradiobutton_off_normal_light_13_5 = 2131233468;
    @DrawableRes
    public static final int torviria_vradiobutton_on_normal_light_13_5 = 2131233469;
    /**
     * The vsearchview fields run 2131233470 to 2131233481; the fields whose names differ only in a
     * rom or vos suffix sit next to each other, as in 2131233472 to 2131233475 for the four
     * back-icon fields.
     */
    @DrawableRes
    public static final int torviria_vsearchview2_back_icon_rom13_5 = 2131233470;
    @DrawableRes
    public static final int torviria_vsearchview_2_content_bg_rom13_0 = 2131233471;
    @DrawableRes
    public static final int torviria_vsearchview_back_icon_rom13_5 = 2131233472;
    @DrawableRes
    public static final int torviria_vsearchview_back_icon_rom16_0 = 2131233473;
    @DrawableRes
    public static final int torviria_vsearchview_back_icon_vos5_0 = 2131233474;
    @DrawableRes
    public static final int torviria_vsearchview_back_icon_vos6_0 = 2131233475;
    @DrawableRes
    public static final int torviria_vsearchview_icon_clear_dark_rom13_0 = 2131233476;
    @DrawableRes
    public static final int torviria_vsearchview_icon_clear_light_rom13_0 = 2131233477;
    @DrawableRes
    public static final int torviria_vsearchview_icon_search_dark_rom13_0 = 2131233478;
    @DrawableRes
    public static final int torviria_vsearchview_search_indicator_icon_rom13_0 = 2131233479;
    @DrawableRes
    public static final int torviria_vsearchview_text_cursor_rom13_0 = 2131233480;
    @DrawableRes
    public static final int torviria_vsearchview_view_icon_search_light_rom13_0 = 2131233481;
    @DrawableRes
    public static final int torviria_vspinner_tick_rom13_0 = 2131233482;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_arrow_bottom_rom14_0 = 2131233483;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_arrow_left_rom14_0 = 2131233484;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_arrow_right_rom14_0 = 2131233485;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_arrow_top_rom14_0 = 2131233486;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_exit_rom13_5 = 2131233487;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_help_exit_rom14_0 = 2131233488;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_scroller_bar_vertical_rom13_0 = 2131233489;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_scroller_bar_vertical_vos6_0 = 2131233490;
    @DrawableRes
    public static final int torviria_vtipspopupwindow_tool_exit_rom14_0 = 2131233491;
    /**
     * The vtoolbar_icon_ fields from here run 2131233492 to 2131233544, 53 fields. All of them end
     * in _rom13_5 except torviria_vtoolbar_icon_window_scale_big_vos6.
     */
    @DrawableRes
    public static final int torviria_vtoolbar_icon_add_rom13_5 = 2131233492;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_adjust_font_rom13_5 = 2131233493;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_all_view_rom13_5 = 2131233494;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_camera_rom13_5 = 2131233495;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_choose_rom13_5 = 2131233496;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_close_x_rom13_5 = 2131233497;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_complete_rom13_5 = 2131233498;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_contact_rom13_5 = 2131233499;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_convert_doc_rom13_5 = 2131233500;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_delete_rom13_5 = 2131233501;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_delivery_rom13_5 = 2131233502;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_details_rom13_5 = 2131233503;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_edit_rom13_5 = 2131233504;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_email_rom13_5 = 2131233505;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_export_rom13_5 = 2131233506;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_filter_rom13_5 = 2131233507;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_fun_description_rom13_5 = 2131233508;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_game_data_rom13_5 = 2131233509;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_help_rom13_5 = 2131233510;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_history_rom13_5 = 2131233511;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_home_rom13_5 = 2131233512;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_label_rom13_5 = 2131233513;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_like_rom13_5 = 2131233514;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_list_rom13_5 = 2131233515;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_listen_off_rom13_5 = 2131233516;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_listen_on_rom13_5 = 2131233517;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_menu_rom13_5 = 2131233518;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_message_rom13_5 = 2131233519;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_more_rom13_5 = 2131233520;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_music_recognizer_rom13_5 = 2131233521;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_next_rom13_5 = 2131233522;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_option_rom13_5 = 2131233523;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_palace_grid_rom13_5 = 2131233524;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_picture_rom13_5 = 2131233525;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_previous_rom13_5 = 2131233526;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_projection_screen_rom13_5 = 2131233527;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_ring_bell_rom13_5 = 2131233528;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_save_rom13_5 = 2131233529;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_scan_card_rom13_5 = 2131233530;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_scan_rom13_5 = 2131233531;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_schedule_rom13_5 = 2131233532;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_search_rom13_5 = 2131233533;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_settings_rom13_5 = 2131233534;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_share_rom13_5 = 2131233535;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_shop_cart_rom13_5 = 2131233536;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_sort_rom13_5 = 2131233537;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_timer_rom13_5 = 2131233538;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_traffic_switch_rom13_5 = 2131233539;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_unlock_rom13_5 = 2131233540;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_video_rom13_5 = 2131233541;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_voice_rom13_5 = 2131233542;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_window_scale_big_vos6 = 2131233543;
    @DrawableRes
    public static final int torviria_vtoolbar_icon_window_scale_small_rom13_5 = 2131233544;

    /**
     * permission_camera_icon (2131233577) is 33 above the last torviria value, 2131233544. The
     * permission_ fields are declared after the torviria run because their values are higher.
     */
    @DrawableRes
    public static final int permission_camera_icon = 2131233577;
    @DrawableRes
    public static final int permission_cloud = 2131233578;
    @DrawableRes
    public static final int permission_contacts_icon = 2131233579;
    @DrawableRes
    public static final int permission_contacts_new_icon = 2131233580;
    @DrawableRes
    public static final int permission_enabled_left_btn = 2131233581;
    @DrawableRes
    public static final int permission_enabled_right_btn = 2131233582;
    @DrawableRes
    public static final int permission_location_icon = 2131233583;
    @DrawableRes
    public static final int permission_location_new_icon = 2131233584;
    @DrawableRes
    public static final int permission_menu_logo_hint = 2131233585;
    @DrawableRes
    public static final int permission_noti_bar_bkg = 2131233586;
    @DrawableRes
    public static final int permission_notification_icon = 2131233587;
    /**
     * permission_phone_icon is 2131233589, two above permission_notification_icon (2131233587),
     * and permission_reason_btn resumes at 2131233591. The 24 permission_ fields therefore hold
     * 2131233577 to 2131233602, except 2131233588 and 2131233590.
     */
    @DrawableRes
    public static final int permission_phone_icon = 2131233589;

    @DrawableRes
    public static final int permission_reason_btn = 2131233591;
    @DrawableRes
    public static final int permission_reason_btn_bg_normal = 2131233592;
    @DrawableRes
    public static final int permission_reason_btn_bg_pressed = 2131233593;
    @DrawableRes
    public static final int permission_reason_topview_bg = 2131233594;
    @DrawableRes
    public static final int permission_refuse_btn_left_normal = 2131233595;
    @DrawableRes
    public static final int permission_refuse_btn_left_pressed = 2131233596;
    @DrawableRes
    public static final int permission_refuse_btn_right_normal = 2131233597;
    @DrawableRes
    public static final int permission_refuse_btn_right_pressed = 2131233598;
    @DrawableRes
    public static final int permission_sd_new_icon = 2131233599;
    @DrawableRes
    public static final int permission_skin_icon = 2131233600;
    @DrawableRes
    public static final int permission_voice_icon = 2131233601;
    @DrawableRes
    public static final int permission_words_icon = 2131233602;

    /**
     * round_bg (2131233697) and round_rect_background (2131233702) are five apart.
     */
    @DrawableRes
    public static final int round_bg = 2131233697;

    @DrawableRes
    public static final int round_rect_background = 2131233702;
    /**
     * Set to 2131233892 in the static block, one below the literal 2131233893 of scroll, so this
     * blank final stays in ascending order with its literal neighbour.
     */
    @DrawableRes
    public static final int scollbar;

    @DrawableRes
    public static final int scroll = 2131233893;

    /**
     * search_button, search_input_bkg and the share field after them are 2131233903, 2131233933
     * and 2131233959; setting_list_arrow follows at 2131233983.
     */
    @DrawableRes
    public static final int search_button = 2131233903;

    @DrawableRes
    public static final int search_input_bkg = 2131233933;

    @DrawableRes
    public static final int search_share_wx_cycle = 2131233959;

    @DrawableRes
    public static final int setting_list_arrow = 2131233983;

    /**
     * shape_round_corner and shape_round_corner_disable are 2131234005 and 2131234006.
     */
    @DrawableRes
    public static final int shape_round_corner = 2131234005;
    @DrawableRes
    public static final int shape_round_corner_disable = 2131234006;

    @DrawableRes
    public static final int share_cancel_button = 2131234024;

    @DrawableRes
    public static final int share_font_selector = 2131234037;

    @DrawableRes
    public static final int skin_mark_download = 2131234108;

    /**
     * tab_indicator and tab_indicator_text_button are 2131234226 and 2131234227;
     * test_custom_background (2131234230) then starts a run that goes through
     * theme_mark_downloaded at 2131234235.
     */
    @DrawableRes
    public static final int tab_indicator = 2131234226;
    @DrawableRes
    public static final int tab_indicator_text_button = 2131234227;
    @DrawableRes
    public static final int test_custom_background = 2131234230;
    @DrawableRes
    public static final int theme_mark_background = 2131234231;
    @DrawableRes
    public static final int theme_mark_background_download = 2131234232;
    @DrawableRes
    public static final int theme_mark_background_other = 2131234233;
    @DrawableRes
    public static final int theme_mark_background_pressed = 2131234234;
    @DrawableRes
    public static final int theme_mark_downloaded = 2131234235;
    /**
     * tip_big_star and tip_small_star are 2131234252 and 2131234253. The tips_arrow_ fields take
     * 2131234255 to 2131234257 and the tips_text_bg_ fields take 2131234259 to 2131234261, each
     * group ordered blue, dark, white by both name and value.
     */
    @DrawableRes
    public static final int tip_big_star = 2131234252;
    @DrawableRes
    public static final int tip_small_star = 2131234253;
    @DrawableRes
    public static final int tips_arrow_blue = 2131234255;
    @DrawableRes
    public static final int tips_arrow_dark = 2131234256;
    @DrawableRes
    public static final int tips_arrow_white = 2131234257;
    @DrawableRes
    public static final int tips_text_bg_blue = 2131234259;
    @DrawableRes
    public static final int tips_text_bg_dark = 2131234260;
    @DrawableRes
    public static final int tips_text_bg_white = 2131234261;
    @DrawableRes
    public static final int title_tab_divider = 2131234266;
    /**
     * toast_shape is 2131234268, and the two tooltip_frame_ fields are 2131234274 and 2131234275.
     */
    @DrawableRes
    public static final int toast_shape = 2131234268;

    @DrawableRes
    public static final int tooltip_frame_dark = 2131234274;
    @DrawableRes
    public static final int tooltip_frame_light = 2131234275;
    /**
     * The alert-dialog button fields from here run 2131234393 to 2131234401 in three groups of
     * three (background, normal, pressed), each ordered cancel, del, ok.
     */
    @DrawableRes
    public static final int vigour_alert_dialog_btn_background_cancel = 2131234393;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_background_del = 2131234394;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_background_ok = 2131234395;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_normal_cancel = 2131234396;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_normal_del = 2131234397;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_normal_ok = 2131234398;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_pressed_cancel = 2131234399;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_pressed_del = 2131234400;
    @DrawableRes
    public static final int vigour_alert_dialog_btn_pressed_ok = 2131234401;
    /**
     * The nine dark arrow fields numbered 01 to 09 take 2131234402 to 2131234410, and the nine
     * light ones take 2131234411 to 2131234419. For the same number, the light value is therefore
     * nine above the dark one, e.g. 05 is 2131234406 and 2131234415. This holds only through these
     * literals; no code here enforces it.
     */
    @DrawableRes
    public static final int vigour_arrow_dark_01 = 2131234402;
    @DrawableRes
    public static final int vigour_arrow_dark_02 = 2131234403;
    @DrawableRes
    public static final int vigour_arrow_dark_03 = 2131234404;
    @DrawableRes
    public static final int vigour_arrow_dark_04 = 2131234405;
    @DrawableRes
    public static final int vigour_arrow_dark_05 = 2131234406;
    @DrawableRes
    public static final int vigour_arrow_dark_06 = 2131234407;
    @DrawableRes
    public static final int vigour_arrow_dark_07 = 2131234408;
    @DrawableRes
    public static final int vigour_arrow_dark_08 = 2131234409;
    @DrawableRes
    public static final int vigour_arrow_dark_09 = 2131234410;
    @DrawableRes
    public static final int vigour_arrow_light_01 = 2131234411;
    @DrawableRes
    public static final int vigour_arrow_light_02 = 2131234412;
    @DrawableRes
    public static final int vigour_arrow_light_03 = 2131234413;
    @DrawableRes
    public static final int vigour_arrow_light_04 = 2131234414;
    @DrawableRes
    public static final int vigour_arrow_light_05 = 2131234415;
    @DrawableRes
    public static final int vigour_arrow_light_06 = 2131234416;
    @DrawableRes
    public static final int vigour_arrow_light_07 = 2131234417;
    @DrawableRes
    public static final int vigour_arrow_light_08 = 2131234418;
    @DrawableRes
    public static final int vigour_arrow_light_09 = 2131234419;
    /**
     * The check-button fields run unbroken from 2131234420 here to 2131234459; the highlight and
     * normal background fields then take 2131234460 to 2131234463.
     */
    @DrawableRes
    public static final int vigour_btn_check_all_none_picture_light = 2131234420;
    @DrawableRes
    public static final int vigour_btn_check_all_none_picture_light_anim_off = 2131234421;
    @DrawableRes
    public static final int vigour_btn_check_all_none_picture_light_anim_on = 2131234422;
    @DrawableRes
    public static final int vigour_btn_check_all_none_picture_off_normal_light = 2131234423;
    @DrawableRes
    public static final int vigour_btn_check_all_none_picture_on_normal_light = 2131234424;
    /**
     * From here each field ending in _svgcolor sits one above the field with the same name minus
     * that suffix, e.g. 2131234426 and 2131234427 for the anim_off pair, through 2131234436 and
     * 2131234437 for on_normal.
     */
    @DrawableRes
    public static final int vigour_btn_check_light = 2131234425;
    @DrawableRes
    public static final int vigour_btn_check_light_anim_off = 2131234426;
    @DrawableRes
    public static final int vigour_btn_check_light_anim_off_svgcolor = 2131234427;
    @DrawableRes
    public static final int vigour_btn_check_light_anim_on = 2131234428;
    @DrawableRes
    public static final int vigour_btn_check_light_anim_on_svgcolor = 2131234429;
    @DrawableRes
    public static final int vigour_btn_check_off_disable_light = 2131234430;
    @DrawableRes
    public static final int vigour_btn_check_off_disable_light_svgcolor = 2131234431;
    @DrawableRes
    public static final int vigour_btn_check_off_normal_light = 2131234432;
    @DrawableRes
    public static final int vigour_btn_check_off_normal_light_svgcolor = 2131234433;
    @DrawableRes
    public static final int vigour_btn_check_on_disable_light = 2131234434;
    @DrawableRes
    public static final int vigour_btn_check_on_disable_light_svgcolor = 2131234435;
    @DrawableRes
    public static final int vigour_btn_check_on_normal_light = 2131234436;
    @DrawableRes
    public static final int vigour_btn_check_on_normal_light_svgcolor = 2131234437;
    @DrawableRes
    public static final int vigour_btn_check_part_all_light = 2131234438;
    @DrawableRes
    public static final int vigour_btn_check_part_all_light_anim_off = 2131234439;
    @DrawableRes
    public static final int vigour_btn_check_part_all_light_anim_on = 2131234440;
    @DrawableRes
    public static final int vigour_btn_check_part_all_off_disable_light = 2131234441;
    @DrawableRes
    public static final int vigour_btn_check_part_all_off_normal_light = 2131234442;
    @DrawableRes
    public static final int vigour_btn_check_part_all_on_disable_light = 2131234443;
    @DrawableRes
    public static final int vigour_btn_check_part_all_on_normal_light = 2131234444;
    @DrawableRes
    public static final int vigour_btn_check_part_all_picture_light = 2131234445;
    @DrawableRes
    public static final int vigour_btn_check_part_all_picture_light_anim_off = 2131234446;
    @DrawableRes
    public static final int vigour_btn_check_part_all_picture_light_anim_on = 2131234447;
    @DrawableRes
    public static final int vigour_btn_check_part_all_picture_off_normal_light = 2131234448;
    @DrawableRes
    public static final int vigour_btn_check_part_all_picture_on_normal_light = 2131234449;
    @DrawableRes
    public static final int vigour_btn_check_part_none_light = 2131234450;
    @DrawableRes
    public static final int vigour_btn_check_part_none_light_anim_off = 2131234451;
    @DrawableRes
    public static final int vigour_btn_check_part_none_light_anim_on = 2131234452;
    @DrawableRes
    public static final int vigour_btn_check_part_none_off_normal_light = 2131234453;
    @DrawableRes
    public static final int vigour_btn_check_part_none_on_normal_light = 2131234454;
    @DrawableRes
    public static final int vigour_btn_check_part_none_picture_light = 2131234455;
    @DrawableRes
    public static final int vigour_btn_check_part_none_picture_light_anim_off = 2131234456;
    @DrawableRes
    public static final int vigour_btn_check_part_none_picture_light_anim_on = 2131234457;
    @DrawableRes
    public static final int vigour_btn_check_part_none_picture_off_normal_light = 2131234458;
    @DrawableRes
    public static final int vigour_btn_check_part_none_picture_on_normal_light = 2131234459;
    @DrawableRes
    public static final int vigour_btn_hightlight_background = 2131234460;
    @DrawableRes
    public static final int vigour_btn_hightlight_background_normal = 2131234461;
    @DrawableRes
    public static final int vigour_btn_hightlight_background_pressed = 2131234462;
    @DrawableRes
    public static final int vigour_btn_normal_background = 2131234463;
    /**
     * The radio fields run 2131234464 to 2131234476 and follow the same rule as the check fields,
     * with each _svgcolor form one above its plain twin, e.g. 2131234465 and 2131234466 for the
     * anim_off pair.
     */
    @DrawableRes
    public static final int vigour_btn_radio_light = 2131234464;
    @DrawableRes
    public static final int vigour_btn_radio_light_anim_off = 2131234465;
    @DrawableRes
    public static final int vigour_btn_radio_light_anim_off_svgcolor = 2131234466;
    @DrawableRes
    public static final int vigour_btn_radio_light_anim_on = 2131234467;
    @DrawableRes
    public static final int vigour_btn_radio_light_anim_on_svgcolor = 2131234468;
    @DrawableRes
    public static final int vigour_btn_radio_off_disable_light = 2131234469;
    @DrawableRes
    public static final int vigour_btn_radio_off_disable_light_svgcolor = 2131234470;
    @DrawableRes
    public static final int vigour_btn_radio_off_normal_light = 2131234471;
    @DrawableRes
    public static final int vigour_btn_radio_off_normal_light_svgcolor = 2131234472;
    @DrawableRes
    public static final int vigour_btn_radio_on_disable_light = 2131234473;
    @DrawableRes
    public static final int vigour_btn_radio_on_disable_light_svgcolor = 2131234474;
    @DrawableRes
    public static final int vigour_btn_radio_on_normal_light = 2131234475;
    @DrawableRes
    public static final int vigour_btn_radio_on_normal_light_svgcolor = 2131234476;

    /**
     * The two edittext background fields are 2131234482 and 2131234483.
     */
    @DrawableRes
    public static final int vigour_edittext_bold_line_background = 2131234482;
    @DrawableRes
    public static final int vigour_edittext_line_background = 2131234483;

    /**
     * The seekbar fields (2131234499 to 2131234507) and the switch fields below them (2131234508
     * to 2131234520) form one unbroken run of 22 values for 22 fields.
     */
    @DrawableRes
    public static final int vigour_seekbar_displaysize_progressdrawable = 2131234499;
    @DrawableRes
    public static final int vigour_seekbar_fontadapt_progressdrawable = 2131234500;
    @DrawableRes
    public static final int vigour_seekbar_level_horizontal_light = 2131234501;
    @DrawableRes
    public static final int vigour_seekbar_level_horizontal_light_os2_5 = 2131234502;
    @DrawableRes
    public static final int vigour_seekbar_level_thumb_light = 2131234503;
    @DrawableRes
    public static final int vigour_seekbar_level_thumb_normal_light = 2131234504;
    @DrawableRes
    public static final int vigour_seekbar_level_thumb_os25 = 2131234505;
    @DrawableRes
    public static final int vigour_seekbar_level_tick_mark = 2131234506;
    @DrawableRes
    public static final int vigour_seekbar_level_tick_mark_os2_5 = 2131234507;
    @DrawableRes
    public static final int vigour_switch_state_check_ainm_os2_0 = 2131234508;
    @DrawableRes
    public static final int vigour_switch_state_check_disable_os2_0 = 2131234509;
    @DrawableRes
    public static final int vigour_switch_state_check_os2_0 = 2131234510;
    @DrawableRes
    public static final int vigour_switch_state_uncheck_anim_os2_0 = 2131234511;
    @DrawableRes
    public static final int vigour_switch_state_uncheck_disable_os2_0 = 2131234512;
    @DrawableRes
    public static final int vigour_switch_state_uncheck_os2_0 = 2131234513;
    @DrawableRes
    public static final int vigour_switch_thumb_os2_0 = 2131234514;
    @DrawableRes
    public static final int vigour_switch_thumb_state_off_os2_0 = 2131234515;
    @DrawableRes
    public static final int vigour_switch_thumb_state_on_os2_0 = 2131234516;
    @DrawableRes
    public static final int vigour_switch_track_os2_0 = 2131234517;
    @DrawableRes
    public static final int vigour_switch_track_state_disable_light_os2_0 = 2131234518;
    @DrawableRes
    public static final int vigour_switch_track_state_off_light_os2_0 = 2131234519;
    @DrawableRes
    public static final int vigour_switch_track_state_on_light_os2_0 = 2131234520;

    /**
     * The next two fields are 2131234528 and 2131234531. The seven blank finals after them get
     * 2131234532 to 2131234538 in the static block, continuing from 2131234531 without a break.
     */
    @DrawableRes
    public static final int vivo_checked = 2131234528;
    @DrawableRes
    public static final int vivo_close = 2131234531;
    /**
     * Like the other blank finals, this field is not a compile-time constant. A class that reads
     * it holds a reference to the field rather than the number, so a change to its value in the
     * static block reaches callers without recompiling them.
     */
    @DrawableRes
    public static final int vivo_hard_keyboard_choose_language_back_icon;
    @DrawableRes
    public static final int vivo_hard_keyboard_choose_launguage_night_back_icon;
    @DrawableRes
    public static final int vivo_hard_keyboard_voice_button_background_icon_press_t;
    @DrawableRes
    public static final int vivo_hard_keyboard_voice_button_background_icon_t;
    @DrawableRes
    public static final int vivo_hard_keyboard_voice_icon_t;
    @DrawableRes
    public static final int vivo_hard_voice_background_night_corner;
    @DrawableRes
    public static final int vivo_hard_voice_background_white_corner;

    /**
     * The two toast background fields are 2131234560 and 2131234561, and the unchecked field after
     * them is 2131234562.
     */
    @DrawableRes
    public static final int vivo_toast_view_bg_light = 2131234560;
    @DrawableRes
    public static final int vivo_toast_view_bg_night = 2131234561;
    @DrawableRes
    public static final int vivo_unchecked = 2131234562;

    /**
     * The four progress fields run 2131234607 to 2131234610 in declaration order.
     */
    @DrawableRes
    public static final int vivo_vigour_progress_horizontal_background_bg_light = 2131234607;
    @DrawableRes
    public static final int vivo_vigour_progress_horizontal_light = 2131234608;
    @DrawableRes
    public static final int vivo_vigour_progress_horizontal_progress_bg_light = 2131234609;
    @DrawableRes
    public static final int vivo_vigour_progress_horizontal_secondery_bg_light = 2131234610;

    /**
     * voice_setting_radio_style is 2131234640. voice_update, declared last, gets 2131234642 from
     * the static block, the highest value in the class.
     */
    @DrawableRes
    public static final int voice_setting_radio_style = 2131234640;
    @DrawableRes
    public static final int voice_update;

    static {
        // The static initializer runs once, when the class is initialized, and stores a literal
        // into each of the seventeen blank finals declared above. It reads no other field, so the
        // order of these assignments has no effect; they appear in the same ascending order as the
        // declarations.
        detail_open = 2131232127;
        downloaded_circle = 2131232151;
        guide_btef_skin = 2131232544;
        hard_keyboard_voice_button_night_background = 2131232600;
        hard_keyboard_voice_language_choose_selector = 2131232606;
        // more_arrow_disabled and more_arrow_normal get values two apart, 2131233234 and
        // 2131233236.
        more_arrow_disabled = 2131233234;
        more_arrow_normal = 2131233236;
        offline_voice_update_btn = 2131233347;
        scollbar = 2131233892;
        // These seven assignments give consecutive values, 2131234532 to 2131234538, matching the
        // seven consecutive blank-final declarations.
        vivo_hard_keyboard_choose_language_back_icon = 2131234532;
        vivo_hard_keyboard_choose_launguage_night_back_icon = 2131234533;
        vivo_hard_keyboard_voice_button_background_icon_press_t = 2131234534;
        vivo_hard_keyboard_voice_button_background_icon_t = 2131234535;
        vivo_hard_keyboard_voice_icon_t = 2131234536;
        vivo_hard_voice_background_night_corner = 2131234537;
        vivo_hard_voice_background_white_corner = 2131234538;
        // Any assignment added here needs a matching blank-final declaration above. Assigning a
        // field that is not declared, or one that already has an initializer, is rejected at
        // compile time.
        voice_update = 2131234642;
    }
}
