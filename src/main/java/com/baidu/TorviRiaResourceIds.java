/*
 * Hard-coded int constants, one per named resource, laid out like the fields of a generated R
 * class so other code can refer to these resources by constant. Because the numbers are fixed,
 * they match the build's resources only while the build assigns these same values, and a resource
 * change that shifts the numbering leaves them stale. Suffixes such as rom13_5 and rom15_0 are
 * only part of the names, and nothing here chooses between those variants.
 */
package com.baidu;

public final class TorviRiaResourceIds {
    public static final int torviria_dialog_background = 2131100518;
    public static final int torviria_dialog_btn_default_text_color = 2131100519;
    public static final int torviria_dialog_btn_del = 2131100520;
    public static final int torviria_dialog_btn_del_no_fill = 2131100521;
    public static final int torviria_dialog_btn_text_color = 2131100522;
    public static final int torviria_dialog_button_divider = 2131100523;
    public static final int torviria_dialog_content_description_rom13_5 = 2131100524;
    public static final int torviria_dialog_content_description_rom15_0 = 2131100525;
    public static final int torviria_dialog_divider_default_rom13_0 = 2131100526;
    public static final int torviria_dialog_item_background_selector_color_rom15_0 = 2131100527;
    public static final int torviria_dialog_list_item_background_pressed = 2131100528;
    public static final int torviria_dialog_list_main_item_text_color_rom13_5 = 2131100529;
    public static final int torviria_dialog_list_main_item_text_color_rom15_0 = 2131100530;
    public static final int torviria_dialog_list_sub_item_text_color_rom13_5 = 2131100531;
    public static final int torviria_dialog_list_sub_item_text_color_rom15_0 = 2131100532;
    public static final int torviria_dialog_list_sub_item_text_color_rom16_0 = 2131100533;
    public static final int torviria_dialog_message_text_color = 2131100534;
    public static final int torviria_dialog_progress_text = 2131100535;
    public static final int torviria_dialog_scrollbar_color_rom13_5 = 2131100536;
    public static final int torviria_dialog_select_item_divider = 2131100537;
    public static final int torviria_dialog_title_color = 2131100538;
    public static final int torviria_dialog_transparent = 2131100539;
    public static final int torviria_dialog_transport_text_color = 2131100540;
    /**
     * The values jump here and again at each of the last two constants, so only some entries of
     * the range are mirrored.
     */
    public static final int torviria_loading_desc_rom14_0 = 2131100550;
    public static final int torviria_loading_desc_rom15_0 = 2131100551;
    public static final int torviria_vdialog_btn_default_text_color = 2131100747;
    /**
     * Unlike the others, this constant has no torviria prefix.
     */
    public static final int primary_text_dark_disable_only = 2131101037;
}
