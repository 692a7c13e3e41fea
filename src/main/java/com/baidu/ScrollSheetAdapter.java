/*
 * Attaches a FastScroller scrollbar to a ViewGroup. createState builds the scroller with a
 * ScrollCallback host that reads scroll extent, offset and range from the view. The constructor
 * keeps the inherited state as sheet when it is a FastScroller. The lifecycle, visibility,
 * progress, touch and bounds methods forward to sheet and do nothing while it is null, so a failed
 * build disables the scrollbar instead of throwing.
 */
package com.baidu;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.widget.dialog.VCustomScrollView;

public class ScrollSheetAdapter extends ViewStateHolder {
    public FastScroller sheet;

    /**
     * Host that lets the scroller read and move the wrapped view. Metrics come from
     * VCustomScrollView only: for any other ViewGroup every extent, offset and range is 0 and
     * flings are dropped, so the scroller sees nothing to scroll.
     */
    public static class ScrollCallback implements FastScroller.ScrollHost {
        public final ViewGroup view;

        public ScrollCallback(ViewGroup viewGroup) {
            this.view = viewGroup;
        }

        @Override
        public void fling2(int i) {
            AppMethodBeat.i(43250);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                ((VCustomScrollView) viewGroup).flingWithStartVelocity(i);
                AppMethodBeat.o(43250);
                return;
            }
            AppMethodBeat.o(43250);
        }

        /**
         * Left empty, so the scroller gets no scroll notifications through this host. Touches
         * reach it through the adapter's onTouch instead of addTouchInterceptor.
         */
        @Override
        public void addScrollListener(Runnable runnable) {
        }

        @Override
        public int getVerticalScrollExtent2() {
            AppMethodBeat.i(43271);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                int verticalScrollExtent = ((VCustomScrollView) viewGroup).getVerticalScrollExtent();
                AppMethodBeat.o(43271);
                return verticalScrollExtent;
            }
            AppMethodBeat.o(43271);
            return 0;
        }

        @Override
        public int getVerticalScrollOffset2() {
            AppMethodBeat.i(43267);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                int verticalScrollOffset = ((VCustomScrollView) viewGroup).getVerticalScrollOffset();
                AppMethodBeat.o(43267);
                return verticalScrollOffset;
            }
            AppMethodBeat.o(43267);
            return 0;
        }

        @Override
        public int getVerticalScrollRange2() {
            AppMethodBeat.i(43262);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                int verticalScrollRange = ((VCustomScrollView) viewGroup).getVerticalScrollRange();
                AppMethodBeat.o(43262);
                return verticalScrollRange;
            }
            AppMethodBeat.o(43262);
            return 0;
        }

        @Override
        public int getHorizontalScrollExtent() {
            AppMethodBeat.i(43282);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                int horizontalScrollExtent = ((VCustomScrollView) viewGroup).getHorizontalScrollOExtent();
                AppMethodBeat.o(43282);
                return horizontalScrollExtent;
            }
            AppMethodBeat.o(43282);
            return 0;
        }

        @Override
        public int getHorizontalScrollOffset2() {
            AppMethodBeat.i(43289);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                int horizontalScrollOffset = ((VCustomScrollView) viewGroup).getHorizontalScrollOffset();
                AppMethodBeat.o(43289);
                return horizontalScrollOffset;
            }
            AppMethodBeat.o(43289);
            return 0;
        }

        @Override
        public ViewGroupOverlay getOverlay2() {
            AppMethodBeat.i(43303);
            // Uses the view's own overlay for any ViewGroup type, unlike the metric getters.
            ViewGroupOverlay overlay = this.view.getOverlay();
            AppMethodBeat.o(43303);
            return overlay;
        }

        @Override
        public int getHorizontalScrollRange2() {
            AppMethodBeat.i(43294);
            ViewGroup viewGroup = this.view;
            if (viewGroup instanceof VCustomScrollView) {
                int horizontalScrollRange = ((VCustomScrollView) viewGroup).getHorizontalScrollRange();
                AppMethodBeat.o(43294);
                return horizontalScrollRange;
            }
            AppMethodBeat.o(43294);
            return 0;
        }

        @Override
        public void addTouchInterceptor(ItemPredicate<MotionEvent> itemPredicate) {
        }

        @Override
        public CharSequence getPopupText() {
            // No popup text is supplied; createState also turns the popup off.
            return null;
        }

        @Override
        public int getScrollRangeLimit() {
            return -1;
        }

        @Override
        public void scrollTo(int i, int i2) {
            AppMethodBeat.i(43299);
            this.view.scrollBy(i, i2);
            AppMethodBeat.o(43299);
        }
    }

    public ScrollSheetAdapter(ViewGroup viewGroup) {
        super(viewGroup);
        AppMethodBeat.i(43629);
        this.sheet = null;
        try {
            // The cast takes whatever the base class holds in state. A null state gives a null
            // sheet, and a state of another type throws ClassCastException, which is caught below
            // and leaves sheet null.
            this.sheet = (FastScroller) state;
        } catch (Throwable e) {
            // the created state is not a FastScroller; leave the sheet unset
        }
        AppMethodBeat.o(43629);
    }

    @Override
    public Object createState(ViewGroup viewGroup) {
        AppMethodBeat.i(43636);
        // Any Throwable while building, errors included, returns null. That leaves sheet null and
        // turns every forwarding method into a no-op.
        try {
            VFastScrollerBuilder vFastScrollerBuilder = new VFastScrollerBuilder(viewGroup);
            vFastScrollerBuilder.setPadding(0, 0, 0, 0);
            vFastScrollerBuilder.setHelper(new ScrollCallback(viewGroup));
            FastScroller build = vFastScrollerBuilder.build();
            // The scroller starts with zero padding, its thumb shown, the drag thumb hidden and
            // the popup off.
            build.setDragThumbVisible(false);
            build.setThumbVisible(true);
            build.setPopupEnabled(false);
            AppMethodBeat.o(43636);
            return build;
        } catch (Throwable e) {
            AppMethodBeat.o(43636);
            return null;
        }
    }

    @Override
    public void start() {
        AppMethodBeat.i(43649);
        FastScroller fastScroller = this.sheet;
        if (fastScroller != null) {
            fastScroller.refreshScrollbars();
        }
        AppMethodBeat.o(43649);
    }

    @Override
    public void stop() {
        AppMethodBeat.i(43662);
        FastScroller fastScroller = this.sheet;
        if (fastScroller != null) {
            fastScroller.onThemeChanged();
        }
        AppMethodBeat.o(43662);
    }

    @Override
    public Object getState() {
        // Returns sheet, not the inherited state, so callers see null when the cast failed.
        return this.sheet;
    }

    @Override
    public void setVisible(boolean z) {
        AppMethodBeat.i(43643);
        FastScroller fastScroller = this.sheet;
        if (fastScroller != null) {
            // Visibility toggles only the thumb.
            fastScroller.setThumbVisible(z);
        }
        AppMethodBeat.o(43643);
    }

    @Override
    public void setProgress(float f) {
        AppMethodBeat.i(43655);
        FastScroller fastScroller = this.sheet;
        if (fastScroller != null) {
            // The progress value is passed on as the overscroll amount.
            fastScroller.setOverscroll(f);
        }
        AppMethodBeat.o(43655);
    }

    @Override
    public boolean onTouch(MotionEvent motionEvent) {
        AppMethodBeat.i(43671);
        FastScroller fastScroller = this.sheet;
        if (fastScroller != null) {
            // Whether the event was consumed comes from the scroller; with no sheet, the event is
            // reported as not handled.
            boolean onTouchEvent = fastScroller.onTouchEvent(motionEvent);
            AppMethodBeat.o(43671);
            return onTouchEvent;
        }
        AppMethodBeat.o(43671);
        return false;
    }

    @Override
    public void setBounds(int i, int i2, int i3, int i4) {
        AppMethodBeat.i(43680);
        FastScroller fastScroller = this.sheet;
        if (fastScroller != null) {
            // Only the top and bottom bounds are used, as vertical padding; left and right are
            // ignored.
            fastScroller.setVerticalPadding(i2, i4);
        }
        AppMethodBeat.o(43680);
    }
}
