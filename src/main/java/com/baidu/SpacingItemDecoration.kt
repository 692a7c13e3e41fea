/*
 * Adds spacing between the items of a list laid out by a LinearLayoutManager, and uses the edge
 * spacing before the first item and after the last.
 */
package com.baidu

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat

class SpacingItemDecoration(
    val spacing: Int,
    val edgeSpacing:Int
) :RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        AppMethodBeat.i(129132)
        val layoutManager = parent.layoutManager
        val orientation = (layoutManager as LinearLayoutManager).orientation
        val itemPosition = parent.getChildAdapterPosition(view)
        // With spacing 8 and edgeSpacing 16 in a vertical list of three, item 0 gets top 16 and
        // bottom 8, item 1 bottom 8 and item 2 bottom 16; a single item gets 16 on both sides.
        if (itemPosition != parent.adapter!!.itemCount-1) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = spacing
            } else {
                outRect.right = spacing
            }

        }else{
            if (orientation == RecyclerView.VERTICAL) {
                outRect.bottom = edgeSpacing
            } else {
                outRect.right = edgeSpacing
            }
        }
        if (itemPosition == 0){
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = edgeSpacing
            } else {
                outRect.left = edgeSpacing
            }
        }
        AppMethodBeat.o(129132)
    }
}
