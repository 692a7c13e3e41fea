package com.baidu.input.shop.repository.skin.model

/** A word that the DIY skin's picture search suggests, with a picture that it finds. */
data class ImageSearchSuggestItemModel(val title: String, val imageUrl: String)
