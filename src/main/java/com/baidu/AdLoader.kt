package com.baidu

import android.app.Activity
import com.baidu.input.ad.api.loader.AdParam

/**
 * Loads one kind of ad ([adType]: 0 splash, 1 reward video, 2 feed, 3 interstitial, 4 draw,
 * 5 banner) from one ad source ([type], the source code that [AdParam.id] names). Every load ends
 * in one call of the callback, with a failed result ([AdBaseWrapper.create]) when no ad came.
 */
interface AdLoader {
    val adType: Int

    val type: Int

    /** The loader's name in the logs, such as "穿山甲-横幅". */
    val adKey: String
        get() = AdSourceUtil.getSourceName(type) + "-" + AdTypeNames.getTypeName(adType)

    fun loadAd(activity: Activity, param: AdParam, callback: (AdBaseWrapper) -> Unit)

    fun release()
}
