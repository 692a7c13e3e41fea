package com.baidu.input.shop.repository.skin.model

/** A picture found by the DIY skin's picture search: its id, the picture and its thumbnail. */
data class ImageSearchResultItemModel(
    val id: String,
    val imageUrl: String,
    val thumbnailUrl: String
)
