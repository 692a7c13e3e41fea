/*
 * Layout resource ids held as compile-time int constants, so code can refer to these layouts by
 * name. Each value must equal the id that the packaged resources assign to that layout. A mismatch
 * makes inflation load another layout or fail with Resources.NotFoundException.
 */
package com.baidu;

public final class LayoutIds8 {
    /**
     * From here to the support spinner item the values rise in order, but not every id in that
     * range is listed.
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

    /**
     * 2131558433 is skipped, so this id is two above the alert dialog title entry.
     */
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

    public static final int ai_permission_image_text_layout = 2131558553;

    public static final int ai_permission_reason_dialog = 2131558554;

    public static final int browse_page_stub_bottom = 2131558650;

    public static final int browse_page_stub_context = 2131558651;

    public static final int browse_page_stub_share = 2131558652;

    public static final int browse_page_stub_tool = 2131558653;

    /**
     * These cmgame ids (2131558674, 2131558675, 2131558677) interleave with the three cmgame ids
     * at the end of the class (2131558673, 2131558676, 2131558678), which fill the gaps between
     * them.
     */
    public static final int cmgame_sdk_game_grid_view = 2131558674;

    public static final int cmgame_sdk_interaction_ad_layout = 2131558675;

    public static final int cmgame_sdk_loading_interaction_ad_layout = 2131558677;

    public static final int common_share_view = 2131558680;

    public static final int event_webview = 2131558826;

    public static final int ime_alert_dialog = 2131558913;

    public static final int ime_alert_dialog_button_panel = 2131558914;

    public static final int ime_alert_dialog_list_item = 2131558915;

    public static final int ime_alert_dialog_list_view = 2131558916;

    public static final int ime_alert_dialog_multi_choice = 2131558917;

    /**
     * 2131558918 is skipped, so the single-choice id is two above the multi-choice id.
     */
    public static final int ime_alert_dialog_single_choice = 2131558919;

    public static final int layout_html_video_end = 2131558998;

    public static final int layout_image_video_end = 2131559000;

    public static final int layout_ssp_activity = 2131559096;

    /**
     * The notification entries occupy the unbroken run 2131559222 through 2131559236, one id per
     * name.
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

    public static final int permission_image_text_layout = 2131559295;

    public static final int permission_reason_dialog = 2131559296;

    /**
     * The five sailor entries form the consecutive run 2131559347 through 2131559351.
     */
    public static final int sailor_noapp_support_warnings = 2131559347;

    public static final int sailor_ssl_certificate = 2131559348;

    public static final int sailor_ssl_page_info = 2131559349;

    public static final int sailor_ssl_warning = 2131559350;

    public static final int sailor_ssl_warnings = 2131559351;

    public static final int select_dialog_item_material = 2131559393;

    public static final int select_dialog_multichoice_material = 2131559394;

    public static final int select_dialog_singlechoice_material = 2131559395;

    public static final int support_simple_spinner_dropdown_item = 2131559438;

    /**
     * These last five entries break the ascending order: 2131558468 falls between abc_tooltip and
     * ai_permission_image_text_layout, and 2131559426 falls between
     * select_dialog_singlechoice_material and support_simple_spinner_dropdown_item.
     */
    public static final int activity_classify = 2131558468;

    public static final int cmgame_sdk_activity_h5_game_layout = 2131558673;

    public static final int cmgame_sdk_item_game_grid = 2131558676;

    public static final int cmgame_sdk_refresh_notify_view = 2131558678;

    public static final int ssp_close_confirm_dialog = 2131559426;
}
