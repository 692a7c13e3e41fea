package com.baidu;

/**
 * The emoji panel's metrics when it takes the keyboard's place (the soft panel): roomy cells and
 * paddings, in pixels for the screen's density.
 */
public class DefaultEmojiSelectionManager implements EmojiSelectionManager {
    /** The density-independent size in pixels. */
    protected static int dp(float value) {
        return Math.round(DimensionParser.dpToPx(value));
    }

    @Override
    public int getPaddingHorizontal() {
        return dp(8);
    }

    @Override
    public int getPaddingTop() {
        return dp(4);
    }

    @Override
    public int getPaddingBottom() {
        return dp(4);
    }

    @Override
    public int getItemWidth() {
        return dp(44);
    }

    @Override
    public int getItemHeight() {
        return dp(44);
    }

    @Override
    public int getIconWidth() {
        return dp(28);
    }

    @Override
    public int getHeaderTopMargin() {
        return dp(8);
    }

    @Override
    public int getHeaderStartPadding() {
        return dp(16);
    }

    @Override
    public int getContentStartPadding() {
        return dp(8);
    }

    @Override
    public int getContentEndPadding() {
        return dp(8);
    }
}
