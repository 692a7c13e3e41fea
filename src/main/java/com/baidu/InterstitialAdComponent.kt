package com.baidu

/**
 * The interstitial ads' component, made when the interstitial service first needs it.
 */
class InterstitialAdComponent
