package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column AR lists (the square and the rank): a gap between the columns, at the
 * outer edges and under each row. The code gives no values: {@link #SPACING_DP} is a placeholder.
 */
public class RankItemDecoration extends RecyclerView.ItemDecoration {
    /** The gap between items in dp. */
    public static final int SPACING_DP = 4;
    /** The columns when the list's layout manager is no grid. */
    public static final int DEFAULT_SPAN_COUNT = 2;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = DEFAULT_SPAN_COUNT;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
        }
        int spacing = Math.round(SPACING_DP * view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        // Equal gaps at both edges and between columns: each item takes its share of both sides.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        if (position < spanCount) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
