/*
 * Computes per-item offsets for a GridLayoutManager list. Horizontal gaps depend on the item's
 * span index, and vertical gaps depend on its row, with the first row, the last row and middle
 * rows each getting different top and bottom values.
 */
package com.baidu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat

class GridSpacingDecoration3(
    private val spacing: Int,
    private val topSpacing: Int = 0,
    private val bottomSpacing: Int? = null,
    private val leftPadding: Int = 0,
    private val rightPadding: Int = 0
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        AppMethodBeat.i(128376)
        // These casts throw unless the list uses a GridLayoutManager with its own layout params.
        val params = view.layoutParams as GridLayoutManager.LayoutParams
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount: Int = layoutManager.spanCount
        val itemCount = (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).itemCount
        val spanIndex = params.spanIndex

        val position = parent.getChildAdapterPosition(view)

        // When bottomSpacing is given, it replaces spacing for the bottom gap of every row except
        // the last.
        val tempSpacing = bottomSpacing ?: spacing

        // Each column gets half the spacing on its right and all but the first half on their left,
        // so neighbours are a full spacing apart.
        if (spanIndex % spanCount == 0) {
            outRect.left = leftPadding
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
            outRect.right = spacing / 2
        }
        // The edge columns keep the grid's own side padding.
        if (spanIndex % spanCount == spanCount - 1) {
            outRect.right = rightPadding
        }
        when {
            // This first-row check wins over the last-row check, so a single-row grid gets
            // topSpacing above and tempSpacing below.
            position / spanCount == 0 -> {
                outRect.top = topSpacing
                outRect.bottom = tempSpacing
            }
            // Items on the same row as the last adapter item get no top gap and topSpacing below.
            rowOf(spanCount, position) == rowOf(spanCount, itemCount - 1) -> {
                outRect.top = 0
                outRect.bottom = topSpacing
            }
            else -> {
                outRect.top = 0
                outRect.bottom = tempSpacing
            }
        }
        AppMethodBeat.o(128376)
    }

    private fun rowOf(spanCount: Int, position: Int): Int {
        // Zero-based row of a position; with spanCount 3, position 4 gives (4+3)/3-1 = 1.
        return (position + spanCount) / spanCount - 1
    }
}
