/*
 * Holds a fixed table of named int constants, one unique value per name, for other code to look up
 * by field name. Fields come in two forms: most have their value written in the declaration, while
 * the rest are blank finals filled in by the static initializer at the bottom. Callers read both
 * forms the same way, but only the inline ones are compile-time constants, which javac copies into
 * every class that reads them. The others are read from this class at run time and cause its
 * initialization on first access. Nothing else is stored or computed, and no instance is ever
 * needed.
 */
package com.baidu;

/**
 * Declared final and given only static members, so it acts purely as a namespace: there is nothing
 * to subclass and no instance state to share.
 */
public final class DrawableIds2 {
    /**
     * A blank final with no initializer here, so Java requires the static block to assign it
     * exactly once; removing that assignment or adding a second one fails compilation. Its value,
     * 2131231218, is one below the next field's, keeping the run in step with declaration order.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Assigned inline, so this value is a constant expression that callers compiled against this
     * class embed directly; changing it here without recompiling those callers leaves them holding
     * the old number.
     */
    public static final int abc_action_bar_item_background_material = 2131231219;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * Values in this block rise by one per line whether they are set here or in the static block,
     * e.g. 2131231222 for the field above and 2131231223 here. The fields from the first one down
     * to abc_vector_test therefore form one unbroken run.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231223;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231224;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231229;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231230;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231231;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231232;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131231236;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131231240;
    public static final int abc_ic_clear_material = 2131231241;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131231243;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131231246;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131231250;
    public static final int abc_ic_voice_search_api_material = 2131231251;
    public static final int abc_item_background_holo_dark = 2131231252;
    public static final int abc_item_background_holo_light = 2131231253;
    public static final int abc_list_divider_material = 2131231254;
    public static final int abc_list_divider_mtrl_alpha;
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
    /**
     * These fields have no inline value and get their numbers in the static block, which lists
     * them in the same order as they are declared here, so the two lists can be matched line by
     * line.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131231271;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231272;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231273;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131231274;
    public static final int abc_scrubber_track_mtrl_alpha = 2131231275;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231286;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Ends the unbroken run at 2131231296; the next field jumps to 2131231918, so values past this
     * point cannot be worked out by counting from a neighbour.
     */
    public static final int abc_vector_test = 2131231296;
    /**
     * From here on every field is assigned inline and none appears in the static block. Within
     * this group values step by one except at gaps such as 2131231921 to 2131231939 and 2131231940
     * to 2131231943, so each value has to be kept exactly as written.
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
     * The notification group is a run of twelve consecutive values, 2131233292 through 2131233303.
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
     * The last two fields are a consecutive pair, 2131234274 and 2131234275, far past the
     * notification group.
     */
    public static final int tooltip_frame_dark = 2131234274;
    public static final int tooltip_frame_light = 2131234275;

    static {
        // Runs once when the class is initialized, before any of the blank finals above can be
        // read from outside. It assigns each of them exactly once, so a field left out here would
        // be a compile error rather than a silent zero.
        abc_ab_share_pack_mtrl_alpha = 2131231218;
        abc_btn_borderless_material = 2131231220;
        abc_btn_check_material = 2131231221;
        abc_btn_check_material_anim = 2131231222;
        abc_btn_colored_material = 2131231225;
        abc_btn_default_mtrl_shape = 2131231226;
        abc_btn_radio_material = 2131231227;
        abc_btn_radio_material_anim = 2131231228;
        abc_cab_background_internal_bg = 2131231233;
        abc_cab_background_top_material = 2131231234;
        abc_cab_background_top_mtrl_alpha = 2131231235;
        abc_dialog_material_background = 2131231237;
        abc_edit_text_material = 2131231238;
        abc_ic_ab_back_material = 2131231239;
        abc_ic_commit_search_api_mtrl_alpha = 2131231242;
        abc_ic_menu_copy_mtrl_am_alpha = 2131231244;
        abc_ic_menu_cut_mtrl_alpha = 2131231245;
        abc_ic_menu_paste_mtrl_am_alpha = 2131231247;
        abc_ic_menu_selectall_mtrl_alpha = 2131231248;
        abc_ic_menu_share_mtrl_alpha = 2131231249;
        abc_list_divider_mtrl_alpha = 2131231255;
        abc_menu_hardkey_panel_mtrl_mult = 2131231266;
        abc_popup_background_mtrl_mult = 2131231267;
        abc_ratingbar_indicator_material = 2131231268;
        abc_ratingbar_material = 2131231269;
        abc_ratingbar_small_material = 2131231270;
        abc_seekbar_thumb_material = 2131231276;
        abc_seekbar_tick_mark_material = 2131231277;
        abc_seekbar_track_material = 2131231278;
        abc_spinner_mtrl_am_alpha = 2131231279;
        abc_spinner_textfield_background_material = 2131231280;
        abc_star_black_48dp = 2131231281;
        abc_star_half_black_48dp = 2131231282;
        abc_switch_thumb_material = 2131231283;
        abc_switch_track_mtrl_alpha = 2131231284;
        abc_tab_indicator_material = 2131231285;
        abc_text_cursor_material = 2131231287;
        abc_text_select_handle_left_mtrl = 2131231288;
        abc_text_select_handle_middle_mtrl = 2131231289;
        abc_text_select_handle_right_mtrl = 2131231290;
        abc_textfield_activated_mtrl_alpha = 2131231291;
        abc_textfield_default_mtrl_alpha = 2131231292;
        abc_textfield_search_activated_mtrl_alpha = 2131231293;
        abc_textfield_search_default_mtrl_alpha = 2131231294;
        abc_textfield_search_material = 2131231295;
    }
}
