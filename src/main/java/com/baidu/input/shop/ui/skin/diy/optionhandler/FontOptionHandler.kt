package com.baidu.input.shop.ui.skin.diy.optionhandler

import com.baidu.SkinDiyOptionDelegate
import com.baidu.input.shop.repository.skin.model.SkinDiyOptionCategory
import com.baidu.input.shop.ui.skin.diy.SkinDiyViewModel

/** 字体页: the fonts of the keys' labels, each shown by its sample. */
class FontOptionHandler(viewModel: SkinDiyViewModel) :
    SkinDiyOptionDelegate(SkinDiyOptionCategory.FONT, viewModel)
