package com.baidu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroupOverlay;

import com.torviria.widget.scrollbar.VFastNestedScrollView;

/**
 * Adapts a VFastNestedScrollView to FastScroller.ScrollHost by passing scroll metrics and actions
 * through to it (the NestedScrollView counterpart of {@link FastScrollHost}). The view refreshes
 * its fast scroller itself, so no listeners are kept here.
 */
public class NestedScrollViewScrollHelper implements FastScroller.ScrollHost {
    public final VFastNestedScrollView scrollView;
    public final TextProvider5 textProvider;

    public NestedScrollViewScrollHelper(VFastNestedScrollView scrollView, TextProvider5 textProvider) {
        this.scrollView = scrollView;
        this.textProvider = textProvider;
    }

    @Override
    public void addScrollListener(Runnable runnable) {
    }

    @Override
    public void addTouchInterceptor(ItemPredicate<MotionEvent> itemPredicate) {
    }

    @Override
    public void scrollTo(int horizontal, int vertical) {
        scrollView.scrollBy(horizontal, vertical);
    }

    @Override
    public void fling2(int velocity) {
        scrollView.flingWithStartVelocity(velocity);
    }

    @Override
    public int getScrollRangeLimit() {
        // The height of the scrolled content, or 0 without one.
        View inner = scrollView.getChildAt(0);
        return inner != null ? inner.getHeight() : 0;
    }

    @Override
    public int getVerticalScrollRange2() {
        return scrollView.getVerticalScrollRange();
    }

    @Override
    public int getVerticalScrollOffset2() {
        return scrollView.getVerticalScrollOffset();
    }

    @Override
    public int getVerticalScrollExtent2() {
        return scrollView.getVerticalScrollExtent();
    }

    @Override
    public int getHorizontalScrollRange2() {
        return scrollView.getHorizontalScrollRange();
    }

    @Override
    public int getHorizontalScrollOffset2() {
        return scrollView.getHorizontalScrollOffset();
    }

    @Override
    public int getHorizontalScrollExtent() {
        return scrollView.getHorizontalScrollOExtent();
    }

    @Override
    public ViewGroupOverlay getOverlay2() {
        return scrollView.getOverlay();
    }
}
