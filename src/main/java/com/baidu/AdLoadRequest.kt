/*
 * Extends AdBaseWrapper, passing the ad parameter, mode, priority and optional source id on
 * unchanged.
 */
package com.baidu

import com.baidu.input.ad.api.loader.AdParam

open class AdLoadRequest(
    adParam: AdParam,
    mode: Boolean,
    priority: Int,
    sourceId: String? = null
) : AdBaseWrapper(adParam, mode, priority, sourceId) {
    fun onAdEvent(message: AdDataBuilder) {}
}
