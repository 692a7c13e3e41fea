package com.baidu.input.shop.repository.skin.model

/** A picture filter of the DIY skin editor: its id, name, thumbnail and colour lookup table. */
data class ImageFilterModel(
    val id: Int,
    val name: String,
    val thumbnailUrl: String,
    val lutUrl: String
)
