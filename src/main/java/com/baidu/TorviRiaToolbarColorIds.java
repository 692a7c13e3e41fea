/*
 * Holds 109 public int constants for toolbar colors, one per name, in a single final class with no
 * methods. Each name joins the same prefix, an element (background, circle, divider,
 * horizontal_line, menu_icon, menu_text, padtablet_background, point, subtitle_text, text_icon,
 * title_text, vertical_line), optional style segments such as black_style, white_style, nonight,
 * cardstyle, bgsolid, light or ramless, and a version suffix such as rom13_5 or vos5_0. The values
 * run without gaps from 2131100895 to 2131101003 and rise in the same order as the names sort, so
 * no two constants share a value.
 */
package com.baidu;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that reads it.
 * A changed value only takes effect in those classes after they are recompiled too. Because the
 * fields are constants, they can also serve as switch case labels. Any constant's value is
 * 2131100895 plus its zero-based place in the sorted name list. For example,
 * torviria_vtoolbar_divider_color_rom13_5 is at place 18, which gives 2131100913.
 */
public final class TorviRiaToolbarColorIds {
    /**
     * Six background entries, 2131100895 to 2131100900, all with the rom15_0 suffix. Black and
     * white each come as nonight_cardstyle, nonight and plain, so a lookup by any other version
     * finds no entry here.
     */
    public static final int torviria_vtoolbar_background_color_black_style_nonight_cardstyle_rom15_0 = 2131100895;
    public static final int torviria_vtoolbar_background_color_black_style_nonight_rom15_0 = 2131100896;
    public static final int torviria_vtoolbar_background_color_black_style_rom15_0 = 2131100897;
    public static final int torviria_vtoolbar_background_color_white_style_nonight_cardstyle_rom15_0 = 2131100898;
    public static final int torviria_vtoolbar_background_color_white_style_nonight_rom15_0 = 2131100899;
    public static final int torviria_vtoolbar_background_color_white_style_rom15_0 = 2131100900;
    /**
     * Eight circle entries, 2131100901 to 2131100908: black and white, each with and without
     * nonight, for rom14_0 and rom15_0. The point group further down has the same eight-way
     * layout.
     */
    public static final int torviria_vtoolbar_circle_color_black_style_nonight_rom14_0 = 2131100901;
    public static final int torviria_vtoolbar_circle_color_black_style_nonight_rom15_0 = 2131100902;
    public static final int torviria_vtoolbar_circle_color_black_style_rom14_0 = 2131100903;
    public static final int torviria_vtoolbar_circle_color_black_style_rom15_0 = 2131100904;
    public static final int torviria_vtoolbar_circle_color_white_style_nonight_rom14_0 = 2131100905;
    public static final int torviria_vtoolbar_circle_color_white_style_nonight_rom15_0 = 2131100906;
    public static final int torviria_vtoolbar_circle_color_white_style_rom14_0 = 2131100907;
    public static final int torviria_vtoolbar_circle_color_white_style_rom15_0 = 2131100908;
    /**
     * Sixteen divider entries, 2131100909 to 2131100924, over rom13_5, rom15_0, vos5_0 and vos6_0.
     * Black appears only with nonight. The four entries with no style segment sit between the
     * black and white ones because the names sort that way.
     */
    public static final int torviria_vtoolbar_divider_color_black_style_nonight_rom13_5 = 2131100909;
    public static final int torviria_vtoolbar_divider_color_black_style_nonight_rom15_0 = 2131100910;
    public static final int torviria_vtoolbar_divider_color_black_style_nonight_vos5_0 = 2131100911;
    public static final int torviria_vtoolbar_divider_color_black_style_nonight_vos6_0 = 2131100912;
    public static final int torviria_vtoolbar_divider_color_rom13_5 = 2131100913;
    public static final int torviria_vtoolbar_divider_color_rom15_0 = 2131100914;
    public static final int torviria_vtoolbar_divider_color_vos5_0 = 2131100915;
    public static final int torviria_vtoolbar_divider_color_vos6_0 = 2131100916;
    public static final int torviria_vtoolbar_divider_color_white_style_nonight_rom13_5 = 2131100917;
    public static final int torviria_vtoolbar_divider_color_white_style_nonight_rom15_0 = 2131100918;
    public static final int torviria_vtoolbar_divider_color_white_style_nonight_vos5_0 = 2131100919;
    public static final int torviria_vtoolbar_divider_color_white_style_nonight_vos6_0 = 2131100920;
    public static final int torviria_vtoolbar_divider_color_white_style_rom13_5 = 2131100921;
    public static final int torviria_vtoolbar_divider_color_white_style_rom15_0 = 2131100922;
    public static final int torviria_vtoolbar_divider_color_white_style_vos5_0 = 2131100923;
    public static final int torviria_vtoolbar_divider_color_white_style_vos6_0 = 2131100924;
    /**
     * Four horizontal_line entries, all rom13_5. Here a light variant takes the place that the
     * unstyled entry has in other groups.
     */
    public static final int torviria_vtoolbar_horizontal_line_color_black_style_nonight_rom13_5 = 2131100925;
    public static final int torviria_vtoolbar_horizontal_line_color_light_rom13_5 = 2131100926;
    public static final int torviria_vtoolbar_horizontal_line_color_white_style_nonight_rom13_5 = 2131100927;
    public static final int torviria_vtoolbar_horizontal_line_color_white_style_rom13_5 = 2131100928;
    /**
     * Sixteen menu_icon entries, 2131100929 to 2131100944, for rom13_5, rom15_0, rom16_0 and
     * vos5_0. Black nonight, unstyled, white nonight and white each cover all four versions.
     */
    public static final int torviria_vtoolbar_menu_icon_color_black_style_nonight_rom13_5 = 2131100929;
    public static final int torviria_vtoolbar_menu_icon_color_black_style_nonight_rom15_0 = 2131100930;
    public static final int torviria_vtoolbar_menu_icon_color_black_style_nonight_rom16_0 = 2131100931;
    public static final int torviria_vtoolbar_menu_icon_color_black_style_nonight_vos5_0 = 2131100932;
    public static final int torviria_vtoolbar_menu_icon_color_rom13_5 = 2131100933;
    public static final int torviria_vtoolbar_menu_icon_color_rom15_0 = 2131100934;
    public static final int torviria_vtoolbar_menu_icon_color_rom16_0 = 2131100935;
    public static final int torviria_vtoolbar_menu_icon_color_vos5_0 = 2131100936;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_nonight_rom13_5 = 2131100937;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_nonight_rom15_0 = 2131100938;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_nonight_rom16_0 = 2131100939;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_nonight_vos5_0 = 2131100940;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_rom13_5 = 2131100941;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_rom15_0 = 2131100942;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_rom16_0 = 2131100943;
    public static final int torviria_vtoolbar_menu_icon_color_white_style_vos5_0 = 2131100944;
    /**
     * Eleven menu_text entries, 2131100945 to 2131100955, only for rom13_5 and vos5_0, with no
     * rom15_0 or rom16_0 entry. Beyond the usual styles, the group adds two ramless entries for
     * vos5_0 and one white_style_bgsolid entry for rom13_5.
     */
    public static final int torviria_vtoolbar_menu_text_color_black_style_nonight_rom13_5 = 2131100945;
    public static final int torviria_vtoolbar_menu_text_color_black_style_nonight_vos5_0 = 2131100946;
    public static final int torviria_vtoolbar_menu_text_color_ramless_black_style_nonight_vos5_0 = 2131100947;
    public static final int torviria_vtoolbar_menu_text_color_ramless_vos5_0 = 2131100948;
    public static final int torviria_vtoolbar_menu_text_color_rom13_5 = 2131100949;
    public static final int torviria_vtoolbar_menu_text_color_vos5_0 = 2131100950;
    public static final int torviria_vtoolbar_menu_text_color_white_style_bgsolid_rom13_5 = 2131100951;
    public static final int torviria_vtoolbar_menu_text_color_white_style_nonight_rom13_5 = 2131100952;
    public static final int torviria_vtoolbar_menu_text_color_white_style_nonight_vos5_0 = 2131100953;
    public static final int torviria_vtoolbar_menu_text_color_white_style_rom13_5 = 2131100954;
    public static final int torviria_vtoolbar_menu_text_color_white_style_vos5_0 = 2131100955;
    /**
     * Four padtablet_background entries, all rom13_5. They come in black and white, each with and
     * without nonight.
     */
    public static final int torviria_vtoolbar_padtablet_background_color_black_style_nonight_rom13_5 = 2131100956;
    public static final int torviria_vtoolbar_padtablet_background_color_black_style_rom13_5 = 2131100957;
    public static final int torviria_vtoolbar_padtablet_background_color_white_style_nonight_rom13_5 = 2131100958;
    public static final int torviria_vtoolbar_padtablet_background_color_white_style_rom13_5 = 2131100959;
    /**
     * Eight point entries, 2131100960 to 2131100967, matching the circle group's style and version
     * combinations one for one, offset by 59.
     */
    public static final int torviria_vtoolbar_point_color_black_style_nonight_rom14_0 = 2131100960;
    public static final int torviria_vtoolbar_point_color_black_style_nonight_rom15_0 = 2131100961;
    public static final int torviria_vtoolbar_point_color_black_style_rom14_0 = 2131100962;
    public static final int torviria_vtoolbar_point_color_black_style_rom15_0 = 2131100963;
    public static final int torviria_vtoolbar_point_color_white_style_nonight_rom14_0 = 2131100964;
    public static final int torviria_vtoolbar_point_color_white_style_nonight_rom15_0 = 2131100965;
    public static final int torviria_vtoolbar_point_color_white_style_rom14_0 = 2131100966;
    public static final int torviria_vtoolbar_point_color_white_style_rom15_0 = 2131100967;
    /**
     * Sixteen subtitle_text entries, 2131100968 to 2131100983. The fourth version is vos7_0 rather
     * than the vos5_0 used by title_text and menu_icon, so code that picks a constant by version
     * must handle that difference.
     */
    public static final int torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom13_5 = 2131100968;
    public static final int torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom15_0 = 2131100969;
    public static final int torviria_vtoolbar_subtitle_text_color_black_style_nonight_rom16_0 = 2131100970;
    public static final int torviria_vtoolbar_subtitle_text_color_black_style_nonight_vos7_0 = 2131100971;
    public static final int torviria_vtoolbar_subtitle_text_color_rom13_5 = 2131100972;
    public static final int torviria_vtoolbar_subtitle_text_color_rom15_0 = 2131100973;
    public static final int torviria_vtoolbar_subtitle_text_color_rom16_0 = 2131100974;
    public static final int torviria_vtoolbar_subtitle_text_color_vos7_0 = 2131100975;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom13_5 = 2131100976;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom15_0 = 2131100977;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_nonight_rom16_0 = 2131100978;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_nonight_vos7_0 = 2131100979;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_rom13_5 = 2131100980;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_rom15_0 = 2131100981;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_rom16_0 = 2131100982;
    public static final int torviria_vtoolbar_subtitle_text_color_white_style_vos7_0 = 2131100983;
    /**
     * The only text_icon entry, for vos6_0 with no style segment. It sorts ahead of title_text
     * because "te" comes before "ti".
     */
    public static final int torviria_vtoolbar_text_icon_color_vos6_0 = 2131100984;
    /**
     * Eighteen title_text entries, 2131100985 to 2131101002: sixteen follow the menu_icon pattern
     * across rom13_5, rom15_0, rom16_0 and vos5_0. The other two are ramless entries for vos5_0,
     * the same pair as in menu_text.
     */
    public static final int torviria_vtoolbar_title_text_color_black_style_nonight_rom13_5 = 2131100985;
    public static final int torviria_vtoolbar_title_text_color_black_style_nonight_rom15_0 = 2131100986;
    public static final int torviria_vtoolbar_title_text_color_black_style_nonight_rom16_0 = 2131100987;
    public static final int torviria_vtoolbar_title_text_color_black_style_nonight_vos5_0 = 2131100988;
    public static final int torviria_vtoolbar_title_text_color_ramless_black_style_nonight_vos5_0 = 2131100989;
    public static final int torviria_vtoolbar_title_text_color_ramless_vos5_0 = 2131100990;
    public static final int torviria_vtoolbar_title_text_color_rom13_5 = 2131100991;
    public static final int torviria_vtoolbar_title_text_color_rom15_0 = 2131100992;
    public static final int torviria_vtoolbar_title_text_color_rom16_0 = 2131100993;
    public static final int torviria_vtoolbar_title_text_color_vos5_0 = 2131100994;
    public static final int torviria_vtoolbar_title_text_color_white_style_nonight_rom13_5 = 2131100995;
    public static final int torviria_vtoolbar_title_text_color_white_style_nonight_rom15_0 = 2131100996;
    public static final int torviria_vtoolbar_title_text_color_white_style_nonight_rom16_0 = 2131100997;
    public static final int torviria_vtoolbar_title_text_color_white_style_nonight_vos5_0 = 2131100998;
    public static final int torviria_vtoolbar_title_text_color_white_style_rom13_5 = 2131100999;
    public static final int torviria_vtoolbar_title_text_color_white_style_rom15_0 = 2131101000;
    public static final int torviria_vtoolbar_title_text_color_white_style_rom16_0 = 2131101001;
    public static final int torviria_vtoolbar_title_text_color_white_style_vos5_0 = 2131101002;
    /**
     * Last and highest value, 2131101003, the only vertical_line entry, for rom13_5. A new
     * constant whose name sorts after this one would keep the sequence gap-free at 2131101004.
     */
    public static final int torviria_vtoolbar_vertical_line_color_rom13_5 = 2131101003;
}
