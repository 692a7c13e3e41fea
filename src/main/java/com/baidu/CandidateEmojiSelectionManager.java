package com.baidu;

/**
 * The emoji panel's metrics when it shows in the candidate bar's place (the keyboard stays): the
 * cells and paddings are smaller than those of the soft panel.
 */
public class CandidateEmojiSelectionManager extends DefaultEmojiSelectionManager {
    @Override
    public int getPaddingHorizontal() {
        return dp(4);
    }

    @Override
    public int getPaddingTop() {
        return dp(2);
    }

    @Override
    public int getPaddingBottom() {
        return dp(2);
    }

    @Override
    public int getItemWidth() {
        return dp(36);
    }

    @Override
    public int getItemHeight() {
        return dp(36);
    }

    @Override
    public int getIconWidth() {
        return dp(24);
    }

    @Override
    public int getHeaderTopMargin() {
        return dp(4);
    }

    @Override
    public int getHeaderStartPadding() {
        return dp(12);
    }

    @Override
    public int getContentStartPadding() {
        return dp(4);
    }

    @Override
    public int getContentEndPadding() {
        return dp(4);
    }
}
