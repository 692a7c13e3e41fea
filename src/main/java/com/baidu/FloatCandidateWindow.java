package com.baidu;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The candidate header shown in a window of its own above a floating keyboard: as wide as the
 * anchor and as high as the header.
 */
public class FloatCandidateWindow {
    public final PopupWindow window;
    public int height;

    public FloatCandidateWindow(View anchor, int height) {
        this.height = height;
        window = new PopupWindow(new FrameLayout(anchor.getContext()), anchor.getWidth(), height);
        window.setClippingEnabled(false);
        window.setTouchable(false);
    }

    /** Shows the window just above the anchor, or moves and resizes it there. */
    public void update(View anchor, int height) {
        this.height = height;
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int y = location[1] - height;
        if (window.isShowing()) {
            window.update(location[0], y, anchor.getWidth(), height);
        } else {
            window.setWidth(anchor.getWidth());
            window.setHeight(height);
            window.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
        }
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
