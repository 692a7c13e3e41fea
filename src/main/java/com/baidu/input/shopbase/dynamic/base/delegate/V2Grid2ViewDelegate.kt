package com.baidu.input.shopbase.dynamic.base.delegate

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.DynamicDataItem
import com.baidu.ViewBinder2
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.extensions.dpToPx

/**
 * One cell of a two-column grid row: the item's picture over its title. A touch runs the item's
 * click action (its detail page).
 */
class V2Grid2ViewDelegate(context: Context, container: ViewGroup? = null) : ViewBinder2<DynamicDataItem>() {

    private val image = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val title = TextView(context).apply {
        textSize = 13f
        maxLines = 1
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(UiModeHelper.getTitleTextColor(context))
    }

    private val root = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100.dpToPx()))
        addView(title, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = 6.dpToPx()
        })
    }

    override fun getView(): View = root

    override fun bind(item: DynamicDataItem) {
        ImageHelper.loadImage(image, item.resourcePngOrGif)
        title.text = item.title ?: ""
        root.setOnClickListener { item.clickAction?.onClick(it) }
    }
}
