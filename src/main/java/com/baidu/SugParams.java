package com.baidu;

import android.graphics.NinePatch;

/**
 * Look of the suggestion bar under the current skin: its nine-patch border with the insets it
 * leaves around the content, the text sizes of the first and the other suggestions, and the
 * colours of the search icon and of the item states.
 */
public class SugParams {

    /** The bar's background nine-patch and the insets (in px) it leaves on each side. */
    public static class Border {
        public final NinePatch background;
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Border(NinePatch background, int left, int top, int right, int bottom) {
            this.background = background;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }

    public final Border border;
    public final int firstTextSize;
    public final int textSize;
    public final int iconColor;
    public final int normalColor;
    public final int pressedColor;

    public SugParams(Border border, int firstTextSize, int textSize, int iconColor, int normalColor,
            int pressedColor) {
        this.border = border;
        this.firstTextSize = firstTextSize;
        this.textSize = textSize;
        this.iconColor = iconColor;
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
    }

    public Border getBorder() {
        return border;
    }

    /** Text size in px of the first suggestion. */
    public int getFirstTextSize() {
        return firstTextSize;
    }

    /** Text size in px of the other suggestions. */
    public int getTextSize() {
        return textSize;
    }

    public int getIconColor() {
        return iconColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getPressedColor() {
        return pressedColor;
    }
}
