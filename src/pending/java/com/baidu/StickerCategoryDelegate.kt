/*
 * Binds sticker category pages in an emotion view to a grid holder whose RecyclerView adapter is a
 * StickerListAdapter. A full category bind replaces the items and redraws everything. A partial
 * bind replaces the items and reports only the inserted range.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.repository.emotion.model.EmotionCategoryTab

/**
 * Binds sticker category pages
 * Use StickerListAdapter
 * */
class StickerCategoryDelegate : EmotionViewCallback {
    override fun createViewHolder(binding: RefreshBinding): RefreshBindingHolder {
        AppMethodBeat.i(31677)
        val holder = GridHolder(binding)
        AppMethodBeat.o(31677)
        return holder
    }

    override fun bindCategoryItems(viewHolder: RefreshBindingHolder, version: Int,
                                   newItems: List<*>, tab: EmotionCategoryTab) {
        AppMethodBeat.i(31691)
        //updates adapter and notifies
        (viewHolder.binding.recyclerView.adapter as StickerListAdapter).run {
            this.setItems(newItems)
            this.notifyDataSetChanged()
        }
        AppMethodBeat.o(31691)
    }

    override fun bindItems(viewHolder: RefreshBindingHolder, newItems: List<*>, pos: Int, size: Int) {
        AppMethodBeat.i(31698)
        //update adapter items and notifies if items exists
        (viewHolder.binding.recyclerView.adapter as? StickerListAdapter)?.run {
            this.setItems(newItems)
            // For example, pos 20 and size 10 report items 20 to 29 as inserted; size 0 or less
            // sets the items without any change notice.
            if (size > 0) this.notifyItemRangeInserted(pos, size)
        }
        AppMethodBeat.o(31698)
    }
}
