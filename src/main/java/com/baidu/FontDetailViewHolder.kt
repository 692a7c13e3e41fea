/*
 * Fills a font-detail item view from a DynamicDataItem. bindResource parses the item into a
 * FontDetailResourceModel and loads the preview and author images. It also colours the title for
 * the current UI mode, passes lock flags and prices to the price tag, and sets a click that runs
 * the item's action and then tracks it.
 */
package com.baidu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.dynamic.base.resource.parser.FontDetailResourceModel
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView
import com.baidu.input.shop.utils.ImageHelper

class FontDetailViewHolder(context: Context, parent: ViewGroup? = null) : BaseViewHolder3<DynamicDataItem>() {

    /**
     * Not attached to parent at inflation, so whoever owns the holder adds the root view.
     */
    val binding = ItemBinding3.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
    val root: ConstraintLayout = binding.root

    override fun getRootView(): View = root

    override fun bind(t: DynamicDataItem) {
        bindResource(t)
    }

    fun bindResource(data: DynamicDataItem) {
        super.bind(data)

        // The item must parse into this model; a null result throws here before any view is
        // filled.
        val model: FontDetailResourceModel = data.parseData(FontDetailResourceModel::class.java)!!
        ImageHelper.loadImage(binding.image, data.resourcePngOrGif)
        ImageHelper.loadImage(binding.avatar, model.authorAvatar)

        binding.title.text = data.title
        binding.title.setTextColor(
            UiModeHelper.getTitleTextColor(
                binding.title.context
            )
        )
        binding.priceTagView.setData(
            PriceTagView.PriceTagData(
                model.isLockAll,
                model.shareLock,
                model.viewVideoLock,
                model.payLock,
                model.priceTag.currentPrice,
                model.priceTag.originalPrice
            )
        )

        // The listener is replaced on every bind, so a reused holder always reports the item bound
        // last.
        binding.root.setOnClickListener {
            onItemClick(data, it)
        }
    }

    private fun onItemClick(data: DynamicDataItem, view: View) {
        // A missing action is skipped, but the click is still tracked.
        data.clickAction?.onClick(view)

        ShopDynamicTracker.INSTANCE.trackItemClick(data)
    }
}
