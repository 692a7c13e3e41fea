package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup

internal class TextItemDelegate : ViewHolderFactory() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder6 {
        return BindingViewHolder4(
            ItemTextBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        holder: ItemViewHolder6,
        data: ItemData,
        listener: SearchModuleListener?
    ) {
        // The holder must come from createViewHolder, and the row must carry its title; a row
        // without one throws.
        val itemView = (holder as BindingViewHolder4).binding.textView
        itemView.text = data.title as String
    }

}
