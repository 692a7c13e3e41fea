package com.baidu.input.ad.api.loader

/**
 * What one ad request asks of one ad source: [id] is the source's type code (such as 2 or 4),
 * [codeId] the ad slot code at that source, the wanted size in pixels when known and the bid
 * [price] from the strategy. [pd] marks a preferred-deal (PD) request; [extra] carries any data
 * a loader wants to pass along with the request.
 */
data class AdParam(
    val id: Int,
    val codeId: String? = null,
    val width: Int? = null,
    val height: Int? = null,
    val price: Int? = null
) {
    var pd: Boolean = false
    var extra: Any? = null
}
