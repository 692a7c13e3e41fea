package com.baidu.input.shopbase.stats

/** The shop page that a display or stay event is about ("BISParamShopShowType"). */
enum class ShopParamShopShowType(val value: String) {
    SKIN_SHOP("skin_shop"),
    EMOTION_SHOP("emotion_shop"),
    FONT_SHOP("font_shop"),
    MY_CENTER_SHOP("my_center_shop")
}
