package com.baidu.input.imemember.api.enums

/** Where the member products are offered: the skin (and sticker) shop or the font shop. */
enum class ProductSourceEnum(val value: Int) {
    SKIN(1),
    FONT(2)
}
