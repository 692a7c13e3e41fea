package com.baidu.input.shopbase.dynamic.base.resource

/** What a click on a shop resource opens. */
enum class DynamicResourceClickType {
    NONE,
    SKIN_DETAILS,
    FONT_DETAILS,
    EMOTICON_DETAILS,
    STICKER_DETAILS,
    STICKER_PACK_DETAILS,
    APP_DETAILS,
    CLIENT_PAGE,
    CLIENT_URL,
    CUSTOM_PAGE,
    DOWNLOAD,
    FEED_AD;

    /** The number that the shop's statistics give this click type: its position above. */
    val value: Int
        get() = ordinal
}
