/*
 * A RecyclerView decoration that draws a divider after each child, either below it (orientation 1)
 * or to its right (orientation 0), and reserves matching room through getItemOffsets. onDraw picks
 * drawVertical or drawHorizontal from the orientation. Both walk the attached children and place
 * the divider just past each child's edge, margin and translation. In a grid with orientation 0,
 * getSpanCount and isLastInSpanRow drop the right offset for the last item of each span row. The
 * divider comes from the theme's listDivider attribute unless a drawable resource is given.
 */
package com.baidu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The single attribute read from the context's theme, so index 0 of the obtained TypedArray is
     * the list divider drawable.
     */
    public static final int[] ATTRS = {android.R.attr.listDivider};
    public Drawable divider;
    public int orientation;
    public boolean showLastDivider;

    /**
     * Shows the divider after the last child too.
     */
    public DividerItemDecoration(Context context, int i) {
        this(context, i, true);
    }

    /**
     * Runs the theme lookup first through this(context, i), then replaces that divider with
     * drawable resource i2.
     */
    public DividerItemDecoration(Context context, int i, int i2) {
        this(context, i);
        AppMethodBeat.i(137532);
        this.divider = ContextCompat.getDrawable(context, i2);
        AppMethodBeat.o(137532);
    }

    /**
     * Only 0 and 1 are accepted; any other value throws, so onDraw and getItemOffsets only ever
     * see these two cases.
     */
    public void setOrientation(int i) {
        AppMethodBeat.i(137533);
        if (i == 0 || i == 1) {
            this.orientation = i;
            AppMethodBeat.o(137533);
            return;
        }
        IllegalArgumentException illegalArgumentException = new IllegalArgumentException("invalid orientation");
        AppMethodBeat.o(137533);
        throw illegalArgumentException;
    }

    /**
     * True only under a GridLayoutManager when position i is the last column of its row: for
     * position 5 and span count 3, (5 + 1) % 3 is 0, so it is last. Any other layout manager
     * returns false before the modulo runs.
     */
    public final boolean isLastInSpanRow(RecyclerView recyclerView, int i, int i2, int i3) {
        AppMethodBeat.i(137543);
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager) || (i + 1) % i2 != 0) {
            AppMethodBeat.o(137543);
            return false;
        }
        AppMethodBeat.o(137543);
        return true;
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        AppMethodBeat.i(137538);
        int paddingTop = recyclerView.getPaddingTop();
        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        // Leaving out the last attached child means no divider after it; with no children the
        // count becomes -1 and the loop does not run.
        if (!this.showLastDivider) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // The divider starts past the child's right margin and follows its horizontal
            // translation: right 200, margin 4 and translationX 2.6 give x 207, and an intrinsic
            // width of 2 ends it at 209.
            int round = layoutParams.rightMargin + childAt.getRight() + Math.round(childAt.getTranslationX());
            // The divider spans the padded height of the RecyclerView.
            this.divider.setBounds(round, paddingTop, this.divider.getIntrinsicWidth() + round, height);
            this.divider.draw(canvas);
        }
        AppMethodBeat.o(137538);
    }

    public final void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        AppMethodBeat.i(137537);
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        if (!this.showLastDivider) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            // Same placement as drawHorizontal along y: the divider begins below the bottom margin
            // plus the rounded translationY and is intrinsicHeight tall, spanning the padded
            // width.
            int round = layoutParams.bottomMargin + childAt.getBottom() + Math.round(childAt.getTranslationY());
            this.divider.setBounds(paddingLeft, round, width, this.divider.getIntrinsicHeight() + round);
            this.divider.draw(canvas);
        }
        AppMethodBeat.o(137537);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        AppMethodBeat.i(137540);
        // Orientation 1 always reserves the divider's height below the item; orientation 0
        // reserves its width on the right unless the item ends a grid row, which then gets no
        // offset.
        if (this.orientation == 1) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else if (!isLastInSpanRow(recyclerView, ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition(), getSpanCount(recyclerView), state.getItemCount())) {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        } else {
            rect.set(0, 0, 0, 0);
        }
        AppMethodBeat.o(137540);
    }

    public final int getSpanCount(RecyclerView recyclerView) {
        int i;
        AppMethodBeat.i(137542);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            i = ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            // -1 marks a non-grid layout; isLastInSpanRow rejects that case through its own
            // instanceof check.
            i = -1;
        }
        AppMethodBeat.o(137542);
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        AppMethodBeat.i(137535);
        if (this.orientation == 1) {
            drawVertical(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
        AppMethodBeat.o(137535);
    }

    public DividerItemDecoration(Context context, int i, boolean z) {
        AppMethodBeat.i(137531);
        // The TypedArray is recycled as soon as the drawable is read, so it is not held past
        // construction.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = obtainStyledAttributes.getDrawable(0);
        obtainStyledAttributes.recycle();
        // Validates the orientation, so a bad value throws from the constructor.
        setOrientation(i);
        this.showLastDivider = z;
        AppMethodBeat.o(137531);
    }
}
