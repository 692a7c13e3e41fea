/*
 * Binds one font-detail item from a dynamic shop list into an inflated GridItemBinding.
 * bindViewHolder lets the base class bind first, then reads the item's payload as a
 * FontDetailResourceModel to fill the preview image, author avatar, title and price tag. It then
 * installs a click listener that runs the item's own click action and reports the click.
 * getContentView gives the base class the same root view.
 */
package com.baidu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shopbase.dynamic.base.resource.parser.FontDetailResourceModel
import com.baidu.input.shopbase.dynamic.base.view.PriceTagView
import com.baidu.input.shopbase.utils.ImageHelper
import com.baidu.input.shopbase.widget.ClipContentFrameLayout

class FontDetailViewHolder2(
    context: Context,
    parent: ViewGroup? = null
) : DynamicViewHolder() {

    /**
     * Inflated with attachToRoot false, so the caller decides where the root is added.
     */
    private val binding: GridItemBinding = GridItemBinding.inflate(LayoutInflater.from(context), parent, false)
    private val root: ClipContentFrameLayout = binding.root

    init {
        AppMethodBeat.i(87932)
        AppMethodBeat.o(87932)
    }

    fun getBinding(): GridItemBinding {
        return binding
    }

    fun getRoot(): ClipContentFrameLayout {
        return root
    }

    override fun bindViewHolder(resourceData: DynamicDataItem) {
        AppMethodBeat.i(87945)
        super.bindViewHolder(resourceData)
        // The cast throws ClassCastException if parseData returns anything other than a
        // FontDetailResourceModel.
        val fontDetailResourceModel = resourceData.parseData(FontDetailResourceModel::class.java) as FontDetailResourceModel
        ImageHelper.showImage(binding.image, resourceData.getResourcePngOrGif())
        ImageHelper.showImage(binding.avatar, fontDetailResourceModel.getAuthorAvatar())
        binding.title.text = resourceData.getTitle()
        binding.title.setTextColor(UiModeHelper.getTitleTextColor(binding.title.context))
        // Lock flags and prices are passed by position, so their order must match the PriceTagData
        // constructor.
        binding.priceTagView.setData(PriceTagView.PriceTagData(
                fontDetailResourceModel.isLockAll,
                fontDetailResourceModel.getShareLock(),
                fontDetailResourceModel.getViewVideoLock(),
                fontDetailResourceModel.getPayLock(),
                fontDetailResourceModel.getPriceTag().getPrice(),
                fontDetailResourceModel.getPriceTag().getOriginalPrice()
        ))
        // The listener is replaced on every bind, so a reused view acts on the item it was bound
        // to last.
        binding.root.setOnClickListener { view -> handleClick(resourceData, view) }
        AppMethodBeat.o(87945)
    }

    override fun getContentView(): View {
        AppMethodBeat.i(87956)
        val root = getRoot() as View
        AppMethodBeat.o(87956)
        return root
    }

    companion object {

        /**
         * The click is tracked even when the item has no click action.
         */
        private fun handleClick(data: DynamicDataItem, v: View) {
            AppMethodBeat.i(87952)
            val clickAction = data.getClickAction()
            clickAction?.onClick(v)
            ShopDynamicTracker.trackItemClick(data)
            AppMethodBeat.o(87952)
        }
    }


}
