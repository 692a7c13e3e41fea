/*
 * Shows one dynamic resource item as an image and a title, both inflated from the skin binding. A
 * click on the root view runs the item's click action and then records a click event for the same
 * item.
 */
package com.baidu

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shop.utils.ImageHelper

/**
 * 资源item
 */
class ResourceViewHolder2(context: Context, group: ViewGroup? = null) : BaseViewHolder3<DynamicDataItem>() {

    private val binding = DynamicViewSkinBinding.inflate(LayoutInflater.from(context), group, false)
    private val layout: LinearLayout = binding.root

    override fun getRootView(): LinearLayout {
        return layout
    }

    override fun bind(resourceData: DynamicDataItem) {
        super.bind(resourceData)
        // The image loads from resourcePngOrGif, the preview that the font converter may have
        // filled in.
        ImageHelper.loadImage(binding.image, resourceData.resourcePngOrGif)
        binding.title.text = resourceData.title
        binding.title.setTextColor(UiModeHelper.getTitleTextColor(binding.title.context))
        // The listener is set again on each bind, so a reused holder acts on the data it was bound
        // to most recently.
        binding.root.setOnClickListener {
            resourceData.clickAction?.onClick(it)
            ShopDynamicTracker.INSTANCE.trackItemClick(resourceData)
        }
    }
}
