/*
 * Shows DynamicDataItem entries as font detail cards in a ListAdapter diffed by ItemDiffCallback.
 * Each bind parses the item into a FontDetailResourceModel and loads the preview image and author
 * avatar. It sets the title in the current UI mode's color and passes the lock flags and price
 * pair to the price tag. Clicks resolve the item by adapter position when they happen, not when
 * the holder is bound.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.dynamic.base.resource.parser.FontDetailResourceModel
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView
import com.baidu.input.shopbase.utils.ImageHelper

internal class FontDetailAdapter : ListAdapter<DynamicDataItem, FontDetailAdapter.FontDetailViewHolder>(ItemDiffCallback()) {
    class FontDetailViewHolder(val itemBinding: FontDetailItemBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onBindViewHolder(holder: FontDetailViewHolder, position: Int) {
        /**
         * Only the first card gets an 8dp start margin. The else branch resets it to 0 because a
         * recycled holder could still carry the margin from position 0.
         */
        if (position == 0) {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = 8.dpToPx()
            }
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                marginStart = 0
            }
        }

        val item = currentList[position]
        /**
         * A null parse result throws here through !!.
         */
        val data = item.parseData(FontDetailResourceModel::class.java)!! as FontDetailResourceModel

        ImageHelper.loadImage(holder.itemBinding.image, item.resourcePngOrGif)

        ImageHelper.loadImage(holder.itemBinding.avatar, data.authorAvatar)

        holder.itemBinding.title.text = item.title
        holder.itemBinding.title.setTextColor(UiModeHelper.getTitleTextColor(holder.itemView.context))

        /**
         * priceTag is a pair whose first value is the primary price and second the secondary
         * price.
         */
        holder.itemBinding.priceTag.setData(
            PriceTagView.Data(
                isLockAll = data.isLockAll,
                shareLock = data.shareLock,
                viewsLock = data.viewVideoLock,
                priceLock = data.payLock,
                primaryPrice = data.priceTag.first,
                secondaryPrice = data.priceTag.second
            )
        )

        // The item is looked up again at click time, so the current list entry is used
        holder.itemView.setOnClickListener { view ->
            val currentPosition = holder.adapterPosition
            // NO_POSITION means the holder is no longer tied to an adapter item, for example after
            // removal, so the click is ignored.
            if (currentPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            currentList[currentPosition].clickAction?.onClick(view)
        }
    }

        /**
         * Every item uses the same layout, so viewType is not consulted.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontDetailViewHolder {
        return FontDetailViewHolder(
            FontDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }
}
