package com.baidu.input.shop.api

/** How a shop item is unlocked: not said, by paying, by watching a video ad, or by sharing. */
enum class UnlockMode {
    UNDEFINED,
    PAY,
    VIDEO,
    SHARE
}
