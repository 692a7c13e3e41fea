/*
 * Holds the current and pending interstitial ads. On reset it releases both, clears them, and
 * reports the inactive state through notifyAdStateChanged.
 */
package com.baidu.input.ad.impl.interstitial

import com.baidu.AppStateHolder
import com.baidu.InterstitialAdComponent
import com.baidu.InterstitialAdService
import com.baidu.TextReceiver

class InterstitialAdServiceImp : AppStateHolder(), InterstitialAdService {
    var currentAd: TextReceiver? = null
    private var pendingAd: TextReceiver? = null

    private val interstitialAdComponent: InterstitialAdComponent by lazy {
        InterstitialAdComponent()
    }

    override fun reset(reason: String) {
        // Release runs before the references are nulled, so neither held ad is lost unreleased.
        currentAd?.release()
        pendingAd?.release()
        pendingAd = null
        currentAd = null
        notifyAdStateChanged(false)
    }

    open fun notifyAdStateChanged(isActivated: Boolean) {
    }

    companion object
}
