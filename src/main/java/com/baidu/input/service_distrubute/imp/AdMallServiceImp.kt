/*
 * Opens an ad-mall page for an ad unit code. It logs a load event, asks the shared loader for an
 * ad, and, when the result is an AdBaseWrapper, either attaches a show listener for auto-show ads
 * or falls back to a backup activity. Load, show, click and view-ready events go to StreamStats
 * with the time elapsed since loading began. The caller's SelectionListener2 is told true once the
 * ad view is ready; on failure it is parked in AdMallServiceComponent.callback for the backup
 * page.
 */
package com.baidu.input.service_distrubute.imp

import android.app.Activity
import android.view.View
import com.baidu.ActivityCallback2
import com.baidu.AdBaseWrapper
import com.baidu.AdEventListener
import com.baidu.AppStateHolder
import com.baidu.SelectionListener2
import com.baidu.ServiceLocator5
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.service_distrubute.imp.view.AdMallBackupActivity
import com.baidu.stats.impl.StreamStats

class AdMallServiceImp : AppStateHolder(), ActivityCallback2 {


    private companion object

    /**
     * Shared failure path for a render failure and for a result that is not auto-show; a null msg
     * is replaced by a fixed text in the log.
     */
    private fun onLoadFailed(_activity: Activity, msg: String?, _callback: SelectionListener2) {
        // Stored before the backup page starts, so the listener is already in the shared slot when
        // the page releases it.
        AdMallServiceComponent.callback = _callback
        AdMallBackupActivity.start(_activity)
        AdLog.e("AdMallService", msg ?: "load csj mall failed")
    }

    /**
     * The default _ecode 0 and null _emsg mark a successful show, while a render failure passes 1
     * and its cause. Elapsed time is now minus _startTime: a load that started at 1000 ms and is
     * reported at 1350 ms logs 350.
     */
    private fun reportShow(
        _code: String,
        _priority: Int,
        _startTime: Long,
        _ecode: Int = 0,
        _emsg: String? = null
    ) {
        ServiceLocator5.locate(StreamStats::class.java).apply {
            logWithMap("BICPagePangleAdMall", "BISEventShow", null, mapOf("BISParamAdUnitTag" to _code,
                    "ecode" to _ecode,
                    "emsg" to _emsg,
                    "BISParamTime" to (System.currentTimeMillis() - _startTime),
                    "BISParamAdCpm" to _priority))
        }
    }

    override fun open(_activity: Activity, _code: String, _callback: SelectionListener2) {

        ServiceLocator5.locate(StreamStats::class.java).logWithMap(
            "BICPagePangleAdMall",
            "BISEventLoad",
            null,
            mapOf("BISParamAdUnitTag" to _code)
        )

        // Taken after the load event is logged; every later time parameter is measured from this
        // value.
        val loadStart = System.currentTimeMillis()

        AdMallServiceComponent.getAdLoader().loadAd(_activity, _code) {
            // Results of any other type are ignored, with no listener call, no fallback and no
            // load-result event.
            if (it is AdBaseWrapper) {
                // Only auto-show ads get a listener; any other ad goes straight to the backup
                // page, with its placement as the failure message.
                if (it.isAutoShow) {
                    it.attachShowListener(object : AdEventListener {
                        override fun onAdClick() {
                            ServiceLocator5.locate(StreamStats::class.java).logWithMap(
                                "BICPagePangleAdMall",
                                "BISEventClick",
                                null,
                                mapOf("BISParamAdUnitTag" to _code)
                            )
                        }

                        override fun onAdRenderFail(_view: View?, _reason: String, _errorCode: Int) {
                            val _cause = "render fail ${_errorCode} ${_reason}"
                            // Falls back to the backup page and logs a failed show with ecode 1
                            // and a message such as "render fail 3 timeout".
                            onLoadFailed(_activity, _cause, _callback)
                            reportShow(_code, it.priority, loadStart, 1, _cause)
                        }

                        override fun onAdShow() {
                            reportShow(_code, it.priority, loadStart)
                        }

                        override fun onAdTouch(_p1: View?, _p2: Float?, _p3: Float?) {
                        }

                        override fun onAdViewReady(_view: View?) {
                            // This is the only place the caller is told of success; onAdShow only
                            // logs.
                            _callback.onSelectedChanged(true)
                            ServiceLocator5.locate(StreamStats::class.java).logWithMap(
                                "BICPagePangleAdMall",
                                "BISEventCommonViewDuration",
                                null,
                                mapOf(
                                    "BISParamAdUnitTag" to _code,
                                    "BISParamTime" to (System.currentTimeMillis() - loadStart)
                                )
                            )
                        }
                    })
                } else {
                    onLoadFailed(_activity, it.placement, _callback)
                }

                // Logged right after the listener is attached or the fallback starts, so it
                // records the load outcome rather than the show: ecode is 1 when the ad is not
                // auto-show, otherwise 0.
                ServiceLocator5.locate(StreamStats::class.java).logWithMap("BICPagePangleAdMall", "BISEventAdLoadResult",
                        null,
                        mapOf("BISParamAdUnitTag" to _code,
                                "ecode" to (if (!it.isAutoShow) 1 else 0),
                                "emsg" to it.placement,
                                "BISParamTime" to (System.currentTimeMillis() - loadStart),
                                "BISParamAdCpm" to it.priority))
            }
        }
    }

}
