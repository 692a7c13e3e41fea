/*
 * Feeds a staggered emoticon grid whose first cell is an add button, followed by the collected
 * items, with an edit mode in which items can be selected. The items setter puts a placeholder at
 * index 0 so adapter positions match list indices. bindItem styles each cell from editMode and
 * selectedStates. toggleSelection updates the selection state and reports it through
 * selectStateChangeListener.
 */
package com.baidu

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shop.ui.sticker.mine.EmoticonWrapperDelegate

internal class EmoticonCollectAdapter(
    viewType: Int,
    private val selectStateChangeListener: (EmoticonCollectAdapter) -> Unit)
    : EmoticonBaseAdapter(viewType) {

    var addButtonListener: (() -> Unit)? = null

    /**
     * Keyed by adapter position. An entry toggled off stays in the map as false, and the count and
     * item lookups filter it out.
     */
    private val selectedStates = mutableMapOf<Int, Boolean>()
    private var editMode = false

    override var items: List<DynamicDataItem>?
        get() = super.items
        set(value) {
            // Inserts the placeholder into a copy, so the caller's list is left as it was; null
            // stays null.
            super.items = value?.toMutableList<DynamicDataItem>()?.apply {
                add(0, DynamicDataItem())
            }
        }

    /**
     * Clearing first means a switch in either direction drops every selection before the full
     * redraw.
     */
    fun setEditMode(enabled: Boolean) {
        selectedStates.clear()
        editMode = enabled
        notifyDataSetChanged()
    }

    fun getSelectedCount() = selectedStates
        .filter { it.value }
        .keys.size

    /**
     * Positions index items directly because the placeholder keeps them aligned. Results follow
     * the order in which positions were first toggled, not grid order.
     */
    fun getSelectedItems() = selectedStates.filter { it.value }.keys
        .map { items!![it] }

    override fun getItemViewType(position: Int) = if(position == 0) {
        VIEW_TYPE_ADD_BUTTON
    } else {
        super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as StaggeredViewHolder, position)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == VIEW_TYPE_ADD_BUTTON) {
            EmoticonAddViewHolder(
                parent,
                super.getItemViewType(0) == 1
            )
        } else {
            EmoticonWrapperDelegate(
                parent,
                super.createItemViewHolder(parent, viewType)
            )
        }

    override fun bindItem(holder: StaggeredViewHolder, position: Int) {
        // Position 0 always renders the add cell. Other positions get their selector style and
        // click handler before the base class binds the item.
        if (position > 0) {
            (holder.delegate as? EmoticonWrapperDelegate)?.apply {
                // styles: 2 selected, 1 unselected, 0 not in edit mode
                if (editMode) {
                    if (selectedStates[position] ?: false)
                        setStyle(2)
                    else setStyle(1)
                    setSelectorClickListener { toggleSelection(position, it) }
                } else {
                    setStyle(0)
                    setSelectorClickListener(null)
                }
            }
            super.bindItem(holder, position)
        } else {
            holder.bind(DynamicDataItem(), getItemExtra(0))
            (holder.delegate as? EmoticonAddViewHolder)?.updateAddIconColor(editMode)
            // In edit mode the add cell ignores taps. Otherwise a tap logs the statistics event
            // and then calls addButtonListener if one is set.
            if (editMode) {
                holder.itemView.setOnClickListener(null)
            } else {
                holder.itemView.setOnClickListener {
                    ShopStats.applyStatistics(
                        "BIFPageMyCollectEmoticon",
                        "BISEventClick",
                        "BIFElementEmoticonAddBtn"
                    )
                    addButtonListener?.invoke()
                }
            }
        }
    }

    private fun toggleSelection(position: Int, view: View) {
        selectedStates[position] = !(selectedStates[position] ?: false)
        notifyItemChanged(position)
        selectStateChangeListener(this)
    }

    companion object {
        // view type of the leading "add" item
        private const val VIEW_TYPE_ADD_BUTTON = -1
    }
}
