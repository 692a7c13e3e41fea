package com.baidu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.baidu.flywheel.trace.core.AppMethodBeat

/**
 * 用于在item添加间隔
 */
class ItemSpacingDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val edgeSpacing: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        AppMethodBeat.i(122447)
        // Left and right offsets are chosen from the layout params' span index, not the adapter
        // position.
        val itemFullSpanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
        val itemPosition = parent.getChildAdapterPosition(view)
        val size = parent.adapter?.itemCount ?: 0

        // Items whose a() is divisible by spanCount get spacing on the right only, and all others
        // get it on the left only.
        if (itemFullSpanIndex % spanCount == 0) {
            outRect.left = 0
            outRect.right = spacing
        } else {
            outRect.left = spacing
            outRect.right = 0
        }

        // The first row gets edgeSpacing on top, e.g. positions 0 and 1 when spanCount is 2.
        if (itemPosition / spanCount == 0) {
            outRect.top = edgeSpacing
        } else {
            outRect.top = spacing
        }

        // Gets edgeSpacing in the last row, the row of position size - 1, e.g. spanCount 2 and
        // size 5 match position 4, size 6 positions 4 and 5.
        if (itemPosition / spanCount == (size - 1) / spanCount
        ) {
            outRect.bottom = edgeSpacing
        } else {
            outRect.bottom = 0
        }

        AppMethodBeat.o(122447)
    }
}
