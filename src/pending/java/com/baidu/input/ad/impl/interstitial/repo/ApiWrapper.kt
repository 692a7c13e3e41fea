/*
 * Exposes one InterstitialAdApi service, created from ApiRegistry on first access and reused
 * afterwards.
 */
package com.baidu.input.ad.impl.interstitial.repo

import com.baidu.ApiRegistry
import com.baidu.InterstitialAdApi

internal object ApiWrapper {
    val service: InterstitialAdApi by lazy { ApiRegistry.getInstance().create(InterstitialAdApi::class.java) }
}
