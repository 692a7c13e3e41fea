/*
 * Binds a search result title row whose text comes from a string resource id held in the row data,
 * and always hides the row's container.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

internal class ResourceTextItemDelegate : ViewHolderFactory() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder6 {
        return ResourceItemViewHolder2(
            SearchResultTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    override
    fun bindViewHolder(
        holder: ItemViewHolder6, data: ItemData, listener: SearchModuleListener?
    ) {
        val binding = (holder as ResourceItemViewHolder2).binding
        binding.container.isVisible = false
        val itemView = binding.textView
        // A null value leaves the text empty; a non-Int value throws on the cast.
        val text = data.value?.let {
            binding.root.context.getString(data.value as Int)
        }
        itemView.text = text.orEmpty()
    }
}
