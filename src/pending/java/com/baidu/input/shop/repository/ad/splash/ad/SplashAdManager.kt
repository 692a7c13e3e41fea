/*
 * Loads two splash ads side by side, type 2 and type 3, and lets an AdStrategyController decide
 * which of them appears. showSplash builds the controller in a suspended state and registers
 * StrategyResultCallback, then starts both loads. Each loader result goes through a stored lambda
 * that records the ad and its load time and notifies the SplashListener. The lambda then hands the
 * controller a bid price, or -1 on failure, along with a show or error action for the controller
 * to run. All state sits on this singleton, and release destroys both ads, drops the callbacks and
 * resets the controller.
 */
package com.baidu.input.shop.repository.ad.splash.ad

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.baidu.AdLogger
import com.baidu.AdManager
import com.baidu.AdParam
import com.baidu.AdResult
import com.baidu.AdResultListener
import com.baidu.AppContext
import com.baidu.ConfigService
import com.baidu.Logger3
import com.baidu.ModuleRegistry
import com.baidu.SplashAdComponent
import com.baidu.SplashAdSwitch
import com.baidu.SplashInteractionListener
import com.baidu.SplashListener
import com.baidu.SplashParams
import com.baidu.SplashStats
import com.baidu.input.ad.impl.AdStrategyController

/*
* CSJ和网盟竞价统一逻辑，提供和AdStrategyController交互的结果回调
* 1. 请求结果callback
* 无论CSJ还是网盟，request完成后回调，与AdStrategyController交互
* 2. AdStrategyController竞价结果callback
* 根据竞价结果上报，并展示胜出的广告
* 3. 展示结果回调
* 通知外部展示、点击与关闭
* 4. 错误结果回调
* 加载失败时通知外部
*
* 广告类型：2 为网盟，3 为CSJ
* */
object SplashAdManager : AdManager {
    /**
     * The loaded type-3 ad, kept so that the bid result can be pushed to it and so that release
     * can destroy it.
     */
    private var csjSplashAd: AdResult? = null
    private var mobSplashAd: AdResult? = null
    /**
     * Set just before the type-2 ad is shown. A later not-loaded result then only reports a close
     * instead of an error.
     */
    private var mobSplashShown = false
    /**
     * Created fresh by each showSplash call. While it is null, every `?.` call on it does nothing
     * and isSplashReady returns false.
     */
    private var strategyController: AdStrategyController? = null

    /**
     * Receives the controller's bid outcome and passes it on to the stored type-3 ad.
     */
    class StrategyResultCallback : AdResultListener {
        override fun onBidResult(winner: Boolean, ecpm: Int?, secEcpm: Int?, timeOut: Boolean) {
            //竞价展示赢家
            csjSplashAd?.notifyBidResult(winner, secEcpm, timeOut)
            // A winner is logged as type 2 with the type-2 load time, otherwise as type 3 with the
            // type-3 time. Status 2 marks a bid report, beside 0 for success and 1 for failure
            // elsewhere.
            SplashStats.onShowResult(
                if (winner) 2 else 3,
                if (winner) mobDuration else csjDuration,
                2,
                if (timeOut) "time out" else "bid failed"
            )
        }
    }

    /**
     * Created lazily. Because release calls release() on it, a release with no prior load still
     * constructs it.
     */
    val splashAdComponent: SplashAdComponent by lazy {
        SplashAdComponent()
    }
    /**
     * Load times in milliseconds, reset to 0 when each load starts. For example, a start at
     * elapsed 1000 and a callback at 1350 give 350.
     */
    private var csjDuration: Long = 0
    private var mobDuration: Long = 0
    /**
     * The loader callbacks call these only through `?.invoke`, so once release clears them, any
     * result that arrives late is dropped.
     */
    private var csjCallback: ((AdResult) -> Unit)? = null
    private var mobCallback: ((AdResult) -> Unit)? = null

    override fun release() {
        csjSplashAd?.destroy()
        csjSplashAd = null

        mobSplashAd?.destroy()
        mobSplashAd = null

        mobSplashShown = false

        splashAdComponent.release()
        mobCallback = null
        csjCallback = null
        // The controller is reset before it is dropped, so any pending decision is discarded along
        // with it.
        strategyController?.reset()
        strategyController = null
    }

    /**
     * Hiding the ad suspends the controller, and showing it resumes the controller.
     */
    fun setAdVisible(visible: Boolean) {
        strategyController?.setSuspended(!visible)
    }

    /**
     * The result is whatever the controller's onTimeout returns. With no controller it is false.
     */
    fun isSplashReady(): Boolean {
        return strategyController?.onTimeout() == true
    }


    /** 加载CSJ和MOB广告
     */
    override fun showSplash(
        activity: Activity,
        params: SplashParams,
        container: ViewGroup,
        listener: SplashListener
    ) {
        // A VIP white flag of 1 or a closed splash switch ends the call early, with no listener
        // callback and no controller created.
        val configService = ModuleRegistry.get(ConfigService::class.java)
        val vipWhiteFlag = configService.vipWhiteConfig().flag() == 1
        if (SplashAdSwitch.isShow().not() || vipWhiteFlag) {
            return
        }
        // The controller is created suspended, so it cannot act on the results before
        // setAdVisible(true) is called. The result listener is set before either load starts.
        SplashStats.start()
        // 创建管理器
        strategyController = AdStrategyController(params.strategyConfig())

        // 初始状态暂停广告
        strategyController?.setSuspended(true)

        //设置竞价结果回调
        strategyController?.setResultListener(StrategyResultCallback())

        //加载MOB广告位
        loadMobSplashAd(activity, params.mobPlaceId(), container, listener)

        //加载CSJ广告位
        loadCsjSplash(activity, params.csjPlaceId(), container, listener)
    }


    /**
     * 加载网盟广告然后交给展示
     */
    private fun loadMobSplashAd(
        activity: Activity,
        mobPlaceId: String?,
        container: ViewGroup,
        listener: SplashListener
    ) {
        // The duration is reset first, so a bid report for a load that was skipped sees 0.
        mobDuration = 0
        if (mobPlaceId.isNullOrEmpty()) {
            // A missing place id still reports -1 to the controller, so it gets a result from both
            // slots.
            strategyController?.onPangleResult(-1) { listener.onError(2, "mobPlaceId is null or empty") }
            return
        }
        Logger3.log("SplashManager", "loadMobSplashAd $mobPlaceId")
        SplashStats.loadStart(2, 0, "")
        // 加载网盟广告
        val mobStartTime = SystemClock.elapsedRealtime()
        // The callback runs once per loader result, and stores the ad only when isLoaded() is
        // true.
        mobCallback = { mobAd ->
            if (mobAd.isLoaded()) {
                mobSplashAd = mobAd
                mobDuration = SystemClock.elapsedRealtime() - mobStartTime
                listener.onAdLoaded(mobAd.ecpm(), 2)
                // The ecpm is turned into a bid price. The lambda, which shows the ad in the
                // container, runs only if the controller picks it.
                strategyController?.onPangleResult(AdLogger.mobBidPrice(mobAd.ecpm())) {
                    // 展示网盟开屏
                    Log.i("SplashManager", "showMobSplash")
                    mobSplashShown = true
                    mobAd.show(container, null, object : SplashInteractionListener {
                        override fun onAdShow() {
                            // 广告展示
                            listener.onAdShown(2)
                            SplashStats.onShowResult(2, mobDuration, 0, "")
                        }

                        override fun onAdClose(ecpm: Float?) {
                            super.onAdClose(ecpm)
                            listener.onAdFinished(2, true)
                            SplashStats.onClose(2)
                        }

                        override fun onAdTouch(clickView: View?, x: Float?, y: Float?) {
                        }

                        override fun onAdClick() {
                            listener.onAdClicked(2)
                            SplashStats.onClick(2)
                        }

                        // A render failure reports a close to the listener, not an error, and logs
                        // status 1 to the stats.
                        override fun onAdRenderFail(tipsView: View?, reason: String, style: Int) {
                            listener.onAdClosed(2)
                            SplashStats.onShowResult(2, mobDuration, 1, "ad play error")
                        }

                        override fun onAdSkip(clickView: View?) {
                            listener.onAdFinished(2, false)
                        }
                    })
                }
                // Load success is recorded right after the ad is handed to the controller, whether
                // or not it is shown later.
                SplashStats.onLoadResult(2, mobDuration, 0, "")
            } else if (mobSplashShown) {
                // 已展示，仅通知关闭
                listener.onAdClosed(2)
            } else {
                // On failure the controller gets -1, and its error action passes the ad's message,
                // or "unknown" when that is null.
                mobDuration = SystemClock.elapsedRealtime() - mobStartTime
                val errorMsg = "网盟开屏加载失败${mobAd.errorMessage()}"
                AdLogger.log(AppContext.getImeApp(), "SplashManager", errorMsg)
                // 未展示，通知错误
                strategyController?.onPangleResult(-1) {
                    listener.onError(2, mobAd.errorMessage() ?: "unknown")
                }
                SplashStats.onLoadResult(2, mobDuration, 1, mobAd.errorMessage())
            }
        }
        // The loader's result is forwarded through mobCallback rather than being handled inline.
        splashAdComponent.mobLoader().load(activity, AdParam(mobPlaceId)) { mobAd ->
            mobCallback?.invoke(mobAd)
        }
    }


    /**
     * 加载CSJ广告然后交给展示
     * 1.判断开关
     * 2.加载CSJ广告
     */
    private fun loadCsjSplash(
        activity: Activity,
        csjPlaceId: String?,
        container: ViewGroup,
        listener: SplashListener
    ) {
        csjDuration = 0
        // A missing place id and a disabled type-3 switch take the same path and report -1 with
        // the same message.
        if (csjPlaceId.isNullOrEmpty() || !SplashAdSwitch.isCsjEnabled()) {
            strategyController?.onMobResult(-1) { listener.onError(3, "csjPlaceId is null or empty") }
            return
        }

        val csjStartTime = SystemClock.elapsedRealtime()
        SplashStats.loadStart(3, 0, "")

        // Type 3 has no shown flag. Every result that is not loaded is treated as a load failure.
        csjCallback = { csjAd ->
            if (csjAd.isLoaded()) {
                csjSplashAd = csjAd
                csjDuration = SystemClock.elapsedRealtime() - csjStartTime
                listener.onAdLoaded(csjAd.ecpm(), 3)
                // Type 3 reports through onMobResult, while type 2 uses onPangleResult. Each slot
                // keeps to its own controller entry in every branch.
                strategyController?.onMobResult(AdLogger.csjBidPrice(csjAd.ecpm())) {
                    // 展示CSJ广告
                    csjAd.show(container, null, object : SplashInteractionListener {
                        override fun onAdSkip(clickView: View?) {
                            listener.onAdFinished(3, false)
                        }

                        override fun onAdClick() {
                            listener.onAdClicked(3)
                            SplashStats.onClick(3)
                        }

                        override fun onAdRenderFail(tipsView: View?, reason: String, style: Int) {
                            listener.onAdClosed(3)
                            SplashStats.onShowResult(3, csjDuration, 1, "ad play error")
                        }

                        override fun onAdShow() {
                            listener.onAdShown(3)
                            SplashStats.onShowResult(3, csjDuration, 0, "")
                        }

                        override fun onAdClose(ecpm: Float?) {
                            super.onAdClose(ecpm)
                            SplashStats.onClose(3)
                            listener.onAdFinished(3, true)
                        }

                        override fun onAdTouch(clickView: View?, x: Float?, y: Float?) {
                        }
                    })
                }
                SplashStats.onLoadResult(3, csjDuration, 0, "")
            } else {
                csjDuration = SystemClock.elapsedRealtime() - csjStartTime
                // The error action passes errorMessage() unchanged, with no "unknown" fallback.
                strategyController?.onMobResult(-1) { listener.onError(3, csjAd.errorMessage()) }
                SplashStats.onLoadResult(3, csjDuration, 1, csjAd.errorMessage())
                AdLogger.log(AppContext.getImeApp(), "SplashManager", "穿山甲开屏加载失败${csjAd.errorMessage()}")
            }
        }
        // As with type 2, the result is dropped if release has already cleared csjCallback.
        splashAdComponent.csjLoader().load(activity, AdParam(csjPlaceId)) { csjAd ->
            csjCallback?.invoke(csjAd)
        }
    }

}
