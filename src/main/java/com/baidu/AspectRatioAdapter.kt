/*
 * Shows a list of image items in a RecyclerView, with one view holder type for every position, and
 * sizes each image to the width:height ratio stored in the item's data map. onCreateViewHolder
 * inflates the binding, and onBindViewHolder casts each holder to ImageViewHolder and passes it to
 * bindImage. bindImage loads the image resource, then rewrites the container's constraints. The
 * item count comes from the list held by the BaseListAdapter base, which compares items through
 * TabItemDiffCallback.
 */
package com.baidu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shop.utils.ImageHelper

class AspectRatioAdapter : BaseListAdapter<DynamicDataItem, RecyclerView.ViewHolder>(TabItemDiffCallback()) {

    class ImageViewHolder(val binding: SearchResultSkinDiyImageBinding) :
        RecyclerView.ViewHolder(binding.rootView)

    fun bindImage(holder: ImageViewHolder, position: Int) {
        AppMethodBeat.i(122318)
        // set aspect ratio
        val binding = holder.binding
        val item = getItemAt(position)

        ImageHelper.loadImage(binding.image, item.resourcePngOrGif)

        /**
         * Both keys must be present and hold Int values, or these lines throw. For example, width
         * 3 and height 4 give the ratio string "3:4".
         */
        val width = item.data!!["width"] as Int
        val height = item.data!!["height"] as Int
        val constraintSet = ConstraintSet()
        /**
         * Cloning the container's current constraints first means only the image's ratio changes
         * when the set is applied back.
         */
        constraintSet.clone(binding.container)
        constraintSet.setDimensionRatio(binding.image.id, String.format("%d:%d", width, height))
        constraintSet.applyTo(binding.container)
        AppMethodBeat.o(122318)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        AppMethodBeat.i(122330)
        // The cast holds because onCreateViewHolder only ever builds ImageViewHolder, whatever the
        // view type.
        bindImage(holder as ImageViewHolder, position)
        AppMethodBeat.o(122330)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        AppMethodBeat.i(122303)
        // inflate layout
        val buddy = SearchResultSkinDiyImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = ImageViewHolder(buddy)
        AppMethodBeat.o(122303)
        return holder
    }

    init {
        AppMethodBeat.i(122298)
        AppMethodBeat.o(122298)
    }

    override fun getItemCount(): Int {
        AppMethodBeat.i(122321)
        val count = currentList.size
        AppMethodBeat.o(122321)
        return count
    }
}
