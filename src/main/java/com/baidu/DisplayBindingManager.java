package com.baidu;

import android.view.Display;

/**
 * Which display the keyboard is bound to: the id of the display whose docked window has focus.
 * It is the default display until the window side sets another one (the PC mode binds the
 * keyboard to the PC display).
 */
public final class DisplayBindingManager {
    private static final DisplayBindingManager INSTANCE = new DisplayBindingManager();

    private volatile int focusedDockedPosition = Display.DEFAULT_DISPLAY;

    private DisplayBindingManager() {
    }

    public static DisplayBindingManager getInstance() {
        return INSTANCE;
    }

    /** Id of the display the focused docked window is on. */
    public int getFocusedDockedPosition() {
        return focusedDockedPosition;
    }

    public void setFocusedDockedPosition(int displayId) {
        focusedDockedPosition = displayId;
    }
}
