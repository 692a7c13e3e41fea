package com.baidu;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Keeps the popup that opens over the candidate bar (a candidate's detail or its menu). The
 * candidate view hands it the current candidate text size, so the popup's text matches the bar,
 * and offers it touches first while it shows.
 */
public final class CandPopupManager {
    private static final CandPopupManager INSTANCE = new CandPopupManager();

    /** The popup over the candidates; null while none was opened. */
    private PopupWindow popup;
    /** The candidate text size in px, as set by the candidate view. */
    private short textSize;

    private CandPopupManager() {
    }

    public static CandPopupManager getInstance() {
        return INSTANCE;
    }

    /** Takes the candidate text size, which the popup's text uses. */
    public void setTextSize(short textSize) {
        this.textSize = textSize;
    }

    public boolean isShowing() {
        PopupWindow window = this.popup;
        return window != null && window.isShowing();
    }

    /**
     * Offers a touch of the candidate bar to the popup's content; true when the popup took it.
     * A touch that starts outside the popup closes it and is not taken.
     */
    public boolean onTouchEvent(MotionEvent event) {
        PopupWindow window = this.popup;
        if (window == null || !window.isShowing()) {
            return false;
        }
        View content = window.getContentView();
        if (content == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            window.dismiss();
            return false;
        }
        return content.dispatchTouchEvent(event);
    }
}
