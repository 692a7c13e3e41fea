package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the same space in px around every item of a list, so that tags or cards do not touch;
 * made with a span count, it leaves the space between the columns and the rows of a grid only.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int space;
    /** The grid's column count; 0 for a plain list. */
    public final int spanCount;

    public SpaceItemDecoration(int space) {
        this(0, space);
    }

    public SpaceItemDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount <= 0) {
            outRect.set(space, space, space, space);
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = position >= spanCount ? space : 0;
    }
}
