package com.baidu.input.shopbase.stats

/** The kind of resource whose buy button a shop page shows ("BISParamShopBuyBtn"). */
enum class ShopParamShopBuyBtnType(val value: String) {
    SKIN("skin"),
    FONT("font"),
    EMOTICON("emoticon"),
    STICKER("sticker")
}
