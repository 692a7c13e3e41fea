package com.baidu

import android.app.Activity
import com.baidu.input.ad.impl.strategy.AdRequestState

/**
 * How one ad request picks its ad among the loaders' results. [requestAds] starts it, the results
 * and the time limit ([onTimeout]) decide it; while [onBidFinished] holds, no decision is made
 * until [startBidding] or the time limit; [cancel] drops it and its listener.
 */
interface AdStrategy2 {
    val state: AdRequestState

    fun setState(state: AdRequestState)

    /** Whether the request is still loading, before a winner or an outcome. */
    fun isLoading(): Boolean = state == AdRequestState.LOADING || state == AdRequestState.LOAD_SUCCESS

    fun requestAds(activity: Activity, adRequest: AdSlotBundle)

    fun cancel(reason: String)

    fun onTimeout(): Boolean

    fun startBidding()

    fun onBidFinished()
}
