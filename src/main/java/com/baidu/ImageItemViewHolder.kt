/*
 * Shows one dynamic item as an image with a title, and Grid3Module uses it as a grid slot. bind
 * loads the image, sets the title text and color, and wires click and long-click to the companion
 * handlers. Those handlers run the item's clickAction, and a plain click is also reported to
 * ShopDynamicTracker.
 */
package com.baidu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shop.utils.ImageHelper

class ImageItemViewHolder(
    context: Context, group: ViewGroup? = null,
) : BaseViewHolder3<DynamicDataItem>() {

    companion object {
        fun handleLongClick(item: DynamicDataItem, view: View): Boolean {
            AppMethodBeat.i(88606)
            // Consumed only when the item carries a click action
            val handled = item.clickAction?.onLongClick(view) != null
            AppMethodBeat.o(88606)
            return handled
        }

        fun handleClick(item: DynamicDataItem, view: View) {
            AppMethodBeat.i(88598)
            item.clickAction?.onClick(view)
            // Tracking runs even when the item has no clickAction.
            ShopDynamicTracker.INSTANCE.trackItemClick(item)
            AppMethodBeat.o(88598)
        }
    }

    private val binding: ImageItemBinding = ImageItemBinding
        .inflate(LayoutInflater.from(context), group, false)

    override fun getRootView(): View = binding.root

    override fun bind(t: DynamicDataItem) {
        AppMethodBeat.i(88586)
        super.bind(t)
        // The image view's tag remembers the last loaded source, so rebinding the same one skips
        // the reload; binding "a.png" twice loads it only once.
        if (t.resourcePngOrGif != binding.imageView.tag) {
            ImageHelper.loadImage(binding.imageView, t.resourcePngOrGif)
            binding.imageView.tag = t.resourcePngOrGif
        }
        binding.titleView.text = t.title
        val context = getRootView().context
        // The color is looked up from the view's context on every bind instead of being cached.
        binding.titleView.setTextColor(UiModeHelper.getTitleTextColor(context))
        // Listeners are replaced on each bind, so they capture the item now shown rather than a
        // previous one.
        getRootView().setOnClickListener { handleClick(t, it) }
        getRootView().setOnLongClickListener { handleLongClick(t, it) }
        AppMethodBeat.o(88586)
    }

    fun setTextVisible(visible: Boolean) {
        AppMethodBeat.i(88591)
        binding.titleView.visibility = if (visible) View.VISIBLE else View.GONE
        AppMethodBeat.o(88591)
    }
}
