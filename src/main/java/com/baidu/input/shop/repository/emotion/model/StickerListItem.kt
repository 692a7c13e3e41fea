/*
 * Wraps the two DynamicItemModel lists found under the JSON keys "sticker" and "sticker_pack";
 * StickerListItemJsonAdapter fills them, and a missing key leaves its list empty through the
 * parameter default.
 */
package com.baidu.input.shop.repository.emotion.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.shopbase.repository.model.DynamicItemModel

@JsonClass(generateAdapter = true)
class StickerListItem(
    @Json(name = "sticker")
    val stickerList: List<DynamicItemModel> = emptyList(),
    @Json(name = "sticker_pack")
    val stickerPackList: List<DynamicItemModel> = emptyList()
) {
    init {
        AppMethodBeat.i(69254)
        AppMethodBeat.o(69254)
    }
}
