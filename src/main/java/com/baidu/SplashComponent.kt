package com.baidu

/**
 * 开屏广告组件：开屏请求依次询问的广告加载器
 */
class SplashComponent {

    /**
     * A new list of loaders for each request: the ad exchange's, then the Pangolin, mob and QQ
     * union SDKs' ([SplashLoaderListProvider]).
     */
    @Suppress("UNCHECKED_CAST")
    fun getLoaders(): List<AdLoader> = SplashLoaderListProvider().get() as List<AdLoader>
}
