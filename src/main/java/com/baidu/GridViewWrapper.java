package com.baidu;

import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Lays a view out on the responsive grid: when the grid's break point changes, the view takes the
 * width of the columns that the new {@link GridOp} gives it (span columns and the gaps between
 * them). The view is held weakly, so a rule that outlives it does not keep it.
 */
public class GridViewWrapper implements BreakPointListener {
    private final WeakReference<View> viewRef;

    public GridViewWrapper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    @Override
    public void onBreakPointChange(GridOp op) {
        View view = viewRef.get();
        if (view == null || op == null || op.getGridLayout() == null || op.getGridPair() == null) {
            return;
        }
        GridLayoutParams layout = op.getGridLayout();
        int span = Math.round(op.getGridPair().getSpan());
        // A span of 0 or less, or one past the column count, leaves the view's width as it is.
        if (span <= 0 || span > layout.sum) {
            return;
        }
        int width = layout.getItemWidth() * span + DensityUtils3.dpToPx(layout.space) * (span - 1);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.width != width) {
            params.width = width;
            view.setLayoutParams(params);
        }
    }
}
