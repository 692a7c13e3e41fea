/*
 * Starts the TTVfSdk ad SDK and hands its asynchronous start result to every caller that asked
 * while the start was pending. init checks the interstitial switch and privacy consent, pushes a
 * changed personalization flag to the SDK, then on the main thread queues the callback and, only
 * when no start is underway, builds the config and calls TTVfSdk.init and start. Success, failure
 * and a thrown exception all end in postResult, which moves to the main looper so notifyCallbacks
 * can update isInitialized and isStarting and drain the queue. reportInitEvent logs the time
 * elapsed since initStartTime, and vfManagerMain may be read only after a successful start.
 */
package com.baidu.input.ad.pangolin

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.baidu.AdRuntimeConfig
import com.baidu.AdSettings
import com.baidu.BinaryCallback
import com.baidu.CustomController
import com.baidu.MainThreadUtils
import com.baidu.ModuleManager2
import com.baidu.PrivacyConfig
import com.baidu.ServiceLocator5
import com.baidu.input.ad.impl.AdLog
import com.baidu.stats.impl.StreamStats
import com.bykv.vk.openvk.TTVfConfig
import com.bykv.vk.openvk.TTVfManager
import com.bykv.vk.openvk.TTVfSdk

object PangolinAdHelper {
    /**
     * Set only in notifyCallbacks after a successful start; it stays false after a failure, so a
     * later init tries again.
     */
    @Volatile
    var isInitialized = false
    /**
     * True from the first queued start until its result is delivered; callers in between only join
     * the queue.
     */
    @Volatile
    var isStarting = false

    private var vfManager: TTVfManager? = null
    /**
     * Changed only after the main-thread check in init and in notifyCallbacks, which runs on the
     * main looper.
     */
    private val callbacks = arrayListOf<BinaryCallback<Boolean, String?, Unit>>()
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Elapsed-realtime mark of the current start, which reportInitEvent subtracts to get the cost.
     */
    var initStartTime = 0L

    /**
     * Fetched on first read and then cached; reading it before a successful start throws
     * NullPointerException instead of returning null.
     */
    val vfManagerMain: TTVfManager
        get() {
            if (vfManager == null) {
                if (!isInitialized) {
                    throw NullPointerException("Please call this after ad init success.")
                }
                vfManager = TTVfSdk.getVfManager()
            }
            return vfManager!!
        }

    @JvmStatic
    fun init(context: Context, callback: BinaryCallback<Boolean, String?, Unit>?) {
        // Each early return answers the callback right away rather than queuing it.
        if (!AdSettings.INSTANCE.isInterstitialAdsOn()) {
            AdLog.d("PangolinHelper", "TTSdk not enaled....")
            callback?.apply(false, "开关没有开启")
            return
        }
        if (!ModuleManager2.getThe(PrivacyConfig::class.java).isPrivacyAgreed) {
            callback?.apply(false, "隐私没有接受")
            return
        }
        // JSON array with a single personal_ads_type entry valued "1" or "0"; the same string goes
        // into both the update and the start config.
        val data = "[{\"name\":\"personal_ads_type\",\"value\":\"" + (if (AdSettings.INSTANCE.loadPersonalizeAd()) 1 else 0) + "\"}]"
        // Runs before the isInitialized check, so a changed personalization choice also reaches an
        // SDK that has already started; the new value is recorded before it is pushed.
        if (AdSettings.INSTANCE.isPersonalizeChanged()) {
            AdSettings.INSTANCE.setLastPersonalize(AdSettings.INSTANCE.loadPersonalizeAd())
            val config = TTVfConfig.Builder()
                .data(data)
                .build()
            TTVfSdk.updateAdConfig(config)
            AdLog.e("PangolinHelper", "CSJPersonal recommend " + AdSettings.INSTANCE.loadPersonalizeAd())
        }
        if (isInitialized) {
            callback?.apply(true, null)
            return
        }
        // Queuing only on the main thread keeps the callbacks list on one thread.
        if (!MainThreadUtils.isMainThread()) {
            AdLog.e("PangolinHelper", "must start from main thread")
            callback?.apply(false, "not main thread")
            return
        }
        if (callback != null) {
            callbacks.add(callback)
        }
        // A start is already underway, and this callback will be answered with its result.
        if (isStarting) {
            AdLog.d("PangolinHelper", "starting....")
            return
        }
        isStarting = true
        initStartTime = SystemClock.elapsedRealtime()

        val siteId = PangolinConfigHolder.getAppSiteId()
        val builder = TTVfConfig.Builder()
            .appId(siteId).appName(PangolinConfigHolder.getAppName())
            .titleBarTheme(1)
            .allowShowNotify(true)
            .debug(!AdRuntimeConfig.INSTANCE.isAdBlocked())
            .customController(CustomController())
            .data(data)
            .directDownloadNetworkType(4, 5)
            .supportMultiProcess(true)
            .build()
        // Synchronous errors from init or start take the same path as an asynchronous fail.
        try {
            TTVfSdk.init(context, builder)
            AdLog.d("PangolinHelper", "init success $siteId")
            TTVfSdk.start(object : TTVfSdk.Callback{
                override fun success() {
                    AdLog.d("PangolinHelper", "TTAdSdk aysnc start success")
                    postResult(true)
                    reportInitEvent(true, "")
                }

                override fun fail(code: Int, msg: String) {
                    AdLog.e("PangolinHelper", "TTAdSdk aysnc start fail, code = $code msg = $msg")
                    postResult(false, msg)
                    reportInitEvent(false, "$code $msg")
                }
            })
        } catch (e: Exception) {
            AdLog.e("PangolinHelper", "TTAdSdk exception: $e")
            postResult(false, e.message)
            reportInitEvent(false, e.message ?: "Exception")
        }
    }

    private fun reportInitEvent(success: Boolean, emsg: String?) {
        // For example, a start marked at 1000 ms that ends at 1350 ms reports a cost of 350;
        // runCatching swallows any error from locating or logging.
        val cost = SystemClock.elapsedRealtime() - initStartTime
        runCatching {
            ServiceLocator5.locate(StreamStats::class.java).logWithMap("BICPangolinSdk", "BISEventInit", null, mapOf(
                "BISParamTime" to cost,
                "BISParamInitialSuccess" to if (success) 1 else 0,
                "emsg" to emsg
            ))
        }
    }

    private fun postResult(success: Boolean, msg: String? = null){
        // Posting keeps the state changes and the callback calls on the main looper, whatever
        // thread the SDK answers on.
        handler.post {
            notifyCallbacks(success, msg)
        }
    }

    // Runs on the main thread; delivers the result to every waiting callback, newest first
    private fun notifyCallbacks(success: Boolean, msg: String?) {
        if (success) {
            isInitialized = true
        }
        // Cleared on both outcomes, so after a failure the next init starts afresh.
        isStarting = false
        // Taken out before they are told, so a callback that calls init again stays queued for the
        // new start.
        val waiting = callbacks.toList()
        callbacks.clear()
        // With A queued before B, B is told first.
        for (i in waiting.size - 1 downTo 0) {
            waiting.getOrNull(i)?.apply(success, msg)
        }
    }
}
