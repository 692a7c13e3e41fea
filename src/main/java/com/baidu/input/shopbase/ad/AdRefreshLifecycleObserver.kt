package com.baidu.input.shopbase.ad

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.baidu.AdSwitch
import com.baidu.FeedAdController

/** Loads a page's feed ad again each time the page comes back, as the ad switch then says. */
class AdRefreshLifecycleObserver(
    private val activity: Activity,
    private val container: ViewGroup,
    private val adType: Int,
) : LifecycleObserver {
    private var controller: FeedAdController? = null
    private var started = false

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // The first resume follows the page's own load.
        if (!started) {
            started = true
            return
        }
        AdSwitch.getInstance().refresh()
        controller?.release()
        controller = FeedAdHelper.loadFeedAd(activity, container, adType)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        controller?.release()
        controller = null
    }
}
