package com.baidu.input.shop.api.model

import com.baidu.input.shopbase.repository.model.DynamicItemModel
import com.squareup.moshi.Json

/** The sticker detail page's answer: the sticker, the packs recommended with it, other stickers. */
class StickerDetailPageModel(
    @Json(name = "detail") val detail: StickerDetailModel? = null,
    @Json(name = "recommend") val recommend: List<DynamicItemModel>? = null,
    @Json(name = "others") val others: List<DynamicItemModel>? = null
)
