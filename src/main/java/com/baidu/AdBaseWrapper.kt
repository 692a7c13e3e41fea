/*
 * Wraps one loaded ad with its parameters, priority and display state, and places its view into a
 * host container. showInContainer either injects an existing adView at once or waits for onAdTouch
 * to deliver the view. In both paths the caller's listener ends up inside ShowListenerWrapper,
 * which clears canShow on click and canRender on show. Instances sort by descending priority, and
 * release drops the listener, the view and the reward callback.
 */
package com.baidu

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog

/**
 * 广告加载结果
 */
open class AdBaseWrapper(
    val adParam: AdParam,
    val isAutoShow: Boolean,
    var priority: Int,
    val placement: String? = null,
) : Comparable<AdBaseWrapper> {

    var showAdListener: AdEventListener? = null

    /**
     * Written only through setRewardListener, whose base version ignores the activity argument.
     */
    var rewardVerifyListener: TextCallback? = null
        private set

    var adView: View? = null

    var sourceId: String? = null

    var videoState: Int = 0

    val adType: Int

    val adSourceType: Int

    val slotId: String?
    var viewTime: Long = -1L
    var canShow: Boolean = true

    var canRender: Boolean = true

    val isVideo: Boolean
        get() = videoState == 2

    /**
     * adType and adSourceType both take adParam.id and slotId takes adParam.codeId, so adTypeName
     * is looked up from the param id.
     */
    init {
        this.adType = adParam.id
        this.adSourceType = adParam.id
        this.slotId = adParam.codeId
    }

    val adTypeName: String
        get() = AdSourceUtil.getSourceName(adSourceType)

    open fun release() {
        showAdListener = null
        adView = null
        rewardVerifyListener = null
    }

    open fun setRewardListener(activity: Activity, listener: TextCallback?) {
        rewardVerifyListener = listener
    }

    /**
     * Only wrappers built with isAutoShow true report enabled, and those made by create never do.
     */
    open fun isEnabled(): Boolean {
        return isAutoShow
    }

    /**
     * 设置展示监听
     */
    open fun attachShowListener(adShowListener: AdEventListener) {
        Log.d("AdLoadResult", "$adTypeName showAd")
        showAdListener = ShowListenerWrapper(adShowListener)
    }

    /**
     * 设置容器，并展示广告
     */
    open fun showInContainer(
        adContainer: ViewGroup,
        params: ViewGroup.LayoutParams?,
        adShowListener: AdEventListener
    ) {
        // The container is emptied first, so earlier content is gone even if no view ever arrives.
        adContainer.removeAllViews()
        if (adView != null) {
            showAdListener = ShowListenerWrapper(adShowListener)
            injectAdView(adContainer, params)
        } else {
            // With no view yet, this forwarding listener is itself wrapped by attachShowListener,
            // so click and show still clear canShow and canRender.
            attachShowListener(object : AdEventListener {
                override fun onAdClick() {
                    adShowListener.onAdClick()
                }

                override fun onAdShow() {
                    adShowListener.onAdShow()
                }

                override fun onAdViewReady(view: View?) {
                    adShowListener.onAdViewReady(view)
                }

                override fun onAdRenderFail(view: View?, reason: String, errorCode: Int) {
                    adShowListener.onAdRenderFail(view, reason, errorCode)
                }

                override fun onAdTouch(view: View?, downX: Float?, downY: Float?) {
                    // The touched view becomes adView and is injected before the caller is told.
                    // If view is null, injectAdView does nothing.
                    adView = view
                    injectAdView(adContainer, params)
                    adShowListener.onAdTouch(view, downX, downY) // view 结果有可能为null
                }

                override fun onAdTimeUpdate(progress: Float?) {
                    super.onAdTimeUpdate(progress)
                    adShowListener.onAdTimeUpdate(progress)
                }

                override fun onAdSkip() {
                    super.onAdSkip()
                    adShowListener.onAdSkip()
                }
            })
        }
    }

    open fun injectAdView(adContainer: ViewGroup, params: ViewGroup.LayoutParams?) {
        AdLog.log("AdLoadResult", "$adTypeName injectAdView")
        val adView = adView
        if (adView != null) {
            // The container is made visible only when there is a view to add. A view that already
            // has a parent cannot be added elsewhere, so it is detached first.
            adContainer.visibility = View.VISIBLE
            (adView.parent as? ViewGroup)?.run {
                removeView(adView)
            }
            if (params != null) {
                adContainer.addView(adView, params)
            } else {
                adContainer.addView(adView)
            }
        }
    }

    /**
     * 激励型视频展示
     */
    open fun showRewardAd(activity: Activity, rewardAdShowListener: RewardVerifyCallback) {}

    /**
     * 比较广告优先级
     */
    override fun compareTo(other: AdBaseWrapper): Int {
        // A larger priority sorts first: a wrapper with priority 5 compared to one with 3 gives 3
        // - 5 = -2.
        return other.priority - priority
    }

    open fun onLoadFinished(
        success: Boolean,
        code: Int?,
        fromCache: Boolean,
        videoState: Int?
    ) {
    }

    /**
     * This is an inner class so it can clear the outer canShow and canRender flags after
     * forwarding.
     */
    private inner class ShowListenerWrapper(private val listener: AdEventListener) : AdEventListener {
        override fun onAdClick() {
            listener.onAdClick()
            canShow = false
        }

        override fun onAdShow() {
            listener.onAdShow()
            canRender = false
        }

        override fun onAdViewReady(view: View?) {
            listener.onAdViewReady(view)
        }

        override fun onAdRenderFail(view: View?, reason: String, errorCode: Int) {
            listener.onAdRenderFail(view, reason, errorCode)
        }

        override fun onAdTimeUpdate(progress: Float?) {
            super.onAdTimeUpdate(progress)
            listener.onAdTimeUpdate(progress)
        }

        override fun onAdTouch(view: View?, downX: Float?, downY: Float?) {
            listener.onAdTouch(view, downX, downY)
        }

        override fun onAdSkip() {
            super.onAdSkip()
            listener.onAdSkip()
        }
    }

    companion object {
        fun create(adParam: AdParam, placement: String?): AdBaseWrapper {
            // Built with isAutoShow false and priority -1, so isEnabled is false and it sorts
            // after any higher priority.
            return AdBaseWrapper(adParam, isAutoShow = false, placement = placement, priority = -1)
        }
    }
}
