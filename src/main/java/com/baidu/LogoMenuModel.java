package com.baidu;

/**
 * The layout model of the logo (tool) menu: the width of one item cell, the row height that a
 * layout style gives, and the two style records that the menu's adapters and view holders read —
 * {@link LayoutStyle} (sizes and margins, in pixels) and {@link ColorStyle2} (colours, ARGB).
 */
public class LogoMenuModel {

    /** The width of one item cell, in pixels. */
    public int itemWidth;

    /** Sets the width of one item cell (the menu width divided by the column count). */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /** The height of one row: an item plus the vertical spacing below it. */
    public int getRowHeight(LayoutStyle layoutStyle) {
        return layoutStyle == null ? 0 : layoutStyle.itemHeight + layoutStyle.verticalSpacing;
    }

    /** Sizes and margins of the menu's items, in pixels. */
    public static class LayoutStyle {
        /** The height of one item. */
        public int itemHeight;
        /** The space between two rows. */
        public int verticalSpacing;
        /** The margin above and below a banner row. */
        public int verticalMargin;
        /** The top margin of every row (and the bottom margin of the last row, where wanted). */
        public int itemMargin;
        /** The top margin of the first row. */
        public int firstRowMargin;
        /** The top margin of an item's icon inside its cell. */
        public int iconLayoutMargin;
        /** The height of an item's icon area. */
        public int iconLayoutHeight;
        /** The least height of an item's title. */
        public int nameMinHeight;
        /** The text size of an item's title (sp). */
        public float nameTextSize;
        /** The margin between an item's icon and its title. */
        public int nameTopMargin;
    }

    /** Colours of the menu (ARGB). */
    public static class ColorStyle2 {
        /** The tint of icons and titles. */
        public int normalColor;
        /** The tint of a feature that is on. */
        public int highlightColor;
        /** The menu's background. */
        public int backgroundColor;
        /** The tint of secondary parts (e.g. a disabled item). */
        public int secondaryColor;
        /** The colour of a pressed item's background. */
        public int pressedColor;
    }
}
