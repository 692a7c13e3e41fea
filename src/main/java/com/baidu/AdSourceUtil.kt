package com.baidu

/**
 * The names of the ad sources by their code (the [com.baidu.input.ad.api.loader.AdParam.id] of a
 * request), as the ad logs show them.
 */
object AdSourceUtil {

    @JvmStatic
    fun getSourceName(sourceType: Int): String = when (sourceType) {
        1 -> "输入法"
        2 -> "网盟"
        3 -> "穿山甲"
        4 -> "优量汇"
        12 -> "ADX"
        else -> "source$sourceType"
    }
}
