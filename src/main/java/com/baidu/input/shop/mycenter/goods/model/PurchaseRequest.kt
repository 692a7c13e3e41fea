package com.baidu.input.shop.mycenter.goods.model

import com.baidu.input.shopbase.utils.AccountUtils
import com.squareup.moshi.Json

/** The request of the user's purchased goods: the signed-in user's id, empty when signed out. */
data class PurchaseRequest(
    @Json(name = "uid")
    val uid: String = if (AccountUtils.isLoggedIn()) AccountUtils.getUid() else ""
)
