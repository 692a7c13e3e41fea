/*
 * Holds one ad payload read by Moshi: a description, a mark and a list of dynamic item data, each
 * defaulting to empty when absent.
 */
package com.baidu.input.shop.repository.ad

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.baidu.input.shopbase.repository.model.DynamicItemModel

@JsonClass(generateAdapter = true)
data class AdModel(
        @Json(name = "description")
        val description: String = "",
        @Json(name = "mark")
        val mark: String = "",
        @Json(name = "items")
        val items: List<DynamicItemModel.DynamicItemData> = emptyList()
)
