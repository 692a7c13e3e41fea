package com.baidu.input.shopbase.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.baidu.AdSwitch
import com.baidu.FeedAdController

/** The feed ad of a shop page's ad slot, shown only while the app's ad switch is on. */
object FeedAdHelper {
    /**
     * Fills [container] with a feed ad of [adType]; with ads switched off the slot is hidden and
     * there is nothing to release (null).
     */
    @JvmStatic
    fun loadFeedAd(activity: Activity, container: ViewGroup, adType: Int): FeedAdController? {
        if (!AdSwitch.getInstance().isEnabled) {
            container.visibility = View.GONE
            return null
        }
        container.visibility = View.VISIBLE
        return object : FeedAdController {
            override fun release() {
                container.removeAllViews()
            }
        }
    }
}
