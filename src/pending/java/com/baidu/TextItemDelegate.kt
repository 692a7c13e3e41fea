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
        // The holder must come from createViewHolder, and data.value must be a String; anything
        // else throws.
        val itemView = (holder as BindingViewHolder4).binding.textView
        itemView.text = data.value as String
    }

}
