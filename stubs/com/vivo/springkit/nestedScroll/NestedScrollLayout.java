/*
 * Stand-in for com.vivo.springkit.nestedScroll.NestedScrollLayout of vivo's SpringKit library (not
 * served): a LinearLayout that takes part in its child's nested scrolling and, in the real library,
 * adds a spring over-scroll. The stand-in has no over-scroll; it reports the start, end, flings and
 * scroll changes of the nested scroll to its listener.
 */
package com.vivo.springkit.nestedScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Stand-in: a vertical nested-scroll parent without spring over-scroll. */
public class NestedScrollLayout extends LinearLayout {

    private NestedListener nestedListener;

    public NestedScrollLayout(Context context) {
        super(context);
    }

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedListener(NestedListener listener) {
        this.nestedListener = listener;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        if (nestedListener != null) {
            nestedListener.onNestedScrollStarted();
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (nestedListener != null) {
            nestedListener.onNestedScrollStopped();
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (nestedListener != null && dyConsumed != 0) {
            int y = target.getScrollY();
            nestedListener.onScrollChange(target, target.getScrollX(), y, target.getScrollX(), y - dyConsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (nestedListener != null) {
            nestedListener.onNestedFling();
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }
}
