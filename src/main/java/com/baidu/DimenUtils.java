package com.baidu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/** Sizes and resources looked up by id, with 0 / null for an id that is 0. */
public final class DimenUtils {
    private DimenUtils() {
    }

    /** The text of a string resource, or null for id 0. */
    public static String getString(Context context, int id) {
        return id == 0 ? null : context.getString(id);
    }

    /** The drawable of a resource, or null for id 0. */
    public static Drawable getDrawable(Context context, int id) {
        return id == 0 ? null : context.getDrawable(id);
    }

    /** Pixels for dp on the context's display. */
    public static float toPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Pixels for dp on the context's display; the name the emotion panels call {@link #toPx}. */
    public static float dpToPx(Context context, float dp) {
        return toPx(context, dp);
    }

    // ---- metrics of the emotion panels (emoji, emoticon, sticker and doutu lists), in px ----

    /** Width of the emotion panel: the width of the display in px. */
    public static int getPanelWidth() {
        return AppConfig3.screenWidth > 0 ? AppConfig3.screenWidth : displayMetric(true);
    }

    /** Height of the emotion panel: the input panel's height ({@link ScreenConfig#getPanelHeight()}). */
    public static int getPanelHeight() {
        return ScreenConfig.getPanelHeight();
    }

    /** Height of the display in px. */
    public static int getScreenHeight() {
        return ScreenConfig.getScreenHeight();
    }

    /** Height of the status bar in px. */
    public static int getStatusBarHeight() {
        return AppConfig3.statusBarHeight;
    }

    /** Side of a button in a panel's bottom bar: the height of the emotion panel's tab bar. */
    public static int getNavButtonSize() {
        return ScreenConfig.getTabBarHeight();
    }

    /** Height of the emoji panel's bar of categories at its foot (and the list's margin above it). */
    public static int getBottomMargin() {
        return ScreenConfig.getTabBarHeight();
    }

    /** Height of the keyboard's window that the emotion panel fills: its tab bar and its page. */
    public static int getWindowHeight() {
        return ScreenConfig.getTabBarHeight() + ScreenConfig.getPanelHeight();
    }

    /** Top of the keyboard's panel in its window (a popup over the panel counts from there). */
    public static int getTopOffset() {
        return ImeGlobal.panelTop;
    }

    /** Height (portrait) or width (landscape) of the navigation bar in px. */
    public static int getNavBarHeight() {
        return AppConfig3.navBarSize;
    }

    /** Columns of the sticker and emoticon grids: 4, or 6 on a wide window (pad or landscape). */
    public static int getColumnCount() {
        return ScreenConfig.getDoutuSpanCount() == 4 ? 6 : 4;
    }

    /** Height of a grid cell as a share of its width. */
    public static float getCellHeightRatio() {
        return 0.8f;
    }

    /** Height of a sticker item as a share of its width. */
    public static float getHeightRatio() {
        return 1.0f;
    }

    /** Margin at the left and right of an emoticon cell: 2 dp. */
    public static int getCellHorizontalMargin() {
        return AppConfig3.dpToPx(2.0f);
    }

    /** Margin above and below an emoticon cell: 2 dp. */
    public static int getCellVerticalMargin() {
        return AppConfig3.dpToPx(2.0f);
    }

    /** Margin between two sticker items: 4 dp. */
    public static int getItemMargin() {
        return AppConfig3.dpToPx(4.0f);
    }

    /** Margin above and below a sticker item: 4 dp. */
    public static int getItemVerticalMargin() {
        return AppConfig3.dpToPx(4.0f);
    }

    /** Gap at the left and right of a sticker item: 4 dp. */
    public static int getItemHorizontalMargin() {
        return AppConfig3.dpToPx(4.0f);
    }

    /** Padding at the left and right of the panels' lists ({@link ScreenConfig#getListSidePadding()}). */
    public static int getPadding() {
        return ScreenConfig.getListSidePadding();
    }

    /** Padding above a row of the text lists: 8 dp. */
    public static int getPaddingTop() {
        return AppConfig3.dpToPx(8.0f);
    }

    /** Width of a text list: the panel's width less the side padding. */
    public static int getListWidth() {
        return getPanelWidth() - 2 * getPadding();
    }

    /** Padding under the last row of a section: 8 dp. */
    public static int getSectionBottomPadding() {
        return AppConfig3.dpToPx(8.0f);
    }

    /** Text size of the lists' rows and headers ({@link ScreenConfig#getTextSize()}). */
    public static int getTextSize() {
        return ScreenConfig.getTextSize();
    }

    /** Text size of a section header: the lists' text size. */
    public static int getHeaderTextSize() {
        return ScreenConfig.getTextSize();
    }

    /** Padding before a section header: the lists' side padding. */
    public static int getHeaderPaddingStart() {
        return ScreenConfig.getListSidePadding();
    }

    /** Text size of a tab's title: 14 dp. */
    public static int getTabTextSize() {
        return AppConfig3.dpToPx(14.0f);
    }

    /** Text size of a description under a tab's title: 11 dp. */
    public static int getDescTextSize() {
        return AppConfig3.dpToPx(11.0f);
    }

    /** Columns of the emotion search results ({@link ScreenConfig#getDoutuSpanCount()}). */
    public static int getSpanCount() {
        return ScreenConfig.getDoutuSpanCount();
    }

    /** Padding at each side of the emotion search results ({@link ScreenConfig#getDoutuHorizontalPadding()}). */
    public static int getHorizontalPadding() {
        return ScreenConfig.getDoutuHorizontalPadding();
    }

    /** Width of the emotion search's guide picture: two columns of the panel. */
    public static int getGuideWidth() {
        return getPanelWidth() * 2 / Math.max(1, getSpanCount());
    }

    /** Room under the loading animation of the emotion search, so it sits above the middle: 40 dp. */
    public static int getLoadingBottomPadding() {
        return AppConfig3.dpToPx(40.0f);
    }

    /** Height of a spacer row between sections: 8 dp. */
    public static int getSpacerHeight() {
        return AppConfig3.dpToPx(8.0f);
    }

    /** Height of a divider line ({@link ScreenConfig#getDividerHeight()}). */
    public static int getDividerHeight() {
        return ScreenConfig.getDividerHeight();
    }

    /** Unit that the preview popup is sized in: a column's width of the panel. */
    public static int getBaseUnit() {
        return getPanelWidth() / getColumnCount();
    }

    /** Least height of the preview popup's content: 48 dp. */
    public static int getMinContentHeight() {
        return AppConfig3.dpToPx(48.0f);
    }

    /** Size of the preview popup of an emoticon: 120 dp. */
    public static int getPreviewSize() {
        return AppConfig3.dpToPx(120.0f);
    }

    /** Scroll distance in px beyond which a list's scroll switches the selected tab: 10 dp. */
    public static int getScrollThreshold() {
        return AppConfig3.dpToPx(10.0f);
    }

    private static int displayMetric(boolean width) {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return 0;
        }
        return width ? context.getResources().getDisplayMetrics().widthPixels : context.getResources().getDisplayMetrics().heightPixels;
    }
    /** Padding at each side of a sticker grid cell: 4 dp (the same as the items' margins). */
    public static int getItemPadding() {
        return AppConfig3.dpToPx(4.0f);
    }

    /** The background settings of the scrolling panels, as the theme applied them last. */
    private static BackgroundBuilder backgroundConfig;

    /** Makes these background settings the current ones. */
    public static void applyBackgroundBuilder(BackgroundBuilder builder) {
        backgroundConfig = builder;
    }

    /** The current background settings, or null before a theme applied any. */
    public static BackgroundBuilder getBackgroundConfig() {
        return backgroundConfig;
    }

    /** Background settings of the scrolling panels: the scale that the theme gives. */
    public static final class BackgroundBuilder {
        private float scale = 1f;
        private boolean built;

        public BackgroundBuilder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public float getScale() {
            return scale;
        }

        /** Ends the setup: the settings are complete. */
        public BackgroundBuilder build() {
            built = true;
            return this;
        }

        public boolean isBuilt() {
            return built;
        }
    }

    /** Padding at each side of the emotion candidate bar's strip: the lists' side padding. */
    public static int getContentPadding() {
        return getPadding();
    }

    /** Width of the search icon at the end of the emotion candidate bar: 40 dp, a placeholder (the code gives no size). */
    public static int getSearchIconWidth() {
        return AppConfig3.dpToPx(40.0f);
    }

    /** Margin before the emotion candidate bar's search icon: 5 dp, a placeholder (the bar measures 5 dp but keeps no use of it). */
    public static int getSearchIconLeftMargin() {
        return AppConfig3.dpToPx(5.0f);
    }

    /** Margin after the emotion candidate bar's search icon: 5 dp, a placeholder (as the left margin). */
    public static int getSearchIconRightMargin() {
        return AppConfig3.dpToPx(5.0f);
    }
}
