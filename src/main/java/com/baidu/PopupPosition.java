package com.baidu;

/**
 * Whether the hard-keyboard popups (BaseHardKeyboardPopWindow) may be dragged to another place on
 * the screen by their drag view. Dragging is allowed until it is switched off.
 */
public final class PopupPosition {
    private static volatile boolean dragDisabled;

    private PopupPosition() {
    }

    /** Dragging the popups is switched off: their drag view then handles touches as usual. */
    public static boolean isDragDisabled() {
        return dragDisabled;
    }

    /** Switches dragging of the popups off (true) or on (false). */
    public static void setDragDisabled(boolean disabled) {
        dragDisabled = disabled;
    }
}
