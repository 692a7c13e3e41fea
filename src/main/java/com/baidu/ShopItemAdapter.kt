/*
 * Shows DynamicDataItems in a RecyclerView as image rows loaded from resourcePngOrGif, and runs an
 * item's clickAction when its row is tapped. Rows come from BaseListAdapter's currentList, diffed
 * by ItemDiffCallback4. Each row is bound by bindItem, which sets the margin and image and
 * attaches a click listener that reads positions at tap time.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.baidu.input.shop.utils.ImageHelper

class ShopItemAdapter : BaseListAdapter<DynamicDataItem, ShopItemAdapter.ItemViewHolder>(ItemDiffCallback4()) {
    class ItemViewHolder(val itemBinding: H2ListItemBinding) :

        RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ItemViewHolder {

        val itemBinding = H2ListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {

        this.bindItem(holder, position)
    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (position == 0) {
            // Only the first row gets the 8dp start margin. Other rows are reset to 0 because
            // recycled holders keep the margin from their last binding.
            lp.setMarginStart(DensityUtils.dpToPx(8f))
        } else {
            lp.setMarginStart(0)
        }
        val gifUrl = this.currentList[position].resourcePngOrGif
        ImageHelper.loadImage(holder.itemBinding.image, gifUrl)
        // The listener reads the holder's current position. The item itself is looked up in
        // currentList when the click happens.
        holder.itemView.setOnClickListener{ view ->
            val pos = holder.adapterPosition
            // The position is NO_POSITION while a row is being removed or laid out. The size check
            // covers a shorter list submitted since the bind.
            if (pos != RecyclerView.NO_POSITION && pos < currentList.size) {
                onItemClick(pos, view)
            }
        }
    }

    private fun onItemClick(pos: Int, v: View) {
        val item = currentList[pos]
        // An item without a clickAction ignores taps.
        item.clickAction?.onClick(v)
    }
}
