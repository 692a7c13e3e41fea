package com.baidu.input.shop.repository.skin.model

import com.baidu.JsonClass
import com.baidu.Named

@JsonClass(generateAdapter = true)
data class SkinCategoryDetailTabModel(
    @param:Named(name = "children") val tabs: List<Tab> = listOf(),
    @param:Named(name = "id") val id: Int,
    @param:Named(name = "name") val name: String
) {
    @JsonClass(generateAdapter = true)
    data class Tab(
        @param:Named(name = "id") val id: Int,
        @param:Named(name = "name") val name: String
    )
}
