/*
 * Holds named int constants that the code refers to by name. Each is a compile-time constant, so
 * Java copies its value into every class that uses it, and a changed value only takes effect once
 * those classes are recompiled. No two constants share a value, which matters if they are ever
 * used together as switch case labels, where duplicates fail to compile.
 */
package com.baidu;

/**
 * Declared final and holds only static constants, so it carries no instance state.
 */
public final class ResIdTable {

    /**
     * Declaration order does not follow value order: icon_img at 2131363071 comes before
     * alertTitle at 2131361957, so nothing here can rely on ascending values.
     */
    public static final int icon_img = 2131363071;
    public static final int icon_layout = 2131363074;
    public static final int icon_message = 2131363075;
    public static final int alertTitle = 2131361957;
    public static final int buttonPanel = 2131362297;
    public static final int buttonbarPanel = 2131362308;
    public static final int contentPanel = 2131362534;
    public static final int content_checkbox_layout = 2131362539;
    public static final int content_description = 2131362541;
    /**
     * content_loading_layout_desc through content_progress_layout_text take the unbroken run
     * 2131362546 to 2131362554, one value per name.
     */
    public static final int content_loading_layout_desc = 2131362546;
    public static final int content_loading_layout_progressbar = 2131362547;
    public static final int content_progress_info_layout = 2131362548;
    public static final int content_progress_layout = 2131362549;
    public static final int content_progress_layout_main_text = 2131362550;
    public static final int content_progress_layout_num = 2131362551;
    public static final int content_progress_layout_percent = 2131362552;
    public static final int content_progress_layout_progressbar = 2131362553;
    public static final int content_progress_layout_text = 2131362554;
    public static final int custom = 2131362642;
    public static final int customPanel = 2131362643;
    public static final int description_title = 2131362685;
    public static final int divider = 2131362717;
    public static final int list_icon = 2131363421;
    public static final int list_main_content = 2131363423;
    public static final int list_main_item = 2131363424;
    public static final int list_select_item_container = 2131363426;
    public static final int list_select_item_container_checkbox = 2131363427;
    public static final int list_select_item_container_radiobtn = 2131363428;
    public static final int list_sub_item = 2131363429;
    public static final int message1 = 2131363652;
    public static final int message2 = 2131363653;
    public static final int message_custom = 2131363654;
    /**
     * The seven torviria_dialog_ names run without gaps from 2131363852 to 2131363858, and the
     * four torviria_vdialog_ tags below run from 2131363879 to 2131363882.
     */
    public static final int torviria_dialog_bottom_scroll_view = 2131363852;
    public static final int torviria_dialog_divider = 2131363853;
    public static final int torviria_dialog_lifecycle_listener = 2131363854;
    public static final int torviria_dialog_top_cover_view = 2131363855;
    public static final int torviria_dialog_top_divider = 2131363856;
    public static final int torviria_dialog_top_scroll_layout = 2131363857;
    public static final int torviria_dialog_top_scroll_view = 2131363858;
    public static final int torviria_vdialog_multi_choice_view_tag = 2131363879;
    public static final int torviria_vdialog_multiline_view_tag = 2131363880;
    public static final int torviria_vdialog_single_choice_view_tag = 2131363881;
    public static final int torviria_vdialog_single_view_tag = 2131363882;
    public static final int parentPanel = 2131363926;
    public static final int progress_bar_layout = 2131364076;
    /**
     * scroll_content and scroll_content_stub have adjacent values, 2131364612 and 2131364613,
     * while scroll_ll skips to 2131364615.
     */
    public static final int scroll_content = 2131364612;
    public static final int scroll_content_stub = 2131364613;
    public static final int scroll_ll = 2131364615;
    public static final int select_dialog_listview = 2131364666;
    public static final int spacer = 2131364811;
    public static final int title_template = 2131365070;
    public static final int toggle_mode = 2131365081;
    public static final int topPanel = 2131365089;
    public static final int transport_message = 2131365111;
}
