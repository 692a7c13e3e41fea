/*
 * Lets a dialog react to touches that fall outside its content view. Each touch is tested against
 * the content view's bounds, shifted by the rect's left and top. Touches inside are not consumed.
 * Touches outside are copied, rewritten and handed to the dialog's onTouchEvent.
 */
package com.baidu;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.left = rect.left;
        this.top = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    // Touches outside the content area are handed to the dialog as outside touches
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(16908290);
        int i = this.left;
        float left = i + findViewById.getLeft();
        float width = findViewById.getWidth() + left;
        int i2 = this.top;
        float top = i2 + findViewById.getTop();
        float height = findViewById.getHeight() + top;
        if (new RectF(left, top, width, height).contains(motionEvent.getX(), motionEvent.getY())) {
            return false;
        }
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        // An up event becomes action 4. Below API level P, the action is forced to 0 instead,
        // overriding that change, and the copy moves to -(slop+1) on both axes, for example (-17,
        // -17) for a slop of 16, just past the window touch slop.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            obtain.setAction(4);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            obtain.setAction(0);
            int i3 = this.touchSlop;
            obtain.setLocation(-(i3 + 1), -(i3 + 1));
        }
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
