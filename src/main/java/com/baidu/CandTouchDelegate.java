package com.baidu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the candidate bar's touches outright while a view has claimed them (a drag that started on
 * a candidate and continues in another view). Inactive while no view is set.
 */
public final class CandTouchDelegate {
    private static final CandTouchDelegate INSTANCE = new CandTouchDelegate();

    private View target;

    private CandTouchDelegate() {
    }

    public static CandTouchDelegate getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return this.target != null;
    }

    /** Passes the touch to the claiming view; the claim ends with the gesture (up or cancel). */
    public boolean handleTouch(MotionEvent event) {
        View view = this.target;
        if (view == null) {
            return false;
        }
        boolean handled = view.dispatchTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            this.target = null;
        }
        return handled;
    }
}
