/*
 * Holds a skin category read from JSON with its id, name and child tabs under "children", each tab
 * with its own id and name; tabs default to empty.
 */
package com.baidu.input.shop.repository.skin.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class SkinCategoryDetailTabModel(
    @param:Json(name = "children") val tabs: List<Tab> = listOf(),
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "name") val name: String
) {
    @JsonClass(generateAdapter = true)
    data class Tab(
        @param:Json(name = "id") val id: Int,
        @param:Json(name = "name") val name: String
    )
}
