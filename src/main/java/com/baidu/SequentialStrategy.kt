package com.baidu

import android.app.Activity
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.strategy.TimeOutAdStrategy

/**
 * Asks the sources of the request one at a time, in the order the request lists them: the next
 * one only after the one before failed, so the first ad that comes wins.
 */
internal class SequentialStrategy(
    loaders: List<AdLoader>,
    timeOut: Long,
    callback: AdCallback2
) : TimeOutAdStrategy(loaders, timeOut, callback) {

    private var activity: Activity? = null
    private val waiting = ArrayDeque<AdParam>()

    override fun requestAds(activity: Activity, adRequest: AdSlotBundle) {
        this.activity = activity
        val params = adRequest.ads.orEmpty().filterNotNull().filter { getLoader(it.id) != null }
        waiting.addAll(params.drop(1))
        super.requestAds(activity, AdSlotBundle(adRequest.slot, params.take(1), null, null, null, null))
    }

    override fun offerResult(result: AdBaseWrapper) {
        super.offerResult(result)
        val activity = activity ?: return
        if (!result.isAutoShow) {
            // The next source is counted in before this failure is judged, so the request goes
            // on instead of ending as failed.
            val next = waiting.removeFirstOrNull() ?: return
            expectedCount += 1
            loadOne(activity, getLoader(next.id)!!, next)
        }
    }

    override fun cancel(reason: String) {
        super.cancel(reason)
        waiting.clear()
        activity = null
    }

    override fun getStrategyName(): String = "顺序"
}
