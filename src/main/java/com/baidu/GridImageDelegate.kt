/*
 * Binds one grid row of up to four image items. createViewHolder inflates StickerResultItemBinding
 * into a GridViewHolder2. bindViewHolder casts the holder back, then for each present item builds
 * an ImageItemViewHolder, binds it and swaps its root view into container0 through container3.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat

class GridImageDelegate : ViewHolderFactory() {
    override fun createViewHolder(parent: ViewGroup): ItemViewHolder6 {
        AppMethodBeat.i(122532)
        val binding = StickerResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val result = GridViewHolder2(binding)
        AppMethodBeat.o(122532)
        return result
    }

    override fun bindViewHolder(
        holder: ItemViewHolder6,
        data: ItemData,
        listener: SearchModuleListener?
    ) {
        AppMethodBeat.i(122549)
        // The cast throws if the holder was not created by createViewHolder here.
        val gridHolder = holder as GridViewHolder2
        val binding = gridHolder.binding

        // Only first rows have their top margin reset to 0; other rows keep the margin from the
        // layout.
        if (data.isFirstRow) {
            (binding.root.layoutParams as RecyclerView.LayoutParams).topMargin = 0
        }
        // items[0] is read without a size check, so an empty row throws; each item must be a
        // DynamicDataItem or the cast fails.
        val item0ViewHolder = ImageItemViewHolder(binding.root.context, binding.container0)
        item0ViewHolder.bind(data.items[0] as DynamicDataItem)
        binding.container0.removeAllViews()
        binding.container0.addView(item0ViewHolder.getRootView())
        // Containers 1 to 3 are cleared first so a recycled row shows no leftovers: a 2-item row
        // bound after a 4-item row leaves containers 2 and 3 empty.
        binding.container1.removeAllViews()
        binding.container2.removeAllViews()
        binding.container3.removeAllViews()
        if (data.items.size >= 2) {
            val item1ViewHolder = ImageItemViewHolder(binding.root.context, binding.container1)
            item1ViewHolder.bind(data.items[1] as DynamicDataItem)
            binding.container1.removeAllViews()
            binding.container1.addView(item1ViewHolder.getRootView())
        }
        if (data.items.size >= 3) {
            val item2ViewHolder = ImageItemViewHolder(binding.root.context, binding.container2)
            item2ViewHolder.bind(data.items[2] as DynamicDataItem)

            binding.container2.removeAllViews()
            binding.container2.addView(item2ViewHolder.getRootView())
        }
        if (data.items.size >= 4) {
            val item3ViewHolder = ImageItemViewHolder(binding.root.context, binding.container3)
            item3ViewHolder.bind(data.items[3] as DynamicDataItem)
            binding.container3.removeAllViews()
            binding.container3.addView(item3ViewHolder.getRootView())
        }
        AppMethodBeat.o(122549)
    }
}
