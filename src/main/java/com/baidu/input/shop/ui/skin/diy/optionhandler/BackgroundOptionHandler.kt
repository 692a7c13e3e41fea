package com.baidu.input.shop.ui.skin.diy.optionhandler

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.BaseSkinViewHolder
import com.baidu.CheckViewHolder
import com.baidu.OptionItem2
import com.baidu.SkinDiyOptionDelegate
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.ui.skin.diy.SkinDiyViewModel
import com.baidu.input_vivo.R

/**
 * 背景页: the backgrounds, led by the entries that bring the user's own picture (the camera, the
 * album, the image search).
 */
class BackgroundOptionHandler(
    viewModel: SkinDiyViewModel,
    private val layoutManager: GridLayoutManager,
    private val recyclerView: RecyclerView
) : SkinDiyOptionDelegate(SkinDiyOptionCategory.BACKGROUND, viewModel) {

    private var onCameraClick: (() -> Unit)? = null
    private var onAlbumClick: (() -> Unit)? = null
    private var onSearchClick: (() -> Unit)? = null

    fun setOnCameraClickListener(listener: () -> Unit) {
        onCameraClick = listener
    }

    fun setOnAlbumClickListener(listener: () -> Unit) {
        onAlbumClick = listener
    }

    fun setOnSearchClickListener(listener: () -> Unit) {
        onSearchClick = listener
    }

    override fun getItems(categoryName: String): List<OptionItem2> =
        if (categoryName.isEmpty()) listOf(OptionItem2(TYPE_CAMERA), OptionItem2(TYPE_ALBUM), OptionItem2(TYPE_SEARCH)) else emptyList()

    override fun bindOptionViewHolder(holder: BaseSkinViewHolder, item: OptionItem2, position: Int, placeholder: Boolean): Boolean {
        if (item.option != null) {
            return super.bindOptionViewHolder(holder, item, position, placeholder)
        }
        val binding = (holder as CheckViewHolder).binding
        binding.imageView.setImageResource(when (item.type) { TYPE_CAMERA -> R.drawable.ic_skin_diy_camera; TYPE_ALBUM -> R.drawable.ic_skin_diy_album; else -> R.drawable.ic_skin_diy_search })
        binding.checkImageView.visibility = android.view.View.GONE
        binding.progressContainer.visibility = android.view.View.GONE
        holder.itemView.setOnClickListener {
            when (item.type) {
                TYPE_CAMERA -> onCameraClick?.invoke()
                TYPE_ALBUM -> onAlbumClick?.invoke()
                TYPE_SEARCH -> onSearchClick?.invoke()
            }
        }
        return true
    }

    companion object {
        const val TYPE_CAMERA = 1
        const val TYPE_ALBUM = 2
        const val TYPE_SEARCH = 3
    }
}
