/*
 * Extends the timeout-based strategy. After the parent starts its own requests, it walks four slot
 * lists (banners, splashes, interstitials, feeds) one entry at a time, using the loader for each
 * list's source. Each attempt raises expectedCount and sets the state to LOADING. An auto-show
 * result gets a priority from PdCpmActivity.selectCpm and is reported. Any other result moves on
 * to the next entry of the same list. Results that arrive after cancel or timeout end that list's
 * chain.
 */
package com.baidu.input.ad.impl.strategy

import android.app.Activity
import com.baidu.AdCallback2
import com.baidu.AdLoader
import com.baidu.AdSlotBundle
import com.baidu.AdSourceUtil
import com.baidu.SplashAdStatsReporter
import com.baidu.input.ad.api.loader.AdParam
import com.baidu.input.ad.impl.AdLog
import com.baidu.input.ad.impl.test.PdCpmActivity

internal class MixPlatformBiddingStrategy(
  loaders: List<AdLoader>,
  timeOut: Long,
  callback: AdCallback2
) : TimeOutAdStrategy(loaders, timeOut, callback) {

  override fun requestAds(activity: Activity, adRequest: AdSlotBundle) {
    super.requestAds(activity, adRequest)
    loadPd(activity, adRequest.banners, 2)
    loadPd(activity, adRequest.splashes, 3)
    loadPd(activity, adRequest.interstitials, 4)
    loadPd(activity, adRequest.feeds, 9)
  }

  private fun loadPd(activity: Activity, list: List<AdParam>?, adSource: Int, index: Int = 0) {
    // A list is skipped when no loader exists for its source or the index has passed the list's
    // end, which also ends the retry chain.
    val loader = getLoader(adSource) ?: return
    val param = list?.getOrNull(index) ?: return

    expectedCount += 1

    val msg = "${AdSourceUtil.getSourceName(param.id)}-$index:${param.codeId}:${param.price}"
    AdLog.v("AdStrategy", "${getStrategyName()} load $msg")
    setState(AdRequestState.LOADING)
    loadOne(activity, loader, param) {
      if (!cancelled && !timedOut) {
        if (it.isAutoShow) {
          // A missing price counts as 0, and the position of the entry that succeeded is passed
          // along with its type.
          it.priority = PdCpmActivity.selectCpm(
            it.adType, param.price ?: 0, index)
          AdLog.v("AdStrategy", "${getStrategyName()} success${if (!timedOut) "" else "超时"} $msg")
          SplashAdStatsReporter.INSTANCE.reportPdAdSuccess(param.id, it.priority, index)
        } else {
          AdLog.v("AdStrategy", "${getStrategyName()} fail${if (!timedOut) "" else "超时"} $msg ${it.placement}")
          // 失败时加载列表中的下一个
          loadPd(activity, list, adSource, index + 1)
        }
      }
    }
  }

  override fun getStrategyName() = "混保"

}
