/*
 * Adapts emotion-tab callbacks to a sticker pack grid by creating a GridPanelViewHolder and
 * feeding item lists to the StickerPackListAdapter on its RecyclerView. Each method is bracketed
 * by AppMethodBeat.i and .o with one shared id.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab

class StickerPackDelegate : EmotionViewCallback {

    override fun createViewHolder(binding: EmotionTabBinding): RefreshBindingHolder {
        AppMethodBeat.i(39434)
        val res = GridPanelViewHolder(binding)
        AppMethodBeat.o(39434)
        return res
    }

    override fun bindCategoryItems(
        holder: RefreshBindingHolder,
        position: Int,
        items: List<Any>,
        tab: EmotionCategoryTab
    ) {
        AppMethodBeat.i(39441)
        val recyclerView = holder.binding.recyclerView
        val adapter = recyclerView.adapter ?: run {
            // The closing .o call runs before the throw, so the trace pair stays matched when no
            // adapter is set.
            AppMethodBeat.o(39441)
            throw NullPointerException("null cannot be cast to non-null type com.baidu.input.shop.ui.sticker.StickerPackListAdapter")
        }
        val stickerPackAdapter = adapter as StickerPackListAdapter
        stickerPackAdapter.setData(items)
        // A category bind replaces all the data, so the whole list is redrawn.
        adapter.notifyDataSetChanged()
        AppMethodBeat.o(39441)
    }

    override fun bindItems(
        holder: RefreshBindingHolder,
        newItems: List<Any>,
        position: Int,
        count: Int
    ) {
        AppMethodBeat.i(39444)
        val recyclerView = holder.binding.recyclerView
        val adapter = recyclerView.adapter ?: run {
            AppMethodBeat.o(39444)
            throw NullPointerException("null cannot be cast to non-null type com.baidu.input.shop.ui.sticker.StickerPackListAdapter")
        }
        val stickerPackAdapter = adapter as StickerPackListAdapter
        stickerPackAdapter.setData(newItems)
        // newItems replaces the adapter's data, but only count items starting at position are
        // announced as inserted; a count of zero or less announces nothing.
        if (count > 0) {
            adapter.notifyItemRangeInserted(position, count)
        }
        AppMethodBeat.o(39444)
    }
}
