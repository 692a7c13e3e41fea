package com.baidu.input.mobsdk.impl.provider.feedad

/**
 * 信息流广告的失败原因，交给 NativeAdListener.onNativeFail
 */
enum class FeedAdError(val code: Int, val message: String) {
    /** 广告落地页被关闭 */
    LP_CLOSED(-1001, "landing page closed")
}
