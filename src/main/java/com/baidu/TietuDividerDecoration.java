package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The divider lines of the sticker manager's grid: the drawable's width to the right of each item
 * and its height below it, padded by {@code space} pixels.
 */
public class TietuDividerDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    public final int space;

    public TietuDividerDecoration(Context context, int space, int drawableRes) {
        this.space = space;
        this.divider = ContextCompat.getDrawable(context, drawableRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, divider.getIntrinsicWidth() + space, divider.getIntrinsicHeight() + space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int right = child.getRight();
            int bottom = child.getBottom();
            // The line under the item, then the one at its right side.
            divider.setBounds(child.getLeft(), bottom, right + divider.getIntrinsicWidth(),
                    bottom + divider.getIntrinsicHeight());
            divider.draw(c);
            divider.setBounds(right, child.getTop(), right + divider.getIntrinsicWidth(), bottom);
            divider.draw(c);
        }
    }
}
