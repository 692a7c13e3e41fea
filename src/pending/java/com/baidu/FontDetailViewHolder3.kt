/*
 * Shows one font product as a grid item: title, price tag and preview image. The layout is
 * inflated once in the constructor, and getView returns its root. Each bindData call fills the
 * views from a data item whose parsed payload must be a font resource model. It also sets a click
 * that runs the item's action and records the click.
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
import com.baidu.input.shopbase.utils.ImageHelper

class FontDetailViewHolder3 constructor(context: Context, group: ViewGroup? = null) :
    BaseViewHolder3<DynamicDataItem3>() {
    val binding: ProductGridItemBinding
    val root: ConstraintLayout

    /**
     * Inflation uses attachToRoot false, so the parent, which may be null, only supplies layout
     * parameters and the caller adds the view.
     */
    init {
        AppMethodBeat.i(87985)
        val inflate =
            ProductGridItemBinding.inflate(LayoutInflater.from(context), group, false)
        this.binding = inflate
        val constraintLayout = this.binding.root
        this.root = constraintLayout
        AppMethodBeat.o(87985)
    }

    override fun getView(): View {
        AppMethodBeat.i(88012)
        val constraintLayout = this.root
        AppMethodBeat.o(88012)
        return constraintLayout as View
    }

    override fun bindData(dynamicDataItem3: DynamicDataItem3) {
        AppMethodBeat.i(88008)
        super.bindData(dynamicDataItem3)
        // The cast throws ClassCastException if the item's payload does not parse to a font
        // resource model.
        val parseData = dynamicDataItem3.parseData(FontDetailResourceModel::class.java) as FontDetailResourceModel
        this.binding.title.text = dynamicDataItem3.title
        // The color is looked up again on every bind from the view's context, so rebinding picks
        // up the current UI mode.
        this.binding.title.setTextColor(
            UiModeHelper.getTitleTextColor(
                this.root.context
            )
        )
        this.binding.priceTag.setData(
            PriceTagView.PriceTagData(
                parseData.isLockAll,
                parseData.shareLock,
                parseData.viewVideoLock,
                parseData.payLock,
                parseData.priceTag.currentPrice,
                parseData.priceTag.originalPrice
            )
        )
        ImageHelper.load(
            this.binding.image,
            dynamicDataItem3.resourcePngOrGif
        )
        // Each bind replaces the listener, so a recycled holder always acts on the item it shows
        // now.
        this.binding.root.setOnClickListener { view -> handleItemClick(dynamicDataItem3, view) }
        AppMethodBeat.o(88008)
    }

    companion object {
        /**
         * Tracking runs even when the item has no click action.
         */
        fun handleItemClick(dynamicDataItem3: DynamicDataItem3, view: View) {
            AppMethodBeat.i(88011)
            val clickAction = dynamicDataItem3.clickAction
            if (clickAction != null) {
                clickAction.onClick(view)
            }
            ShopDynamicTracker.trackItemClick(dynamicDataItem3)
            AppMethodBeat.o(88011)
        }
    }
}
