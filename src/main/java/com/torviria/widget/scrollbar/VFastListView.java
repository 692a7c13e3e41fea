package com.torviria.widget.scrollbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

import com.baidu.FastScroller;
import com.baidu.VFastScrollerBuilder;

/**
 * A ListView with the fast scroll bar of {@link VFastNestedScrollView}: the bar is made on the
 * first {@link #setScrollBarEnabled}, follows the scrolling and sees each touch before the list
 * does. It also opens the scroll metrics that the bar reads.
 */
public class VFastListView extends ListView {
    public FastScroller fastScroll = null;

    public VFastListView(Context context) {
        this(context, null);
    }

    public VFastListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public VFastListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setVerticalScrollBarEnabled(false);
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (fastScroll != null) {
                    fastScroll.refreshScrollbars();
                }
            }
        });
    }

    /** Makes the fast scroller for this list. */
    public final FastScroller createFastScroll() {
        VFastScrollerBuilder builder = new VFastScrollerBuilder(this);
        builder.setPadding(0, 0, 0, 0);
        builder.resetDefaults();
        return builder.build();
    }

    /** Turns the scroll bar on or off, making the fast scroller first if needed. */
    public void setScrollBarEnabled(boolean enable) {
        if (fastScroll == null) {
            fastScroll = createFastScroll();
        }
        fastScroll.setThumbVisible(enable);
    }

    /** Shows or hides the scroll bar (once it exists). */
    public void setScrollBarShow(boolean show) {
        if (fastScroll != null) {
            fastScroll.setThumbEnabled(show);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (fastScroll != null && fastScroll.onTouchEvent(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (fastScroll != null) {
            fastScroll.release();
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

    public int getHorizontalScrollExtent() {
        return computeHorizontalScrollExtent();
    }
}
