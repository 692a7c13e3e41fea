package com.torviria.widget.scrollbar;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.baidu.FastScroller;
import com.baidu.VFastScrollerBuilder;

/**
 * A ScrollView with the fast scroll bar of {@link VFastNestedScrollView}: the bar is made on the
 * first {@link #setScrollBarEnabled} or {@link #setFastScrollBarEnabled}, follows the scrolling and
 * sees each touch before the view does. It also opens the scroll metrics that the bar reads.
 */
public class VFastScrollView extends ScrollView {
    public FastScroller fastScroll = null;
    /** Whether the next layout is the first since construction (the bar is refreshed then). */
    public boolean isOnCreate = true;
    /** Set by a configuration change; the next scroll hides the bar's thumbs. */
    public boolean pendingConfigChange = false;

    public VFastScrollView(Context context) {
        this(context, null);
    }

    public VFastScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VFastScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        isOnCreate = true;
        setVerticalScrollBarEnabled(false);
        setScrollContainer(true);
    }

    /** Makes the fast scroller for this view. */
    public final FastScroller createFastScroll() {
        VFastScrollerBuilder builder = new VFastScrollerBuilder(this);
        builder.setPadding(0, 0, 0, 0);
        builder.resetDefaults();
        return builder.build();
    }

    @Override
    public void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        if (fastScroll != null) {
            fastScroll.refreshScrollbars();
            if (pendingConfigChange) {
                fastScroll.hideThumbs();
            }
            pendingConfigChange = false;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        pendingConfigChange = true;
        if (fastScroll != null) {
            fastScroll.onThemeChanged();
            fastScroll.hideThumbs();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (fastScroll != null) {
            fastScroll.release();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The fast scroller sees each touch first; what it consumes never reaches the ScrollView.
        if (fastScroll != null && fastScroll.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (fastScroll != null && isOnCreate) {
            fastScroll.refreshScrollbars();
            isOnCreate = false;
        }
    }

    /** Flings with the given start velocity on the UI thread, after the caller's frame. */
    public void flingWithStartVelocity(final int velocityY) {
        post(() -> fling(velocityY));
    }

    /** Shows or hides the scroll bar (once it exists). */
    public void setScrollBarShow(boolean show) {
        if (fastScroll != null) {
            fastScroll.setThumbEnabled(show);
        }
    }

    /** Shows or hides the draggable thumb (once it exists). */
    public void setFastScrollBarShow(boolean enable) {
        if (fastScroll != null) {
            fastScroll.setDragThumbEnabled(enable);
        }
    }

    /** Turns the scroll bar on or off, making the fast scroller first if needed. */
    public void setScrollBarEnabled(boolean enable) {
        if (fastScroll == null) {
            fastScroll = createFastScroll();
        }
        fastScroll.setThumbVisible(enable);
    }

    /** Turns the draggable thumb on or off, making the fast scroller first if needed. */
    public void setFastScrollBarEnabled(boolean enable) {
        if (fastScroll == null) {
            fastScroll = createFastScroll();
        }
        fastScroll.setDragThumbVisible(enable);
    }

    /** Sets the colour of the scroll bar (once it exists). */
    public void setScrollBarColor(int color) {
        if (fastScroll != null) {
            fastScroll.setThumbColor(color);
        }
    }

    public FastScroller getFastScroll() {
        return fastScroll;
    }

    public int getVerticalScrollRange() {
        return computeVerticalScrollRange();
    }

    public int getVerticalScrollOffset() {
        return computeVerticalScrollOffset();
    }

    public int getVerticalScrollExtent() {
        return computeVerticalScrollExtent();
    }

    public int getHorizontalScrollRange() {
        return computeHorizontalScrollRange();
    }

    public int getHorizontalScrollOffset() {
        return computeHorizontalScrollOffset();
    }

    public int getHorizontalScrollOExtent() {
        return computeHorizontalScrollExtent();
    }
}
