/*
 * Shows an ADX splash ad in a host container and turns a user gesture into an ad action.
 * showInContainer renders the ad image. Only when ImageLoadCallback reports a loaded image does
 * onImageLoaded start the skip countdown, the click button and, depending on startUpStyle, a
 * shake, twist or slide detector. Every trigger goes through handleAction, which the actionHandled
 * flag lets run at most once; releaseResources then stops sensors, slide detection and all pending
 * main-thread callbacks. The ad target is opened as a deeplink, a market URL or a target URL in
 * that order, and each stage is reported through reportEvent and StreamStats.
 */
package com.baidu.input.ad.impl.adx

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.baidu.AdEventListener
import com.baidu.AdInfo
import com.baidu.AdBaseWrapper
import com.baidu.AdRenderer
import com.baidu.AdxActionUtil
import com.baidu.AppConfig3
import com.baidu.DrawableResIds
import com.baidu.IdResources2
import com.baidu.ImageCallback
import com.baidu.ImageLoadOptions
import com.baidu.ImageLoader
import com.baidu.ServiceLocator5
import com.baidu.DensityUtils
import com.baidu.SplashViewHolder
import com.baidu.SplashViewHolderImpl
import com.baidu.StringResIds
import com.baidu.ToastUtil
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.test.AdShakeActivity
import com.baidu.input.ad.impl.utils.AdShakeUtil
import com.baidu.input_vivo.R
import com.baidu.stats.impl.StreamStats

class AdxSplashResult(
    adParam: AdParam,
    private var activity: FragmentActivity,
    adxInfo: AdInfo
) : AdBaseWrapper(adParam, true, adxInfo.cpm) {

    /**
     * Inside init, adxInfo names the constructor parameter, which is the same object the adxInfo
     * property stores, so overrides made here are seen by rendering and reporting. When
     * AdShakeActivity.testTriggerType is set, it replaces startUpStyle, and testTriggerThreshold
     * replaces both startUpVal and minSlideDistance; a null threshold keeps each existing value.
     */
    init {
        if (AdShakeActivity.testTriggerType != null) {
            adxInfo.startUpStyle = AdShakeActivity.testTriggerType!!
            adxInfo.startUpVal =
                AdShakeActivity.testTriggerThreshold ?: adxInfo.startUpVal
            adxInfo.minSlideDistance =
                AdShakeActivity.testTriggerThreshold ?: adxInfo.minSlideDistance
        }
    }

    /**
     * renderSplashAd hands the holder its container. releaseResources checks for a null container
     * so it copes with release running before any render.
     */
    private val viewHolder: SplashViewHolder by lazy { SplashViewHolderImpl() }
    /**
     * Bound to the main looper, so countdown ticks and the finish callback run on the UI thread
     * and can touch views; releaseResources cancels everything posted here.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One-shot guard shared by handleAction and onCloseClick: whichever runs first sets it, and
     * the other then does nothing.
     */
    private var actionHandled = false
    private var adxInfo = adxInfo

    /**
     * Only the first call stores container in viewHolder and sets adView; later calls reuse the
     * stored container for view lookups even if a different container is passed. Returns before
     * touching the container when the holder has no image view.
     */
    private fun renderSplashAd(container: ViewGroup, params: ViewGroup.LayoutParams?) {
        if (viewHolder.getSplashContainer() == null) {
            viewHolder.updateSplashContainer(container)
            adView = viewHolder.getSplashContainer()
        }
        val imageView = viewHolder.getImageView() ?: return

        container.removeAllViews()
        injectAdView(container, params)

        // Every overlay starts hidden and the old drawable is cleared, so nothing from an earlier
        // ad shows before the new image loads; the placeholder, countdown, button, tip and
        // animation are revealed only in onImageLoaded and the setup methods.
        viewHolder.getPlaceholderView()?.visibility = View.GONE
        viewHolder.getCountDownView()?.visibility = View.GONE
        viewHolder.getButtonView()?.visibility = View.GONE
        viewHolder.getTipView()?.visibility = View.GONE
        viewHolder.getLottieView()?.visibility = View.GONE
        viewHolder.getSplashContainer()?.visibility = View.VISIBLE
        viewHolder.getImageView()?.setImageDrawable(null)

        // The callback class holds only the view and finds this object through this tag when
        // loading ends; if another AdxSplashResult tags the view again, the result goes to that
        // one instead.
        imageView.setTag(IdResources2.input_ad_image_id, this)
        val options = ImageLoadOptions.Builder().apply {
            setFitScaleType(ImageView.ScaleType.CENTER_CROP)
            disableResize()
        }
        ImageLoader.with(activity).apply {
            setOptions(options.build())
            setTag(adxInfo.image)
            setPlaceholder(ImageLoadCallback(imageView))
            load(imageView)
        }
    }

    /**
     * Not an inner class, so it keeps no reference to the outer object; a view without a matching
     * tag makes both callbacks do nothing.
     */
    private class ImageLoadCallback(private val view: ImageView) : ImageCallback {
        override fun onLoaded(drawable: Drawable?) {
            (view.getTag(IdResources2.input_ad_image_id) as? AdxSplashResult)?.onImageLoaded()
        }

        override fun onFailed(drawable: Drawable?) {
            (view.getTag(IdResources2.input_ad_image_id) as? AdxSplashResult)?.onImageLoadFailed()
        }
    }

    /**
     * No countdown, button or detector is started on this path; the listener gets the same
     * onAdTimeUpdate(null) call that onCloseClick makes.
     */
    private fun onImageLoadFailed() {
        showAdListener?.onAdTimeUpdate(null)
        AdLog.log("AdxApi", "adx image load onFail ")
    }

    /**
     * Ignores a late load once the activity is finishing or destroyed. The countdown starts before
     * onAdShow, and the display stats and event 4 are sent after the button and gesture detector
     * are set up.
     */
    private fun onImageLoaded() {
        if (isActivityGone()) return
        AdLog.log("AdxApi", "adx image loaded")
        viewHolder.getPlaceholderView()?.visibility = View.VISIBLE
        setupCountDown()
        showAdListener?.onAdShow()
        setupImageButton()
        setupInteractionAnimation()
        reportDisplay()
        reportEvent(4)
    }

    private fun isActivityGone() = activity.isFinishing || activity.isDestroyed

    /**
     * Without buttonImg the built-in drawable is used; with one, the remote image is loaded and
     * ButtonFallbackCallback restores the built-in drawable if that load fails. Clicks reach
     * handleAction with action 1.
     */
    private fun setupImageButton() {
        val button = viewHolder.getButtonView() ?: return
        button.visibility = View.VISIBLE
        button.setOnClickListener(::onImageClick)
        if (TextUtils.isEmpty(adxInfo.buttonImg)) {
            button.setImageResource(DrawableResIds.splash_adx_btn_click_t)
        } else {
            ImageLoader.with(activity).apply {
                setOptions(
                    ImageLoadOptions.Builder().apply {
                        setFitScaleType(ImageView.ScaleType.CENTER_CROP)
                        disableResize()
                    }.build()
                )
                setTag(adxInfo.buttonImg)
                setPlaceholder(ButtonFallbackCallback(button))
                load(button)
            }
        }
    }

    private class ButtonFallbackCallback(private val view: ImageView) : ImageCallback {
        override fun onLoaded(drawable: Drawable?) {
        }

        override fun onFailed(drawable: Drawable?) {
            view.setImageResource(DrawableResIds.splash_adx_btn_click_t)
        }
    }

    private fun onImageClick(v: View) {
        handleAction(1)
    }

    private fun setupCountDown() {
        val countDown = viewHolder.getCountDownView() ?: return
        countDown.visibility = View.VISIBLE
        countDown.setOnClickListener(::onCloseClick)
        // A skipDuration of zero or less falls back to 3 seconds. For 3, the label reads 3 now,
        // ticks show 2 at 1 s, 1 at 2 s and 0 at 3 s, and onCountDownFinished is posted for 3000
        // ms, where releaseResources drops any tick still pending.
        val countDownTime = if (adxInfo.skipDuration <= 0) 3 else adxInfo.skipDuration
        updateCountDownText(countDown, countDownTime)
        // Use handler to simulate count down
        scheduleCountDown(countDown, countDownTime - 1)
        mainHandler.postDelayed(::onCountDownFinished, countDownTime * 1000L)
    }

    private fun scheduleCountDown(countDown: TextView, countDownTime: Int) {
        mainHandler.postDelayed({ countDownTick(countDown, countDownTime) }, 1000L)
    }

    /**
     * Each tick reschedules itself until the value reaches 0, so the chain stops on its own; once
     * the activity is gone it stops without updating or rescheduling.
     */
    private fun countDownTick(countDown: TextView, countDownTime: Int) {
        if (!isActivityGone()) {
            updateCountDownText(countDown, countDownTime)
            if (countDownTime > 0) {
                scheduleCountDown(countDown, countDownTime - 1)
            }
        }
    }

    /**
     * Runs only if releaseResources has not already removed this callback, so a close or an action
     * cancels it.
     */
    private fun onCountDownFinished() {
        showAdListener?.onAdViewReady(null)
        releaseResources()
    }

    /**
     * R.string.splash_jump takes the remaining seconds as its format argument.
     */
    private fun updateCountDownText(countDown: TextView, countDownTime: Int) {
        countDown.text = activity.getString(R.string.splash_jump, countDownTime)
    }

    /**
     * Marks the ad as handled so later gestures are ignored, stops timers and detectors, then
     * notifies the listener; repeated taps do nothing.
     */
    private fun onCloseClick(v: View) {
        if (!actionHandled) {
            actionHandled = true
            releaseResources()
            showAdListener?.onAdTimeUpdate(null)
        }
    }

    // Trigger styles: 2/5 shake, 3/6 twist, 4 scroll, 7 scroll in any direction
    private fun setupInteractionAnimation() {
        // Needs both the animation view and the tip view, otherwise no detector starts; the
        // background view is optional. A shake or twist style on a device without the matching
        // sensor falls through to the final branch, so style 2 without an accelerometer shows no
        // gesture hint at all.
        val lottie = viewHolder.getLottieView() ?: return
        val background = viewHolder.getBackgroundView()
        val tip = viewHolder.getTipView() ?: return
        if ((adxInfo.startUpStyle == 2 || adxInfo.startUpStyle == 5)
            && AdShakeUtil.hasAccelerometer()
        ) {
            tip.visibility = View.VISIBLE
            tip.setText(R.string.input_splash_ad_action_shake)
            lottie.updateMargins {
                this.width = DensityUtils.dpToPx(70f)
                this.height = DensityUtils.dpToPx(70f)
            }
            background?.updateMargins {
                this.width = DensityUtils.dpToPx(100f)
                this.height = DensityUtils.dpToPx(100f)
            }
            background?.visibility = View.VISIBLE
            lottie.visibility = View.VISIBLE
            lottie.setAnimation("lottie/splash_ad_shake.json")
            lottie.setImageAssetsFolder("lottie/splash_ad_shake")
            lottie.playAnimation()
            // The boolean is true only for style 5, and for style 6 in the gyro branch below; a
            // detected shake reports action 2.
            AdShakeUtil.startShakeMonitor(
                activity,
                adxInfo.startUpVal,
                adxInfo.startUpStyle == 5
            ) {
                handleAction(2)
            }
        } else if ((adxInfo.startUpStyle == 3 || adxInfo.startUpStyle == 6)
            && AdShakeUtil.hasGyroscope()
        ) {
            tip.visibility = View.VISIBLE
            tip.setText(R.string.input_splash_ad_action_twist)
            lottie.updateMargins {
                this.width = DensityUtils.dpToPx(70f)
                this.height = DensityUtils.dpToPx(70f)
            }
            background?.updateMargins {
                this.width = DensityUtils.dpToPx(100f)
                this.height = DensityUtils.dpToPx(100f)
            }
            background?.visibility = View.VISIBLE
            lottie.visibility = View.VISIBLE
            lottie.setAnimation("lottie/splash_ad_twist.json")
            lottie.setImageAssetsFolder("lottie/splash_ad_twist")
            lottie.playAnimation()
            AdShakeUtil.startGyroMonitor(
                activity,
                adxInfo.startUpVal,
                adxInfo.startUpStyle == 6
            ) {
                handleAction(3)
            }
        } else if (adxInfo.startUpStyle == 4) {
            tip.visibility = View.VISIBLE
            tip.setText(R.string.input_splash_ad_action_scroll)
            background?.updateMargins {
                this.width = DensityUtils.dpToPx(100f)
                this.height = DensityUtils.dpToPx(100f)
            }
            lottie.updateMargins {
                this.width = DensityUtils.dpToPx(180f)
                this.height = DensityUtils.dpToPx(180f)
                this.bottomMargin = DensityUtils.dpToPx(60f)
                this.rightMargin = DensityUtils.dpToPx(15f)
            }
            background?.visibility = View.VISIBLE
            lottie.visibility = View.VISIBLE
            lottie.setAnimation("lottie/splash_ad_scroll.json")
            lottie.setImageAssetsFolder("lottie/splash_ad_scroll")
            lottie.playAnimation()
            // The splash container was set in renderSplashAd before this runs, so the !! holds.
            // minSlideDistance is passed as the distance setting, and a detected slide reports
            // action 4.
            AdRenderer.load(
                viewHolder.getSplashContainer()!!,
                adxInfo.minSlideDistance
            ) {
                handleAction(4)
            }
        } else if (adxInfo.startUpStyle == 7) {
            tip.visibility = View.VISIBLE
            tip.setText(R.string.input_splash_ad_action_scroll_any_directions)
            lottie.updateMargins {
                this.width = DensityUtils.dpToPx(90f)
                this.height = DensityUtils.dpToPx(90f)
            }
            background?.updateMargins {
                this.width = DensityUtils.dpToPx(90f)
                this.height = DensityUtils.dpToPx(90f)
            }
            background?.visibility = View.VISIBLE
            lottie.visibility = View.VISIBLE
            lottie.setAnimation("lottie/splash_ad_scroll_any_directions.json")
            lottie.setImageAssetsFolder("lottie/splash_ad_scroll_any_directions")
            lottie.playAnimation()
            // Same detector with an extra argument of 5; the callback passes startUpStyle, which
            // is 7 in this branch, as the action.
            AdRenderer.load(
                viewHolder.getSplashContainer()!!,
                adxInfo.minSlideDistance,
                5
            ) {
                handleAction(adxInfo.startUpStyle)
            }
        } else {
            lottie.visibility = View.GONE
            tip.visibility = View.GONE
        }
    }

    /**
     * The guard is checked and set before any side effect, so the first of click, shake, twist or
     * slide wins and the rest are dropped. releaseResources runs first, which cancels the
     * countdown finish and stops every detector before the target opens.
     */
    private fun handleAction(action: Int) {
        if (actionHandled || isActivityGone()) return
        AdLog.log("AdxApi", "onAdAction $action")
        actionHandled = true
        releaseResources()
        reportEvent(3)
        // The toast is shown when AppConfig3.lockState is negative, but the target is still opened
        // afterwards.
        if (AppConfig3.lockState < 0) {
            ToastUtil.showTextRes(
                AppConfig3.getApplication(),
                StringResIds.network_nonetwork,
                0
            )
        }
        // The result is not checked; onAdClick and the click stats fire whether or not any target
        // opened.
        openAdTarget(adxInfo)
        showAdListener?.onAdClick()
        viewHolder.getLottieView()?.cancelAnimation()
        reportClick(action)
    }

    /**
     * Styles 4 and 7 report minSlideDistance as the rate and every other style reports startUpVal;
     * a launch source of 12 is sent with every record.
     */
    private fun reportDisplay() {
        val triggerVal = if (adxInfo.startUpStyle == 4
            || adxInfo.startUpStyle == 7
        ) {
            adxInfo.minSlideDistance
        } else {
            adxInfo.startUpVal
        }
        ServiceLocator5.get(StreamStats::class.java).logWithMap(
            "BICPageAdSplash",
            "BISEventDisplay",
            "BICInputSplashAd",
            mapOf(
                "BISParamInputSplashRate" to triggerVal,
                "BISParamInputSplashConfigAction" to adxInfo.startUpStyle,
                "BISParamLaunchAdFrom" to 12
            )
        )
    }

    /**
     * Picks the rate by the action instead of the style, so a button click (action 1) on a
     * slide-style ad reports startUpVal, while slides (4 and 7) report minSlideDistance.
     */
    private fun reportClick(action: Int) {
        val triggerVal = if (action == 4
            || action == 7
        ) {
            adxInfo.minSlideDistance
        } else {
            adxInfo.startUpVal
        }
        ServiceLocator5.get(StreamStats::class.java).logWithMap(
            "BICPageAdSplash",
            "BISEventClick",
            "BICInputSplashAd",
            mapOf(
                "BISParamInputSplashRate" to triggerVal,
                "BISParamInputSplashConfigAction" to adxInfo.startUpStyle,
                "BISParamInputSplashAction" to action,
                "BISParamLaunchAdFrom" to 12
            )
        )
    }

    override fun release() {
        super.release()
        releaseResources()
    }

    /**
     * Can run several times, since close, action, countdown end and release all call it.
     * removeCallbacksAndMessages(null) clears every tick and the finish callback at once.
     */
    private fun releaseResources() {
        AdShakeUtil.stopMonitor(activity)
        if (viewHolder.getSplashContainer() != null) {
            AdRenderer.clear(viewHolder.getSplashContainer()!!)
        }
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun showInContainer(
        adContainer: ViewGroup,
        layoutParams: ViewGroup.LayoutParams?,
        adShowListener: AdEventListener
    ) {
        // If the activity is already gone, nothing is stored or rendered and the listener is never
        // called.
        if (isActivityGone()) return
        showAdListener = adShowListener
        renderSplashAd(adContainer, layoutParams)
    }

    /**
     * Returns true only after the intent is started. A link no app can handle reports 13, and a
     * thrown exception, for example from startActivity, reports 15; both return false so
     * openAdTarget moves on.
     */
    private fun openDeeplink(dpl: String): Boolean {
        try {
            // 启动deeplink
            // query deepLink to check whether it could be opened by any app on the device
            val deepLinkUri = Uri.parse(dpl)
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = deepLinkUri
            }
            // just check for existent activity capable of handle the intent
            val activities = AdxActionUtil.INSTANCE.queryActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            return if (activities == null || activities.isEmpty()) {
                AdLog.log("AdxAction", "no app dpl $dpl")
                reportEvent(13)
                false
            } else {
                reportEvent(12)
                // 启动 DPL
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // Started from the application context rather than an activity, which Android
                // allows only with FLAG_ACTIVITY_NEW_TASK set above.
                AppConfig3.getApplication().startActivity(intent)
                reportEvent(14)
                AdLog.log("AdxApi", "dpl: $isAutoShow ${adxInfo.deeplinkUrl}")
                true
            }
        } catch (e: Exception) {
            AdLog.log(
                "AdxAction", "open failed " +
                        e.message + ", " + dpl
            )
            reportEvent(15)
            return false
        }
    }

    /**
     * Tries the deeplink, then marketUrl, then targetUrl, moving on when a step is absent or
     * fails. A whitespace-only deeplink is skipped, while marketUrl and targetUrl are skipped only
     * when null or empty. Returns false if none opened.
     */
    private fun openAdTarget(info: AdInfo): Boolean {
        val deepLink = info.deeplinkUrl
        if (!deepLink.isNullOrBlank()) {
            if (openDeeplink(info.deeplinkUrl!!)) {
                return true
            }
        }
        if (!info.marketUrl.isNullOrEmpty()) {
            AdLog.log("AdxApi", "open market: ${info.marketUrl}")
            if (AdxActionUtil.INSTANCE.openBrowser(info.marketUrl!!, null)) {
                return true
            }
        }
        if (!info.targetUrl.isNullOrEmpty()) {
            AdLog.log("AdxApi", "open target: ${info.targetUrl}")
            if (AdxActionUtil.INSTANCE.openBrowser(info.targetUrl!!, null)) {
                return true
            }
        }
        return false
    }

    /**
     * Maps the load outcome to event arguments: success gives (1, null, null), and failure with
     * errorCode 7 and no fallback gives (2, 7, 4). A fallback always sets the last argument to 1,
     * so failure with a fallback gives (2, 7, 1).
     */
    override fun onLoadFinished(
        success: Boolean,
        errorCode: Int?,
        fallback: Boolean,
        fallbackPlan: Int?
    ) {
        super.onLoadFinished(success, errorCode, fallback, fallbackPlan)
        reportEvent(
            if (success) 1 else 2,
            if (success) null else errorCode,
            if (fallback) 1 else {
                if (!success) 4 else null
            }
        )
    }

    /**
     * Looks up the tracking entry for eventType in adxInfo.trackingEvent, passing null when the
     * map or entry is missing, and tags the report with requestId and the base priority.
     */
    private fun reportEvent(eventType: Int, arg1: Int? = null, arg2: Int? = null) {
        AdLog.log("AdxApi", "reportEvent $eventType")
        AdxApi.reportEvent(
            adxInfo.requestId,
            eventType,
            adxInfo.trackingEvent?.get(eventType),
            priority,
            arg1,
            arg2
        )
    }

    /** Changes the view's margin layout params in place and lays it out again with them. */
    private inline fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
        // Throws ClassCastException if the parent gave the view layout params that are not margin
        // params.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.block()
        layoutParams = params
    }
}
