/*
 * Adds horizontal item offsets so grid cells are evenly spaced; only left and right are ever set.
 * For a GridLayoutManager, each side's share of the gap comes from the item's span index and span
 * size, mirrored in right-to-left layouts. A StaggeredGridLayoutManager gets the full spacing on
 * both sides. Any other layout manager gets no offsets.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final boolean includeEdge;
    public final int spacing;
    public final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        AppMethodBeat.i(23950);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            int spanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(childAdapterPosition);
            int idx = gridLayoutManager.getSpanSizeLookup().getSpanIndex(childAdapterPosition, gridLayoutManager.getSpanCount());
            // Layout direction 1 is right-to-left.
            boolean isRtl = ViewUtils3.getLayoutDirection(recyclerView) == 1;
            int end = spanSize + idx;

            // With edges, the outer sides get the full spacing. For example, with spanCount 3 and
            // spacing 30, spans 0, 1 and 2 get left/right of 30/10, 20/20 and 10/30, so every gap
            // sums to 30.
            if (this.includeEdge) {
                if (isRtl) {
                    int space = this.spacing;
                    rect.right = space - ((idx * space) / this.spanCount);
                    rect.left = (end * space) / this.spanCount;
                } else {
                    int space = this.spacing;
                    rect.left = space - ((idx * space) / this.spanCount);
                    rect.right = (end * space) / this.spanCount;
                }
            } else {
                // Without edges, the outer sides get 0. With spanCount 3 and spacing 30, spans 0,
                // 1 and 2 get left/right of 0/20, 10/10 and 20/0, so the inner gaps still sum to
                // 30.
                int space = this.spacing;
                int count = this.spanCount;
                int trailing = space - ((end * space) / count);

                if (isRtl) {
                    rect.right = (idx * space) / count;
                    rect.left = trailing;
                    AppMethodBeat.o(23950);
                    return;
                }

                rect.left = (idx * space) / count;
                rect.right = trailing;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int space = this.spacing;
            rect.left = space;
            rect.right = space;
        }

        AppMethodBeat.o(23950);
    }
}
