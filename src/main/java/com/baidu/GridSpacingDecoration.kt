/*
 * Spaces the items of a two-column grid. The item's spanIndex decides whether its half gap sits on
 * the right or the left, and its adapter position decides the top gap. Every item gets the full
 * spacing below it.
 */
package com.baidu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat

class GridSpacingDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {
        AppMethodBeat.i(17908)
        val position: Int =
            (view.layoutParams as GridLayoutManager.LayoutParams).spanIndex

        val itemCount: Int = parent.getChildAdapterPosition(view)
        // With spacing 20, a left-column item gets right 10 and a right-column item gets left 10,
        // so neighbours end up 20 apart.
        if (position % 2 == 0) {
            outRect.left = 0
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = 0
        }

        // No top margin for the first row to avoid double space between items
        if (itemCount / 2 == 0) {
            outRect.top = 0
        } else {
            outRect.top = spacing
        }
        outRect.bottom = spacing
        AppMethodBeat.o(17908)
    }
}
