package com.baidu.input.shopbase.dynamic.base.delegate

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.DynamicDataItem
import com.baidu.ShopItemKeys
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dp

/** A sticker pack shown in full width: its cover and its name. */
class StickerPackExposeViewDelegate(
    context: Context,
    parent: ViewGroup,
    private val expose: Boolean = false
) {
    private val cover = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
    private val title = TextView(context).apply {
        textSize = 15f
        setPadding(12.dp, 0, 0, 0)
    }

    val view: LinearLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(cover, LinearLayout.LayoutParams(64.dp, 64.dp))
        addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows the pack of [item]; an exposed pack is counted as shown. A touch opens the pack. */
    fun updateData(item: DynamicDataItem) {
        ImageHelper.loadImage(cover, item.resourcePngOrGif)
        title.text = item.title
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
