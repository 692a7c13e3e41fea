/*
 * Binds the header row of a foldable emotion section from an EmotionRowInfo: a title, and an arrow
 * label whose text and activated state show whether the section is expanded.
 */
package com.baidu

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

class EmotionFoldViewHolder(val rootView: RelativeLayout) : RecyclerView.ViewHolder(rootView), RowBindable {

    override fun bind(rowInfo: EmotionRowInfo?, selected: Boolean) {
        val fold_arrow = rootView.findViewById<View>(FOLD_ARROW_ID) as TextView
        // The title is filled only for a type-0 row with non-null data. The arrow text follows
        // isActivated, and when isEnable is false the arrow is hidden but keeps its space.
        if (rowInfo != null && rowInfo.type == 0 && rowInfo.data != null) {
            val fold_title = rootView.findViewById<View>(FOLD_TITLE_ID) as TextView
            fold_title.text = rowInfo.data
            fold_arrow.isActivated = (rowInfo.isActivated)
            fold_arrow.text = (rootView.context.getString(
                if (rowInfo.isActivated)
                    StringResIds.emotion_hide
                else
                    StringResIds.emotion_show
            ))

            fold_arrow.visibility = if (rowInfo.isEnable) View.VISIBLE else View.INVISIBLE
        } else {
            val fold_title = rootView.findViewById<View>(FOLD_TITLE_ID) as TextView
            fold_title.text = ("");
            fold_arrow.isActivated = true
            fold_arrow.text = ("");
        }
    }

    companion object {
        const val FOLD_TITLE_ID = 1
        const val FOLD_ARROW_ID = 2;
    }
}
