/*
 * Adapts a RecyclerView to the FastScroller.ScrollHost contract, so a fast scroller can read
 * scroll metrics, move and fling the list, draw into an overlay and show popup text for the first
 * visible item. Scroll and touch events reach the scroller through listeners registered on the
 * RecyclerView. configChanged links onConfigurationChanged with the scroll callback: a
 * configuration change raises it, and the next onScrolled hides the scroller's thumbs once more
 * and lowers it.
 */
package com.baidu;

import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewParent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RecyclerViewScrollHelper implements FastScroller.ScrollHost {
    /**
     * Set only by onConfigurationChanged and reset after every onScrolled callback.
     */
    public boolean configChanged;
    public final RecyclerView recyclerView;
    public FastScroller scrollListener;
    /**
     * Optional; when null, getPopupText falls back to the adapter if it is a TextProvider5.
     */
    public final TextProvider5 textAdapter;
    /**
     * Filled by getOverlay2 on first use and reused afterwards.
     */
    public ViewGroupOverlay overlay;

    public RecyclerViewScrollHelper(View recyclerView, TextProvider5 textAdapter2) {
        AppMethodBeat.i(43319);
        this.overlay = null;
        this.configChanged = false;
        // The view must be a RecyclerView or this cast throws ClassCastException.
        this.recyclerView = (RecyclerView) recyclerView;
        this.textAdapter = textAdapter2;
        AppMethodBeat.o(43319);
    }

    @Override
    public int getScrollRangeLimit() {
        AppMethodBeat.i(43410);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 == null || recyclerView2.getLayoutManager() == null) {
            AppMethodBeat.o(43410);
            return 0;
        }
        int itemCount = this.recyclerView.getLayoutManager().getItemCount();
        AppMethodBeat.o(43410);
        return itemCount;
    }

    @Override
    public int getVerticalScrollExtent2() {
        AppMethodBeat.i(43347);
        int computeVerticalScrollExtent = this.recyclerView.computeVerticalScrollExtent();
        AppMethodBeat.o(43347);
        return computeVerticalScrollExtent;
    }

    @Override
    public int getVerticalScrollRange2() {
        AppMethodBeat.i(43337);
        int computeVerticalScrollRange = this.recyclerView.computeVerticalScrollRange();
        AppMethodBeat.o(43337);
        return computeVerticalScrollRange;
    }

    @Override
    public int getVerticalScrollOffset2() {
        AppMethodBeat.i(43342);
        int computeVerticalScrollOffset = this.recyclerView.computeVerticalScrollOffset();
        AppMethodBeat.o(43342);
        return computeVerticalScrollOffset;
    }

    public void setScrollListener(FastScroller scrollListener2) {
        this.scrollListener = scrollListener2;
    }

    public void scrollToPosition(int targetPosition) {
        AppMethodBeat.i(43408);
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.scrollToPosition(targetPosition);
        }
        AppMethodBeat.o(43408);
    }

    @Override
    public void addScrollListener(final Runnable scroll) {
        AppMethodBeat.i(43329);
        // Each call registers another listener; nothing here removes them.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                AppMethodBeat.i(42977);
                // While a FastScroller is attached it receives the scroll deltas instead, so the
                // runnable runs only when scrollListener is null.
                if (RecyclerViewScrollHelper.this.scrollListener != null) {
                    RecyclerViewScrollHelper.this.scrollListener.setScrollState(dx, dy);
                    if (RecyclerViewScrollHelper.this.configChanged) {
                        RecyclerViewScrollHelper.this.scrollListener.hideThumbs();
                    }
                } else {
                    scroll.run();
                }
                // Cleared after every scroll, so a configuration change hides the thumbs on at
                // most one following scroll.
                RecyclerViewScrollHelper.this.configChanged = false;
                AppMethodBeat.o(42977);
            }
        });
        AppMethodBeat.o(43329);
    }

    @Override
    public void addTouchInterceptor(final ItemPredicate<MotionEvent> predicate) {
        AppMethodBeat.i(43333);
        this.recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                AppMethodBeat.i(42840);
                boolean test = predicate.test(motionEvent);
                AppMethodBeat.o(42840);
                return test;
            }

            @Override
            public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                AppMethodBeat.i(42846);
                predicate.test(motionEvent);
                AppMethodBeat.o(42846);
            }
        });
        AppMethodBeat.o(43333);
    }

    @Override
    public int getHorizontalScrollRange2() {
        AppMethodBeat.i(43351);
        int computeHorizontalScrollRange = this.recyclerView.computeHorizontalScrollRange();
        AppMethodBeat.o(43351);
        return computeHorizontalScrollRange;
    }

    @Override
    public int getHorizontalScrollOffset2() {
        AppMethodBeat.i(43354);
        int computeHorizontalScrollOffset = this.recyclerView.computeHorizontalScrollOffset();
        AppMethodBeat.o(43354);
        return computeHorizontalScrollOffset;
    }

    @Override
    public int getHorizontalScrollExtent() {
        AppMethodBeat.i(43358);
        int computeHorizontalScrollExtent = this.recyclerView.computeHorizontalScrollExtent();
        AppMethodBeat.o(43358);
        return computeHorizontalScrollExtent;
    }

    @Override
    public void scrollTo(int x, int y) {
        AppMethodBeat.i(43371);
        this.recyclerView.scrollBy(x, y);
        AppMethodBeat.o(43371);
    }

    @Override
    public CharSequence getPopupText() {
        int position;
        AppMethodBeat.i(43379);
        TextProvider5 adp = this.textAdapter;
        if (adp == null) {
            RecyclerView.Adapter<?> adapter = this.recyclerView.getAdapter();
            if (adapter instanceof TextProvider5) {
                adp = (TextProvider5) adapter;
            }
        }
        // textAdapter takes precedence over the adapter; with neither, or with no first visible
        // position, there is no popup text. Example: items 0–9 scrolled so item 4 is the first
        // child gives getText(4).
        if (adp == null || (position = findFirstVisiblePosition()) == -1) {
            AppMethodBeat.o(43379);
            return null;
        }
        CharSequence text = adp.getText(position);
        AppMethodBeat.o(43379);
        return text;
    }

    public final int findFirstVisiblePosition() {
        AppMethodBeat.i(43386);
        // getChildAt(0) is the first attached child, and its adapter position comes from the
        // layout manager; -1 means no children or an unsupported layout manager.
        if (this.recyclerView.getChildCount() == 0) {
            AppMethodBeat.o(43386);
            return -1;
        }
        View firstView = this.recyclerView.getChildAt(0);
        LinearLayoutManager lm = getLinearLayoutManager();
        if (lm == null) {
            AppMethodBeat.o(43386);
            return -1;
        }
        int position = lm.getPosition(firstView);
        AppMethodBeat.o(43386);
        return position;
    }

    // Only vertical LinearLayoutManagers are supported.
    public final LinearLayoutManager getLinearLayoutManager() {
        AppMethodBeat.i(43393);
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        if (!(lm instanceof LinearLayoutManager)) {
            AppMethodBeat.o(43393);
            return null;
        }
        LinearLayoutManager llm = (LinearLayoutManager) lm;
        // Orientation 1 is RecyclerView.VERTICAL; GridLayoutManager also passes here, being a
        // LinearLayoutManager subclass.
        if (llm.getOrientation() != 1) {
            AppMethodBeat.o(43393);
            return null;
        }
        AppMethodBeat.o(43393);
        return llm;
    }

    @Override
    public ViewGroupOverlay getOverlay2() {
        AppMethodBeat.i(43364);
        // Resolved once, so later changes to the view hierarchy do not move the overlay.
        if (this.overlay == null) {
            ViewGroup scrollLayout = findNestedScrollLayout(this.recyclerView);
            if (scrollLayout == null) {
                scrollLayout = this.recyclerView;
            }
            this.overlay = scrollLayout.getOverlay();
        }
        ViewGroupOverlay viewGroupOverlay = this.overlay;
        AppMethodBeat.o(43364);
        return viewGroupOverlay;
    }

    /**
     * Walks up from the view itself through ViewGroup parents until one matches any of the three
     * layout class names; returns null once a parent is missing or is not a ViewGroup.
     */
    public static ViewGroup findNestedScrollLayout(View view) {
        AppMethodBeat.i(43403);
        while (!ViewUtils4.isInstanceOf(view, "com.vivo.springkit.nestedScroll.NestedScrollLayout") && !ViewUtils4.isInstanceOf(view, "com.vivo.springkit.nestedScroll.nestedrefresh.NestedScrollRefreshLoadMoreLayout") && !ViewUtils4.isInstanceOf(view, "com.torviria.widget.smartrefresh.VSmartRefreshLayout")) {
            if (view != null) {
                ViewParent parent = view.getParent();
                view = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            }
            if (view == null) {
                AppMethodBeat.o(43403);
                return null;
            }
        }
        ViewGroup viewGroup = (ViewGroup) view;
        AppMethodBeat.o(43403);
        return viewGroup;
    }

    @Override
    public void fling2(final int velocityY) {
        AppMethodBeat.i(43413);
        // Posted instead of called directly, so the fling starts on a later pass of the view's
        // message queue; horizontal velocity is always 0.
        this.recyclerView.post(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(42053);
                RecyclerViewScrollHelper.this.recyclerView.fling(0, velocityY);
                AppMethodBeat.o(42053);
            }
        });
        AppMethodBeat.o(43413);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        AppMethodBeat.i(43422);
        if (TorviRiaLog.debugEnabled) {
            // uiMode & 48 keeps the night-mode bits (UI_MODE_NIGHT_MASK) and 32 is
            // UI_MODE_NIGHT_YES; the result only feeds the debug log.
            TorviRiaLog.logDebugWithCaller("onRecyclerviewConfigurationChanged isDarkMode = " + ((newConfig.uiMode & 48) == 32));
        }
        // Raised so the next scroll hides the thumbs again; the thumbs are also hidden right away
        // when a scroller is attached.
        this.configChanged = true;
        FastScroller fastScroller = this.scrollListener;
        if (fastScroller != null) {
            fastScroller.onThemeChanged();
            this.scrollListener.hideThumbs();
        }
        AppMethodBeat.o(43422);
    }
}
