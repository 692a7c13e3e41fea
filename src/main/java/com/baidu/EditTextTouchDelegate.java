/*
 * Extends a view's touch area. Touches inside hitRect are redirected to an EditText, with their
 * coordinates translated into the EditText's own space and clamped to its bounds. Other touches,
 * or a delegate view that is not an EditText, fall back to TouchDelegate's default handling.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.EditText;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EditTextTouchDelegate extends TouchDelegate {
    public final View view;
    public final Rect hitRect;
    public final Rect visibleRect;

    public EditTextTouchDelegate(Rect rect, View view, Rect rect2) {
        super(rect, view);
        this.view = view;
        this.hitRect = rect;
        this.visibleRect = rect2;
    }

    /**
     * Clamps the point into visibleRect, shifts it to view-local coordinates, then clamps it to
     * the view's size. Example: with visibleRect (100,200)-(300,260) and a 200x60 view, a touch at
     * (50,230) has x raised to 100 and becomes local (0,30).
     */
    public final float[] mapPointToView(float f, float f2) {
        AppMethodBeat.i(70159);
        float[] fArr = new float[2];
        if (f < ((float) this.visibleRect.left)) {
            f = (float) this.visibleRect.left;
        } else if (f > ((float) this.visibleRect.right)) {
            f = (float) this.visibleRect.right;
        }
        if (f2 < ((float) this.visibleRect.top)) {
            f2 = (float) this.visibleRect.top;
        } else if (f2 > ((float) this.visibleRect.bottom)) {
            f2 = (float) this.visibleRect.bottom;
        }
        fArr[0] = f - ((float) this.visibleRect.left);
        fArr[1] = f2 - ((float) this.visibleRect.top);
        fArr[0] = Math.max(0.0f, Math.min(fArr[0], (float) this.view.getWidth()));
        fArr[1] = Math.max(0.0f, Math.min(fArr[1], (float) this.view.getHeight()));
        AppMethodBeat.o(70159);
        return fArr;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(70135);
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        if (!this.hitRect.contains((int) x, (int) y) || !(this.view instanceof EditText)) {
            boolean onTouchEvent = super.onTouchEvent(motionEvent);
            AppMethodBeat.o(70135);
            return onTouchEvent;
        } else {
            float[] mapPointToView = mapPointToView(x, y);
            // A copy is moved and dispatched so the caller's event keeps its coordinates. The copy
            // is recycled once dispatch has returned.
            MotionEvent obtain = MotionEvent.obtain(motionEvent);
            obtain.setLocation(mapPointToView[0], mapPointToView[1]);
            boolean dispatchTouchEvent = this.view.dispatchTouchEvent(obtain);
            obtain.recycle();
            AppMethodBeat.o(70135);
            return dispatchTouchEvent;
        }
    }
}
