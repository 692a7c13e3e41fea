package com.baidu

/**
 * The names of the kinds of ad ([AdLoader.adType]) as the ad logs show them.
 */
object AdTypeNames {

    @JvmStatic
    fun getTypeName(adType: Int): String = when (adType) {
        0 -> "开屏"
        1 -> "激励视频"
        2 -> "信息流"
        3 -> "插屏"
        4 -> "Draw"
        5 -> "横幅"
        else -> "type$adType"
    }
}
