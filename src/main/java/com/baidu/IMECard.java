package com.baidu;

import android.widget.PopupWindow;

/**
 * The card that the IME shows over the keyboard (one at a time).
 */
public final class IMECard {
    private static final IMECard INSTANCE = new IMECard();

    /** The card is on screen. */
    public boolean showing;
    private PopupWindow window;

    private IMECard() {
    }

    public static IMECard getInstance() {
        return INSTANCE;
    }

    /** Shows the card in the given window. */
    public void show(PopupWindow popupWindow) {
        dismiss();
        window = popupWindow;
        showing = popupWindow != null;
    }

    /** Takes the card off the screen. */
    public void dismiss() {
        showing = false;
        PopupWindow w = window;
        window = null;
        if (w != null && w.isShowing()) {
            w.dismiss();
        }
    }
}
