package com.baidu.input.ad.impl.interstitial

import com.baidu.AppStateHolder
import com.baidu.FeedAdController
import com.baidu.FeedAdHolder
import com.baidu.InterstitialAdComponent
import com.baidu.InterstitialAdService

class InterstitialAdServiceImp : AppStateHolder(), InterstitialAdService {
    var currentAd: FeedAdController? = null
    private var pendingAd: FeedAdHolder? = null

    private val interstitialAdComponent: InterstitialAdComponent by lazy {
        InterstitialAdComponent()
    }

    /**
     * Both ads are released before their fields are cleared. When nothing is held, the releases
     * are skipped and only the false notification runs.
     */
    override fun reset(reason: String) {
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
