/*
 * Shows a list of font items from DynamicDataItem entries. onCreateViewHolder inflates
 * ItemBinding3 into a FontItemViewHolder. onBindViewHolder reads the item at the position from
 * getCurrentList(), parses it as a FontDetailResourceModel and fills the image, author avatar,
 * title and price tag. Item diffing goes through ItemDiffCallback2 via BaseListAdapter.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.dynamic.base.resource.parser.FontDetailResourceModel
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dpToPx

class FontListAdapter :
    BaseListAdapter<DynamicDataItem, FontListAdapter.FontItemViewHolder>(ItemDiffCallback2()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FontItemViewHolder {
        // Each AppMethodBeat.i is paired with an o using the same id before the method returns.
        AppMethodBeat.i(96938)
        val binding = ItemBinding3.inflate(LayoutInflater.from(parent.context), parent, false)
        val result = FontItemViewHolder(binding)
        AppMethodBeat.o(96938)
        return result
    }

    override fun onBindViewHolder(holder: FontItemViewHolder, position: Int) {
        AppMethodBeat.i(96946)
        // Both branches set the margin because holders are recycled, so a holder that was once at
        // position 0 would otherwise keep the 8dp start margin.
        if (position == 0) {
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            layoutParams.marginStart = 8.dpToPx()
        } else {
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).marginStart = 0
        }
        val dataItem = getCurrentList()[position]
        // The !! throws if parseData returns null, so every item here must carry font-detail data.
        val data = dataItem.parseData(FontDetailResourceModel::class.java)!!
        ImageHelper.loadImage(holder.itemBinding.image, dataItem.resourcePngOrGif)
        ImageHelper.loadImage(holder.itemBinding.avatar, data.authorAvatar)
        holder.itemBinding.title.text = dataItem.title
        holder.itemBinding.title.setTextColor(UiModeHelper.getTitleTextColor(holder.itemView.context))
        holder.itemBinding.priceTagView.setData(
            PriceTagView.PriceTagData(
                data.isLockAll,
                data.shareLock,
                data.viewVideoLock,
                data.payLock,
                data.priceTag.currentPrice,
                data.priceTag.originalPrice
            )
        )
        // The lambda captures the dataItem from this bind, so a click acts on the item most
        // recently bound to the holder; a null clickAction makes the click do nothing.
        holder.itemView.setOnClickListener {
            // 点击时使用绑定时的数据项
            dataItem.clickAction?.onClick(it)
        }
        AppMethodBeat.o(96946)
    }

    class FontItemViewHolder(val itemBinding: ItemBinding3) :
        RecyclerView.ViewHolder(itemBinding.root)
}
