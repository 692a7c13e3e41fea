package com.baidu.input.shop.api.model

/** What the input trial screen lets the user try, by the value its route carries. */
enum class TrialMode(val value: Int) {
    SKIN(0),
    FONT(1),
    EMOTICON(2),
    STICKER(3);

    companion object {
        /** The mode of [value]; null when the value names none. */
        fun fromValue(value: Int): TrialMode? = values().firstOrNull { it.value == value }
    }
}
