/*
 * Runs splash ads for an activity and tracks how often they appear each day. attach builds request
 * parameters and passes them to loadAndShowAd, which replaces any earlier AdStrategy in adLoader
 * and starts loading. An AdCallback2 then shows the bid winner in the given container and forwards
 * events to the caller's AdEventListener2 and to SplashAdStatsReporter. The winner is kept in
 * resume, and write releases it along with adLoader. The daily limit and the daily show count are
 * stored in AppPrefs.defaultLog, and each successful display raises the count through reset, while
 * present sets a paused flag that makes later loaders start deferred.
 */
package com.baidu.input.ad.impl.splash

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.baidu.AdCallback2
import com.baidu.AdEventListener
import com.baidu.AdEventListener2
import com.baidu.AdBaseWrapper
import com.baidu.AdRuntimeConfig
import com.baidu.AdSettings
import com.baidu.AdSlotBundle
import com.baidu.AdStrategy
import com.baidu.AdType
import com.baidu.AdRequestBuilder
import com.baidu.AppStateHolder
import com.baidu.FloatingPanelView
import com.baidu.AppPrefs
import com.baidu.AdUtils
import com.baidu.SplashAdStatsReporter
import com.baidu.SplashComponent
import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.adx.AdxDependencyComponent
import com.baidu.input.ad.impl.strategy.AdRequestState

/**
 * 开屏广告服务功能实现类
 *
 */
class SplashServiceImp : AppStateHolder(), FloatingPanelView {

    /**
     * The statistics config is the shared SplashAdStatsReporter singleton.
     */
    override fun getConfig(): AdType = SplashAdStatsReporter.INSTANCE

    /**
     * 开屏广告组件信息
     */
    val splashComponent: SplashComponent by lazy { SplashComponent() }

    /**
     * 每天开屏广告展示次数的上限，默认 0（不限制）
     */
    override fun getShowLimitPerDay(): Int {
        AppMethodBeat.i(17815)
        // A missing key gives 0, which isDismissed treats as no limit.
        val limit = AppPrefs.defaultLog.getInt(KEY_SHOW_LIMIT_PER_DAY, 0)
        AppMethodBeat.o(17815)
        return limit
    }

    override fun setDismissible(dismissible: Boolean) {
        AppMethodBeat.i(17810)
        // The flag is persisted through AdSettings rather than held here, so isAnimating reads
        // back the same stored setting.
        AdSettings.INSTANCE.saveSplashAdEnabled(dismissible)
        AppMethodBeat.o(17810)
    }

    override fun setState(state: Int) {
        AppMethodBeat.i(17821)
        // The given value becomes the daily show limit that getShowLimitPerDay and isDismissed
        // read.
        AppPrefs.defaultLog.putInt(KEY_SHOW_LIMIT_PER_DAY, state)
        AdLog.d(TAG, "max show times: $state")
        AppMethodBeat.o(17821)
    }

    override fun isAnimating(): Boolean {
        AppMethodBeat.i(17806)
        // The persisted splash-ads-on setting is returned, with the trace exit run in also after
        // the value is read.
        return AdSettings.INSTANCE.isSplashAdsOnEnabled().also {
            AppMethodBeat.o(17806)
        }
    }

    /**
     * 暂停标志，新建的加载器据此延迟展示
     */
    private var paused: Boolean = false
    override fun isDismissed(): Boolean {
        AppMethodBeat.i(17829)
        // Example: limit 2 with 2 shows today gives true; limit 0 never dismisses, whatever the
        // count.
        val dismissed = showLimitPerDay > 0 && showLimitPerDay <= showTimesToday
        AppMethodBeat.o(17829)
        return dismissed
    }

    /**
     * 竞价胜出的广告，释放服务时一并释放
     */
    private var resume: AdBaseWrapper? = null

    override fun present() {
        // Only the flag changes; a running loader is unaffected, and only the next one built in
        // loadAndShowAd sees it.
        paused = true
    }

    override fun dismiss() {
        AppMethodBeat.i(17797)
        paused = false
        adLoader?.pause()
        AppMethodBeat.o(17797)
    }

    override fun write(reason: String) {
        AppMethodBeat.i(17961)
        // The loader is released with the reason and dropped before the winner is released, and
        // both references are nulled so a repeat call does nothing more.
        paused = false
        adLoader?.write(reason)
        adLoader = null
        resume?.release()
        resume = null
        AppMethodBeat.o(17961)
    }


    /**
     * The current strategy, replaced on every loadAndShowAd and nulled by write, so callbacks
     * reach it through ?. and may find null.
     */
    private var adLoader: AdStrategy? = null

    /**
     * 开屏广告展示
     * @param context 当前 activity
     * @param container 广告内容渲染容器
     * @param adShowListener 广告加载回调 [AdEventListener2]
     */
    override fun attach(context: Activity, container: ViewGroup, adShowListener: AdEventListener2) {
        AppMethodBeat.i(17873)
        // Slot sizes are 0, and the activity's screen width and height are passed as the display
        // size.
        val params = AdRequestBuilder.INSTANCE.buildAdParams(
            0,
            0,
            AdUtils.getScreenWidth(context),
            AdUtils.getScreenHeight(context),
            null,
            null
        )

        // With ADX enabled, an extra AdParam goes first and any existing ads follow it, so the
        // list holds at least one entry.
        if (AdxDependencyComponent.isEnabled) {
            val adxParams = mutableListOf(AdParam(12, ""))
            if (!params.ads.isNullOrEmpty()) {
                adxParams.addAll(params.ads!!)
            }
            params.ads = adxParams
        }

        // Start is reported and reporter flags are reset before loadAndShowAd runs, so both come
        // before any callback report.
        SplashAdStatsReporter.INSTANCE.reportAdStart()
        SplashAdStatsReporter.INSTANCE.resetFlags()

        /**
         * Splash Callback
         */
        loadAndShowAd(context, params, object : AdCallback2 {
            /**
             * 首个加载结果是否已上报
             */
            var loadFailedReported = false

            /**
             * 首个加载成功是否已上报
             */
            var showReported = false

            /**
             * 竞价胜出是否已上报
             */
            var winnerReported = false

            // Each failure goes to the caller's onAdLoad with its errno and is reported; next is
            // not used.
            override fun onAdFailed(errno: Int, next: Int, msg: String?) {
                AppMethodBeat.i(30134)
                adShowListener.onAdLoad(errno)
                SplashAdStatsReporter.INSTANCE.reportAdLoadSimple(errno, 0, "", msg)
                AppMethodBeat.o(30134)
            }

            override fun onAdLoaded(result: AdBaseWrapper, failed: Boolean) {
                AppMethodBeat.i(30173)

                // These flags belong to this callback object, which each attach call creates anew,
                // so each report fires at most once per attach.
                if (!loadFailedReported) {
                    loadFailedReported = true
                    SplashAdStatsReporter.INSTANCE.reportAdLoadResult(0, "", 0)
                }
                // Load success is reported once, and only for a result that did not fail and is
                // auto-show.
                if (!showReported && !failed && result.isAutoShow) {
                    showReported = true
                    SplashAdStatsReporter.INSTANCE.reportAdLoadSuccess()
                }

                // Example: failed=true gives 2 even when auto-show; not failed with isAutoShow
                // gives 0 and pays "success"; otherwise 1 with the placement as text.
                val showState = when {
                    failed -> 2
                    result.isAutoShow -> 0
                    else -> 1
                }
                val pays = if (result.isAutoShow) "success" else result.placement

                SplashAdStatsReporter.INSTANCE.reportAdStatus(
                    result.adSourceType,
                    result.viewTime,
                    showState,
                    pays,
                    result.slotId,
                    result.sourceId,
                    result.priority
                )

                AppMethodBeat.o(30173)
            }

            override fun onBidResult(winner: AdBaseWrapper, loser: List<AdBaseWrapper?>, all: Boolean) {
                AppMethodBeat.i(30211)
                // 记录竞价胜出的广告
                resume = winner

                // resume was set just above, before any show step, so write can release the winner
                // at any later point.
                adShowListener.onAdSkip(winner.adType)

                // Example: a winner with source type 3 and priority 5 and one auto-show loser with
                // 1 and 2 gives "3_5|1_2"; with no auto-show losers only "3_5". Null losers fail
                // the == true test, so the !! is only reached for non-null entries.
                val winnerCpmStr = "${winner.adSourceType}_${winner.priority}"
                val loserCpmStr =
                        loser.filter { it?.isAutoShow == true }.joinToString(separator = "|") { "${it!!.adSourceType}_${it.priority}" }

                val cpmStr = if (loserCpmStr.isNotEmpty()) "$winnerCpmStr|$loserCpmStr" else winnerCpmStr

                // Only the first bid result of this attach is reported as show start, though every
                // call still shows its winner.
                if (!winnerReported) {
                    winnerReported = true
                    SplashAdStatsReporter.INSTANCE.reportShowAdStart(winner.adSourceType, winner.priority, cpmStr, winner.slotId)
                }

                // The state moves to START_SHOW before showInContainer, and the listener then
                // moves it to SHOW_SUCCESS or SHOW_FAILED.
                adLoader?.setState(AdRequestState.START_SHOW)

                winner.showInContainer(container, null, object : AdEventListener {
                    override fun onAdShow() {
                        AppMethodBeat.i(27921)
                        adLoader?.setState(AdRequestState.SHOW_SUCCESS)
                        adShowListener.onAdShow(winner.adType)
                        // The daily count rises only here, on an actual display, not on load or
                        // bid.
                        reset()

                        SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                            winner.adSourceType,
                            winner.viewTime,
                            0,
                            "",
                            winner.slotId,
                            winner.sourceId
                        )
                        AppMethodBeat.o(27921)
                    }

                    override fun onAdTimeUpdate(progress: Float?) {
                        AppMethodBeat.i(27924)
                        super.onAdTimeUpdate(progress)
                        adShowListener.onAdClick(winner.adType)
                        SplashAdStatsReporter.INSTANCE.reportSkipClick(winner.adSourceType, winner.slotId)
                        AppMethodBeat.o(27924)
                    }

                    override fun onAdViewReady(view: View?) {
                        AppMethodBeat.i(27929)
                        adShowListener.onAdClose()
                        AppMethodBeat.o(27929)
                    }

                    override fun onAdRenderFail(view: View?, reason: String, errno: Int) {
                        AppMethodBeat.i(27941)
                        // A render failure marks the loader, reports display state 1 with the
                        // reason, then tells the caller to close.
                        adLoader?.setState(AdRequestState.SHOW_FAILED)

                        SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                            winner.adSourceType,
                            winner.viewTime,
                            1,
                            reason,
                            winner.slotId,
                            winner.sourceId
                        )
                        adShowListener.onAdClose()
                        AppMethodBeat.o(27941)
                    }

                    override fun onAdClick() {
                        AppMethodBeat.i(27935)
                        adShowListener.onAdError(winner.adType)

                        SplashAdStatsReporter.INSTANCE.reportAdClick(winner.adSourceType, winner.slotId, winner.sourceId)
                        AppMethodBeat.o(27935)
                    }

                    override fun onAdTouch(view: View?, px: Float?, py: Float?) {
                    }
                })

                // Every non-null auto-show loser is reported with state 2 and "bid failed" after
                // the winner's show has been started.
                loser.forEach {
                    if (it != null && it.isAutoShow) {
                        SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                            it.adSourceType,
                            it.viewTime,
                            2,
                            "bid failed",
                            it.slotId,
                            it.sourceId
                        )
                    }
                }
                AppMethodBeat.o(30211)
            }

            override fun onAllTimeout() {
                AppMethodBeat.i(30215)
                // With no ad to show there is no source, so -1 and null fill the source fields;
                // onAllFailed below sends the same with its own text.
                SplashAdStatsReporter.INSTANCE.reportAdStatus(
                    -1,
                    -1,
                    1,
                    "onAllTimeout",
                    null,
                    null,
                    -1
                )
                AppMethodBeat.o(30215)
            }

            override fun onAllFailed() {
                AppMethodBeat.i(30219)
                SplashAdStatsReporter.INSTANCE.reportAdStatus(
                    -1,
                    -1,
                    1,
                    "onAllFailed",
                    null,
                    null,
                    -1
                )
                AppMethodBeat.o(30219)
            }

            override fun onLoadFailedAfterSuccess(target: AdBaseWrapper?, msg: String) {
                AppMethodBeat.i(30153)
                super.onLoadFailedAfterSuccess(target, msg)
                // A null target ends the handler after the super call, with nothing reported or
                // closed.
                if (target == null) {
                    AppMethodBeat.o(30153)
                    return
                }
                adShowListener.onAdClose()

                // Reported as display state 4; the message joins msg with the container's width
                // and height, adParam.pd and whether the loader is cancelled.
                SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                    target.adSourceType,
                    target.viewTime,
                    4,
                    "$msg${container.width}x${container.height}, ${target.adParam.pd}, ${adLoader?.isCancelled()}",
                    target.slotId,
                    target.sourceId
                )
                AppMethodBeat.o(30153)
            }
        })

        AppMethodBeat.o(17873)
    }

    fun loadAndShowAd(activity: Activity, builder: AdSlotBundle, ty: AdCallback2) {
        AppMethodBeat.i(17886)
        // The previous strategy is released before being replaced, so only the newest loader is
        // referenced.
        adLoader?.write("release before load")
        adLoader = AdStrategy(splashComponent.getLoaders())

        // markDeferred must come before load so the new loader starts deferred.
        if (paused) {
            adLoader?.markDeferred()
        }
        adLoader?.load(activity, builder, ty)

        AppMethodBeat.o(17886)
    }

    override fun isShowing(): Boolean {
        AppMethodBeat.i(17801)
        // With no loader, the service reads as not showing.
        val showing = adLoader?.isLoading() ?: false
        AppMethodBeat.o(17801)
        return showing
    }

    override fun getState(): Int {
        AppMethodBeat.i(17911)
        // Without a loader the state code is 0.
        val state = adLoader?.getState()?.code ?: 0
        AppMethodBeat.o(17911)
        return state
    }

    /**
     * 今日开屏广告展示次数加一
     */
    override fun reset() {
        AppMethodBeat.i(17847)
        // Example: day start S with 2 shows stored gives S+3; on a new day showTimesToday reads 0,
        // so S'+1 is stored and the count restarts.
        val period = AdRuntimeConfig.INSTANCE.getDayStartMillis() + (showTimesToday + 1)
        AppPrefs.defaultLog.putLong(KEY_SHOW_TIMES_TODAY, period) // 展示次数
        AppMethodBeat.o(17847)
    }

    /**
     * 今日开屏广告已展示次数，存储值为当天起始时间加上次数
     */
    val showTimesToday: Int
        get() {
            AppMethodBeat.i(17840)

            val total = AppPrefs.defaultLog.getLong(KEY_SHOW_TIMES_TODAY, 0)
            // A missing or non-positive stored value means no shows are recorded; the trace exit
            // runs on each return path.
            if (total <= 0) {
                AppMethodBeat.o(17840)
                return 0
            }

            val start = AdRuntimeConfig.INSTANCE.getDayStartMillis()
            // Example: S = 5,000,000 and stored 5,000,003 give local 3, and 5,000,000 equals S, so
            // 3 is returned. The decode matches only while S is a multiple of 100000 and the count
            // stays below 100000; a value from an earlier day differs from S and gives 0.
            val local = (total % 100000).toInt()
            if (total - local != start) {
                AppMethodBeat.o(17840)
                return 0
            }

            AppMethodBeat.o(17840)
            return local
        }

    override fun release() {
        AppMethodBeat.i(17973)
        // Only binds this instance through the helper; adLoader and resume are released by write,
        // not here.
        FloatingPanelView.FloatingPanelViewHelper.bindView(this)

        AppMethodBeat.o(17973)
    }

    companion object {

        private const val KEY_SHOW_LIMIT_PER_DAY = "key_splash_show_limit_per_day"

        private const val TAG = "ISplashAdService"
        /**
         * Stored as a Long that adds the day start and the count; see showTimesToday.
         */
        private const val KEY_SHOW_TIMES_TODAY = "key_splash_show_times_today"
    }
}
