package com.baidu.input.shopbase.stats

/** Where a dynamic custom page was opened from ("BISParamDynamicFrom"). */
enum class ShopParamDynamicFrom(val value: String) {
    ACTIVITY("activity")
}
