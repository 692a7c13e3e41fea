/*
 * Builds one menu row that can hold a wide area two grid columns wide, beside a grid of menu
 * items. bind works out the wide area's pixel width from totalWidth, horizontalMargin and
 * spanCount. It fills that area with a new KingAreaOptViewRoot fed by
 * LogoMenuActivitiesDataManager. The grid gets whatever columns are left, with a new
 * LogoMenuAdapter3, a new GridLayoutManager and a decoration that adds side margins. Each bind
 * call builds the adapter, layout manager and wide-area child again.
 */
package com.baidu

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ime.editor.popupdelegate.logomenu.kingcontent.KingAreaOptViewRoot
import com.baidu.input.ime.editor.popupdelegate.logomenu.manager.LogoMenuActivitiesDataManager
import com.baidu.input_vivo.R

class LogoMenuViewHolder(
    view: View,
    @JvmField val layoutParams: LogoMenuModel.LayoutStyle,
    @JvmField val colorParams: LogoMenuModel.ColorStyle2,
    val horizontalMargin: Int,
    @JvmField val totalWidth: Int
) : RecyclerView.ViewHolder(view) {
    @JvmField
    val kingArea: FrameLayout = itemView.findViewById<FrameLayout>(R.id.king_area)!!
    @JvmField
    val menuRecycler: RecyclerView = itemView.findViewById<RecyclerView>(R.id.menu_rv)!!

    fun bind(context: Context, list: List<LogoMenuItem2>, spanCount: Int, hasKingArea: Boolean) {
        AppMethodBeat.i(66046)
        // The wide area takes two grid columns when shown and none otherwise.
        val visibleKing = if (hasKingArea) 2 else 0
        // Each column is its share of the width after both side margins are taken off, times two,
        // plus the three margins between and around them. For example, totalWidth 1000, margin 10
        // and spanCount 5 give (1000 - 100) / 5 = 180, then 360 + 10 * 3 = 390; integer division
        // drops remainders, and the value is only used when hasKingArea is true.
        val kingAreaWidth =
            (totalWidth - horizontalMargin * 2 * spanCount) / spanCount * visibleKing + horizontalMargin * (visibleKing * 2 - 1)

        kingArea.visibility = if (hasKingArea) View.VISIBLE else View.GONE
        if (hasKingArea) {
            // Clearing first keeps repeated binds on a reused holder from stacking several roots.
            kingArea.removeAllViews()
            val kingOptViewRoot = KingAreaOptViewRoot(context)
            kingArea.addView(kingOptViewRoot, ViewGroup.LayoutParams(kingAreaWidth,-1))
            // With hasKingArea true this needs the king content to be present, otherwise the !!
            // throws.
            val jq = LogoMenuActivitiesDataManager.getKingContent!!
            kingOptViewRoot.bindView(jq, ViewGroup.LayoutParams(-2, -2))
            // -1 is MATCH_PARENT, so the area fills the row height while its width is the computed
            // value.
            kingArea.layoutParams.width = kingAreaWidth
            kingArea.layoutParams.height = -1
            if (kingArea.layoutParams is LinearLayout.LayoutParams) {
                (kingArea.layoutParams as LinearLayout.LayoutParams).leftMargin = horizontalMargin
            }
        }
        // The grid gets the leftover columns; with spanCount 5 and the wide area shown that is 3.
        val spanSize = spanCount - visibleKing

        menuRecycler.adapter = LogoMenuAdapter3(list, layoutParams, colorParams, spanSize, hasKingArea)
        menuRecycler.layoutManager = GridLayoutManager(context, spanSize)

        val itemDecorationCount = menuRecycler.itemDecorationCount
        for (i in 0 until itemDecorationCount) {
            menuRecycler.removeItemDecorationAt(i)
        }
        // Every grid item gets horizontalMargin on both sides and no vertical offset.
        menuRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                AppMethodBeat.i(151795)
                outRect.left = this@LogoMenuViewHolder.horizontalMargin
                outRect.right = this@LogoMenuViewHolder.horizontalMargin
                outRect.top = 0
                outRect.bottom = 0
                AppMethodBeat.o(151795)
            }
        })

        AppMethodBeat.o(66046)
    }

    companion object {
        init {
            AppMethodBeat.i(66056)
            AppMethodBeat.o(66056)
        }
    }
}
