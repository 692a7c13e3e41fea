/*
 * Turns how close a RecyclerView's content sits to a top view and a bottom view into two fractions
 * from 0 to 1, passed to a ScrollCalculationCallback. updateScrollPercent is the entry point: it
 * caches the layout manager, computes topDistance, and calls calculateBottomPercent for the bottom
 * edge. A distance between 0 and maxDistance maps linearly from 1 down to 0. Overlap (a negative
 * distance) gives 1, and anything farther than maxDistance gives 0. With nestedScroll off,
 * distances come from the scroll offset and parent-relative positions; with it on, they come from
 * window coordinates. findTopView and calculateBottomPercent return early until
 * updateScrollPercent has cached the layout manager.
 */
package com.baidu;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RecyclerViewScrollBlur implements ScrollBlurHandler<RecyclerView> {
    /**
     * Both constants hold 12dp converted to pixels by the static block, so they are always equal.
     */
    @Deprecated
    public static final int DEFAULT_OFFSET_PX;
    public static final int OFFSET_PX;
    /**
     * Filled lazily from the RecyclerView on the first updateScrollPercent call and never
     * refreshed afterwards, so a later change of the list's layout manager is not picked up.
     */
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Last value of computeVerticalScrollOffset, refreshed only when a topView is supplied.
     */
    public int scrollOffset;
    /**
     * Signed pixel gaps to the top and bottom views; a negative value means the content has passed
     * under the view.
     */
    public float topDistance;
    public float bottomDistance;
    /**
     * The span over which a percent falls from 1 to 0; the top and bottom calculations share it.
     */
    public float maxDistance;
    /**
     * Start at 0 for the top and 1 for the bottom, and stay at these values until a calculation
     * runs.
     */
    public float topPercent;
    public float bottomPercent;
    /**
     * False unless a caller sets it; it switches both edges to window-coordinate measurement.
     */
    public boolean nestedScroll;
    /**
     * Fixed in the constructor from the ROM version check; when true, reported percents are
     * snapped to either 0 or 1.
     */
    public final boolean snapPercentEnabled;

    public RecyclerViewScrollBlur() {
        AppMethodBeat.i(10367);
        this.maxDistance = ResourceUtils.scaleInt(6);
        this.snapPercentEnabled = VRomVersion.isBelow15(VRomVersion.getRomVersion());
        this.topDistance = 0.0f;
        this.bottomDistance = 0.0f;
        new DisplayMetrics();
        this.nestedScroll = false;
        this.topPercent = 0.0f;
        this.bottomPercent = (float)1;
        AppMethodBeat.o(10367);
    }

    static {
        AppMethodBeat.i(10678);
        DEFAULT_OFFSET_PX = DensityUtils3.dpToPx((float)12);
        OFFSET_PX = DEFAULT_OFFSET_PX;
        DensityUtils3.dpToPx((float)12);
        AppMethodBeat.o(10678);
    }

    /**
     * Returns an all-zero Rect unless both arguments are non-null, at least one decoration exists,
     * the child has RecyclerView.LayoutParams, and the view tag on recyclerView parses to true.
     * Only then does the last-added decoration fill the Rect with its offsets for the child's
     * layout position.
     */
    public final Rect getItemDecorationRect(RecyclerView recyclerView, View child) {
        AppMethodBeat.i(10434);
        Rect rect = new Rect();
        if ((child != null) && (recyclerView != null)) {
            int decorationCount = recyclerView.getItemDecorationCount();
            if (decorationCount <= 0) {
                AppMethodBeat.o(10434);
                return rect;
            } else if (!(child.getLayoutParams() instanceof RecyclerView.LayoutParams)) {
                AppMethodBeat.o(10434);
                return rect;
            } else {
                if (!StringUtils8.toBooleanOrDefault(ViewUtils.getTag(recyclerView, ViewIdResources.torviria_vcore_targetscrollview_itemdecoration_drawacontent_rom16_0), false)) {
                    AppMethodBeat.o(10434);
                    return rect;
                }
                RecyclerView.ItemDecoration decoration = recyclerView.getItemDecorationAt(decorationCount - 1);
                int position = ((RecyclerView.LayoutParams)child.getLayoutParams()).getViewLayoutPosition();
                decoration.getItemOffsets(rect, position, recyclerView);
                AppMethodBeat.o(10434);
                return rect;
            }
        } else {
            AppMethodBeat.o(10434);
            return rect;
        }
    }

    @Override
    public void updateScrollPercent(RecyclerView recyclerView, int topBoundary, int bottomBoundary, View topView, View bottomView, ScrollCalculationCallback callback) {
        AppMethodBeat.i(10444);
        if (recyclerView == null) {
            TorviRiaLog.logError("VRecycleViewScrollBlur", "recyclerView is null");
            AppMethodBeat.o(10444);
        } else {
            if (this.layoutManager == null) {
                this.layoutManager = recyclerView.getLayoutManager();
            }

            if (topView != null) {
                this.scrollOffset = recyclerView.computeVerticalScrollOffset();
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug("VRecycleViewScrollBlur", "Scroll offset：" + this.scrollOffset);
                }

                // An adapter that is missing or empty, a list with no children, or a list that is
                // not visible and attached yields topPercent 0.
                if (recyclerView.getAdapter() != null && recyclerView.getChildCount() > 0 && recyclerView.getAdapter().getItemCount() > 0 && ViewUtils.isVisibleAndAttached(recyclerView)) {
                    if (this.nestedScroll) {
                        View firstChild = this.findTopView(recyclerView);
                        if (firstChild != null) {
                            int[] childLocation = new int[2];
                            firstChild.getLocationInWindow(childLocation);
                            int decoratedTop = childLocation[1] + this.getItemDecorationRect(recyclerView, firstChild).height();
                            int[] topViewLocation = new int[2];
                            topView.getLocationInWindow(topViewLocation);
                            // Gap from the bottom of topView to the first child's top plus the
                            // decoration rect height. For example, a child at window y 300 with no
                            // decoration and a topView at y 200 with height 90 gives 300 - 290 =
                            // 10.
                            this.topDistance = (float)(decoratedTop - (topViewLocation[1] + topView.getMeasuredHeight()));
                            this.calculateTopPercent();
                        } else {
                            // With nesting on but no first child found, the content is treated as
                            // fully under the top view.
                            this.topPercent = (float)1;
                        }
                    } else {
                        // For example, topBoundary 0 and scrollOffset 5 give -5, so
                        // calculateTopPercent sets 1.
                        this.topDistance = (float)(topBoundary - this.scrollOffset);
                        this.calculateTopPercent();
                    }
                } else {
                    this.topPercent = (float)0;
                }

                if (callback != null) {
                    this.topPercent = Math.min(this.topPercent, 1.0F);
                    if (this.snapPercentEnabled) {
                        // Snapping keeps only full coverage: any value below 1, such as 0.78,
                        // becomes 0.
                        this.topPercent = this.topPercent < 1.0F ? 0.0F : 1.0F;
                    }

                    callback.onScrollTopCalculated(this.topPercent);
                }
            }

            if (bottomView != null) {
                this.calculateBottomPercent(0, recyclerView, bottomView, false);
                if (callback != null) {
                    this.bottomPercent = Math.min(this.bottomPercent, 1.0F);
                    if (this.snapPercentEnabled) {
                        this.bottomPercent = this.bottomPercent < 1.0F ? 0.0F : 1.0F;
                    }

                    callback.onScrollBottomCalculated(this.bottomPercent);
                }
            }

            AppMethodBeat.o(10444);
        }
    }

    /**
     * Worked example with maxDistance 18: a distance of 9 gives (18-9)/18 = 0.5, and a distance of
     * 4 gives 0.777…, which rounds to 78 hundredths and so 0.78. If maxDistance is 0, only a
     * distance of 0 is in range; that gives 0/0 = NaN, Math.round of NaN is 0, and the result is
     * 0.
     */
    public final void calculateTopPercent() {
        AppMethodBeat.i(10452);
        float distance = this.topDistance;
        if (0.0F <= distance) {
            float max = this.maxDistance;
            if (distance <= max) {
                this.topPercent = (float)(Math.round((max - distance) / max * 100.0) / 100.0);
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug("VRecycleViewScrollBlur", "The distance between RecyclerView and topView is 0-6dp, topPercent:" + this.topPercent);
                }

                AppMethodBeat.o(10452);
                return;
            }
        }

        if (this.topDistance < 0.0F) {
            this.topPercent = 1.0F;
        } else {
            this.topPercent = 0.0F;
        }

        AppMethodBeat.o(10452);
    }

    /**
     * An unset layout manager leaves bottomPercent unchanged, and an empty or missing adapter sets
     * it to 0. updateScrollPercent calls this with toolbarHeight 0 and onlyPositive false.
     */
    public final void calculateBottomPercent(int toolbarHeight, RecyclerView recyclerView, View bottomView, boolean onlyPositive) {
        AppMethodBeat.i(10655);
        if (this.layoutManager == null) {
            TorviRiaLog.logDebug("VRecycleViewScrollBlur", "LayoutManager is null");
            AppMethodBeat.o(10655);
        } else {
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() != 0) {
                int position = recyclerView.getAdapter().getItemCount() - 1;
                int bottomViewTopInParent = bottomView.getTop();
                boolean reversed;
                if (this.layoutManager instanceof LinearLayoutManager) {
                    reversed = ((LinearLayoutManager) this.layoutManager).getReverseLayout();
                } else {
                    reversed = false;
                }

                // For a reversed LinearLayoutManager, the item measured is the first visible
                // position instead of the last adapter position.
                if (reversed) {
                    position = ((LinearLayoutManager)this.layoutManager).findFirstVisibleItemPosition();
                }

                View lastChild = this.layoutManager.findViewByPosition(position);
                int lastChildBottom;
                int bottomViewTop;
                int bottomPosition;
                if (this.nestedScroll) {
                    // If the target item is not laid out, the content is treated as reaching past
                    // the bottom view in both modes.
                    if (lastChild == null) {
                        this.bottomPercent = (float)1;
                        AppMethodBeat.o(10655);
                        return;
                    }

                    RecyclerView.LayoutManager manager = this.layoutManager;
                    View lowestChild;
                    // For staggered grids with more than one span, the last item need not be the
                    // lowest one, so each span's last visible item is checked.
                    if (manager instanceof StaggeredGridLayoutManager && ((StaggeredGridLayoutManager) manager).getSpanCount() > 1) {
                        TorviRiaLog.logDebug("VRecycleViewScrollBlur", "mLayoutManager is StaggeredGridLayoutManager, spanCount > 1");
                        StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) this.layoutManager;
                        int[] positions = staggeredManager.findLastVisibleItemPositions((int[]) null);
                        // No positions means a return with bottomPercent left at its previous
                        // value.
                        if (positions == null || positions.length == 0) {
                            AppMethodBeat.o(10655);
                            return;
                        }

                        // Pick the attached item whose bottom edge is lowest.
                        float lowestBottom = -1.0F;
                        lowestChild = null;
                        for (int candidate : positions) {
                            if (candidate >= 0 && candidate < recyclerView.getAdapter().getItemCount()) {
                                View candidateView = staggeredManager.findViewByPosition(candidate);
                                if (candidateView != null && candidateView.getParent() != null) {
                                    float candidateBottom = candidateView.getY() + candidateView.getHeight();
                                    // The first valid candidate is always taken; after that, only
                                    // a strictly lower bottom replaces it, so on a tie the earlier
                                    // span wins.
                                    if (candidateBottom > lowestBottom || lowestChild == null) {
                                        lowestChild = candidateView;
                                        lowestBottom = candidateBottom;
                                    }
                                }
                            }
                        }

                        if (lowestChild != null) {
                            if (TorviRiaLog.debugEnabled) {
                                TorviRiaLog.logDebug("VRecycleViewScrollBlur", "Found lowest item at position: " + recyclerView.getChildAdapterPosition(lowestChild) + ", bottom Y: " + lowestBottom);
                            }
                        } else {
                            lowestChild = lastChild;
                        }
                    } else {
                        lowestChild = lastChild;
                    }

                    int[] childLocation = new int[2];
                    lowestChild.getLocationInWindow(childLocation);
                    lastChildBottom = childLocation[1] + lowestChild.getHeight();
                    int[] bottomViewLocation = new int[2];
                    bottomView.getLocationInWindow(bottomViewLocation);
                    bottomViewTop = bottomViewLocation[1];
                    bottomPosition = -1;
                } else {
                    if (lastChild == null) {
                        this.bottomPercent = (float)1;
                        AppMethodBeat.o(10655);
                        return;
                    }

                    // Parent-relative bottom of the item, raised by toolbarHeight; it is compared
                    // with bottomView.getTop() further down.
                    bottomPosition = lastChild.getBottom() - toolbarHeight;
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebug("VRecycleViewScrollBlur", "bottomPosition:" + bottomPosition + ", lastChild.getBottom():" + lastChild.getBottom() + ", toolbarHeight:" + toolbarHeight);
                    }

                    bottomViewTop = 0;
                    lastChildBottom = 0;
                }

                // With onlyPositive, nested mode clamps a negative gap to 0. Non-nested mode
                // updates bottomDistance only when the gap is positive and otherwise keeps the
                // previous value.
                if (onlyPositive) {
                    if (this.nestedScroll) {
                        this.bottomDistance = (float) Math.max(bottomViewTop - lastChildBottom, 0);
                    } else if (bottomPosition < bottomViewTopInParent) {
                        this.bottomDistance = (float)(bottomViewTopInParent - bottomPosition);
                    }
                } else if (this.nestedScroll) {
                    this.bottomDistance = (float)(bottomViewTop - lastChildBottom);
                } else {
                    this.bottomDistance = (float)(bottomViewTopInParent - bottomPosition);
                }

                // Uses the same mapping as calculateTopPercent. For example, a gap of 9 with
                // maxDistance 18 gives 0.5, and a gap of -3 gives 1.
                float distance = this.bottomDistance;
                boolean withinRange = false;
                if (0.0F <= distance) {
                    float max = this.maxDistance;
                    if (distance <= max) {
                        withinRange = true;
                        this.bottomPercent = (float)(Math.round((max - distance) / max * 100.0) / 100.0);
                        if (TorviRiaLog.debugEnabled) {
                            TorviRiaLog.logDebug("VRecycleViewScrollBlur", "The distance between RecyclerView and bottomView is 0-12dp, bottomPercent:" + this.bottomPercent);
                        }
                    }
                }

                if (!withinRange) {
                    if (this.bottomDistance < 0.0F) {
                        this.bottomPercent = 1.0F;
                    } else {
                        this.bottomPercent = 0.0F;
                    }
                }

                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug("VRecycleViewScrollBlur", "calculateNestedScroll: lastChildBottom:" + lastChildBottom + ", bottomViewTop:" + bottomViewTop + ", bottomDistance = " + this.bottomDistance + ", bottomPercent=" + this.bottomPercent);
                }

                AppMethodBeat.o(10655);
            } else {
                this.bottomPercent = (float)0;
                AppMethodBeat.o(10655);
            }
        }
    }

    /**
     * Returns null until updateScrollPercent has cached a layout manager; otherwise it returns the
     * child at index 0 via ViewUtils.
     */
    public final View findTopView(RecyclerView recyclerView) {
        AppMethodBeat.i(10662);
        if (this.layoutManager == null) {
            TorviRiaLog.logDebug("VRecycleViewScrollBlur", "RecyclerView.LayoutManager is null");
            AppMethodBeat.o(10662);
            return null;
        } else {
            View topView = ViewUtils.getRecyclerViewChildAt(recyclerView, 0);
            AppMethodBeat.o(10662);
            return topView;
        }
    }
}
