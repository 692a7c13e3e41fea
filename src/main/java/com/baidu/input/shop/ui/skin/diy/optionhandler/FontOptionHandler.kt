package com.baidu.input.shop.ui.skin.diy.optionhandler

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.baidu.BaseSkinViewHolder
import com.baidu.DownloadItemViewHolder
import com.baidu.OptionItem2
import com.baidu.SkinDiyFontOptionBinding
import com.baidu.SkinDiyOptionDelegate
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.ui.skin.diy.SkinDiyViewModel
import com.baidu.input.shop.utils.ImageHelper

/** 字体页: the fonts of the keys' labels, each shown by its sample in a font item. */
class FontOptionHandler(viewModel: SkinDiyViewModel) :
    SkinDiyOptionDelegate(SkinDiyOptionCategory.FONT, viewModel) {

    override fun createOptionViewHolder(parent: ViewGroup): BaseSkinViewHolder =
        DownloadItemViewHolder(SkinDiyFontOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindOptionViewHolder(holder: BaseSkinViewHolder, item: OptionItem2, position: Int, placeholder: Boolean): Boolean {
        val option = item.option
        if (placeholder && option != null) {
            val image = (holder as DownloadItemViewHolder).binding.imageView
            image.setImageDrawable(ColorDrawable(ImageHelper.parseColor(option.value)))
            ImageHelper.load(image, option.value)
        }
        return false
    }
}
