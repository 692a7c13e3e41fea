/*
 * A LinearLayout that lays out children normally but never keeps a touch for itself, so events no
 * child handles fall through to its parent. The layout-params and overlay overrides only return
 * the superclass result, each between AppMethodBeat.i and AppMethodBeat.o calls sharing one id.
 */
package com.torviria.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewOverlay;
import android.widget.LinearLayout;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 不拦截点击的layout
 *
 */
public class NoTouchLinearLayout extends LinearLayout {

    /**
     * Always false, so a gesture is never taken away from a child partway through.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false, even for ACTION_DOWN, keeps this layout out of the touch target chain, so
     * an event no child handles goes back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public NoTouchLinearLayout(Context context) {
        super(context);
    }

    public NoTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoTouchLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoTouchLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        // The superclass result is returned unchanged; only the i and o calls are added around it.
        AppMethodBeat.i(93220);
        LinearLayout.LayoutParams layoutParams = super.generateDefaultLayoutParams();
        AppMethodBeat.o(93220);
        return layoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        AppMethodBeat.i(93225);
        LinearLayout.LayoutParams layoutParams = super.generateLayoutParams(lp);
        AppMethodBeat.o(93225);
        return layoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        AppMethodBeat.i(93228);
        LinearLayout.LayoutParams layoutParams = super.generateLayoutParams(attrs);
        AppMethodBeat.o(93228);
        return layoutParams;
    }

    @Override
    public ViewGroupOverlay getOverlay() {
        AppMethodBeat.i(93230);
        ViewGroupOverlay viewGroupOverlay = super.getOverlay();
        AppMethodBeat.o(93230);
        return viewGroupOverlay;
    }
}
