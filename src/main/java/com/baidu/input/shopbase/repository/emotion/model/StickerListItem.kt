/*
 * Holds the two lists found under a recommendation's "items"; when a JSON key is missing, the
 * generated adapter leaves that list as an empty list.
 */
package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.input.shopbase.repository.model.DynamicItemModel

@JsonClass(generateAdapter = true)
class StickerListItem(
    //表情包列表
    @Json(name = "sticker")
    val stickerList: List<DynamicItemModel> = emptyList(),
    //表情包套组列表
    @Json(name = "sticker_pack")
    val stickerPackList: List<DynamicItemModel> = emptyList(),
)
