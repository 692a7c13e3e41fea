/*
 * Binds a few hundred names to fixed int values as public static final fields, which other classes
 * read by name. The class has no methods and no instance state. Most fields are compile-time
 * constants, and Java copies their values into any class that uses them when that class is
 * compiled, so a changed value here reaches a caller only once the caller is recompiled. Four
 * fields have no value in their declarations and are assigned in the static initializer at the
 * end. From abc_ab_share_pack_mtrl_alpha onward the values rise strictly in declaration order, and
 * no two fields share a value.
 */
package com.baidu;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance would carry nothing because every field is static.
 */
public final class DrawableIds3 {

    /**
     * The first six fields break the ascending order that holds further down. Each takes a value
     * that falls into a gap left there. For example, ic_keyboard_black_24dp at 2131232696 sits
     * between ic_clock_black_24dp (2131232659) and ic_mtrl_checked_circle (2131232729). A value
     * added here must likewise avoid every value used below, because the class itself does nothing
     * to stop a collision.
     */
    public static final int ic_keyboard_black_24dp = 2131232696;
    /**
     * icon_close (2131232877), icon_dufault_base (2131232898) and icon_more (2131232930) all lie
     * between ic_mtrl_chip_close_circle (2131232732) and icon_permission_contact (2131232938)
     * further down. No other field in the class takes a value in that span.
     */
    public static final int icon_close = 2131232877;
    public static final int icon_dufault_base = 2131232898;
    public static final int icon_more = 2131232930;
    /**
     * This pair takes consecutive values, 2131234005 and 2131234006. They fit between
     * search_share_wx_cycle (2131233959) and share_cancel_button (2131234024) further down, so the
     * _disable entry is the one just above the plain one.
     */
    public static final int shape_round_corner = 2131234005;
    public static final int shape_round_corner_disable = 2131234006;
    /**
     * The abc_ block runs from 2131231218 to 2131231296, each entry one more than the one before,
     * with two skips. After abc_spinner_textfield_background_material (2131231280) the next value
     * is 2131231283. After abc_text_cursor_material (2131231287) the next value is 2131231291. The
     * skipped values are not bound anywhere in this class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231218;
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material = 2131231220;
    public static final int abc_btn_check_material = 2131231221;
    public static final int abc_btn_check_material_anim = 2131231222;
    /**
     * Each _000 / _015 pair in this block takes adjacent values, here 2131231223 and 2131231224.
     * The same holds for the radio pair at 2131231229 / 2131231230 and the scrubber pair at
     * 2131231272 / 2131231273.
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
     * The two switch entries with suffixes 00001 and 00012 still differ by only one in value
     * (2131231231 and 2131231232). The numbers in a name say nothing about the distance between
     * values.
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
     * The switch pair starts at 2131231283, two past abc_spinner_textfield_background_material, so
     * 2131231281 and 2131231282 are left unused.
     */
    public static final int abc_switch_thumb_material = 2131231283;
    public static final int abc_switch_track_mtrl_alpha = 2131231284;
    public static final int abc_tab_indicator_material = 2131231285;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material = 2131231287;
    /**
     * The value jumps from 2131231287 to 2131231291 here, leaving three values unbound, and then
     * runs consecutively to abc_vector_test.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131231291;
    public static final int abc_textfield_default_mtrl_alpha = 2131231292;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231293;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231294;
    public static final int abc_textfield_search_material = 2131231295;
    /**
     * abc_vector_test at 2131231296 closes the abc_ block. The next field starts at 2131231525, so
     * every value in between is unused here.
     */
    public static final int abc_vector_test = 2131231296;
    /**
     * The two entries that differ only in hide versus show take adjacent values, 2131231525 and
     * 2131231526.
     */
    public static final int avd_hide_password = 2131231525;
    public static final int avd_show_password = 2131231526;
    /**
     * The only field in the class between 2131231526 and 2131231918.
     */
    public static final int black_stroke_1dp = 2131231880;
    /**
     * The btn_ group spans 2131231918 to 2131231959 with gaps. It skips 2131231922 after the
     * unchecked_to_checked entry, then 2131231925–2131231933, then 2131231937–2131231938,
     * 2131231941–2131231942 and 2131231949–2131231953. Values in these gaps are not bound in this
     * class.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231918;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231919;
    public static final int btn_checkbox_unchecked_mtrl = 2131231920;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231921;
    public static final int btn_more_normal = 2131231923;
    public static final int btn_more_pressed = 2131231924;
    /**
     * Each normal / pressed / share triple in this run takes three consecutive values, for example
     * 2131231934, 2131231935 and 2131231936. The share entry always sits right after its pressed
     * entry.
     */
    public static final int btn_qq_normal = 2131231934;
    public static final int btn_qq_pressed = 2131231935;
    public static final int btn_qq_share = 2131231936;
    public static final int btn_radio_off_mtrl = 2131231939;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231940;
    public static final int btn_radio_on_mtrl = 2131231943;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231944;
    /**
     * The entry without a state suffix comes first, at 2131231945. Its _normal and _pressed
     * variants follow at 2131231946 and 2131231947, the reverse of the triples around it, where
     * the suffix-free share entry comes last.
     */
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
    /**
     * Two adjacent values, 2131232022 and 2131232023, with nothing else in the class between
     * 2131231959 and 2131232122.
     */
    public static final int cloud_input_permission_first_confirm = 2131232022;
    public static final int cloud_input_permission_warning = 2131232023;
    /**
     * Five consecutive values, 2131232122 to 2131232126, for the design_ entries.
     */
    public static final int design_fab_background = 2131232122;
    public static final int design_ic_visibility = 2131232123;
    public static final int design_ic_visibility_off = 2131232124;
    public static final int design_password_eye = 2131232125;
    public static final int design_snackbar_background = 2131232126;
    /**
     * A lone value, 2131232659. ic_keyboard_black_24dp from the top of the class (2131232696) is
     * the next value upward.
     */
    public static final int ic_clock_black_24dp = 2131232659;
    /**
     * Four consecutive values, 2131232729 to 2131232732. The three icon_ fields at the top of the
     * class take the next values upward.
     */
    public static final int ic_mtrl_checked_circle = 2131232729;
    public static final int ic_mtrl_chip_checked_black = 2131232730;
    public static final int ic_mtrl_chip_checked_circle = 2131232731;
    public static final int ic_mtrl_chip_close_circle = 2131232732;
    /**
     * Four consecutive values, 2131232938 to 2131232941. They are separate from the permission_
     * fields further down, which start at 2131233577, even where the words in the names match.
     */
    public static final int icon_permission_contact = 2131232938;
    public static final int icon_permission_location = 2131232939;
    public static final int icon_permission_storage = 2131232940;
    public static final int icon_permission_voice = 2131232941;
    /**
     * Two adjacent values, 2131233018 and 2131233019.
     */
    public static final int indicator = 2131233018;
    public static final int indicator_center_text_button = 2131233019;
    /**
     * A blank final with no initializer. Java requires the static initializer at the end to assign
     * it exactly once, and a missing or second assignment is a compile error. Because it is not a
     * constant variable, it cannot serve as a switch case label or an annotation element value,
     * unlike its neighbours. Each read from another class fetches the field at run time and first
     * triggers initialization of this class. Its value, 2131233041, falls between 2131233019 and
     * 2131233123.
     */
    public static final int iqoo_big_button_bg;
    /**
     * Also a blank final, assigned 2131233042 in the static initializer, one more than the field
     * above.
     */
    public static final int iqoo_big_button_bg_1;
    /**
     * Ten consecutive values, 2131233123 to 2131233132, for the material_ entries.
     */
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
    /**
     * A lone value, 2131233243.
     */
    public static final int moveboolbutton_on_off = 2131233243;
    /**
     * The mtrl_ entries run from 2131233248 to 2131233253 and then 2131233255 to 2131233257.
     * 2131233254 is skipped between mtrl_ic_error and mtrl_popupmenu_background.
     */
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
     * A lone value, 2131233271.
     */
    public static final int navigation_empty_icon = 2131233271;
    /**
     * Like the two blank finals above, this pair has no initializer and is assigned 2131233278 and
     * 2131233279 in the static initializer. The same limits apply: the pair cannot be used as
     * switch case labels, and reads from other classes happen at run time. Both values lie between
     * 2131233271 and 2131233292.
     */
    public static final int nex_big_button_bg;
    public static final int nex_big_button_bg_1;
    /**
     * Twelve consecutive values, 2131233292 to 2131233303, covering the notification_ entries and
     * the single notify_ entry.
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
     * The torviria_ entries from here to torviria_vtoolbar_icon_window_scale_small_rom13_5 take
     * 189 consecutive values, 2131233356 to 2131233544, with none skipped. Any insertion into this
     * run would therefore collide with an existing value. Suffixes such as rom13_5, rom14_0,
     * rom16_0, vos5_0 and vos7_0 only tell variants apart by name. Nothing in this class maps a
     * suffix to a value or picks one variant over another.
     */
    public static final int torviria_about_view_right_arrow = 2131233356;
    public static final int torviria_about_view_right_arrow_vos7_0 = 2131233357;
    public static final int torviria_anim_fab_rom14_0 = 2131233358;
    public static final int torviria_dialog_background_rom13_5 = 2131233359;
    public static final int torviria_dialog_scrollbar_vertical_rom13_5 = 2131233360;
    public static final int torviria_scrollbar_handle_vertical_rom13_0 = 2131233361;
    public static final int torviria_scrollbar_vigour_fastscroll_thumb_light_rom13_0 = 2131233362;
    /**
     * The rom13_5 and vos5_0 variants of the same seekbar name sit next to each other. For
     * example, torviria_seekbar_horizontal_rom13_5 is 2131233364 and
     * torviria_seekbar_horizontal_vos5_0 is 2131233365.
     */
    public static final int torviria_seekbar_control_background_32dp_material_vos5_0 = 2131233363;
    public static final int torviria_seekbar_horizontal_rom13_5 = 2131233364;
    public static final int torviria_seekbar_horizontal_vos5_0 = 2131233365;
    public static final int torviria_seekbar_level_horizontal_light_rom13_5 = 2131233366;
    public static final int torviria_seekbar_level_horizontal_light_vos5_0 = 2131233367;
    public static final int torviria_seekbar_level_thumb_rom13_5 = 2131233368;
    public static final int torviria_seekbar_level_tick_mark_rom13_5 = 2131233369;
    public static final int torviria_seekbar_level_tick_mark_vos5_0 = 2131233370;
    public static final int torviria_seekbar_progress_horizontal_light_rom13_5 = 2131233371;
    public static final int torviria_seekbar_progress_horizontal_light_vos5_0 = 2131233372;
    public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_rom13_5 = 2131233373;
    public static final int torviria_seekbar_progress_horizontal_secondery_bg_light_vos5_0 = 2131233374;
    public static final int torviria_seekbar_thumb_light_rom13_5 = 2131233375;
    public static final int torviria_seekbar_thumb_normal_light_rom13_5 = 2131233376;
    public static final int torviria_seekbar_toast_bg_rom14_0 = 2131233377;
    public static final int torviria_seekbar_track_vigour_vos5_0 = 2131233378;
    public static final int torviria_toolbar_icon_back_rom13_5 = 2131233379;
    public static final int torviria_toolbar_icon_left_arrow = 2131233380;
    public static final int torviria_toolbar_icon_right_arrow = 2131233381;
    /**
     * From here on, the torviria_vcheckbox entries come in _13_5 / _14_0 pairs with consecutive
     * values. Each pair is two separate ids, and choosing one is left entirely to the caller.
     */
    public static final int torviria_vcheckbox_all_none_anim_off_light_13_5 = 2131233382;
    /**
     * Within each pair the _14_0 value is always the _13_5 value plus one. Here 2131233383 follows
     * 2131233382.
     */
    public static final int torviria_vcheckbox_all_none_anim_off_light_14_0 = 2131233383;
    public static final int torviria_vcheckbox_all_none_anim_on_light_13_5 = 2131233384;
    public static final int torviria_vcheckbox_all_none_anim_on_light_14_0 = 2131233385;
    public static final int torviria_vcheckbox_all_none_dialog_anim_off_light_13_5 = 2131233386;
    public static final int torviria_vcheckbox_all_none_dialog_anim_off_light_14_0 = 2131233387;
    public static final int torviria_vcheckbox_all_none_dialog_anim_on_light_13_5 = 2131233388;
    public static final int torviria_vcheckbox_all_none_dialog_anim_on_light_14_0 = 2131233389;
    public static final int torviria_vcheckbox_all_none_picture_anim_off_light_13_5 = 2131233390;
    public static final int torviria_vcheckbox_all_none_picture_anim_off_light_14_0 = 2131233391;
    public static final int torviria_vcheckbox_all_none_picture_anim_on_light_13_5 = 2131233392;
    public static final int torviria_vcheckbox_all_none_picture_anim_on_light_14_0 = 2131233393;
    public static final int torviria_vcheckbox_all_part_anim_off_light_13_5 = 2131233394;
    public static final int torviria_vcheckbox_all_part_anim_off_light_14_0 = 2131233395;
    public static final int torviria_vcheckbox_all_part_anim_on_light_13_5 = 2131233396;
    public static final int torviria_vcheckbox_all_part_anim_on_light_14_0 = 2131233397;
    public static final int torviria_vcheckbox_all_part_picture_anim_off_light_13_5 = 2131233398;
    public static final int torviria_vcheckbox_all_part_picture_anim_off_light_14_0 = 2131233399;
    public static final int torviria_vcheckbox_all_part_picture_anim_on_light_13_5 = 2131233400;
    public static final int torviria_vcheckbox_all_part_picture_anim_on_light_14_0 = 2131233401;
    public static final int torviria_vcheckbox_dialog_off_normal_light_13_5 = 2131233402;
    public static final int torviria_vcheckbox_dialog_off_normal_light_14_0 = 2131233403;
    public static final int torviria_vcheckbox_dialog_on_normal_light_13_5 = 2131233404;
    public static final int torviria_vcheckbox_dialog_on_normal_light_14_0 = 2131233405;
    public static final int torviria_vcheckbox_off_normal_light_13_5 = 2131233406;
    public static final int torviria_vcheckbox_off_normal_light_14_0 = 2131233407;
    public static final int torviria_vcheckbox_on_normal_light_13_5 = 2131233408;
    public static final int torviria_vcheckbox_on_normal_light_14_0 = 2131233409;
    public static final int torviria_vcheckbox_part_none_anim_off_light_13_5 = 2131233410;
    public static final int torviria_vcheckbox_part_none_anim_off_light_14_0 = 2131233411;
    public static final int torviria_vcheckbox_part_none_anim_on_light_13_5 = 2131233412;
    public static final int torviria_vcheckbox_part_none_anim_on_light_14_0 = 2131233413;
    public static final int torviria_vcheckbox_part_none_picture_anim_off_light_13_5 = 2131233414;
    public static final int torviria_vcheckbox_part_none_picture_anim_off_light_14_0 = 2131233415;
    public static final int torviria_vcheckbox_part_none_picture_anim_on_light_13_5 = 2131233416;
    public static final int torviria_vcheckbox_part_none_picture_anim_on_light_14_0 = 2131233417;
    public static final int torviria_vcheckbox_part_on_normal_light_13_5 = 2131233418;
    public static final int torviria_vcheckbox_part_on_normal_light_14_0 = 2131233419;
    public static final int torviria_vcheckbox_picture_off_normal_light_13_5 = 2131233420;
    public static final int torviria_vcheckbox_picture_off_normal_light_14_0 = 2131233421;
    public static final int torviria_vcheckbox_picture_on_normal_light_13_5 = 2131233422;
    public static final int torviria_vcheckbox_picture_on_normal_light_14_0 = 2131233423;
    public static final int torviria_vcheckbox_picture_part_on_normal_light_13_5 = 2131233424;
    public static final int torviria_vcheckbox_picture_part_on_normal_light_14_0 = 2131233425;
    /**
     * The vcheckbox pairs end with the _14_0 entry at 2131233425. The entries from here on no
     * longer follow that pairing, and this one has only a rom13_5 form.
     */
    public static final int torviria_vedittext_default_background_rom13_5 = 2131233426;
    public static final int torviria_vedittext_default_text_cursor_rom13_5 = 2131233427;
    public static final int torviria_vlistitem_badge_background_rom13_0 = 2131233428;
    /**
     * The content and heading arrow families use the same five suffixes in the same order. The
     * heading value is always the content value plus five. For example, content normal_rom16_0 is
     * 2131233431 and heading normal_rom16_0 is 2131233436.
     */
    public static final int torviria_vlistitem_content_icon_arrow_right_disable_rom14_0 = 2131233429;
    public static final int torviria_vlistitem_content_icon_arrow_right_normal_rom14_0 = 2131233430;
    public static final int torviria_vlistitem_content_icon_arrow_right_normal_rom16_0 = 2131233431;
    public static final int torviria_vlistitem_content_icon_arrow_right_normal_vos7_0 = 2131233432;
    public static final int torviria_vlistitem_content_icon_arrow_right_rom14_0 = 2131233433;
    public static final int torviria_vlistitem_heading_icon_arrow_right_disable_rom14_0 = 2131233434;
    public static final int torviria_vlistitem_heading_icon_arrow_right_normal_rom14_0 = 2131233435;
    public static final int torviria_vlistitem_heading_icon_arrow_right_normal_rom16_0 = 2131233436;
    public static final int torviria_vlistitem_heading_icon_arrow_right_normal_vos7_0 = 2131233437;
    public static final int torviria_vlistitem_heading_icon_arrow_right_rom14_0 = 2131233438;
    public static final int torviria_vlistitem_icon_arrow_disable_rom13_0 = 2131233439;
    /**
     * The down and up arrow entries each come in rom13_5 / rom14_0 pairs with the rom13_5 value
     * first, for example 2131233440 and 2131233441. The down family also has a vos7_0 form at
     * 2131233442, which the up family lacks.
     */
    public static final int torviria_vlistitem_icon_arrow_down_normal_rom13_5 = 2131233440;
    public static final int torviria_vlistitem_icon_arrow_down_normal_rom14_0 = 2131233441;
    public static final int torviria_vlistitem_icon_arrow_down_normal_vos7_0 = 2131233442;
    public static final int torviria_vlistitem_icon_arrow_down_pressed_rom13_5 = 2131233443;
    public static final int torviria_vlistitem_icon_arrow_down_pressed_rom14_0 = 2131233444;
    public static final int torviria_vlistitem_icon_arrow_down_rom13_5 = 2131233445;
    public static final int torviria_vlistitem_icon_arrow_down_rom14_0 = 2131233446;
    public static final int torviria_vlistitem_icon_arrow_normal_rom13_0 = 2131233447;
    public static final int torviria_vlistitem_icon_arrow_right_blue_normal_rom13_5 = 2131233448;
    public static final int torviria_vlistitem_icon_arrow_right_blue_normal_rom14_0 = 2131233449;
    public static final int torviria_vlistitem_icon_arrow_rom13_0 = 2131233450;
    public static final int torviria_vlistitem_icon_arrow_up_normal_rom13_5 = 2131233451;
    public static final int torviria_vlistitem_icon_arrow_up_normal_rom14_0 = 2131233452;
    public static final int torviria_vlistitem_icon_arrow_up_pressed_rom13_5 = 2131233453;
    public static final int torviria_vlistitem_icon_arrow_up_pressed_rom14_0 = 2131233454;
    public static final int torviria_vlistitem_icon_arrow_up_rom13_5 = 2131233455;
    public static final int torviria_vlistitem_icon_arrow_up_rom14_0 = 2131233456;
    public static final int torviria_vlistpopupwindow_dot_rom13_0 = 2131233457;
    public static final int torviria_vlistpopupwindow_popup_background_rom13_0 = 2131233458;
    public static final int torviria_vlistpopupwindow_scroller_handle_vertical_rom13_0 = 2131233459;
    /**
     * Five vprogress entries, 2131233460 to 2131233464, mixing rom12_0 and rom13_5 forms. The v17
     * entries take the last two values.
     */
    public static final int torviria_vprogress_light_change_color_rom13_5 = 2131233460;
    public static final int torviria_vprogress_light_drawable_rom12_0 = 2131233461;
    public static final int torviria_vprogress_light_rom13_5 = 2131233462;
    public static final int torviria_vprogress_light_v17_change_color_rom13_5 = 2131233463;
    public static final int torviria_vprogress_light_v17_rom13_5 = 2131233464;
    public static final int torviria_vprogressbar_horizontal_fos14_0 = 2131233465;
    /**
     * The four vradiobutton entries, 2131233466 to 2131233469, carry only a 13_5 suffix. Unlike
     * the vcheckbox entries above, none has a 14_0 counterpart.
     */
    public static final int torviria_vradiobutton_light_anim_off_13_5 = 2131233466;
    public static final int torviria_vradiobutton_light_anim_on_13_5 = 2131233467;
    public static final int torviria_vradiobutton_off_normal_light_13_5 = 2131233468;
    public static final int torviria_vradiobutton_on_normal_light_13_5 = 2131233469;
    public static final int torviria_vsearchview2_back_icon_rom13_5 = 2131233470;
    public static final int torviria_vsearchview_2_content_bg_rom13_0 = 2131233471;
    /**
     * Four forms of the vsearchview back icon take consecutive values, 2131233472 to 2131233475:
     * rom13_5, rom16_0, vos5_0 and vos6_0. The vsearchview2 back icon two entries up is a separate
     * value, 2131233470.
     */
    public static final int torviria_vsearchview_back_icon_rom13_5 = 2131233472;
    public static final int torviria_vsearchview_back_icon_rom16_0 = 2131233473;
    public static final int torviria_vsearchview_back_icon_vos5_0 = 2131233474;
    public static final int torviria_vsearchview_back_icon_vos6_0 = 2131233475;
    public static final int torviria_vsearchview_icon_clear_dark_rom13_0 = 2131233476;
    public static final int torviria_vsearchview_icon_clear_light_rom13_0 = 2131233477;
    public static final int torviria_vsearchview_icon_search_dark_rom13_0 = 2131233478;
    public static final int torviria_vsearchview_search_indicator_icon_rom13_0 = 2131233479;
    public static final int torviria_vsearchview_text_cursor_rom13_0 = 2131233480;
    public static final int torviria_vsearchview_view_icon_search_light_rom13_0 = 2131233481;
    public static final int torviria_vspinner_tick_rom13_0 = 2131233482;
    /**
     * The four arrow directions take consecutive values in bottom, left, right, top order,
     * 2131233483 to 2131233486.
     */
    public static final int torviria_vtipspopupwindow_arrow_bottom_rom14_0 = 2131233483;
    public static final int torviria_vtipspopupwindow_arrow_left_rom14_0 = 2131233484;
    public static final int torviria_vtipspopupwindow_arrow_right_rom14_0 = 2131233485;
    public static final int torviria_vtipspopupwindow_arrow_top_rom14_0 = 2131233486;
    public static final int torviria_vtipspopupwindow_exit_rom13_5 = 2131233487;
    public static final int torviria_vtipspopupwindow_help_exit_rom14_0 = 2131233488;
    public static final int torviria_vtipspopupwindow_scroller_bar_vertical_rom13_0 = 2131233489;
    public static final int torviria_vtipspopupwindow_scroller_bar_vertical_vos6_0 = 2131233490;
    public static final int torviria_vtipspopupwindow_tool_exit_rom14_0 = 2131233491;
    /**
     * The vtoolbar icons take 53 consecutive values, 2131233492 to 2131233544. All but one end in
     * rom13_5. The run ends exactly at the last torviria_ value.
     */
    public static final int torviria_vtoolbar_icon_add_rom13_5 = 2131233492;
    public static final int torviria_vtoolbar_icon_adjust_font_rom13_5 = 2131233493;
    public static final int torviria_vtoolbar_icon_all_view_rom13_5 = 2131233494;
    public static final int torviria_vtoolbar_icon_camera_rom13_5 = 2131233495;
    public static final int torviria_vtoolbar_icon_choose_rom13_5 = 2131233496;
    public static final int torviria_vtoolbar_icon_close_x_rom13_5 = 2131233497;
    public static final int torviria_vtoolbar_icon_complete_rom13_5 = 2131233498;
    public static final int torviria_vtoolbar_icon_contact_rom13_5 = 2131233499;
    public static final int torviria_vtoolbar_icon_convert_doc_rom13_5 = 2131233500;
    public static final int torviria_vtoolbar_icon_delete_rom13_5 = 2131233501;
    public static final int torviria_vtoolbar_icon_delivery_rom13_5 = 2131233502;
    public static final int torviria_vtoolbar_icon_details_rom13_5 = 2131233503;
    public static final int torviria_vtoolbar_icon_edit_rom13_5 = 2131233504;
    public static final int torviria_vtoolbar_icon_email_rom13_5 = 2131233505;
    public static final int torviria_vtoolbar_icon_export_rom13_5 = 2131233506;
    public static final int torviria_vtoolbar_icon_filter_rom13_5 = 2131233507;
    public static final int torviria_vtoolbar_icon_fun_description_rom13_5 = 2131233508;
    public static final int torviria_vtoolbar_icon_game_data_rom13_5 = 2131233509;
    public static final int torviria_vtoolbar_icon_help_rom13_5 = 2131233510;
    public static final int torviria_vtoolbar_icon_history_rom13_5 = 2131233511;
    public static final int torviria_vtoolbar_icon_home_rom13_5 = 2131233512;
    public static final int torviria_vtoolbar_icon_label_rom13_5 = 2131233513;
    public static final int torviria_vtoolbar_icon_like_rom13_5 = 2131233514;
    public static final int torviria_vtoolbar_icon_list_rom13_5 = 2131233515;
    public static final int torviria_vtoolbar_icon_listen_off_rom13_5 = 2131233516;
    public static final int torviria_vtoolbar_icon_listen_on_rom13_5 = 2131233517;
    public static final int torviria_vtoolbar_icon_menu_rom13_5 = 2131233518;
    public static final int torviria_vtoolbar_icon_message_rom13_5 = 2131233519;
    public static final int torviria_vtoolbar_icon_more_rom13_5 = 2131233520;
    public static final int torviria_vtoolbar_icon_music_recognizer_rom13_5 = 2131233521;
    public static final int torviria_vtoolbar_icon_next_rom13_5 = 2131233522;
    public static final int torviria_vtoolbar_icon_option_rom13_5 = 2131233523;
    public static final int torviria_vtoolbar_icon_palace_grid_rom13_5 = 2131233524;
    public static final int torviria_vtoolbar_icon_picture_rom13_5 = 2131233525;
    public static final int torviria_vtoolbar_icon_previous_rom13_5 = 2131233526;
    public static final int torviria_vtoolbar_icon_projection_screen_rom13_5 = 2131233527;
    public static final int torviria_vtoolbar_icon_ring_bell_rom13_5 = 2131233528;
    public static final int torviria_vtoolbar_icon_save_rom13_5 = 2131233529;
    public static final int torviria_vtoolbar_icon_scan_card_rom13_5 = 2131233530;
    public static final int torviria_vtoolbar_icon_scan_rom13_5 = 2131233531;
    public static final int torviria_vtoolbar_icon_schedule_rom13_5 = 2131233532;
    public static final int torviria_vtoolbar_icon_search_rom13_5 = 2131233533;
    public static final int torviria_vtoolbar_icon_settings_rom13_5 = 2131233534;
    public static final int torviria_vtoolbar_icon_share_rom13_5 = 2131233535;
    public static final int torviria_vtoolbar_icon_shop_cart_rom13_5 = 2131233536;
    public static final int torviria_vtoolbar_icon_sort_rom13_5 = 2131233537;
    public static final int torviria_vtoolbar_icon_timer_rom13_5 = 2131233538;
    public static final int torviria_vtoolbar_icon_traffic_switch_rom13_5 = 2131233539;
    public static final int torviria_vtoolbar_icon_unlock_rom13_5 = 2131233540;
    public static final int torviria_vtoolbar_icon_video_rom13_5 = 2131233541;
    public static final int torviria_vtoolbar_icon_voice_rom13_5 = 2131233542;
    /**
     * This is the only vtoolbar entry with a vos6 suffix, and its suffix has no minor number. The
     * entry after it keeps rom13_5.
     */
    public static final int torviria_vtoolbar_icon_window_scale_big_vos6 = 2131233543;
    public static final int torviria_vtoolbar_icon_window_scale_small_rom13_5 = 2131233544;
    /**
     * The permission_ entries run from 2131233577 to 2131233602 with two skips. 2131233588 is
     * skipped after permission_notification_icon, and 2131233590 after permission_phone_icon. The
     * skipped values are not bound in this class.
     */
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
    public static final int permission_notification_icon = 2131233587;
    public static final int permission_phone_icon = 2131233589;
    public static final int permission_reason_btn = 2131233591;
    /**
     * The reason and refuse button entries keep normal before pressed in each pair, for example
     * 2131233592 and 2131233593.
     */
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
     * round_bg is 2131233697 and round_rect_background is 2131233702, so the four values between
     * them are unused here.
     */
    public static final int round_bg = 2131233697;
    public static final int round_rect_background = 2131233702;
    /**
     * A lone value, 2131233959. The shape_round_corner pair from the top of the class (2131234005
     * and 2131234006) comes next in value order, before share_cancel_button.
     */
    public static final int search_share_wx_cycle = 2131233959;
    public static final int share_cancel_button = 2131234024;
    /**
     * The tab_indicator pair takes 2131234226 and 2131234227. test_custom_background follows at
     * 2131234230, skipping two values.
     */
    public static final int tab_indicator = 2131234226;
    public static final int tab_indicator_text_button = 2131234227;
    public static final int test_custom_background = 2131234230;
    /**
     * toast_shape is 2131234268, and the tooltip pair follows at 2131234274 and 2131234275.
     */
    public static final int toast_shape = 2131234268;
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;
    /**
     * Nine consecutive values, 2131234393 to 2131234401. They form three groups, background,
     * normal and pressed, and each group lists cancel, del and ok in that order. So any entry is
     * its group's first value plus 0, 1 or 2.
     */
    public static final int vigour_alert_dialog_btn_background_cancel = 2131234393;
    public static final int vigour_alert_dialog_btn_background_del = 2131234394;
    public static final int vigour_alert_dialog_btn_background_ok = 2131234395;
    public static final int vigour_alert_dialog_btn_normal_cancel = 2131234396;
    public static final int vigour_alert_dialog_btn_normal_del = 2131234397;
    public static final int vigour_alert_dialog_btn_normal_ok = 2131234398;
    public static final int vigour_alert_dialog_btn_pressed_cancel = 2131234399;
    public static final int vigour_alert_dialog_btn_pressed_del = 2131234400;
    public static final int vigour_alert_dialog_btn_pressed_ok = 2131234401;
    /**
     * For suffix number n, the dark arrow value is 2131234401 + n and the light arrow value is
     * 2131234410 + n. For example, vigour_arrow_dark_05 is 2131234406 and vigour_arrow_light_05 is
     * 2131234415.
     */
    public static final int vigour_arrow_dark_01 = 2131234402;
    public static final int vigour_arrow_dark_02 = 2131234403;
    public static final int vigour_arrow_dark_03 = 2131234404;
    public static final int vigour_arrow_dark_04 = 2131234405;
    public static final int vigour_arrow_dark_05 = 2131234406;
    public static final int vigour_arrow_dark_06 = 2131234407;
    public static final int vigour_arrow_dark_07 = 2131234408;
    public static final int vigour_arrow_dark_08 = 2131234409;
    public static final int vigour_arrow_dark_09 = 2131234410;
    public static final int vigour_arrow_light_01 = 2131234411;
    public static final int vigour_arrow_light_02 = 2131234412;
    public static final int vigour_arrow_light_03 = 2131234413;
    public static final int vigour_arrow_light_04 = 2131234414;
    public static final int vigour_arrow_light_05 = 2131234415;
    public static final int vigour_arrow_light_06 = 2131234416;
    public static final int vigour_arrow_light_07 = 2131234417;
    public static final int vigour_arrow_light_08 = 2131234418;
    public static final int vigour_arrow_light_09 = 2131234419;
    /**
     * From here through vigour_btn_radio_on_normal_light_svgcolor, 57 entries take consecutive
     * values, 2131234420 to 2131234476.
     */
    public static final int vigour_btn_check_all_none_picture_light = 2131234420;
    public static final int vigour_btn_check_all_none_picture_light_anim_off = 2131234421;
    public static final int vigour_btn_check_all_none_picture_light_anim_on = 2131234422;
    public static final int vigour_btn_check_all_none_picture_off_normal_light = 2131234423;
    public static final int vigour_btn_check_all_none_picture_on_normal_light = 2131234424;
    public static final int vigour_btn_check_light = 2131234425;
    public static final int vigour_btn_check_light_anim_off = 2131234426;
    /**
     * Each _svgcolor entry takes the value right after its plain counterpart. Here 2131234427
     * follows vigour_btn_check_light_anim_off at 2131234426.
     */
    public static final int vigour_btn_check_light_anim_off_svgcolor = 2131234427;
    public static final int vigour_btn_check_light_anim_on = 2131234428;
    public static final int vigour_btn_check_light_anim_on_svgcolor = 2131234429;
    public static final int vigour_btn_check_off_disable_light = 2131234430;
    public static final int vigour_btn_check_off_disable_light_svgcolor = 2131234431;
    public static final int vigour_btn_check_off_normal_light = 2131234432;
    public static final int vigour_btn_check_off_normal_light_svgcolor = 2131234433;
    public static final int vigour_btn_check_on_disable_light = 2131234434;
    public static final int vigour_btn_check_on_disable_light_svgcolor = 2131234435;
    public static final int vigour_btn_check_on_normal_light = 2131234436;
    public static final int vigour_btn_check_on_normal_light_svgcolor = 2131234437;
    public static final int vigour_btn_check_part_all_light = 2131234438;
    public static final int vigour_btn_check_part_all_light_anim_off = 2131234439;
    public static final int vigour_btn_check_part_all_light_anim_on = 2131234440;
    public static final int vigour_btn_check_part_all_off_disable_light = 2131234441;
    public static final int vigour_btn_check_part_all_off_normal_light = 2131234442;
    public static final int vigour_btn_check_part_all_on_disable_light = 2131234443;
    public static final int vigour_btn_check_part_all_on_normal_light = 2131234444;
    public static final int vigour_btn_check_part_all_picture_light = 2131234445;
    public static final int vigour_btn_check_part_all_picture_light_anim_off = 2131234446;
    public static final int vigour_btn_check_part_all_picture_light_anim_on = 2131234447;
    public static final int vigour_btn_check_part_all_picture_off_normal_light = 2131234448;
    public static final int vigour_btn_check_part_all_picture_on_normal_light = 2131234449;
    public static final int vigour_btn_check_part_none_light = 2131234450;
    public static final int vigour_btn_check_part_none_light_anim_off = 2131234451;
    public static final int vigour_btn_check_part_none_light_anim_on = 2131234452;
    public static final int vigour_btn_check_part_none_off_normal_light = 2131234453;
    public static final int vigour_btn_check_part_none_on_normal_light = 2131234454;
    public static final int vigour_btn_check_part_none_picture_light = 2131234455;
    public static final int vigour_btn_check_part_none_picture_light_anim_off = 2131234456;
    public static final int vigour_btn_check_part_none_picture_light_anim_on = 2131234457;
    public static final int vigour_btn_check_part_none_picture_off_normal_light = 2131234458;
    public static final int vigour_btn_check_part_none_picture_on_normal_light = 2131234459;
    public static final int vigour_btn_hightlight_background = 2131234460;
    public static final int vigour_btn_hightlight_background_normal = 2131234461;
    public static final int vigour_btn_hightlight_background_pressed = 2131234462;
    public static final int vigour_btn_normal_background = 2131234463;
    /**
     * The radio entries repeat the check layout: anim and state entries, each followed by its
     * _svgcolor form. vigour_btn_radio_off_disable_light is 2131234469 and its _svgcolor form is
     * 2131234470.
     */
    public static final int vigour_btn_radio_light = 2131234464;
    public static final int vigour_btn_radio_light_anim_off = 2131234465;
    public static final int vigour_btn_radio_light_anim_off_svgcolor = 2131234466;
    public static final int vigour_btn_radio_light_anim_on = 2131234467;
    public static final int vigour_btn_radio_light_anim_on_svgcolor = 2131234468;
    public static final int vigour_btn_radio_off_disable_light = 2131234469;
    public static final int vigour_btn_radio_off_disable_light_svgcolor = 2131234470;
    public static final int vigour_btn_radio_off_normal_light = 2131234471;
    public static final int vigour_btn_radio_off_normal_light_svgcolor = 2131234472;
    public static final int vigour_btn_radio_on_disable_light = 2131234473;
    public static final int vigour_btn_radio_on_disable_light_svgcolor = 2131234474;
    public static final int vigour_btn_radio_on_normal_light = 2131234475;
    public static final int vigour_btn_radio_on_normal_light_svgcolor = 2131234476;
    /**
     * The edittext pair takes 2131234482 and 2131234483. Values 2131234477 to 2131234481 are not
     * bound in this class.
     */
    public static final int vigour_edittext_bold_line_background = 2131234482;
    public static final int vigour_edittext_line_background = 2131234483;
    /**
     * The seekbar entries and the switch entries after them take 22 consecutive values, 2131234499
     * to 2131234520, with no gap between the two families.
     */
    public static final int vigour_seekbar_displaysize_progressdrawable = 2131234499;
    public static final int vigour_seekbar_fontadapt_progressdrawable = 2131234500;
    public static final int vigour_seekbar_level_horizontal_light = 2131234501;
    public static final int vigour_seekbar_level_horizontal_light_os2_5 = 2131234502;
    public static final int vigour_seekbar_level_thumb_light = 2131234503;
    public static final int vigour_seekbar_level_thumb_normal_light = 2131234504;
    public static final int vigour_seekbar_level_thumb_os25 = 2131234505;
    public static final int vigour_seekbar_level_tick_mark = 2131234506;
    public static final int vigour_seekbar_level_tick_mark_os2_5 = 2131234507;
    /**
     * The misspelling ainm is part of the field name, and callers must use it as written. Its
     * value, 2131234508, is the first of the switch entries.
     */
    public static final int vigour_switch_state_check_ainm_os2_0 = 2131234508;
    public static final int vigour_switch_state_check_disable_os2_0 = 2131234509;
    public static final int vigour_switch_state_check_os2_0 = 2131234510;
    public static final int vigour_switch_state_uncheck_anim_os2_0 = 2131234511;
    public static final int vigour_switch_state_uncheck_disable_os2_0 = 2131234512;
    public static final int vigour_switch_state_uncheck_os2_0 = 2131234513;
    public static final int vigour_switch_thumb_os2_0 = 2131234514;
    public static final int vigour_switch_thumb_state_off_os2_0 = 2131234515;
    public static final int vigour_switch_thumb_state_on_os2_0 = 2131234516;
    public static final int vigour_switch_track_os2_0 = 2131234517;
    public static final int vigour_switch_track_state_disable_light_os2_0 = 2131234518;
    public static final int vigour_switch_track_state_off_light_os2_0 = 2131234519;
    public static final int vigour_switch_track_state_on_light_os2_0 = 2131234520;
    /**
     * Two lone values far apart: 2131234528 for the checked entry and 2131234562 for the unchecked
     * one.
     */
    public static final int vivo_checked = 2131234528;
    public static final int vivo_unchecked = 2131234562;
    /**
     * Four consecutive values, 2131234607 to 2131234610. They are the highest values in the class.
     */
    public static final int vivo_vigour_progress_horizontal_background_bg_light = 2131234607;
    public static final int vivo_vigour_progress_horizontal_light = 2131234608;
    public static final int vivo_vigour_progress_horizontal_progress_bg_light = 2131234609;
    public static final int vivo_vigour_progress_horizontal_secondery_bg_light = 2131234610;

    static {
        // The static initializer runs once, when the class is first initialized. It gives the four
        // blank finals their only values. The other fields are constant variables and already hold
        // their values before this block runs. None of the four assignments reads another field,
        // so their order inside the block does not affect the results.
        iqoo_big_button_bg = 2131233041;
        iqoo_big_button_bg_1 = 2131233042;
        // The nex_ pair gets 2131233278 and 2131233279. They are adjacent, like the iqoo_ pair
        // assigned just above.
        nex_big_button_bg = 2131233278;
        nex_big_button_bg_1 = 2131233279;
    }
}
