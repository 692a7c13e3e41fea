package com.baidu.input.shop.api

/** The kinds of shop resources that an unlock record names, by the value the record stores. */
enum class ResourceType(val value: String) {
    SKIN("skin"),
    FONT("font"),
    STICKER_PACK("sticker_pack")
}
