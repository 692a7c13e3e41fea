package com.baidu;

/**
 * The sizes, in pixels, of the emoji grid of the emotion panel: the padding around each emoji,
 * the size of an item and of its icon, and the margins of the header and the content. The
 * candidate-bar form and the soft-keyboard form of the panel answer different sizes.
 */
public interface EmojiSelectionManager {
    int getPaddingHorizontal();

    int getPaddingTop();

    int getPaddingBottom();

    int getItemWidth();

    int getItemHeight();

    int getIconWidth();

    int getHeaderTopMargin();

    int getHeaderStartPadding();

    int getContentStartPadding();

    int getContentEndPadding();
}
