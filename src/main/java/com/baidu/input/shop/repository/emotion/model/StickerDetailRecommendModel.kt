/*
 * Moshi-bound recommendation model holding an integer read from the "recommand_type" key and a
 * StickerListItem read from "items"; neither constructor parameter has a default value.
 */
package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.flywheel.trace.core.AppMethodBeat

@JsonClass(generateAdapter = true)
class StickerDetailRecommendModel(
    @Json(name = "recommand_type")
    val recommandType: Int,
    @Json(name = "items")
    val stickerListItem: StickerListItem
) {
    init {
        AppMethodBeat.i(65721)
        AppMethodBeat.o(65721)
    }

    companion object
}
