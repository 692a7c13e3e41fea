/*
 * A RecyclerView adapter that shows an optional list of DynamicDataItem values, each in an
 * ItemViewHolder that wraps the view holder returned by createItemView, which subclasses can
 * override. The selectable flag sets the text visibility of each default image view, and the click
 * callback is passed to every holder.
 */
package com.baidu

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.flywheel.trace.core.AppMethodBeat

open class CardAdapter(
    val selectable: Boolean = false,
    private val onItemClick: ((View) -> Unit)? = null
) :
    RecyclerView.Adapter<ItemViewHolder>() {

    var items: List<DynamicDataItem>? = null

    open fun createItemView(parent: ViewGroup, i: Int): BaseViewHolder3<DynamicDataItem> {
        AppMethodBeat.i(125115);
        val bv = ImageItemViewHolder(context = parent.context, group = parent).apply {
            setTextVisible(selectable)
        }
        AppMethodBeat.o(125115);
        return bv
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        AppMethodBeat.i(125111);
        val b = ItemViewHolder(createItemView(parent, viewType), onItemClick)
        AppMethodBeat.o(125111);
        return b
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        AppMethodBeat.i(125119);
        val item = items?.get(position)
        if (item != null) {
            holder.bind(item)
        }
        AppMethodBeat.o(125119);
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(125124);
        // A null list counts as 0 rows, so onBindViewHolder is not called until items is set.
        val size = items?.size ?: 0
        AppMethodBeat.o(125124);
        return size
    }

    /**
     * The id is the row position, so it stays with the slot and not with the item when the list
     * shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
