/*
 * Shows one dynamic shop item as an image over a title, built from an inflated FontItemBinding.
 * bind loads the item's picture and title and makes the whole row clickable.
 */
package com.baidu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.utils.ImageHelper

class ResourceViewHolder(context: Context, parent: ViewGroup? = null) : BaseViewHolder3<DynamicDataItem>() {
    private val binding: FontItemBinding

    private val rootLayout: LinearLayout

    init {
        AppMethodBeat.i(88031)
        binding = FontItemBinding.inflate(LayoutInflater.from(context), parent, false)
        rootLayout = binding.root
        AppMethodBeat.o(88031)
    }

    override fun getRootView(): LinearLayout = rootLayout

    companion object {
        /**
         * Runs the item's own click action, if it has one, and then records the click for
         * tracking, so a click is tracked even without an action.
         */
        fun onItemClick(data: DynamicDataItem, it: View) {
            AppMethodBeat.i(88059)
            data.clickAction?.onClick(it)
            ShopDynamicTracker.INSTANCE.trackItemClick(data)
            AppMethodBeat.o(88059)
        }
    }

    override fun bind(resourceData: DynamicDataItem) {
        AppMethodBeat.i(88052)
        // The base bind runs before the views are filled. A fresh listener replaces the old one on
        // every rebind, so the click always reports the current item.
        super.bind(resourceData)

        val imageView = binding.imageView
        ImageHelper.loadImage(imageView, resourceData.resourcePngOrGif)
        val titleView = binding.titleView
        titleView.text = resourceData.title
        binding.root.setOnClickListener { onItemClick(resourceData, it) }
        AppMethodBeat.o(88052)
    }
}
