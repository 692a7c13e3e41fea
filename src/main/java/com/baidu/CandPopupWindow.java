package com.baidu;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The window that a candidate opens over the candidate bar (long press, cloud card). While it
 * shows, the candidate view passes it the touches first; an unpinned window closes when the finger
 * lifts outside the candidates, a pinned one stays until it is dismissed.
 */
public final class CandPopupWindow {
    private static final CandPopupWindow INSTANCE = new CandPopupWindow();

    private PopupWindow window;
    private boolean pinned;

    private CandPopupWindow() {
    }

    public static CandPopupWindow getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        PopupWindow w = this.window;
        return w != null && w.isShowing();
    }

    /** Whether the window stays open when a touch ends outside the candidates. */
    public boolean isPinned() {
        return this.pinned;
    }

    /** Hands a touch to the window's content; true when the content took it. */
    public boolean dispatchTouch(MotionEvent event) {
        PopupWindow w = this.window;
        if (w == null || !w.isShowing()) {
            return false;
        }
        View content = w.getContentView();
        return content != null && content.dispatchTouchEvent(event);
    }

    /** Closes the window; it is unpinned again for the next time. */
    public void dismiss() {
        PopupWindow w = this.window;
        this.window = null;
        this.pinned = false;
        if (w != null && w.isShowing()) {
            w.dismiss();
        }
    }
}
