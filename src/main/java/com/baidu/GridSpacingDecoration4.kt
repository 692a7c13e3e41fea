package com.baidu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Splits spacing evenly between neighbouring columns, with no outer left or right edge and no top
 * gap on the first row. With spacing 10 and 3 columns, the left and right insets are 0 and 5, then
 * 5 and 5, then 5 and 0. The bottom is always 5. The row check divides the adapter position by
 * spanCount.
 */
class GridSpacingDecoration4(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        // Column is the span index modulo spanCount.
        val column = layoutParams.spanIndex % spanCount // item column
        val position = parent.getChildAdapterPosition(view)
        if (column == 0) {
            outRect.left = 0
            outRect.right = spacing / 2
        } else if (column == spanCount - 1) {
            outRect.left = spacing / 2
            outRect.right = 0
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
        if (position / spanCount == 0) {
            outRect.top = 0
        } else {
            outRect.top = spacing / 2
        }
        outRect.bottom = spacing / 2
    }
}
