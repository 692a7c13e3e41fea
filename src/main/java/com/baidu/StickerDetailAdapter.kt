package com.baidu

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.baidu.input.shop.ui.sticker.detail.StickerDetailActivity
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dp

/** The other stickers under a sticker's detail: their pictures; a touch opens one's detail. */
class StickerDetailAdapter : ListAdapter<DynamicDataItem, StickerDetailAdapter.Holder>(DIFF) {

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val imageView = ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 80.dp)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return Holder(imageView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        ImageHelper.loadEmoticon(holder.imageView, item.resourcePngOrGif)
        holder.imageView.contentDescription = item.title
        holder.imageView.setOnClickListener {
            StickerDetailActivity.buildLauncher(it.context, item.id.orEmpty()).start(it.context)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<DynamicDataItem>() {
            override fun areItemsTheSame(oldItem: DynamicDataItem, newItem: DynamicDataItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: DynamicDataItem, newItem: DynamicDataItem) =
                oldItem == newItem
        }
    }
}
