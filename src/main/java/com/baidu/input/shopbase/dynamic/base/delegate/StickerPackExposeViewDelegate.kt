package com.baidu.input.shopbase.dynamic.base.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.DynamicDataItem
import com.baidu.PacketRecommendBinding
import com.baidu.ShopItemKeys
import com.baidu.input.shop.utils.ImageHelper

/** A sticker pack shown in full width: its name over its picture. */
class StickerPackExposeViewDelegate(
    context: Context,
    parent: ViewGroup,
    private val expose: Boolean = false
) {
    private val binding = PacketRecommendBinding.inflate(LayoutInflater.from(context), parent, false)

    val view: ConstraintLayout = binding.root.apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /** Shows the pack of [item]; an exposed pack is counted as shown. A touch opens the pack. */
    fun updateData(item: DynamicDataItem) {
        ImageHelper.loadImage(binding.packImage, item.resourcePngOrGif)
        binding.titleText.text = item.title
        view.setOnClickListener {
            ARouter.getInstance().build("/shop_sticker/sticker-pack-detail")
                .withString(ShopItemKeys.ID.key, item.id)
                .withString(ShopItemKeys.TITLE.key, item.title)
                .navigation(it.context)
        }
        if (expose) {
            item.reportStats()
        }
    }
}
