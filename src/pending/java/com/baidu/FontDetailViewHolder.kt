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
import com.baidu.input.shopbase.utils.ImageHelper

class FontDetailViewHolder(context: Context, parent: ViewGroup? = null) : BaseViewHolder() {

    /**
     * attachToParent is false, so parent only supplies layout params and the view is not attached
     * here.
     */
    val binding = FontDetailBinding.inflate(
        LayoutInflater.from(context),
        parent,
        false
    )
    val root: ConstraintLayout = binding.root

    override val view: View
        get() = root

    override fun bind(data: Any) {
        // Callers must pass a DynamicDataItem; anything else throws ClassCastException.
        bindResource(data as DynamicDataItem)
    }

    override fun bindResource(data: DynamicDataItem) {
        super.bindResource(data)

        // Throws NullPointerException when parseData returns null.
        val model: FontDetailResourceModel = data.parseData(FontDetailResourceModel::class.java)!!
        ImageHelper.loadImage(binding.image, data.resourcePngOrGif)
        ImageHelper.loadImage(binding.avatar, model.authorAvatar)

        binding.title.text = data.title
        // Colour is read on every bind rather than cached.
        binding.title.setTextColor(
            UiModeHelper.getTitleTextColor(
                binding.title.context
            )
        )
        binding.priceTag.data = PriceTagView.Data(
            isOfficial = model.isLockAll,
            wechatShare = model.shareLock,
            playVideo = model.viewVideoLock,
            coinCost = model.payLock,
            displayPrice = model.priceTag.displayPrice,
            originalPrice = model.priceTag.originalPrice
        )

        // Rebinding replaces the listener, so clicks always use the latest item.
        binding.root.setOnClickListener {
            onItemClick(data, it)
        }
    }

    private fun onItemClick(data: DynamicDataItem, view: View) {
        data.clickAction?.onClick(view)

        ShopDynamicTracker.trackItemClick(data)
    }
}
