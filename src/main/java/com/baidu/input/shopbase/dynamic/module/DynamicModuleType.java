package com.baidu.input.shopbase.dynamic.module;

/**
 * The kinds of module a dynamic store page is made of: spacers, titles, banners, swipers and the
 * grids and lists of items (V = rows of columns, H = horizontal lists). Each type has its name as
 * the page data spells it; {@link #fromTypeName(String)} maps a name back, giving UNKNOWN for one
 * it does not know. The adapters use the ordinal as their view type.
 */
public enum DynamicModuleType {
    UNKNOWN("unknown"),
    SPACING("spacing"),
    TITLE("title"),
    TOOLBAR("toolbar"),
    BANNER("banner"),
    BANNER2("banner2"),
    SWIPER("swiper"),
    SINGLE_IMAGE("single_image"),
    CARD_BOARD("card_board"),
    EMOTICON_BOARD("emoticon_board"),
    V1_GRID("v1_grid"),
    V2_GRID2("v2_grid2"),
    V2_GRID3("v2_grid3"),
    V2_GRID4("v2_grid4"),
    V2_GRID5("v2_grid5"),
    V2_GRID6("v2_grid6"),
    V2_GRID7("v2_grid7"),
    V2_EMOTICON_GRID("v2_emoticon_grid"),
    V2_EMOTICON_GRID2("v2_emoticon_grid2"),
    V3_GRID("v3_grid"),
    V3_GRID2("v3_grid2"),
    V3_GRID3("v3_grid3"),
    V4_GRID("v4_grid"),
    V4_GRID2("v4_grid2"),
    H1_LIST3("h1_list3"),
    H1_LIST4("h1_list4"),
    H2_LIST("h2_list");

    private final String typeName;

    DynamicModuleType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    /** Whether the module loads its further pages itself, into its own list (the list modules). */
    public boolean isPaged() {
        return this == H1_LIST3 || this == H1_LIST4 || this == H2_LIST;
    }

    /** The type of the given name (case ignored), or UNKNOWN. */
    public static DynamicModuleType fromTypeName(String name) {
        if (name != null) {
            for (DynamicModuleType type : values()) {
                if (type.typeName.equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return UNKNOWN;
    }
}
