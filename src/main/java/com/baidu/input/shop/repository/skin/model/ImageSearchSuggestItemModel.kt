package com.baidu.input.shop.repository.skin.model

/** A word that the DIY skin's picture search suggests. */
data class ImageSearchSuggestItemModel(val word: String)
