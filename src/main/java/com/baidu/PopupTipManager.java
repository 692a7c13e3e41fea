package com.baidu;

import android.widget.PopupWindow;

/**
 * Keeps the popup tip that shows over the keyboard now (one at a time), so that it goes away when
 * the keyboard resets, hides or closes: a tip registers itself with {@link #show}, and
 * {@link #dismiss()} takes it down.
 */
public final class PopupTipManager {
    private static PopupWindow current;

    private PopupTipManager() {
    }

    /** Takes the tip that is showing, dismissing the one before it. */
    public static synchronized void show(PopupWindow tip) {
        if (current != null && current != tip && current.isShowing()) {
            current.dismiss();
        }
        current = tip;
    }

    /** Dismisses the tip that is showing, if any. */
    public static synchronized void dismiss() {
        if (current != null) {
            if (current.isShowing()) {
                try {
                    current.dismiss();
                } catch (IllegalArgumentException e) {
                    // Its window is gone already.
                }
            }
            current = null;
        }
    }
}
