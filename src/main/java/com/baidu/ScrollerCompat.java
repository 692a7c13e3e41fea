/*
 * Wraps an android.widget.OverScroller and forwards each call to it unchanged; the constructor or
 * create builds the scroller, startScroll begins a scroll, and the owner calls computeScrollOffset
 * on each frame before reading getCurrX and getCurrY, which only advance through that call.
 * abortAnimation ends the scroll at its final position.
 */
package com.baidu;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

@Deprecated
public final class ScrollerCompat {
    public OverScroller scroller;

    public ScrollerCompat(Context context, Interpolator interpolator) {
        // A null interpolator selects OverScroller's default interpolator through its one-argument
        // constructor.
        this.scroller = interpolator != null ? new OverScroller(context, interpolator) : new OverScroller(context);
    }

    @Deprecated
    public static ScrollerCompat create(Context context, Interpolator interpolator) {
        return new ScrollerCompat(context, interpolator);
    }

    @Deprecated
    public boolean computeScrollOffset() {
        // True while the scroll is still running; this call is what moves the current position
        // forward.
        return this.scroller.computeScrollOffset();
    }

    @Deprecated
    public int getCurrX() {
        return this.scroller.getCurrX();
    }

    @Deprecated
    public int getCurrY() {
        return this.scroller.getCurrY();
    }

    @Deprecated
    public int getFinalX() {
        return this.scroller.getFinalX();
    }

    @Deprecated
    public int getFinalY() {
        return this.scroller.getFinalY();
    }

    @Deprecated
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.scroller.startScroll(startX, startY, dx, dy, duration);
    }

    @Deprecated
    public void abortAnimation() {
        this.scroller.abortAnimation();
    }
}
