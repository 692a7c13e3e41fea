/*
 * Holds integer layout ids. Most are literal compile-time constants, so javac copies their values
 * into calling code, and changing one here needs those callers recompiled to take effect.
 */
package com.baidu;

public final class LayoutRes5 {
    /**
     * The abc_ entries form one consecutive run: 28 names from 2131558422 to 2131558449, which is
     * 27 apart. Each value is one more than the one above.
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
     * A blank final filled in by the static block below from R.layout. It is not a constant
     * expression, so it cannot be used as a switch case label, and reading it triggers this
     * class's initialization.
     */
    public static final int activity_image_picker;
    /**
     * Standalone literal values, outside the consecutive runs above and below.
     */
    public static final int activity_permission = 2131558507;
    public static final int ai_permission_image_text_layout = 2131558553;
    public static final int ai_permission_reason_dialog = 2131558554;
    public static final int common_share_view = 2131558680;
    public static final int custom_dialog = 2131558693;
    /**
     * Another consecutive run: 15 notification names from 2131559222 to 2131559236, each one above
     * the last.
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
     * Six consecutive values, 2131559292 through 2131559297.
     */
    public static final int permission_cloud_input_define_title = 2131559292;
    public static final int permission_cloud_input_extension = 2131559293;
    public static final int permission_cloud_input_second_confirm_extension = 2131559294;
    public static final int permission_image_text_layout = 2131559295;
    public static final int permission_reason_dialog = 2131559296;
    public static final int permission_reason_topview = 2131559297;
    /**
     * The three select_dialog values are consecutive. support_simple_spinner_dropdown_item stands
     * apart from them.
     */
    public static final int select_dialog_item_material = 2131559393;
    public static final int select_dialog_multichoice_material = 2131559394;
    public static final int select_dialog_singlechoice_material = 2131559395;
    public static final int support_simple_spinner_dropdown_item = 2131559438;
    /**
     * These three are also blank finals, filled in by the static block like activity_image_picker.
     */
    public static final int view_folder_item;
    public static final int view_folder_list;
    public static final int view_image_item;

    static {
        // Copies the four ids from the app's generated R.layout class; these are the only members
        // not set by literals.
        activity_image_picker = com.baidu.input_vivo.R.layout.activity_image_picker;
        view_folder_item = com.baidu.input_vivo.R.layout.view_folder_item;
        view_folder_list = com.baidu.input_vivo.R.layout.view_folder_list;
        view_image_item = com.baidu.input_vivo.R.layout.view_image_item;
    }
}
