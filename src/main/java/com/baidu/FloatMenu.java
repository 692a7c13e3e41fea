package com.baidu;

import android.widget.PopupWindow;

/**
 * The floating icon menu that the logo key of the candidate bar opens. A touch outside it closes
 * it; a hide asked for while a touch is going on waits for the next touch (pendingHide).
 */
public final class FloatMenu {
    /** Stat source: the menu was opened from the candidate bar. */
    public static final int SOURCE_CAND = 1;

    private static final FloatMenu INSTANCE = new FloatMenu();

    public PopupWindow window;
    public boolean pendingHide;

    public static FloatMenu getInstance() {
        return INSTANCE;
    }

    public void setWindow(PopupWindow window) {
        this.window = window;
    }

    public boolean isShowing() {
        return window != null && window.isShowing();
    }

    public void dismiss() {
        pendingHide = false;
        if (isShowing()) {
            window.dismiss();
        }
    }

    /** A touch outside the menu closes it. */
    public void onOutsideTouch() {
        if (isShowing()) {
            dismiss();
        }
    }
}
