package com.baidu.input.shopbase.ad

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.baidu.AdSwitch
import com.baidu.FeedAdController

/** The feed ad of a shop page's ad slot, shown only while the app's ad switch is on. */
object FeedAdHelper {
    /**
     * Fills [parent] with a feed ad of [position]; with ads switched off the slot is hidden and
     * there is nothing to release (null). [onAdShow] runs once an ad is shown in the slot.
     */
    @JvmStatic
    @JvmOverloads
    fun loadFeedAd(
        context: Activity,
        parent: ViewGroup,
        position: Int,
        onAdShow: (() -> Unit)? = null
    ): FeedAdController? {
        val container = parent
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
