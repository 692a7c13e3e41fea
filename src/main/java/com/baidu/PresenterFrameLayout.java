/*
 * A frame layout that hands drawing, touch handling and window visibility to a
 * WrapContentContainer presenter built from the view and a size. The presenter draws before the
 * children do. For touch, the superclass handler always runs first. A presenter result of 0 keeps
 * the superclass answer, 1 means handled, and any other nonzero value means not handled.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PresenterFrameLayout extends FrameLayout {
    public BaseContainerHolder presenter;

    public PresenterFrameLayout(Context context, SizeValue size) {
        super(context);
        AppMethodBeat.i(46679);
        this.presenter = new WrapContentContainer(this, size);
        AppMethodBeat.o(46679);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        AppMethodBeat.i(46702);
        // The presenter paints first, so the children are drawn on top of it.
        this.presenter.draw(canvas);
        super.dispatchDraw(canvas);
        AppMethodBeat.o(46702);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        AppMethodBeat.i(46687);
        // super runs before the presenter, so children always get the event even when the
        // presenter overrides the result.
        boolean dispatchTouchEvent = super.dispatchTouchEvent(event);
        int result = this.presenter.dispatchTouchEvent(event);
        if (result != 0) {
            // For example, a result of 1 returns true and a result of 2 returns false, whatever
            // super returned.
            boolean handled = result == 1;
            AppMethodBeat.o(46687);
            return handled;
        }
        AppMethodBeat.o(46687);
        return dispatchTouchEvent;
    }

    public BaseContainerHolder getPresenter() {
        return this.presenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(46696);
        boolean onTouchEvent = super.onTouchEvent(event);
        int result = this.presenter.onTouchEvent(event);
        if (result != 0) {
            boolean handled = result == 1;
            AppMethodBeat.o(46696);
            return handled;
        }
        AppMethodBeat.o(46696);
        return onTouchEvent;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(46711);
        super.onWindowVisibilityChanged(visibility);
        this.presenter.onWindowVisibilityChanged(visibility);
        AppMethodBeat.o(46711);
    }
}
