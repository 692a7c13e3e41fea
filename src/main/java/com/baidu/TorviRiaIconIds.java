/*
 * Holds a flat table of int constants, three under the toolbar prefix and fifty-three under the
 * vtoolbar prefix. Each is a static final field set from a literal, so javac inlines the value
 * into any class that reads it. Changing a number here therefore takes effect only after those
 * readers are recompiled.
 */
package com.baidu;

public final class TorviRiaIconIds {
    /**
     * The three toolbar constants run 2131233379, 2131233380, 2131233381, each one above the
     * previous.
     */
    public final static int torviria_toolbar_icon_back_rom13_5 = 2131233379;
    public final static int torviria_toolbar_icon_left_arrow = 2131233380;
    public final static int torviria_toolbar_icon_right_arrow = 2131233381;
    /**
     * The vtoolbar constants start a separate run at 2131233492, which is 111 above the last
     * toolbar value. Within the run the names are in alphabetical order and each value is one
     * above the one before. Every value in the class is distinct, so a caller comparing ids cannot
     * confuse two entries.
     */
    public final static int torviria_vtoolbar_icon_add_rom13_5 = 2131233492;
    public final static int torviria_vtoolbar_icon_adjust_font_rom13_5 = 2131233493;
    public final static int torviria_vtoolbar_icon_all_view_rom13_5 = 2131233494;
    public final static int torviria_vtoolbar_icon_camera_rom13_5 = 2131233495;
    public final static int torviria_vtoolbar_icon_choose_rom13_5 = 2131233496;
    public final static int torviria_vtoolbar_icon_close_x_rom13_5 = 2131233497;
    public final static int torviria_vtoolbar_icon_complete_rom13_5 = 2131233498;
    public final static int torviria_vtoolbar_icon_contact_rom13_5 = 2131233499;
    public final static int torviria_vtoolbar_icon_convert_doc_rom13_5 = 2131233500;
    public final static int torviria_vtoolbar_icon_delete_rom13_5 = 2131233501;
    public final static int torviria_vtoolbar_icon_delivery_rom13_5 = 2131233502;
    public final static int torviria_vtoolbar_icon_details_rom13_5 = 2131233503;
    public final static int torviria_vtoolbar_icon_edit_rom13_5 = 2131233504;
    public final static int torviria_vtoolbar_icon_email_rom13_5 = 2131233505;
    public final static int torviria_vtoolbar_icon_export_rom13_5 = 2131233506;
    public final static int torviria_vtoolbar_icon_filter_rom13_5 = 2131233507;
    public final static int torviria_vtoolbar_icon_fun_description_rom13_5 = 2131233508;
    public final static int torviria_vtoolbar_icon_game_data_rom13_5 = 2131233509;
    public final static int torviria_vtoolbar_icon_help_rom13_5 = 2131233510;
    public final static int torviria_vtoolbar_icon_history_rom13_5 = 2131233511;
    public final static int torviria_vtoolbar_icon_home_rom13_5 = 2131233512;
    public final static int torviria_vtoolbar_icon_label_rom13_5 = 2131233513;
    public final static int torviria_vtoolbar_icon_like_rom13_5 = 2131233514;
    public final static int torviria_vtoolbar_icon_list_rom13_5 = 2131233515;
    public final static int torviria_vtoolbar_icon_listen_off_rom13_5 = 2131233516;
    public final static int torviria_vtoolbar_icon_listen_on_rom13_5 = 2131233517;
    public final static int torviria_vtoolbar_icon_menu_rom13_5 = 2131233518;
    public final static int torviria_vtoolbar_icon_message_rom13_5 = 2131233519;
    public final static int torviria_vtoolbar_icon_more_rom13_5 = 2131233520;
    public final static int torviria_vtoolbar_icon_music_recognizer_rom13_5 = 2131233521;
    public final static int torviria_vtoolbar_icon_next_rom13_5 = 2131233522;
    public final static int torviria_vtoolbar_icon_option_rom13_5 = 2131233523;
    public final static int torviria_vtoolbar_icon_palace_grid_rom13_5 = 2131233524;
    public final static int torviria_vtoolbar_icon_picture_rom13_5 = 2131233525;
    public final static int torviria_vtoolbar_icon_previous_rom13_5 = 2131233526;
    public final static int torviria_vtoolbar_icon_projection_screen_rom13_5 = 2131233527;
    public final static int torviria_vtoolbar_icon_ring_bell_rom13_5 = 2131233528;
    public final static int torviria_vtoolbar_icon_save_rom13_5 = 2131233529;
    public final static int torviria_vtoolbar_icon_scan_card_rom13_5 = 2131233530;
    public final static int torviria_vtoolbar_icon_scan_rom13_5 = 2131233531;
    public final static int torviria_vtoolbar_icon_schedule_rom13_5 = 2131233532;
    public final static int torviria_vtoolbar_icon_search_rom13_5 = 2131233533;
    public final static int torviria_vtoolbar_icon_settings_rom13_5 = 2131233534;
    public final static int torviria_vtoolbar_icon_share_rom13_5 = 2131233535;
    public final static int torviria_vtoolbar_icon_shop_cart_rom13_5 = 2131233536;
    public final static int torviria_vtoolbar_icon_sort_rom13_5 = 2131233537;
    public final static int torviria_vtoolbar_icon_timer_rom13_5 = 2131233538;
    public final static int torviria_vtoolbar_icon_traffic_switch_rom13_5 = 2131233539;
    public final static int torviria_vtoolbar_icon_unlock_rom13_5 = 2131233540;
    public final static int torviria_vtoolbar_icon_video_rom13_5 = 2131233541;
    public final static int torviria_vtoolbar_icon_voice_rom13_5 = 2131233542;
    /**
     * This name ends in vos6 while its neighbours end in rom13_5, yet its value 2131233543 still
     * continues the same run.
     */
    public final static int torviria_vtoolbar_icon_window_scale_big_vos6 = 2131233543;
    /**
     * This last entry closes the vtoolbar run at 2131233544, which makes fifty-three consecutive
     * values from 2131233492.
     */
    public final static int torviria_vtoolbar_icon_window_scale_small_rom13_5 = 2131233544;
}
