/*
 * Chooses which of two ad sources to display from their reported eCPM prices. onMobResult and
 * onPangleResult each store a price and a callback, then call tryShowAd. tryShowAd sets
 * resultState at most once: state 1 runs the callback from onPangleResult and state 2 runs the mob
 * callback. It then notifies the listener. onTimeout picks from whatever prices have arrived,
 * setSuspended(true) blocks decisions until setSuspended(false), and reset ends the instance.
 */
package com.baidu.input.ad.impl

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.baidu.AdLogger
import com.baidu.AdResultListener
import com.baidu.AppConfig3
import com.baidu.PrefsHolder

class AdStrategyController(private val strategyOverride: Int?) {
    /**
     * Lazily bound to the main looper, so posted work runs on the main thread.
     */
    private val handlerLazy: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    val handler: Handler get() = handlerLazy.value

    /**
     * Re-read on every access. The override wins; otherwise the stored preference minus one is
     * used, so the default 1 gives 0 and a stored 3 gives 2.
     */
    val strategy
        get() = strategyOverride ?: (PrefsHolder.sharedPrefs.getInt(
            "pref_key_ad_strategy", 1
        ) - 1)

    init {
        // Each new controller overwrites the shared currentStrategy when it is constructed.
        currentStrategy = strategy
    }

    fun isMobFillAvailable(): Boolean {
        val mobFillStatus = AdLogger.getMobFillStatus(strategy)
        return mobFillStatus != null && mobFillStatus == 1
    }

    /**
     * Null means the source has not reported yet. The branches below treat a negative price as a
     * failed load.
     */
    private var mobEcpm: Int? = null
    private var pangleEcpm: Int? = null

    private var destroyed = false

    private var fallbackCallback: Runnable? = null
    private var mobCallback: Runnable? = null
    private var defaultRunnable: Runnable? = null

    private var timedOut = false

    // 1: 显示网盟，2: 显示穿山甲
    private var resultState: Int? = null

    private var resultListener: AdResultListener? = null

    private var timeoutScheduled = false
    private val timeoutTask = Runnable { onTimeoutTask() }
    @Volatile
    private var suspended = false

    /**
     * 超时后按已返回的结果选择展示，返回是否已展示
     */
    fun onTimeout(): Boolean {
        Log.e("AdStrategy", "timeoutRun $mobEcpm, $pangleEcpm")
        // Once a result has been chosen, a late timeout reports it as displayed and does nothing
        // else.
        if (resultState != null) {
            return true
        }
        if (destroyed || suspended) {
            return false
        }
        // Setting timedOut stops tryShowAd from making any later decision.
        timedOut = true

        val localPangleEcpm = pangleEcpm

        // The Pangle price is checked first, so any non-negative Pangle price, including 0, wins
        // on timeout even if a higher mob price has arrived.
        if (localPangleEcpm != null && pangleEcpm!! >= 0) {
            resultState = 1
            fallbackCallback?.run()
            resultListener?.onBidResult(false, mobEcpm, pangleEcpm, true)
            AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "穿山甲超时，显示网盟")
            return true // has display
        }
        val localMobEcpm = mobEcpm
        if (localMobEcpm != null && localMobEcpm >= 0) {
            resultState = 2
            mobCallback?.run()
            resultListener?.onBidResult(true, mobEcpm, pangleEcpm, true)
            AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "网盟超时，显示穿山甲")
            return true // has display
        }

        if (defaultRunnable != null) {  // all timeout
            Log.e("AdStrategy", "all timeout, run default")
            AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "外部广告都加载超时")
            defaultRunnable?.run()
            return true // has display
        }
        return false //timeout failed
    }

    fun setSuspended(state: Boolean) {
        suspended = state
        // Resuming posts tryShowAd so that results which arrived while suspended get decided.
        if (!state) {
            handler.post {
                tryShowAd()
            }
        }
    }

    fun tryShowAd() {
        if (destroyed || resultState != null || timedOut || suspended) {
            return
        }
        if (pangleEcpm == null) return
        val intPangleEcpm = pangleEcpm!!
        // With a positive Pangle price and no mob fill, state 1 is chosen without waiting for the
        // mob price.
        if (intPangleEcpm > 0 && !isMobFillAvailable()) {
            cancelTimeout()
            resultState = 1
            fallbackCallback?.run()
            Log.e("AdStrategy", "fill mob")
            AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "填充显示网盟${pangleEcpm}")
            return // display
        }

        //全面按照竞价进行
        if (mobEcpm != null) {
            // Mob must be strictly higher. Mob 50 against Pangle 30 gives state 2, while a tie at
            // 30 falls to the else branch and gives state 1.
            if (mobEcpm!! > intPangleEcpm) {
                cancelTimeout()
                resultState = 2
                mobCallback?.run()
                resultListener?.onBidResult(true, mobEcpm, intPangleEcpm, false)
                if (intPangleEcpm < 0) {
                    Log.e("AdStrategy", "mob fail, show pangle")
                    AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "网盟失败,显示穿山甲")
                } else {
                    Log.e("AdStrategy", "pangle win")
                    AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "竞价显示穿山甲$mobEcpm")
                }
            } else {
                cancelTimeout()
                // If both fail, for example mob -1 and Pangle -1, the fallback runs but
                // resultState stays null, so a later report can still decide.
                if (intPangleEcpm < 0) {
                    Log.e("AdStrategy", "all failed")
                    fallbackCallback?.run()
                    AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "外部都加载失败")
                } else {
                    resultState = 1
                    fallbackCallback?.run()
                    Log.e("AdStrategy", "mob win")
                    AdLogger.log(AppConfig3.getImeApp(), "AdStrategy", "竞价显示网盟$intPangleEcpm")
                }
                resultListener?.onBidResult(false, mobEcpm, intPangleEcpm, false)
            }
        }
    }

    fun onMobResult(ecpm: Int, runnable: Runnable?) {
        mobEcpm = ecpm
        mobCallback = runnable
        tryShowAd()
    }

    fun onPangleResult(ecpm: Int, runnable: Runnable?) {
        pangleEcpm = ecpm
        fallbackCallback = runnable
        //拉取到价格小于0，则需要重置状态。
        if (ecpm < 0 && resultState == 1) {
            resultState = null
        }
        tryShowAd()
    }

    fun setResultListener(resultListener: AdResultListener?) {
        this.resultListener = resultListener
    }

    fun reset() {
        // Only this method sets destroyed, and nothing in this class clears it, so after reset
        // neither tryShowAd nor onTimeout acts again.
        destroyed = true
        mobEcpm = null
        pangleEcpm = null
        fallbackCallback = null
        mobCallback = null
        timedOut = false
        resultState = null
        cancelTimeout()
        resultListener = null
        suspended = false
    }

    fun cancelTimeout() {
        if (timeoutScheduled) {
            handler.removeCallbacks(timeoutTask)
        }
        timeoutScheduled = false
    }

    private fun onTimeoutTask() {
        onTimeout()
        timeoutScheduled = false
    }

    companion object {
        var currentStrategy = 0
            private set

        fun isAdShown() = currentStrategy == 1 || currentStrategy == 2
    }
}
