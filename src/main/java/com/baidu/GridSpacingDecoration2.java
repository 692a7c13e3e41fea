/*
 * RecyclerView decoration for a grid of spanCount columns: items past the first row get topSpacing
 * above them, and the horizontal offsets come from each column's share of the content width minus
 * spacing. First-column items get no horizontal offset, last-column items the full amount and
 * middle items half.
 */
package com.baidu;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {
    public int topSpacing;
    public int spacing;
    public int spanCount;

    /**
     * Arguments are, in order, top spacing, horizontal spacing and column count; a column count of
     * zero makes the modulo and division below throw.
     */
    public GridSpacingDecoration2(int i, int i2, int i3) {
        this.topSpacing = i;
        this.spacing = i2;
        this.spanCount = i3;
    }

    /**
     * Position i is in the last column when i + 1 starts a row: with spanCount 3, position 5
     * qualifies because 6 % 3 == 0. A position of -1 also counts, since 0 % spanCount is 0.
     */
    public final boolean isLastColumn(int i) {
        AppMethodBeat.i(56935);
        boolean isFirstColumn = isFirstColumn(i + 1);
        AppMethodBeat.o(56935);
        return isFirstColumn;
    }

    public final boolean isFirstColumn(int i) {
        return i % this.spanCount == 0;
    }

    public final boolean isBelowFirstRow(int i) {
        return i >= this.spanCount;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        AppMethodBeat.i(56913);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (isBelowFirstRow(childAdapterPosition)) {
            rect.top = this.topSpacing;
        }
        // Content width is the measured width minus left and right padding. With 900, 3 columns
        // and spacing 20, i2 = 900 / 3 - 20 = 280.
        int paddingLeft = (recyclerView.getMeasuredWidth() - recyclerView.getPaddingLeft()) - recyclerView.getPaddingRight();
        int i = this.spanCount;
        int i2 = (paddingLeft / i) - this.spacing;
        // A zero or negative i2 leaves left and right untouched, so only the top offset can apply.
        if (i2 <= 0) {
            AppMethodBeat.o(56913);
        } else if (isFirstColumn(childAdapterPosition)) {
            AppMethodBeat.o(56913);
        } else if (isLastColumn(childAdapterPosition)) {
            rect.left = i2;
            rect.right = -i2;
            AppMethodBeat.o(56913);
        } else {
            // Middle columns get half the offset; integer division rounds toward zero, so 281
            // gives left 140 and right -140.
            rect.left = i2 / 2;
            rect.right = (-i2) / 2;
            AppMethodBeat.o(56913);
        }
    }
}
