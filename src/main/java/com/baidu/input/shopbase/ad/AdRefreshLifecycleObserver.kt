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
    private val context: Activity,
    private val adContainer: ViewGroup,
    private val position: Int,
    private val onAdShow: (() -> Unit)? = null,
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
        controller = FeedAdHelper.loadFeedAd(context, adContainer, position, onAdShow)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        controller?.release()
        controller = null
    }
}
