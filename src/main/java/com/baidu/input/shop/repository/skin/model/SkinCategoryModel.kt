package com.baidu.input.shop.repository.skin.model

/**
 * The skin shop's categories: skins grouped by theme and by colour.
 */
data class SkinCategoryModel(
    val themes: List<Theme> = listOf(),
    val colors: List<Color> = listOf()
) {
    /** A theme category: its id, picture and name. */
    data class Theme(val id: Int, val image: String, val name: String)

    /** A colour category: its id, picture and name. */
    data class Color(val id: Int, val image: String, val name: String)
}
