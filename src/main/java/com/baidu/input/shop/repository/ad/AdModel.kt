package com.baidu.input.shop.repository.ad

import com.baidu.JsonClass
import com.baidu.Named
import com.baidu.input.shopbase.repository.model.DynamicItemModel

/**
 * Absent JSON fields take these defaults; explicit nulls are rejected during parsing.
 */
@JsonClass(generateAdapter = true)
data class AdModel(
        @Named(name = "description")
        val description: String = "",
        @Named(name = "mark")
        val mark: String = "",
        @Named(name = "items")
        val items: List<DynamicItemModel.DynamicItemData> = emptyList()
)
