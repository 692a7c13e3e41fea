/*
 * Moshi-mapped recommendation block for a sticker detail page: a style template number from
 * "recommand_type" plus its lists under "items".
 */
package com.baidu.input.shopbase.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StickerDetailRecommendModel(
    //推荐样式模版
    @Json(name = "recommand_type")
    val recommendType: Int,
    //推荐列表条目
    @Json(name = "items")
    val stickerListItem: StickerListItem,
) {
    companion object
}
