package com.baidu;

/**
 * Sizes and modes of the keyboard on screen that the keyboard view writes when it lays a keymap
 * out and other parts read.
 */
public final class DisplayGlobal {
    /** Height of the current keymap, in pixels. */
    public static short keymapHeight;
    /** Layout mode of the keyboard (5: the layout with a fixed candidate area). */
    public static int layoutMode;
    /** State of the popup over the keyboard (37: a panel popup is up). */
    public static int popupState;

    private DisplayGlobal() {
    }

    public static int getPopupState() {
        return popupState;
    }
}
