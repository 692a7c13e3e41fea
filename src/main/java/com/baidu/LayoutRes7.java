/*
 * Holds int constants named after layouts. Most have initializers, which makes them compile-time
 * constants that the Java compiler copies into each class that reads them. Changing one of those
 * values therefore only reaches readers once those readers are recompiled. The two fields without
 * initializers are blank finals. They are assigned once in the static block and read from this
 * class at runtime.
 */
package com.baidu;

public final class LayoutRes7 {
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
    public static final int custom_dialog = 2131558693;
    public static final int ime_alert_dialog = 2131558913;
    public static final int ime_alert_dialog_button_panel = 2131558914;
    public static final int ime_alert_dialog_list_item = 2131558915;
    public static final int ime_alert_dialog_list_view = 2131558916;
    public static final int ime_alert_dialog_multi_choice = 2131558917;
    /**
     * Blank final, so it is not a constant expression: it cannot be a switch case label, and
     * readers load it from this class.
     */
    public static final int ime_alert_dialog_progress;
    public static final int ime_alert_dialog_single_choice = 2131558919;
    /**
     * Same as the progress field above: assigned in the static block rather than inline.
     */
    public static final int ime_progress_dialog;
    public static final int notification_action = 2131559222;
    public static final int notification_action_tombstone = 2131559223;
    public static final int notification_template_custom_big = 2131559230;
    public static final int notification_template_icon_group = 2131559231;
    public static final int notification_template_part_chronometer = 2131559235;
    public static final int notification_template_part_time = 2131559236;
    public static final int select_dialog_item_material = 2131559393;
    public static final int select_dialog_multichoice_material = 2131559394;
    public static final int select_dialog_singlechoice_material = 2131559395;
    public static final int support_simple_spinner_dropdown_item = 2131559438;

    static {
        ime_alert_dialog_progress = 2131558918;
        ime_progress_dialog = 2131558922;
    }
}
