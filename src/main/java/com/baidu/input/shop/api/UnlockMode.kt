package com.baidu.input.shop.api

/** How a shop item is unlocked: not said, by paying, by watching a video ad, or by sharing. */
enum class UnlockMode(val value: Int) {
    UNDEFINED(0),
    PAY(1),
    VIDEO(2),
    SHARE(3);

    companion object {
        /** The mode stored as [value]; UNDEFINED for a value that names none. */
        fun fromValue(value: Int): UnlockMode = values().firstOrNull { it.value == value } ?: UNDEFINED
    }
}
