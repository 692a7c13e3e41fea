package com.baidu.input.shopbase.stats

/**
 * How a shop resource is unlocked, as the shop's display statistics report it
 * ("BISParamUnlockMethod"); NO_DATA when the screen closed before it was known.
 */
enum class ShopParamUnlockMethodType {
    FREE,
    PAY,
    VIP,
    REWARD_VIDEO,
    NO_DATA
}
