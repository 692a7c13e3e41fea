/*
 * Holds a flat table of named int constants for toolbar dimension ids, with no methods and no
 * instance state. A caller reads a field by name to get its number, and nothing here looks the
 * number up or checks it. The values run without gaps from 2131167005 to 2131167235, one per
 * field, rising in the same order in which the names sort character by character, so each of the
 * 231 fields has its own number. Every field is a static final int with a literal initializer, so
 * Java copies the number at compile time into each class that reads it.
 */
package com.baidu;

/**
 * Resource ids used by the vtoolbar.
 */
public final class TorviriaVtoolbarResIds {
    /**
     * First and lowest id. Each field below is exactly one higher than the field above it, so a
     * field's value is 2131167005 plus its zero-based position in the list; this one sits at
     * position 0.
     */
    public static final int torviria_vtoolbar_button_text_size_max_rom16_0 = 2131167005;
    /**
     * Pairs with the field above, which differs only in the rom16_0 versus vos7 suffix; their ids
     * are 2131167005 and 2131167006. The numbers carry no trace of the suffix, so code that picks
     * a variant has to do it by choosing the field name.
     */
    public static final int torviria_vtoolbar_button_text_size_max_vos7 = 2131167006;
    public static final int torviria_vtoolbar_button_text_size_min_rom16_0 = 2131167007;
    public static final int torviria_vtoolbar_button_text_size_min_vos7 = 2131167008;
    /**
     * The rom13_5 and vos6 variants have a single text size id each, unlike the max/min split
     * above, so a caller cannot assume that every suffix has the same set of names.
     */
    public static final int torviria_vtoolbar_button_text_size_rom13_5 = 2131167009;
    public static final int torviria_vtoolbar_button_text_size_vos6 = 2131167010;
    /**
     * The name repeats heightheight as it stands. Java resolves these constants by exact name when
     * compiling, so any other spelling fails to compile instead of falling back to a nearby id.
     */
    public static final int torviria_vtoolbar_collapsed_logoview_heightheight_rom16_0 = 2131167011;
    public static final int torviria_vtoolbar_collapsed_logoview_heightheight_vos7_0 = 2131167012;
    public static final int torviria_vtoolbar_collapsed_logoview_icon_size_rom16_0 = 2131167013;
    public static final int torviria_vtoolbar_collapsed_logoview_icon_size_vos7_0 = 2131167014;
    public static final int torviria_vtoolbar_collapsed_menuitem_icon_size_rom16_0 = 2131167015;
    public static final int torviria_vtoolbar_collapsed_menuitem_icon_size_vos7_0 = 2131167016;
    /**
     * The max and min ids are separate constants, 2131167017 here and 2131167019 two lines down.
     * Nothing in this class links them or orders the sizes they refer to; it holds only the ids.
     */
    public static final int torviria_vtoolbar_collapsed_menuitem_text_size_max_rom16_0 = 2131167017;
    public static final int torviria_vtoolbar_collapsed_menuitem_text_size_max_vos7_0 = 2131167018;
    public static final int torviria_vtoolbar_collapsed_menuitem_text_size_min_rom16_0 = 2131167019;
    public static final int torviria_vtoolbar_collapsed_menuitem_text_size_min_vos7_0 = 2131167020;
    public static final int torviria_vtoolbar_collapsed_menuitem_view_height_rom16_0 = 2131167021;
    public static final int torviria_vtoolbar_collapsed_menuitem_view_height_vos7_0 = 2131167022;
    public static final int torviria_vtoolbar_collapsed_menuitem_view_width_rom16_0 = 2131167023;
    public static final int torviria_vtoolbar_collapsed_menuitem_view_width_vos7_0 = 2131167024;
    public static final int torviria_vtoolbar_collapsed_subtitle_text_size_rom16_0 = 2131167025;
    public static final int torviria_vtoolbar_collapsed_subtitle_text_size_vos7_0 = 2131167026;
    public static final int torviria_vtoolbar_collapsed_symbol_font_size_rom16_0 = 2131167027;
    public static final int torviria_vtoolbar_collapsed_symbol_font_size_vos7_0 = 2131167028;
    public static final int torviria_vtoolbar_collapsed_title_text_size_rom16_0 = 2131167029;
    public static final int torviria_vtoolbar_collapsed_title_text_size_vos7_0 = 2131167030;
    public static final int torviria_vtoolbar_content_inset_start_with_navigation_rom13_5 = 2131167031;
    /**
     * The level_first and level_second ids, 2131167032 and 2131167033, come before rom12 because
     * names sort character by character and 'l' comes before 'r'. That ordering fixes each id's
     * number.
     */
    public static final int torviria_vtoolbar_default_height_level_first_rom11_0 = 2131167032;
    public static final int torviria_vtoolbar_default_height_level_second_rom11_0 = 2131167033;
    public static final int torviria_vtoolbar_default_height_rom12 = 2131167034;
    public static final int torviria_vtoolbar_default_height_rom13_5 = 2131167035;
    public static final int torviria_vtoolbar_default_height_rom16_0 = 2131167036;
    /**
     * rom4_5 sorts after rom16_0 because the comparison is by character, not by number: '4' is
     * greater than '1'. So its id, 2131167037, comes after the rom16_0 id 2131167036.
     */
    public static final int torviria_vtoolbar_default_height_rom4_5 = 2131167037;
    public static final int torviria_vtoolbar_default_height_rom9 = 2131167038;
    /**
     * The five height_type ids run from 2131167039 to 2131167043. 44dp, 45dp and 49dp sort ahead
     * of 56dp and 60dp by their first digit.
     */
    public static final int torviria_vtoolbar_default_height_type_44dp_rom16_0 = 2131167039;
    public static final int torviria_vtoolbar_default_height_type_45dp_rom16_0 = 2131167040;
    public static final int torviria_vtoolbar_default_height_type_49dp_rom16_0 = 2131167041;
    public static final int torviria_vtoolbar_default_height_type_56dp_rom14_0 = 2131167042;
    public static final int torviria_vtoolbar_default_height_type_60dp_rom14_0 = 2131167043;
    public static final int torviria_vtoolbar_default_height_vos5_0 = 2131167044;
    public static final int torviria_vtoolbar_default_height_vos7_0 = 2131167045;
    public static final int torviria_vtoolbar_edit_center_margin_topbottom_rom13_5 = 2131167046;
    public static final int torviria_vtoolbar_edit_end_padding_rom13_5 = 2131167047;
    public static final int torviria_vtoolbar_edit_padding_startend_vos5_0 = 2131167048;
    public static final int torviria_vtoolbar_edit_start_padding_rom13_5 = 2131167049;
    public static final int torviria_vtoolbar_edit_start_padding_vos5_0 = 2131167050;
    /**
     * editbtn follows edit_start_padding because '_' (95) sorts before 'b' (98) when the names are
     * compared at the fifth character, giving 2131167050 then 2131167051.
     */
    public static final int torviria_vtoolbar_editbtn_delta_veroffset_rom13_5 = 2131167051;
    public static final int torviria_vtoolbar_editmode_btn_icon_widthheight_rom14_0 = 2131167052;
    public static final int torviria_vtoolbar_editmode_button_min_height_rom16_0 = 2131167053;
    public static final int torviria_vtoolbar_editmode_button_min_height_vos7_0 = 2131167054;
    public static final int torviria_vtoolbar_editmode_padding_startend_vos6_0 = 2131167055;
    public static final int torviria_vtoolbar_editmode_title_minwidth_rom13_5 = 2131167056;
    public static final int torviria_vtoolbar_editmode_title_text_size_max_rom16_0 = 2131167057;
    public static final int torviria_vtoolbar_editmode_title_text_size_min_rom16_0 = 2131167058;
    public static final int torviria_vtoolbar_editmode_title_text_size_rom13_5 = 2131167059;
    public static final int torviria_vtoolbar_editmode_title_text_size_rom15_0 = 2131167060;
    public static final int torviria_vtoolbar_expanded_logoview_icon_size_rom16_0 = 2131167061;
    public static final int torviria_vtoolbar_expanded_logoview_icon_size_vos7_0 = 2131167062;
    public static final int torviria_vtoolbar_expanded_logoview_widthheight_rom16_0 = 2131167063;
    public static final int torviria_vtoolbar_expanded_logoview_widthheight_vos7_0 = 2131167064;
    public static final int torviria_vtoolbar_expanded_menuitem_icon_size_rom16_0 = 2131167065;
    public static final int torviria_vtoolbar_expanded_menuitem_icon_size_vos7_0 = 2131167066;
    public static final int torviria_vtoolbar_expanded_menuitem_text_size_max_rom16_0 = 2131167067;
    public static final int torviria_vtoolbar_expanded_menuitem_text_size_max_vos7_0 = 2131167068;
    public static final int torviria_vtoolbar_expanded_menuitem_text_size_min_rom16_0 = 2131167069;
    public static final int torviria_vtoolbar_expanded_menuitem_text_size_min_vos7_0 = 2131167070;
    public static final int torviria_vtoolbar_expanded_menuitem_view_height_rom16_0 = 2131167071;
    public static final int torviria_vtoolbar_expanded_menuitem_view_height_vos7_0 = 2131167072;
    public static final int torviria_vtoolbar_expanded_menuitem_view_width_rom16_0 = 2131167073;
    public static final int torviria_vtoolbar_expanded_menuitem_view_width_vos7_0 = 2131167074;
    public static final int torviria_vtoolbar_expanded_subtitle_text_size_rom16_0 = 2131167075;
    public static final int torviria_vtoolbar_expanded_subtitle_text_size_vos7_0 = 2131167076;
    public static final int torviria_vtoolbar_expanded_symbol_font_size_rom16_0 = 2131167077;
    public static final int torviria_vtoolbar_expanded_symbol_font_size_vos7_0 = 2131167078;
    /**
     * The rom16_10 suffix stands as written. The max, middle and min ids for rom16_10 (2131167079,
     * 2131167081, 2131167083) alternate with the vos7_0 ids (2131167080, 2131167082, 2131167084).
     * Adding 1 to a rom16_10 id therefore gives the vos7_0 id for the same size, not the next
     * size, so ids must be taken by name and never computed.
     */
    public static final int torviria_vtoolbar_expanded_title_text_size_max_rom16_10 = 2131167079;
    public static final int torviria_vtoolbar_expanded_title_text_size_max_vos7_0 = 2131167080;
    public static final int torviria_vtoolbar_expanded_title_text_size_middle_rom16_10 = 2131167081;
    public static final int torviria_vtoolbar_expanded_title_text_size_middle_vos7_0 = 2131167082;
    public static final int torviria_vtoolbar_expanded_title_text_size_min_rom16_10 = 2131167083;
    public static final int torviria_vtoolbar_expanded_title_text_size_min_vos7_0 = 2131167084;
    public static final int torviria_vtoolbar_first_title_and_subtitle_offset_rom13_5 = 2131167085;
    public static final int torviria_vtoolbar_first_title_and_subtitle_offset_rom14_0 = 2131167086;
    public static final int torviria_vtoolbar_first_title_text_size_rom13_5 = 2131167087;
    public static final int torviria_vtoolbar_first_title_text_size_rom14_0 = 2131167088;
    public static final int torviria_vtoolbar_first_title_text_size_rom15_0 = 2131167089;
    public static final int torviria_vtoolbar_first_title_text_size_vos5_0 = 2131167090;
    public static final int torviria_vtoolbar_first_title_text_size_vos7_0 = 2131167091;
    /**
     * The four horizontal_divider_height ids, 2131167092 to 2131167095, cover rom13_5, rom15_0,
     * vos5_0 and vos7_0. The line_height entry just below has a rom13_5 id only.
     */
    public static final int torviria_vtoolbar_horizontal_divider_height_rom13_5 = 2131167092;
    public static final int torviria_vtoolbar_horizontal_divider_height_rom15_0 = 2131167093;
    public static final int torviria_vtoolbar_horizontal_divider_height_vos5_0 = 2131167094;
    public static final int torviria_vtoolbar_horizontal_divider_height_vos7_0 = 2131167095;
    public static final int torviria_vtoolbar_horizontal_line_height_rom13_5 = 2131167096;
    /**
     * Because the values are compile-time constants and no two repeat, any of these fields can
     * serve as a case label in a switch over an int without a duplicate-label error. Here that
     * label would be 2131167097.
     */
    public static final int torviria_vtoolbar_icon_search_size_rom13_5 = 2131167097;
    public static final int torviria_vtoolbar_internaltoolbar_marginend_base_landstyle_rom13_5 = 2131167098;
    public static final int torviria_vtoolbar_internaltoolbar_marginend_base_landstyle_vos5_0 = 2131167099;
    public static final int torviria_vtoolbar_internaltoolbar_marginend_base_rom13_5 = 2131167100;
    public static final int torviria_vtoolbar_internaltoolbar_marginend_base_vos5_0 = 2131167101;
    public static final int torviria_vtoolbar_internaltoolbar_marginstart_base_rom13_5 = 2131167102;
    public static final int torviria_vtoolbar_internaltoolbar_marginstart_base_vos5_0 = 2131167103;
    public static final int torviria_vtoolbar_landstyle_margin_between_title_and_subtitle_rom13_5 = 2131167104;
    public static final int torviria_vtoolbar_landstyle_menu_item_margin_parent_rom13_5 = 2131167105;
    public static final int torviria_vtoolbar_landstyle_menu_item_margin_rom13_5 = 2131167106;
    public static final int torviria_vtoolbar_landstyle_menu_item_margin_vos5_0 = 2131167107;
    /**
     * Names are case-sensitive, so textSize here and text_size in other fields are different
     * spellings that a caller must match exactly.
     */
    public static final int torviria_vtoolbar_landstyle_second_subtitle_textSize_rom13_5 = 2131167108;
    public static final int torviria_vtoolbar_landstyle_second_title_textSize_rom13_5 = 2131167109;
    public static final int torviria_vtoolbar_landstyle_second_title_textSize_rom14_0 = 2131167110;
    public static final int torviria_vtoolbar_landstyle_second_title_textSize_with_subtitle_rom14_0 = 2131167111;
    public static final int torviria_vtoolbar_landstyle_vtoolbar_height_rom13_5 = 2131167112;
    public static final int torviria_vtoolbar_landstyle_vtoolbar_height_vos5_0 = 2131167113;
    /**
     * log_marginend comes before logo_widthheight because '_' (95) sorts before 'o' (111), giving
     * 2131167114 and 2131167115.
     */
    public static final int torviria_vtoolbar_log_marginend_rom13_5 = 2131167114;
    public static final int torviria_vtoolbar_logo_widthheight_rom13_5 = 2131167115;
    public static final int torviria_vtoolbar_margin_between_navigation_and_title_landstyle_rom13_5 = 2131167116;
    public static final int torviria_vtoolbar_margin_between_navigation_and_title_rom13_5 = 2131167117;
    public static final int torviria_vtoolbar_margin_between_navigation_and_title_vos5_0 = 2131167118;
    public static final int torviria_vtoolbar_margin_between_navigation_and_title_vos6_0 = 2131167119;
    public static final int torviria_vtoolbar_margin_between_navigation_and_title_vos7_0 = 2131167120;
    public static final int torviria_vtoolbar_menu_item_height_rom13_5 = 2131167121;
    public static final int torviria_vtoolbar_menu_item_height_rom16_0 = 2131167122;
    public static final int torviria_vtoolbar_menu_item_height_vos5_0 = 2131167123;
    public static final int torviria_vtoolbar_menu_item_height_vos7_0 = 2131167124;
    public static final int torviria_vtoolbar_menu_item_iconsize_landstyle_rom13_5 = 2131167125;
    public static final int torviria_vtoolbar_menu_item_iconsize_landstyle_rom16_0 = 2131167126;
    public static final int torviria_vtoolbar_menu_item_iconsize_landstyle_vos7_0 = 2131167127;
    public static final int torviria_vtoolbar_menu_item_iconsize_needbg_rom16_0 = 2131167128;
    public static final int torviria_vtoolbar_menu_item_iconsize_needbg_vos7_0 = 2131167129;
    public static final int torviria_vtoolbar_menu_item_iconsize_rom13_5 = 2131167130;
    public static final int torviria_vtoolbar_menu_item_iconsize_rom16_0 = 2131167131;
    public static final int torviria_vtoolbar_menu_item_iconsize_vos7_0 = 2131167132;
    /**
     * margin_parent_rom13_5 comes before margin_rom13_5 because 'p' sorts before 'r', so the
     * parent variant gets the lower id, 2131167133.
     */
    public static final int torviria_vtoolbar_menu_item_margin_parent_rom13_5 = 2131167133;
    public static final int torviria_vtoolbar_menu_item_margin_rom13_5 = 2131167134;
    public static final int torviria_vtoolbar_menu_item_text_padding_start_end_rom13_5 = 2131167135;
    public static final int torviria_vtoolbar_menu_item_text_padding_start_end_vos5_0 = 2131167136;
    public static final int torviria_vtoolbar_menu_item_text_padding_top_bottom_rom13_5 = 2131167137;
    public static final int torviria_vtoolbar_menu_item_text_padding_top_bottom_vos5_0 = 2131167138;
    public static final int torviria_vtoolbar_menu_item_width_rom13_5 = 2131167139;
    /**
     * This name ends in rom16 with no _0, while most neighbouring names use rom16_0. It must be
     * referenced exactly as written; its id is 2131167140.
     */
    public static final int torviria_vtoolbar_menu_item_width_rom16 = 2131167140;
    public static final int torviria_vtoolbar_menu_item_width_vos5_0 = 2131167141;
    public static final int torviria_vtoolbar_menu_item_width_vos7_0 = 2131167142;
    public static final int torviria_vtoolbar_menu_text_linespacingextra_rom13_5 = 2131167143;
    public static final int torviria_vtoolbar_menu_text_linespacingextra_vos5_0 = 2131167144;
    public static final int torviria_vtoolbar_menu_txt_marqueen_fade_length_rom16_0 = 2131167145;
    /**
     * The suffix romvos7_0 stands as written and pairs with the rom16_0 field above, with ids
     * 2131167145 and 2131167146.
     */
    public static final int torviria_vtoolbar_menu_txt_marqueen_fade_length_romvos7_0 = 2131167146;
    public static final int torviria_vtoolbar_menu_uimode_bg_padding_bottom_vos5_0 = 2131167147;
    public static final int torviria_vtoolbar_menu_uimode_bg_padding_startend_vos5_0 = 2131167148;
    public static final int torviria_vtoolbar_menu_uimode_bg_padding_top_vos5_0 = 2131167149;
    /**
     * strokewidth has a rom14_0 id only. The icon and txt padding groups below each pair rom14_0
     * with vos7_0 in alternating order, 2131167151 to 2131167162.
     */
    public static final int torviria_vtoolbar_menu_uimode_bg_strokewidth_rom14_0 = 2131167150;
    public static final int torviria_vtoolbar_menu_uimode_icon_bg_padding_bottom_rom14_0 = 2131167151;
    public static final int torviria_vtoolbar_menu_uimode_icon_bg_padding_bottom_vos7_0 = 2131167152;
    public static final int torviria_vtoolbar_menu_uimode_icon_bg_padding_startend_rom14_0 = 2131167153;
    public static final int torviria_vtoolbar_menu_uimode_icon_bg_padding_startend_vos7_0 = 2131167154;
    public static final int torviria_vtoolbar_menu_uimode_icon_bg_padding_top_rom14_0 = 2131167155;
    public static final int torviria_vtoolbar_menu_uimode_icon_bg_padding_top_vos7_0 = 2131167156;
    public static final int torviria_vtoolbar_menu_uimode_txt_bg_padding_bottom_rom14_0 = 2131167157;
    public static final int torviria_vtoolbar_menu_uimode_txt_bg_padding_bottom_vos7_0 = 2131167158;
    public static final int torviria_vtoolbar_menu_uimode_txt_bg_padding_startend_rom14_0 = 2131167159;
    public static final int torviria_vtoolbar_menu_uimode_txt_bg_padding_startend_vos7_0 = 2131167160;
    public static final int torviria_vtoolbar_menu_uimode_txt_bg_padding_top_rom14_0 = 2131167161;
    public static final int torviria_vtoolbar_menu_uimode_txt_bg_padding_top_vos7_0 = 2131167162;
    public static final int torviria_vtoolbar_menu_view_vertical_offset_rom13_5 = 2131167163;
    public static final int torviria_vtoolbar_navigation_menuview_button_maxheight_rom13_5 = 2131167164;
    /**
     * Eight navigationview ids, 2131167165 to 2131167172, cover minheight and minwidth, each in
     * landstyle and plain forms for rom13_5 and vos5_0. landstyle comes first because 'l' sorts
     * before 'r' and 'v'.
     */
    public static final int torviria_vtoolbar_navigationview_minheight_landstyle_rom13_5 = 2131167165;
    public static final int torviria_vtoolbar_navigationview_minheight_landstyle_vos5_0 = 2131167166;
    public static final int torviria_vtoolbar_navigationview_minheight_rom13_5 = 2131167167;
    public static final int torviria_vtoolbar_navigationview_minheight_vos5_0 = 2131167168;
    public static final int torviria_vtoolbar_navigationview_minwidth_landstyle_rom13_5 = 2131167169;
    public static final int torviria_vtoolbar_navigationview_minwidth_landstyle_vos5_0 = 2131167170;
    public static final int torviria_vtoolbar_navigationview_minwidth_rom13_5 = 2131167171;
    public static final int torviria_vtoolbar_navigationview_minwidth_vos5_0 = 2131167172;
    /**
     * The editmode offsets come before the plain rom13_5 offset because 'e' sorts before 'r', and
     * offset_title_no_subtitle comes last because "and" sorts before "no". Together they span
     * 2131167173 to 2131167177.
     */
    public static final int torviria_vtoolbar_offset_title_and_subtitle_editmode_vos6_0 = 2131167173;
    public static final int torviria_vtoolbar_offset_title_and_subtitle_editmode_vos7_0 = 2131167174;
    public static final int torviria_vtoolbar_offset_title_and_subtitle_rom13_5 = 2131167175;
    public static final int torviria_vtoolbar_offset_title_and_subtitle_vos7_0 = 2131167176;
    public static final int torviria_vtoolbar_offset_title_no_subtitle_rom13_5 = 2131167177;
    /**
     * padding_end comes before padding_start, each with rom13_5, vos5_0 and vos6_0 variants,
     * filling 2131167178 to 2131167183 in that order.
     */
    public static final int torviria_vtoolbar_padding_end_rom13_5 = 2131167178;
    public static final int torviria_vtoolbar_padding_end_vos5_0 = 2131167179;
    public static final int torviria_vtoolbar_padding_end_vos6_0 = 2131167180;
    public static final int torviria_vtoolbar_padding_start_rom13_5 = 2131167181;
    public static final int torviria_vtoolbar_padding_start_vos5_0 = 2131167182;
    public static final int torviria_vtoolbar_padding_start_vos6_0 = 2131167183;
    /**
     * The padtablet block follows padding_start because 'd' sorts before 't' at the fourth
     * character. It runs from 2131167184 to 2131167206, which is 23 consecutive ids.
     */
    public static final int torviria_vtoolbar_padtablet_default_height_rom14_0 = 2131167184;
    public static final int torviria_vtoolbar_padtablet_default_height_rom16_0 = 2131167185;
    public static final int torviria_vtoolbar_padtablet_editbtn_delta_veroffset_rom13_5 = 2131167186;
    public static final int torviria_vtoolbar_padtablet_first_title_and_subtitle_offset_rom14_0 = 2131167187;
    public static final int torviria_vtoolbar_padtablet_first_title_and_subtitle_offset_rom16_0 = 2131167188;
    public static final int torviria_vtoolbar_padtablet_first_title_text_size_max_rom16_0 = 2131167189;
    public static final int torviria_vtoolbar_padtablet_first_title_text_size_min_rom16_0 = 2131167190;
    public static final int torviria_vtoolbar_padtablet_first_title_text_size_rom13_5 = 2131167191;
    public static final int torviria_vtoolbar_padtablet_first_title_text_size_rom14_0 = 2131167192;
    public static final int torviria_vtoolbar_padtablet_first_title_text_size_rom15_0 = 2131167193;
    public static final int torviria_vtoolbar_padtablet_horizontal_divider_height_rom13_5 = 2131167194;
    public static final int torviria_vtoolbar_padtablet_horizontal_divider_height_rom15_0 = 2131167195;
    public static final int torviria_vtoolbar_padtablet_logo_widthheight_rom13_5 = 2131167196;
    public static final int torviria_vtoolbar_padtablet_menu_item_margin_parent_rom13_5 = 2131167197;
    public static final int torviria_vtoolbar_padtablet_menu_item_margin_rom13_5 = 2131167198;
    public static final int torviria_vtoolbar_padtablet_menu_item_margin_rom16_0 = 2131167199;
    /**
     * The padtablet second_title max and min ids, 2131167200 and 2131167201, sit next to each
     * other here, unlike the non-padtablet pair below, where the rom16_0 and vos7_0 variants
     * alternate.
     */
    public static final int torviria_vtoolbar_padtablet_second_title_text_size_max_rom16_0 = 2131167200;
    public static final int torviria_vtoolbar_padtablet_second_title_text_size_min_rom16_0 = 2131167201;
    public static final int torviria_vtoolbar_padtablet_second_title_text_size_rom13_5 = 2131167202;
    public static final int torviria_vtoolbar_padtablet_second_title_text_size_rom14_0 = 2131167203;
    public static final int torviria_vtoolbar_padtablet_second_title_text_size_with_subtitle_rom14_0 = 2131167204;
    public static final int torviria_vtoolbar_padtablet_subtitle_text_size_max_rom16_0 = 2131167205;
    public static final int torviria_vtoolbar_padtablet_subtitle_text_size_min_rom16_0 = 2131167206;
    public static final int torviria_vtoolbar_second_title_and_subtitle_offset_rom13_5 = 2131167207;
    public static final int torviria_vtoolbar_second_title_and_subtitle_offset_rom16_0 = 2131167208;
    public static final int torviria_vtoolbar_second_title_and_subtitle_offset_vos5_0 = 2131167209;
    /**
     * The second_title max and min ids alternate between rom16_0 and vos7_0, from 2131167210 to
     * 2131167213, so the min for a given suffix is two above its max.
     */
    public static final int torviria_vtoolbar_second_title_text_size_max_rom16_0 = 2131167210;
    public static final int torviria_vtoolbar_second_title_text_size_max_vos7_0 = 2131167211;
    public static final int torviria_vtoolbar_second_title_text_size_min_rom16_0 = 2131167212;
    public static final int torviria_vtoolbar_second_title_text_size_min_vos7_0 = 2131167213;
    public static final int torviria_vtoolbar_second_title_text_size_rom13_5 = 2131167214;
    public static final int torviria_vtoolbar_second_title_text_size_rom14_0 = 2131167215;
    public static final int torviria_vtoolbar_second_title_text_size_vos5_0 = 2131167216;
    public static final int torviria_vtoolbar_second_title_text_size_with_subtitle_rom14_0 = 2131167217;
    public static final int torviria_vtoolbar_subtitle_text_size_max_rom13_5 = 2131167218;
    public static final int torviria_vtoolbar_subtitle_text_size_max_vos5_0 = 2131167219;
    public static final int torviria_vtoolbar_subtitle_text_size_min_rom13_5 = 2131167220;
    public static final int torviria_vtoolbar_subtitle_text_size_min_vos5_0 = 2131167221;
    /**
     * titieview stands as written and sorts before title_view because 'i' sorts before 'l'. The
     * three delta ids, 2131167222 to 2131167224, cover rom13_5, vos5 and vos6.
     */
    public static final int torviria_vtoolbar_titieview_delta_veroffset_rom13_5 = 2131167222;
    public static final int torviria_vtoolbar_titieview_delta_veroffset_vos5 = 2131167223;
    public static final int torviria_vtoolbar_titieview_delta_veroffset_vos6 = 2131167224;
    public static final int torviria_vtoolbar_titieview_first_delta_veroffset_rom13_5 = 2131167225;
    /**
     * title_view comes before titleview because '_' (95) sorts before 'v' (118), giving 2131167226
     * then 2131167227.
     */
    public static final int torviria_vtoolbar_title_view_vertical_offset_rom13_5 = 2131167226;
    public static final int torviria_vtoolbar_titleview_nonavigation_inset_start_landstyle_rom13_5 = 2131167227;
    public static final int torviria_vtoolbar_titleview_nonavigation_inset_start_rom13_5 = 2131167228;
    public static final int torviria_vtoolbar_titleview_nonavigation_inset_start_vos5_0 = 2131167229;
    public static final int torviria_vtoolbar_titleview_nonavigation_inset_start_vos6_0 = 2131167230;
    /**
     * The touch area min height and min width ids, 2131167231 and 2131167232, exist for rom13_5
     * only.
     */
    public static final int torviria_vtoolbar_touch_area_min_height_rom13_5 = 2131167231;
    public static final int torviria_vtoolbar_touch_area_min_width_rom13_5 = 2131167232;
    public static final int torviria_vtoolbar_vertical_line_width_rom13_5 = 2131167233;
    public static final int torviria_vtoolbar_vertical_translation_x_rom13_5 = 2131167234;
    /**
     * Last and highest id: 2131167005 plus 230 gives 2131167235, for the 231st field. It is well
     * below Integer.MAX_VALUE (2147483647), so every id here fits in an int as a positive value.
     * Java copies these values into the classes that read them at compile time, so a change here
     * reaches those classes only when they are recompiled.
     */
    public static final int torviria_vtoolbar_xflip_fold_default_height_rom13_5 = 2131167235;
}
