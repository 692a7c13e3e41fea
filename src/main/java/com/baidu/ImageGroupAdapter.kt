/*
 * Inflates a row with three containers and fills them in order with freshly built resource-item
 * views for the row's first, second and third items, clearing any container that has no item. The
 * holder made by createViewHolder is the one bindViewHolder casts back to reach the binding.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 把一行中最多三个资源项分别绑定到各自容器中的适配器
 */
class ImageGroupAdapter : ViewHolderFactory() {

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder6 {
        val binding = StickerPackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerPackViewHolder(binding)
    }

    override fun bindViewHolder(holder: ItemViewHolder6, data: ItemData, listener: SearchModuleListener?) {
        // A holder not created by createViewHolder fails here with a ClassCastException.
        holder as StickerPackViewHolder
        val binding = holder.getBinding()
        // Only first rows get their top margin forced to zero; other rows keep the margin the
        // layout gives them.
        if (data.isFirstRow) {
            (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = 0
        }

        val context = binding.root.context
        // A new ResourceItemViewHolder is built on every bind instead of being kept on the row
        // holder.
        val container0ViewHolder = ResourceItemViewHolder(context, binding.container0)
        // The row must hold at least one item, and every item must be a DynamicDataItem.
        container0ViewHolder.bind(data.items[0] as DynamicDataItem)
        // A recycled row still holds the view from its previous bind, so the container is emptied
        // first or views would pile up.
        binding.container0.removeAllViews()
        binding.container0.addView(container0ViewHolder.getView())

        // A row with two items fills container0 and container1, then clears container2 below;
        // items past the third are never shown.
        if (data.items.size >= 2) {
            val container1ViewHolder = ResourceItemViewHolder(context, binding.container1)
            container1ViewHolder.bind(data.items[1] as DynamicDataItem)
            binding.container1.removeAllViews()
            binding.container1.addView(container1ViewHolder.getView())
        } else {
            // Emptied so a recycled row doesn't keep showing an older item here.
            binding.container1.removeAllViews()
        }

        if (data.items.size >= 3) {
            val container2ViewHolder = ResourceItemViewHolder(context, binding.container2)
            container2ViewHolder.bind(data.items[2] as DynamicDataItem)
            binding.container2.removeAllViews()
            binding.container2.addView(container2ViewHolder.getView())
        } else {
            binding.container2.removeAllViews()
        }
    }
}
