package com.baidu;

import android.content.res.Resources;

/**
 * The layout model of the logo (tool) menu: the width of one item cell, the side margin that a
 * layout style gives an item, and the two style records that the menu's adapters and view
 * holders read — {@link LayoutStyle} (sizes and margins, in pixels) and {@link ColorStyle2} (colours, ARGB).
 * Its entries, offset and limit (the data side) come from {@link LogoPageModel}.
 */
public class LogoMenuModel extends LogoPageModel<Object> {

    /** The width of one item cell, in pixels. */
    public int itemWidth;

    /** Sets the width of one item cell (the menu width divided by the column count). */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    /**
     * The margin at either side of an item in its cell (the grid's item decoration and the
     * banners' side margins): the same as the rows' margin.
     */
    public int getItemMargin(LayoutStyle layoutStyle) {
        return layoutStyle == null ? 0 : layoutStyle.itemMargin;
    }

    /** The sizes that the menu uses; made on first use for the screen's density. */
    private LayoutStyle layoutStyle;

    /** The colours that the menu uses; made on first use. */
    private ColorStyle2 colorStyle;

    /** The menu's sizes (by default those of {@link #defaultLayoutStyle(float)}). */
    public LayoutStyle getLayoutStyle() {
        if (layoutStyle == null) {
            layoutStyle = defaultLayoutStyle(Resources.getSystem().getDisplayMetrics().density);
        }
        return layoutStyle;
    }

    /** Sets the menu's sizes (null goes back to the defaults). */
    public void setLayoutStyle(LayoutStyle layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    /** The menu's colours (by default those of {@link #defaultColorStyle()}). */
    public ColorStyle2 getColorStyle() {
        if (colorStyle == null) {
            colorStyle = defaultColorStyle();
        }
        return colorStyle;
    }

    /** Sets the menu's colours (null goes back to the defaults). */
    public void setColorStyle(ColorStyle2 colorStyle) {
        this.colorStyle = colorStyle;
    }

    /**
     * The standard sizes at the given density (pixels per dp): 76dp items with 8dp between rows,
     * 36dp icons 8dp from the top of their cell, 12sp titles 4dp under the icon.
     */
    public static LayoutStyle defaultLayoutStyle(float density) {
        LayoutStyle style = new LayoutStyle();
        style.itemHeight = Math.round(76 * density);
        style.verticalSpacing = Math.round(8 * density);
        style.verticalMargin = Math.round(8 * density);
        style.itemMargin = Math.round(4 * density);
        style.firstRowMargin = Math.round(12 * density);
        style.iconLayoutMargin = Math.round(8 * density);
        style.iconLayoutHeight = Math.round(36 * density);
        style.nameMinHeight = Math.round(16 * density);
        style.nameTextSize = 12f;
        style.nameTopMargin = Math.round(4 * density);
        return style;
    }

    /** The standard colours: dark grey titles and icons on a light grey ground, blue for "on". */
    public static ColorStyle2 defaultColorStyle() {
        ColorStyle2 style = new ColorStyle2();
        style.normalColor = 0xFF333333;
        style.highlightColor = 0xFF579CF8;
        style.backgroundColor = 0xFFF5F5F5;
        style.secondaryColor = 0xFF999999;
        style.pressedColor = 0x1F000000;
        return style;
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
