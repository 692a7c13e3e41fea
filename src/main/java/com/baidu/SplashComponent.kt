package com.baidu

import com.baidu.input.ad.pangolin.imp.PangolinSplashLoader

/**
 * 开屏广告组件：开屏请求依次询问的广告加载器
 */
class SplashComponent {

    /** A new list of loaders for each request: the ad exchange's, then the Pangolin SDK's. */
    fun getLoaders(): List<AdLoader> = listOf(AdxSplashAd(), PangolinSplashLoader())
}
