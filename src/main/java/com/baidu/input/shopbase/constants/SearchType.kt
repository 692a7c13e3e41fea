package com.baidu.input.shopbase.constants

/** The store that a search of the shop looks in; [tab] names it to the shop server. */
enum class SearchType(val tab: String) {
    SKIN("skin"),
    STICKER("sticker"),
    FONT("font")
}
