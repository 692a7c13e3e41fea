/*
 * Turns the gaps between a ListView's content and a top view and a bottom view into fractions from
 * 0 to 1, reported through a ScrollCalculationCallback. updateScrollPercent estimates the top gap
 * from the scroll offset and lets calculateTopPercent map it. It then has calculateBottomPercent
 * measure the gap above the bottom view. A gap of zero gives 1, a gap beyond the 6dp threshold
 * gives 0, and overlap gives 1.
 */
package com.baidu;

import android.view.View;
import android.widget.ListView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ListViewScrollBlurHelper implements ScrollBlurHandler<ListView> {
    /**
     * When set, reported fractions are snapped so that anything under 1 is sent as 0.
     */
    public final boolean isRtl;
    public float threshold;
    public int scrollOffset;
    public float topDistance;
    public float bottomDistance;
    public float topPercent;
    public float bottomPercent;

    public ListViewScrollBlurHelper() {
        AppMethodBeat.i(12857);
        DensityUtils3.dpToPx(12.0f);
        this.threshold = DensityUtils3.dpToPx(6.0f);
        this.isRtl = VRomVersion.isBelow15(VRomVersion.getRomVersion());
        this.topDistance = 0.0f;
        this.bottomDistance = 0.0f;
        this.scrollOffset = 0;
        this.topPercent = 0.0f;
        this.bottomPercent = 1.0f;
        AppMethodBeat.o(12857);
    }

    @Override
    public void updateScrollPercent(ListView listView, int top, int bottom, View topView, View bottomView, ScrollCalculationCallback callback) {
        AppMethodBeat.i(13025);
        if (topView != null) {
            int firstVisibleItem = listView.getFirstVisiblePosition();
            listView.getChildAt(0);
            View firstVisibleItemView = listView.getChildAt(0);
            // With no child laid out, the top fraction is reported as 0.
            if (firstVisibleItemView == null) {
                TorviRiaLog.logDebug("VListViewScrollBlur", "firstVisibleItemView == null or size = 0");
                if (callback != null) {
                    this.topPercent = 0.0f;
                    this.topPercent = Math.min(this.topPercent, 1.0f);
                    if (this.isRtl) {
                        this.topPercent = this.topPercent < 1.0f ? 0.0f : 1.0f;
                    }
                    callback.onScrollTopCalculated(this.topPercent);
                }
                AppMethodBeat.o(13025);
                return;
            }
            int firstVisibleItemViewTop = firstVisibleItemView.getTop();
            // Assumes every row has the first child's height. Padding 0, first position 2, row
            // height 100 and child top -30 give an offset of 230; with top 4, topDistance is -226
            // and topPercent becomes 1.
            this.scrollOffset = listView.getPaddingTop() + firstVisibleItem * firstVisibleItemView.getHeight() - firstVisibleItemViewTop;
            this.topDistance = top - this.scrollOffset;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VListViewScrollBlur", "topDistance = " + this.topDistance + ", marginTop = " + top + ", scrollOffset = " + this.scrollOffset);
            }
            calculateTopPercent();
            if (callback != null) {
                this.topPercent = Math.min(this.topPercent, 1.0f);
                if (this.isRtl) {
                    this.topPercent = this.topPercent < 1.0f ? 0.0f : 1.0f;
                }
                callback.onScrollTopCalculated(this.topPercent);
            }
        }
        if (bottomView != null) {
            calculateBottomPercent(listView, bottomView, false);
            if (callback != null) {
                this.bottomPercent = Math.min(this.bottomPercent, 1.0f);
                if (this.isRtl) {
                    this.bottomPercent = this.bottomPercent < 1.0f ? 0.0f : 1.0f;
                }
                callback.onScrollBottomCalculated(this.bottomPercent);
            }
        }
        AppMethodBeat.o(13025);
    }

    /**
     * bottomPercent is 1 unless the adapter's final row is visible and the bottom view's top is
     * positive. In that case it follows the gap between the last child's bottom and the bottom
     * view's top. With isFilterRtl set, only a positive gap updates bottomDistance; otherwise the
     * earlier value is kept.
     */
    public final void calculateBottomPercent(ListView listView, View bottomView, boolean isFilterRtl) {
        AppMethodBeat.i(13070);
        int lastVisiblePosition = listView.getLastVisiblePosition();
        View view = listView.getChildAt(lastVisiblePosition - listView.getFirstVisiblePosition());
        int bottomViewTop = bottomView.getTop();
        if (lastVisiblePosition < listView.getAdapter().getCount() - 1 || bottomViewTop <= 0 || view == null) {
            this.bottomPercent = 1.0f;
        } else {
            int lastChildBottom = listView.getChildAt(listView.getChildCount() - 1).getBottom();
            if (isFilterRtl) {
                if (lastChildBottom < bottomViewTop) {
                    this.bottomDistance = bottomViewTop - lastChildBottom;
                }
            } else {
                this.bottomDistance = bottomViewTop - lastChildBottom;
            }
            if (0.0f <= this.bottomDistance && this.bottomDistance <= this.threshold) {
                // Linear in the gap and rounded to two decimals: a 12px threshold and a gap of 6
                // give 0.5.
                this.bottomPercent = (float) (Math.round(((this.threshold - this.bottomDistance) / this.threshold) * 100.0d) / 100.0d);
            } else if (this.bottomDistance < 0.0f) {
                this.bottomPercent = 1.0f;
            } else {
                this.bottomPercent = 0.0f;
            }
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VListViewScrollBlur", "listView bottomPercent\uff1a" + this.bottomPercent);
            }
        }
        AppMethodBeat.o(13070);
    }

    public final void calculateTopPercent() {
        AppMethodBeat.i(13090);
        if (0.0f <= this.topDistance && this.topDistance <= this.threshold) {
            // With a 12px threshold and topDistance 4, (12 - 4) / 12 = 0.667, which rounds to
            // 0.67.
            this.topPercent = (float) (Math.round(((this.threshold - this.topDistance) / this.threshold) * 100.0d) / 100.0d);
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VListViewScrollBlur", "Slide to the top, the spacing is between 0 and 6dp, topPercent:" + this.topPercent);
            }
        } else if (this.topDistance < 0.0f) {
            this.topPercent = 1.0f;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VListViewScrollBlur", "the top of the ListView has overlapped with the title bar, topPercent: 1");
            }
        } else {
            this.topPercent = 0.0f;
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug("VListViewScrollBlur", "the distance between ListView and topView exceeds 6dp, topPercent: 0");
            }
        }
        AppMethodBeat.o(13090);
    }
}
