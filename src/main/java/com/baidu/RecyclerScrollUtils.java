/*
 * Turns the first and last laid-out children of a RecyclerView into scrollbar offset, range and
 * extent values. Each method returns 0 when there are no children, no items or a null child. With
 * smoothScrollbarEnabled false all three count items; when true they use pixels, estimating an
 * average item size from the pixel span between the two children, so the three values must be
 * computed with the same flag.
 */
package com.baidu;

import androidx.recyclerview.widget.OrientationHelper;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerScrollUtils {
    /**
     * Counts the items before the visible block (after it when reverseLayout is set). Smooth mode
     * multiplies that count by the average item size and adds how far the start child sits above
     * the start padding. Example: positions 10..14, start child top -30, end child bottom 470,
     * padding 0: 500/5 = 100 px per item, so the result is round(10*100 + 30) = 1030.
     */
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper axisHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        int abs;
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        int min = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        int i = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
        if (reverseLayout) {
            abs = Math.max(0, (state.getItemCount() - i) - 1);
        } else {
            abs = Math.max(0, min);
        }
        if (!smoothScrollbarEnabled) {
            return abs;
        }
        return Math.round((abs * ((float) Math.abs(axisHelper.getDecoratedEnd(endChild) - axisHelper.getDecoratedStart(startChild)) / (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) + (axisHelper.getStartAfterPadding() - axisHelper.getDecoratedStart(startChild)));
    }

    /**
     * Smooth mode multiplies the average item size by the item count; the 100 px items above with
     * 200 items give 20000, truncated to int.
     */
    public static int computeScrollRange(RecyclerView.State state, OrientationHelper axisHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        return (int) (((float) (axisHelper.getDecoratedEnd(endChild) - axisHelper.getDecoratedStart(startChild))) / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1)) * ((float) state.getItemCount()));
    }

    /**
     * Smooth mode caps the visible pixel span at the helper's total space; otherwise returns how
     * many positions the two children cover, counting both ends.
     */
    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper axisHelper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
        }
        return Math.min(axisHelper.getTotalSpace(), axisHelper.getDecoratedEnd(endChild) - axisHelper.getDecoratedStart(startChild));
    }

}
