/*
 * Runs one ad bidding round. requestAds pairs each requested slot with the loader registered for
 * its id, starts every load and arms a main-thread timeout. Each load callback feeds onResult,
 * which ranks successes into top and second and calls decideResult once a winner is set or every
 * expected result has arrived. decideResult fires at most one outcome per round (bid success, all
 * failed or all timed out), guarded by resultNotified. onTimeout forces that decision even while
 * bidFinished holds it back, and cancel clears results, timeout and listener so later callbacks
 * change nothing.
 */
package com.baidu.input.ad.impl.strategy

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.baidu.AdCallback2
import com.baidu.AdBaseWrapper
import com.baidu.AdLoader
import com.baidu.AdRuntimeConfig
import com.baidu.AdSlotBundle
import com.baidu.AdStrategy2
import com.baidu.AdTypeNames
import com.baidu.AppConfig3
import com.baidu.SplashAdStatsReporter
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog

/**
 * 根据超时控制广告请求与竞价结果的抽象策略类。
 *
 * @property loaders 使用的加载器
 * @property timeoutMillis 超时设置
 * @property listener 结果回调
 */
abstract class TimeOutAdStrategy(
    loaders: List<AdLoader>, private val timeoutMillis: Long, private var listener: AdCallback2?
) : AdStrategy2 {

    /**
     * Slot i holds the loader whose type is i. An index outside 0..12 throws here, and a
     * repeated index keeps the last loader.
     */
    private val adLoaders = Array<AdLoader?>(13) { null }.apply {
        loaders.forEach {
            this[it.type] = it
        }
    }

    /**
     * Number of slot params that found a loader in requestAds; isAllLoaded compares resultsMap's
     * size against it.
     */
    protected var expectedCount = 0
    /**
     * Set once decideResult commits to an outcome; after that, load callbacks only check whether
     * the winner's own load failed.
     */
    protected var resultNotified = false
    /**
     * When this is already non-null at decision time, finalResult is not consulted; it is cleared
     * when the winner fails after selection and on cancel.
     */
    protected var winner: AdBaseWrapper? = null
    protected var topResult: AdBaseWrapper? = null
    protected var secondResult: AdBaseWrapper? = null
    /**
     * Set by onTimeout; from then on onResult ignores results and decideResult no longer waits on
     * bidFinished.
     */
    protected var timedOut = false
    /**
     * True while timeoutRunnable is posted and has neither run nor been removed, so cancelTimeout
     * only touches the handler when needed.
     */
    protected var timeoutPending = false
    private var startTime = 0L

    /**
     * 置位且未超时时，不做最终结果判决。
     */
    private var bidFinished = false

    /**
     * Main-looper handler, so the timeout and startBidding's deferred check both run on the main
     * thread.
     */
    private val handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Created once so the same instance that is posted can later be removed by cancelTimeout.
     */
    private val timeoutRunnable by lazy {
        Runnable {
            onTimeout()
            timeoutPending = false
        }
    }

    /**
     * Returns null for types outside the 13 slots or with no registered loader, which is how
     * requestAds drops a slot.
     */
    protected fun getLoader(type: Int) = adLoaders.getOrNull(type)

    /**
     * A round can be decided as soon as a winner is preset or a result, success or failure, has
     * been stored for every expected load.
     */
    protected open fun isDecidable() = winner != null || isAllLoaded()

    /**
     * Results after cancel or timeout are dropped, since after a timeout onTimeout has already
     * attempted the decision.
     */
    protected fun onResult(result: AdBaseWrapper) {
        if (cancelled || timedOut) {
            return
        }
        offerResult(result)
        // 判断最终结果是否可以确定
        if (isDecidable()) {
            decideResult()
        }
    }

    /**
     * By default only successful results compete for top and second.
     */
    protected open fun offerResult(result: AdBaseWrapper) {
        if (result.isAutoShow) {
            selectResult(result)
        }
    }

    /**
     * 更新最高与次高结果
     *
     * @param result 加载结果
     */
    protected fun selectResult(result: AdBaseWrapper) {
        // A result that replaces the top pushes the old top to second. A result below the top
        // replaces second when it ranks higher. Priorities arriving as 5, 10, 8 leave top 10 and
        // second 8.
        val top = topResult
        // cpm 更高的成为最高结果
        // cpm 相等时按广告类型 1、2、4、5 的先后取舍
        if (top == null) {
            pushTopResult(result)
        } else if (result.priority > top.priority) {
            pushTopResult(result)
        } else if (result.priority == top.priority) {
            // On equal priority, type 1 always takes the top, type 2 takes it unless the top is
            // type 1, type 4 unless it is 1 or 2, and type 5 unless it is 1, 2 or 4; any other
            // type never displaces an equal top.
            when (result.adType) {
                1 -> {
                    pushTopResult(result)
                }
                2 -> {
                    if (topResult?.adType != 1) {
                        pushTopResult(result)
                    }
                }
                4 -> {
                    if (topResult?.adType != 1 && topResult?.adType != 2) {
                        pushTopResult(result)
                    }
                }
                5 -> {
                    if (topResult?.adType != 1 && topResult?.adType != 2 && topResult?.adType != 4) {
                        pushTopResult(result)
                    }
                }
            }
        }
        // Handles a result that did not become top: it still becomes second when second is empty
        // or lower. Example: top 10, second 8, new 9 leaves top 10 and makes second 9.
        if (topResult !== result && secondResult.let { it == null || result.priority > it.priority }) {
            secondResult = result
        }
    }

    /**
     * Passing null, as cancel does, moves the old top into second before clearing top.
     */
    protected fun pushTopResult(result: AdBaseWrapper?) {
        secondResult = topResult
        topResult = result
    }

    /**
     * Tells every successful result whether it won. The winner receives the second result's
     * priority and type, each loser the winner's, plus the timeout flag. An exception from one
     * result is logged and the rest are still notified.
     */
    private fun passBackResults() {
        resultsMap.values.forEach {
            it ?: return@forEach
            if (!it.isAutoShow) return@forEach
            val isWinner = winner == it
            try {
                it.onLoadFinished(
                    isWinner,
                    if (isWinner) secondResult?.priority else winner?.priority,
                    timedOut,
                    if (isWinner) secondResult?.adType else winner?.adType
                )
            } catch (e: Exception) {
                AdLog.e(TAG, "backPassResult", e)
            }
        }
    }

    /**
     * The flag is cleared even when nothing was pending.
     */
    private fun cancelTimeout() {
        if (timeoutPending) {
            handler.removeCallbacks(timeoutRunnable)
        }
        timeoutPending = false
    }

    /**
     * 最终判断使用的可选广告列表，需要满足以下条件
     * 1.autoShow，表示加载成功
     * 2.不允许视频
     */
    private val availableList: MutableList<AdBaseWrapper>
        get() = resultsMap.values.filterNotNull().filter { it.isAutoShow && !it.isVideo }.toMutableList()

    /**
     * 选择最终结果：
     * 1.最高结果不是视频时取最高结果
     * 2.否则取次高结果
     * 3.次高结果也是视频时，取可选列表中 cpm 最高者
     * @return AdBaseWrapper?
     */
    private val finalResult: AdBaseWrapper?
        get() {
            // Example: a video top with a non-video second returns the second. Both video returns
            // the highest-priority non-video success, or null if there is none. A video top with
            // no second returns null. When adType is 0, each rejected video is reported with code
            // 6.
            topResult?.let {
                if (it.isVideo) {
                    if (adType == 0) {
                        SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                            it.adSourceType,
                            it.viewTime,
                            6,
                            "can't start show, top winder render failed",
                            it.slotId,
                            it.sourceId
                        )
                    }
                    // 判断第二广告情况
                    secondResult?.let { t ->
                        if (t.isVideo) {
                            if (adType == 0) {
                                SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                                    t.adSourceType,
                                    t.viewTime,
                                    6,
                                    "can't start show, second winder render failed",
                                    t.slotId,
                                    t.sourceId
                                )
                            }
                            // 返回最大优先级的可用结果
                            return availableList.maxByOrNull { res -> res.priority }
                        }
                        return t
                    }
                    return null
                }
                return it
            }
            return null
        }

    private fun decideResult() {
        // A timeout overrides bidFinished and still forces a decision. resultNotified is set
        // before branching and cleared again when no branch below fires, so a later timeout still decides.
        if (resultNotified || (bidFinished && !timedOut)) {
            // 结果已经通知过，或 bidFinished 置位且未超时，则不做判决
            return
        }
        resultNotified = true
        // A preset winner is kept; otherwise finalResult picks one from top and second.
        if (winner == null) {
            winner = finalResult
        }
        val win = winner
        if (win != null) {
            // BID_SUCCESS is only accepted from LOAD_SUCCESS. The listener gets the winner and
            // losers, then every successful result learns its outcome.
            setState(AdRequestState.BID_SUCCESS)
            // 结果满足条件，取消超时，传递结果
            cancelTimeout()
            // 回调广告回调
            runCallbacks({
                listener?.onBidResult(win, getLosers(), timedOut)
            }, {
                SplashAdStatsReporter.INSTANCE.reportAdDisplay(
                    win.adSourceType, startTime, 3, "请求被取消" + state.code,
                    win.slotId, win.sourceId
                )
            })
            // 回调竞价请求结果
            passBackResults()
            AdLog.e(
                TAG, "$adTypeName:${getStrategyName()}${
                    if (timedOut) ":超时" else ""
                }:${winner?.adTypeName}胜cpm${winner?.priority} ${winner?.viewTime}ms;${
                    describeLosers()
                }"
            )
        } else if (isAllFailed()) {
            // Reached only when every expected load returned without success.
            setState(AdRequestState.ALL_LOAD_FAILED)
            // 全部失败
            cancelTimeout()
            listener?.onAllFailed()
            AdRuntimeConfig.INSTANCE.showToastAndLog(
                AppConfig3.getImeApp(), TAG, "$adTypeName:${getStrategyName()}:all失败"
            )
        } else if (timedOut) {
            // Timed out with no usable winner while some loads are still outstanding. This runs
            // inside timeoutRunnable, so there is no timeout left to cancel.
            setState(AdRequestState.TIMEOUT_FAILED)
            // 最大超时到了，进行回调
            listener?.onAllTimeout()
            AdRuntimeConfig.INSTANCE.showToastAndLog(
                AppConfig3.getImeApp(), TAG, "$adTypeName:${getStrategyName()}:all超时"
            )
        } else {
            resultNotified = false
        }
    }

    // 有监听时执行成功分支，否则开屏广告执行失败分支
    private fun runCallbacks(success: () -> Unit, failed: (() -> Unit)?) {
        if (listener != null) {
            success.invoke()
        } else if (adType == 0 && failed != null) {
            failed.invoke()
        }
    }

    private var reported = false
    /**
     * Sends the cancel report at most once per strategy and only when adType is 0, prefixing the
     * reason with whether the round timed out. startTime is already the elapsed time computed in
     * cancel.
     */
    private fun reportFinish(reason: String) {
        if (!reported && adType == 0) {
            reported = true
            SplashAdStatsReporter.INSTANCE.reportAdCancel(
                state.code, startTime, if (timedOut) "超时-$reason" else "未超时-$reason"
            )
        }
    }

    /**
     * 调试log
     *
     * @param placement 广告位
     * @param result 广告加载结果
     */
    private fun logResult(placement: String?, result: AdBaseWrapper) {
        // Only timed-out or failed results are logged here; a success appears only in
        // decideResult's summary.
        if (timedOut) {
            AdLog.e(TAG, "$adTypeName-${result.adTypeName}$placement" + "超时:${result.viewTime}ms")
        } else if (!result.isAutoShow) {
            AdLog.e(TAG, "$adTypeName-${result.adTypeName}$placement" + "失败:${result.placement}")
        }
    }

    /**
     * 加载一个广告
     *
     * @param adLoader 加载器
     * @param adParam 加载参数
     * @param onNext 下一步
     */
    protected fun loadOne(
        activity: Activity,
        adLoader: AdLoader,
        adParam: AdParam,
        onNext: ((AdBaseWrapper) -> Unit)? = null
    ) {
        listener?.onLoadStart(adParam.id, adLoader.adType, adParam.codeId)
        // elapsedRealtime keeps viewTime unaffected by wall-clock changes.
        val start = SystemClock.elapsedRealtime()
        adLoader.loadAd(activity, adParam) { result ->
            result.viewTime = SystemClock.elapsedRealtime() - start
            logResult(adParam.codeId, result)
            // After a decision, a late result only matters if it is a failure for the param whose
            // stored result is the winner. The listener is then told, state moves to SHOW_FAILED
            // where setState allows it, and winner is cleared.
            if (resultNotified) {
                // 如果结果已经通知过了，而正好这条广告加载结果又恰好选为了最终结果，通知广告加载错误
                if (!result.isAutoShow && winner != null && winner == resultsMap[adParam]) {
                    listener?.onLoadFailedAfterSuccess(winner, "加载成功后出现加载失败:${result.placement}")
                    setState(AdRequestState.SHOW_FAILED)
                    AdRuntimeConfig.INSTANCE.showToastAndLog(
                        AppConfig3.getImeApp(), TAG, "${adLoader.adKey}加载成功后出现加载失败:${result.placement}"
                    )
                    winner = null
                }
            } else {
                // Only successes have their priority remapped by the runtime config for this param
                // id, so top and second compare adjusted values.
                if (result.isAutoShow) {
                    // 只对成功的结果修改
                    result.priority = AdRuntimeConfig.INSTANCE.getValueForType(adParam.id, result.priority)
                    setState(AdRequestState.LOAD_SUCCESS)
                }
                // Failures are stored too and are stored before onResult, so isAllLoaded counts
                // this result.
                resultsMap[adParam] = result
                // 执行下一步
                onNext?.invoke(result)
                // 加载结果判断，处理最终结果选取
                onResult(result)
            }
            // 每条广告加载结束都进行回调
            runCallbacks({
                listener?.onAdLoaded(result, timedOut)
            }, {
                // Without a listener, for example after cancel, adType 0 reports the result as
                // cancelled. The reason shows whether a decision was already made or the round
                // timed out.
                SplashAdStatsReporter.INSTANCE.reportAdLoadResult(
                    3,
                    ((if (resultNotified) {
                        "请求被取消且已通知"
                    } else if (timedOut) {
                        "请求被取消且已超时"
                    } else {
                        "请求被取消"
                    }) + ";${state.code};" + result.placement),
                    startTime
                )
                SplashAdStatsReporter.INSTANCE.reportAdStatus(
                    result.adSourceType,
                    result.viewTime,
                    3,
                    ((if (resultNotified) {
                        "请求被取消且已通知"
                    } else if (timedOut) {
                        "请求被取消且已超时"
                    } else {
                        "请求被取消"
                    }) + ";${state.code};" + result.placement),
                    result.slotId,
                    result.sourceId,
                    result.priority
                )
            })
        }
    }

    override val state: AdRequestState
        get() = currentState

    /**
     * Volatile so state reads from other threads see the latest transition.
     */
    @Volatile
    private var currentState = AdRequestState.NOT_START

    override fun setState(state: AdRequestState) {
        AdLog.d(TAG, "setState $currentState-->$state")
        // 状态只按规则跳变，不符合规则的跳变被忽略
        if (state == AdRequestState.LOADING) { // 只能从未开始
            if (currentState == AdRequestState.NOT_START) {
                currentState = state
            }
        } else if (state == AdRequestState.LOAD_SUCCESS) { // 只能从加载中
            if (currentState == AdRequestState.LOADING) {
                currentState = state
            }
        } else if (state == AdRequestState.BID_SUCCESS) { // 只能从加载成功
            if (currentState == AdRequestState.LOAD_SUCCESS) {
                currentState = state
            }
        } else if (state == AdRequestState.SHOW_SUCCESS) { // 只能从开始展示
            if (currentState == AdRequestState.START_SHOW) {
                currentState = state
            }
        } else if (state == AdRequestState.SHOW_FAILED) { // 从开始展示或展示成功
            // Example: SHOW_FAILED from SHOW_SUCCESS becomes SHOW_FAILED_AFTER_SHOW_SUCCESS; from
            // LOADING or LOAD_SUCCESS it is ignored.
            if (currentState == AdRequestState.START_SHOW) {
                currentState = AdRequestState.SHOW_FAILED
            } else if (currentState == AdRequestState.SHOW_SUCCESS) {
                currentState = AdRequestState.SHOW_FAILED_AFTER_SHOW_SUCCESS
            }
        } else {
            // Every other target state, such as ALL_LOAD_FAILED or TIMEOUT_FAILED, is applied from
            // any current state.
            currentState = state
        }
    }

    /**
     * Turns startTime into elapsed milliseconds for reportFinish. It then marks the round
     * cancelled and drops results, ranking, timeout and listener, so later load callbacks reach
     * onResult but are ignored and onTimeout returns false.
     */
    override fun cancel(reason: String) {
        startTime = System.currentTimeMillis() - startTime
        reportFinish(reason)
        cancelled = true
        resultsMap.clear()
        winner = null
        pushTopResult(null)
        secondResult = null
        cancelTimeout()
        listener = null
        bidFinished = false
    }

    protected var cancelled = false

    /**
     * Slots whose id has no loader are dropped. If none match, the timeout still fires, and
     * because zero stored results count as all loaded and all failed, the listener hears
     * onAllFailed. A negative timeoutMillis posts no timeout.
     */
    override fun requestAds(activity: Activity, adRequest: AdSlotBundle) {
        startTime = System.currentTimeMillis()
        val params = adRequest.ads?.mapNotNull {
            if (it != null) getLoader(it.id)?.to(it) else null
        }
        if (!params.isNullOrEmpty()) {
            expectedCount = params.size
            setState(AdRequestState.LOADING)
            params.forEach {
                loadOne(activity, it.first, it.second)
            }
        } else {
            AdLog.e(TAG, "bid params empty")
        }
        if (timeoutMillis >= 0L) {
            timeoutPending = true
            handler.postDelayed(timeoutRunnable, timeoutMillis)
        }
    }

    /**
     * With expectedCount 0 this is true immediately.
     */
    protected fun isAllLoaded() = resultsMap.size == expectedCount

    private fun isAllFailed() =
        if (isAllLoaded()) {
            resultsMap.values.all { it != null && !it.isAutoShow }
        } else false

    private val resultsMap = hashMapOf<AdParam, AdBaseWrapper?>()

    /**
     * Every stored result other than the winner, failures included.
     */
    private fun getLosers() = resultsMap.values.mapNotNull {
        it?.let { res ->
            if (res != winner) res else null
        }
    }

    /**
     * Returns whether a winner exists after the forced decision, or false when cancelled.
     */
    override fun onTimeout(): Boolean {
        if (cancelled) return false
        timedOut = true
        // 进行结果判定
        decideResult()
        return winner != null
    }

    /**
     * 开始竞价，未超时且可判决时进行结果判定
     */
    override fun startBidding() {
        // The check is posted, so it runs after the current main-thread work and sees any results
        // stored in the meantime.
        bidFinished = false
        handler.post {
            if (!timedOut && isDecidable()) {
                decideResult()
            }
        }
    }

    override fun onBidFinished() {
        // Holds decideResult off until startBidding clears it or the timeout fires.
        bidFinished = true
    }

    fun describeLosers() =
        getLosers().joinToString(";") {
            // 每个落选结果输出名称、cpm 或失败，以及耗时
            "${it.adTypeName}${if (it.isAutoShow) " cpm${it.priority}" else "失败"} ${it.viewTime}ms"
        }

    /**
     * Taken from the first loader, so every adType == 0 check follows it; null when no loaders
     * were given.
     */
    private val adType by lazy {
        loaders.firstOrNull()?.adType
    }

    val adTypeName by lazy {
        // Uses -1 when there is no loader.
        AdTypeNames.getTypeName(adType ?: -1)
    }

    /**
     * 用于调试输出的策略名
     *
     * @return String
     */
    protected abstract fun getStrategyName(): String

    companion object {
        private const val TAG = "AdStrategy"

    }
}
