/*
 * Binds one dynamic data item into an inflated card: title, image, a translucent rounded shadow,
 * and an arc stroke on the pin image. Both the shadow and the stroke are tinted by a board color
 * read from the item's extra map. The pin drawable is created once and reused on later binds. A
 * click runs the item's action, then tracking.
 */
package com.baidu

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.baidu.input.shopbase.dynamic.UiModeHelper
import com.baidu.input.shop.utils.ImageHelper
import com.baidu.input.shopbase.extensions.dpToPx

class ResourceItemViewHolder(
    context: Context,
    parent: ViewGroup? = null,
) : BaseViewHolder3<DynamicDataItem>() {
    private val binding = SkinStickerPackBinding.inflate(LayoutInflater.from(context), parent, false)
    private val view: View = binding.root

    override fun getRootView(): View = view

    override fun bind(t: DynamicDataItem) {
        val resourceData = t
        super.bind(t)
        val boardColor = resolveBoardColor(resourceData)
        val title = resourceData.title
        val url = resourceData.resourcePngOrGif

        binding.titleView.text = title
        binding.titleView.setTextColor(UiModeHelper.getTitleTextColor(getRootView().context))

        ImageHelper.loadImage(binding.imageView, url)

        // A fully transparent board color clears the shadow, so a shadow from an earlier bind on
        // this holder does not linger.
        if (Color.alpha(boardColor) != 0) {
            val backgroundDrawable = GradientDrawable().apply {
                isFilterBitmap = true
                // 0.40f * 255 is 102.0, so withAlpha receives 102.
                setColor(withAlpha(boardColor, (0.40f * 255).toInt()))
                cornerRadius = 5f.dpToPx()
            }

            binding.shadowView.background = backgroundDrawable
        } else {
            binding.shadowView.background = null
        }

        var originBackground = binding.pinImageView.background

        // Reusing an existing ArcStrokeDrawable stops each rebind from allocating a new one.
        if (originBackground is ArcStrokeDrawable == false) {
            originBackground = createStrokeDrawable()
            binding.pinImageView.background = originBackground
        }

        if (Color.alpha(boardColor) == 0) {
            (originBackground as ArcStrokeDrawable).paint.color = Color.WHITE
        } else {
            (originBackground as ArcStrokeDrawable).paint.color = boardColor
        }

        binding.root.setOnClickListener {
            onItemClick(resourceData, it)
        }
    }

    private fun resolveBoardColor(model: DynamicDataItem): Int {
        // extra!! throws if the item has no extra map. A missing, non-map or non-string entry
        // gives null and so the default.
        val colorData = (model.extra!!["color"] as? Map<*, *>)?.get("board_color") as? String

        // Parsed through Long so eight hex digits fit, then toInt keeps the low 32 bits. A
        // six-digit value such as "FF0000" gets alpha 0, which means no shadow and a white stroke.
        // Unparsable text falls back to the default.
        return try {
            (colorData.takeIf { it.isNullOrBlank() == false } ?: "FF298FFF").toLong(16).toInt()
        } catch (e: Exception) {
            "FF298FFF".toLong(16).toInt()
        }
    }

    private fun createStrokeDrawable(): ArcStrokeDrawable {
        val drawable = ArcStrokeDrawable()
        drawable.paint.style = Paint.Style.STROKE
        drawable.paint.strokeWidth = 2f.dpToPx()
        drawable.paint.strokeCap = Paint.Cap.ROUND
        drawable.startAngle = 60f
        drawable.sweepAngle = -240f

        return drawable
    }

    companion object {
        fun onItemClick(model: DynamicDataItem, view: View) {
            model.clickAction?.onClick(view)
            ShopDynamicTracker.INSTANCE.trackItemClick(model)
        }
    }
}
