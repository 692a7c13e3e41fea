package com.baidu;

/**
 * Widths that the keyboard's frame adds to the split width in {@link ImeLayoutSizes}: the extra
 * inset of the whole keyboard and the inset of its content. The code gives no values: both are
 * placeholders that start at 0 (no inset) until the frame sets them.
 */
public final class KeyboardInsets {
    private static volatile int extraInset;
    private static volatile int contentInset;

    private KeyboardInsets() {
    }

    /** Extra inset of the keyboard, in px (0 until set). */
    public static int getExtraInset() {
        return extraInset;
    }

    /** Inset of the keyboard's content, in px (0 until set). */
    public static int getContentInset() {
        return contentInset;
    }

    public static void setInsets(int extra, int content) {
        extraInset = extra;
        contentInset = content;
    }
}
