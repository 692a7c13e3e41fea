/*
 * Stand-in for the phone maker's UI-kit scrolling dialog part com.torviria.widget.dialog.VCustomScrollView
 * (the part of the maker's widget library that the project does not carry), built on the
 * platform's views; only the members that the project calls are declared.
 */
package com.torviria.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling part of a dialog (title or buttons): it pads its content at top and bottom,
 * tells a listener whether its content is long enough to scroll, and can be kept from scrolling.
 */
public class VCustomScrollView extends ScrollView {

    /** Told whether the content is now taller than the view (so it scrolls). */
    public interface OnScrollableChangeListener {
        void onScrollableChanged(boolean scrollable);
    }

    private boolean supportScrollable = true;
    private boolean scrollable;
    private OnScrollableChangeListener scrollableListener;

    public VCustomScrollView(Context context) {
        this(context, null);
    }

    public VCustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Pads the content at top and bottom, leaving the sides. */
    public void setScrollerPaddingTopBottom(int top, int bottom) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), bottom);
    }

    /** Whether the view may scroll at all. */
    public void setSupportScrollable(boolean support) {
        this.supportScrollable = support;
        updateScrollable();
    }

    /** The kit's springy overscroll at the ends; the stand-in switches the platform's overscroll. */
    public void setSpringEffectEnable(boolean enable) {
        setOverScrollMode(enable ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    public void setOnScrollableChangeListener(OnScrollableChangeListener listener) {
        this.scrollableListener = listener;
    }

    /** The full height of the content, padding included. */
    public int getVerticalScrollRange() {
        return computeVerticalScrollRange() + getPaddingTop() + getPaddingBottom();
    }

    /** The visible height of the content (the scroll bar's thumb length). */
    public int getVerticalScrollExtent() {
        return computeVerticalScrollExtent();
    }

    /** How far the content is scrolled down. */
    public int getVerticalScrollOffset() {
        return computeVerticalScrollOffset();
    }

    public int getHorizontalScrollRange() {
        return computeHorizontalScrollRange();
    }

    public int getHorizontalScrollOffset() {
        return computeHorizontalScrollOffset();
    }

    /** The visible width of the content. */
    public int getHorizontalScrollOExtent() {
        return computeHorizontalScrollExtent();
    }

    /** Flings the content with this vertical velocity (pixels per second). */
    public void flingWithStartVelocity(int velocityY) {
        fling(velocityY);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateScrollable();
    }

    private void updateScrollable() {
        boolean now = supportScrollable && getChildCount() > 0
                && getChildAt(0).getHeight() + getPaddingTop() + getPaddingBottom() > getHeight();
        if (now != scrollable) {
            scrollable = now;
            if (scrollableListener != null) {
                scrollableListener.onScrollableChanged(now);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(android.view.MotionEvent ev) {
        return supportScrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(android.view.MotionEvent ev) {
        return supportScrollable ? super.onTouchEvent(ev) : false;
    }
}
