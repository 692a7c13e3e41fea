package com.baidu.input.shop.mycenter.goods.model

import com.baidu.input.shopbase.utils.AccountUtils
import com.squareup.moshi.Json

/** Goods of one kind to take off the user's purchase records: the kind (0 font, 1 skin, 12 AI avatar) and their tokens. */
data class DeleteGoodsItem(
    @Json(name = "type")
    val type: Int,
    @Json(name = "tokens")
    val tokens: List<String>
)

/** The request that takes goods off the signed-in user's purchase records. */
data class DeleteGoodsRequest(
    @Json(name = "items")
    val items: List<DeleteGoodsItem>,
    @Json(name = "uid")
    val uid: String = if (AccountUtils.isLoggedIn()) AccountUtils.getUid() else ""
)
