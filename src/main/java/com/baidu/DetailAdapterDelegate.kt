/*
 * Builds and fills a two-column result row. createViewHolder inflates the font item layout into a
 * LayoutBindingHolder. bindViewHolder puts the row's first item in the left container and an
 * optional second item in the right one, each through a freshly created ResourceViewHolder.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DetailAdapterDelegate : ViewHolderFactory() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder6 {
        val binding = SearchResultItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayoutBindingHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: ItemViewHolder6,
        itemDataWrapper: ItemData,
        listener: SearchModuleListener?
    ) {

        // These casts assume the holder came from createViewHolder above; any other holder or
        // binding type throws.
        val binding = (viewHolder as LayoutBindingHolder).binding as SearchResultItemFontBinding

        // Only the first row sets its top margin to zero; other rows keep whatever margin their
        // layout params already hold.
        if (itemDataWrapper.isFirstRow) {
            val lp = (binding.root.layoutParams as RecyclerView.LayoutParams)
            lp.topMargin = 0
        }

        val leftHolder = ResourceViewHolder(binding.root.context, binding.containerLeft)

        // The items list must hold at least one element, and each element used must be a
        // DynamicDataItem, or this line throws.
        leftHolder.bind(itemDataWrapper.items[0] as DynamicDataItem)

        binding.containerLeft.removeAllViews()
        binding.containerLeft.addView(leftHolder.getRootView())

        // The right container is cleared even when the row has only one item, so a recycled view
        // shows an empty right cell.
        binding.containerRight.removeAllViews()

        if (itemDataWrapper.items.size > 1) {
            val rightHolder = ResourceViewHolder(binding.root.context, binding.containerRight)
            rightHolder.bind(itemDataWrapper.items[1] as DynamicDataItem)
            binding.containerRight.removeAllViews()
            binding.containerRight.addView(rightHolder.getRootView())
        }
    }

}
