package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class DetailAdapterDelegate : ViewHolderFactory() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        val binding = SearchResultItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LayoutBindingHolder(binding)
    }

    override fun bindViewHolder(
        viewHolder: ItemViewHolder,
        itemDataWrapper: ItemData,
        listener: SearchModuleListener?
    ) {

        val binding = (viewHolder as LayoutBindingHolder).binding

        // The first row sits flush with the top of the list.
        if (itemDataWrapper.isFirstRow()) {
            val lp = (binding.root.layoutParams as RecyclerView.LayoutParams)
            lp.topMargin = 0
        }

        val leftHolder = ResourceViewHolder(binding.root.context, binding.leftContainer)

        // Each row must hold at least one item; index 0 fills the left slot.
        leftHolder.bindData(itemDataWrapper.getItems()[0])

        binding.leftContainer.removeAllViews()
        binding.leftContainer.addView(leftHolder.rootLayout)

        // The right slot is filled only when the row carries a second item.
        if (itemDataWrapper.getItems().size > 1) {
            val rightHolder = ResourceViewHolder(binding.root.context, binding.rightContainer)
            rightHolder.bindData(itemDataWrapper.getItems()[1])
            binding.rightContainer.removeAllViews()
            binding.rightContainer.addView(rightHolder.rootLayout)
        }
    }

}
