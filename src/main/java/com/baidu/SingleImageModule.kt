/*
 * Renders a dynamic module made of one picture, taken from the first of its items. On bind it
 * draws the picture from a cached file path if the item already has one. Otherwise it has the
 * image loader fetch the item's url, stores the resulting path on the item, and draws once the
 * file is ready. bindImage chooses between two layouts by aspect ratio, and a click on the row
 * runs the first item's click action.
 */
package com.baidu

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.common.imageloader.ImageType
import com.baidu.input.shopbase.dynamic.module.DynamicModuleType
import com.baidu.input.shopbase.repository.model.DynamicDetailModuleModel
import java.io.File

class SingleImageModule(
    override val moduleType: DynamicModuleType,
    private val itemData: List<DynamicDataItem>,
    private var detailModel: DynamicDetailModuleModel?
) :
    DynamicModule() {
    override val model: DynamicDetailModuleModel?
        get() = detailModel

    override val items: List<DynamicDataItem>
        get() = itemData

    init {
        AppMethodBeat.i(97554)
        AppMethodBeat.o(97554)
    }

    override fun bindViewHolder(dynamicViewHolder3: DynamicViewHolder) {
        AppMethodBeat.i(97572)
        val singleImageViewHolder =
            dynamicViewHolder3 as BindingViewHolder7
        // The list must hold at least one item, or this throws IndexOutOfBoundsException.
        val item = items[0]
        val resourcePngOrGifFilePath = item.resourcePngOrGifFilePath
        // A module from the server names its picture by url: the image loader fetches it as a
        // file, whose path the item then keeps for later binds.
        if (resourcePngOrGifFilePath.isNullOrBlank() && item.resourcePngOrGif.isNotBlank()) {
            ImageLoader.with(dynamicViewHolder3.itemView.context).setTag(item.resourcePngOrGif)
                .load(object : ImageLoadCallback {
                    override fun onImageReady(file: File, imageType: ImageType) {
                        // Saving the path means the next bind of this item takes the synchronous
                        // branch below instead of loading again.
                        item.resourcePngOrGifFilePath = file.path
                        Drawable.createFromPath(file.path)?.let { bindImage(singleImageViewHolder, it) }
                    }

                    // On failure the view keeps whatever it showed before.
                    override fun onImageFailed() {}
                })
        }
        // This tests the value read before the load started, so it never runs in the same bind as
        // the callback above; the two branches are mutually exclusive.
        if (!resourcePngOrGifFilePath.isNullOrBlank()) {
            val createFromPath = Drawable.createFromPath(items[0].resourcePngOrGifFilePath)
            if (createFromPath != null) {
                bindImage(singleImageViewHolder, createFromPath)
            }
        }
        // The listener reads the items when clicked, not when bound.
        dynamicViewHolder3.itemView.setOnClickListener { view -> handleItemClick(this, view) }
        AppMethodBeat.o(97572)
    }

    fun bindImage(
        singleImageViewHolder3: BindingViewHolder7,
        drawable: Drawable
    ) {
        AppMethodBeat.i(97589)
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        Log.d(
            "SingleImageModule",
            "image size: [" + intrinsicWidth + " x " + intrinsicHeight + "]"
        )
        // Images taller than 4:3 use the first style, others the second.
        if (intrinsicHeight.toFloat() / intrinsicWidth.toFloat() > 1.3333334f) {
            val constraintLayout =
                singleImageViewHolder3.binding.singleIvStyle1
            val layoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
            // A ratio string such as "300:500" makes ConstraintLayout size the view to the image's
            // own proportions.
            layoutParams.dimensionRatio =
                intrinsicWidth.toString() + ":" + intrinsicHeight
            constraintLayout.layoutParams = layoutParams
            // Style 1 is shown by making its container visible; each branch hides the other style,
            // so a recycled holder never shows both.
            singleImageViewHolder3.binding.container.visibility = View.VISIBLE
            singleImageViewHolder3.binding.singleIvStyle2.visibility = View.GONE
            singleImageViewHolder3.binding.singleIvStyle1.setImageDrawable(drawable)
            singleImageViewHolder3.binding.singleIvStyle1.invalidate()
            singleImageViewHolder3.binding.container.invalidate()
        } else {
            val acgifimageview2 =
                singleImageViewHolder3.binding.singleIvStyle2
            val layoutParams2 = acgifimageview2.layoutParams as ConstraintLayout.LayoutParams
            layoutParams2.dimensionRatio =
                intrinsicWidth.toString() + ":" + intrinsicHeight
            acgifimageview2.layoutParams = layoutParams2
            singleImageViewHolder3.binding.singleIvStyle2.setImageDrawable(drawable)
            singleImageViewHolder3.binding.container.visibility = View.GONE
            singleImageViewHolder3.binding.singleIvStyle2.visibility = View.VISIBLE
            singleImageViewHolder3.binding.singleIvStyle2.invalidate()
        }
        AppMethodBeat.o(97589)
    }

    companion object {
        /**
         * The first item's action is used; if there is none, the click does nothing.
         */
        fun handleItemClick(singleImageModule: SingleImageModule, view: View) {
            AppMethodBeat.i(97593)
            val clickAction = singleImageModule.items[0].clickAction
            clickAction?.onClick(view)
            AppMethodBeat.o(97593)
        }
    }
}
