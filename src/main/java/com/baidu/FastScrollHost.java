/*
 * Adapts a VFastScrollView to the FastScroller.ScrollHost interface, mostly by forwarding each
 * scroll metric, fling and overlay request directly to the wrapped view. The scroll range limit is
 * the height of the view's first child, or 0 when there is no child. No popup text comes from this
 * host, and the touch-interceptor and scroll-listener registrations store nothing.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroupOverlay;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.scrollbar.VFastScrollView;

public class FastScrollHost implements FastScroller.ScrollHost {
   public final VFastScrollView scrollView;

   public FastScrollHost(VFastScrollView v, TextProvider5 infoProvider) {
      this.scrollView = v;
   }


    @Override
    public void scrollTo(int x, int y) {
        AppMethodBeat.i(42919);
        this.scrollView.scrollBy(x, y);
        AppMethodBeat.o(42919);
    }

    @Override
    public int getVerticalScrollExtent2() {
      AppMethodBeat.i(42900);
        int extent = this.scrollView.getVerticalScrollExtent();
        AppMethodBeat.o(42900);
        return extent;
    }

    @Override
    public int getVerticalScrollOffset2() {
      AppMethodBeat.i(42895);
      int offset = this.scrollView.getVerticalScrollOffset();
      AppMethodBeat.o(42895);
      return offset;
    }

    @Override
    public CharSequence getPopupText() {
        // Always null, so this host supplies no popup label.
        return null;
    }

    @Override
    public void fling2(int velocity) {
      AppMethodBeat.i(42947);
      this.scrollView.flingWithStartVelocity(velocity);
      AppMethodBeat.o(42947);
    }

    @Override
    public void addTouchInterceptor(ItemPredicate<MotionEvent> itemPredicate) {

    }

    @Override
    public int getScrollRangeLimit() {
        AppMethodBeat.i(42941);
        // Falls through to 0 when the view or its first child is missing; for example, an empty
        // scroll view yields a limit of 0 instead of failing.
        if (this.scrollView != null) {
            // Only the first child is measured, and its laid-out height serves as the content
            // height; for example, a 2400px child gives 2400 even if the scroll view itself is
            // 800px tall.
            View inner = this.scrollView.getChildAt(0);
            if (inner != null) {
                int result = inner.getHeight();
                AppMethodBeat.o(42941);
                return result;
            }
        }
        int height = 0;
        AppMethodBeat.o(42941);
        return  height;
    }

    @Override
    public void addScrollListener(Runnable scrollListener) {

    }

    @Override
    public int getVerticalScrollRange2() {
        AppMethodBeat.i(42892);
        int range = this.scrollView.getVerticalScrollRange();
        AppMethodBeat.o(42892);
        return range;
    }

    @Override
    public int getHorizontalScrollRange2() {
        AppMethodBeat.i(42905);
        int range = this.scrollView.getHorizontalScrollRange();
        AppMethodBeat.o(42905);
        return range;
    }

    @Override
    public int getHorizontalScrollOffset2() {
        AppMethodBeat.i(42908);
        int offset = this.scrollView.getHorizontalScrollOffset();
        AppMethodBeat.o(42908);
        return offset;
    }

    @Override
    public ViewGroupOverlay getOverlay2() {
        AppMethodBeat.i(42929);
        // Returns the scroll view's own ViewGroupOverlay, so anything added to it draws above the
        // view's children.
        ViewGroupOverlay overlay = this.scrollView.getOverlay();
        AppMethodBeat.o(42929);
        return overlay;
    }

    @Override
    public int getHorizontalScrollExtent() {
        AppMethodBeat.i(42911);
        int extent = this.scrollView.getHorizontalScrollOExtent();
        AppMethodBeat.o(42911);

        return extent;
    }
}
