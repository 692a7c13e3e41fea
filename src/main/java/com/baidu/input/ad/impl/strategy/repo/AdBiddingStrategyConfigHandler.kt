/*
 * Subscribes to config notifications. It fetches the bidding strategy config from the repository
 * given by ServiceLocator3, then stores whatever data the response holds in AdStrategyConfigStore
 * and logs each item's strategyId and advType.
 */
package com.baidu.input.ad.impl.strategy.repo

import android.util.Log
import com.baidu.AbstractNotiSubscriber
import com.baidu.AdStrategyConfig
import com.baidu.NotiHandlerParam
import com.baidu.ResponseBean
import com.baidu.ServiceLocator3
import io.reactivex.Observable
import io.reactivex.Single
class AdBiddingStrategyConfigHandler : AbstractNotiSubscriber<AdStrategyConfig>() {

  override fun requestData(request: NotiHandlerParam): Observable<ResponseBean<AdStrategyConfig>> {
    val repository = ServiceLocator3.getInstance()
    return repository.fetchStrategyConfig()
  }

  override fun checkChanged(response: ResponseBean<AdStrategyConfig>?): Single<Boolean> {
    AdStrategyConfigStore.instance.updateConfig(response?.data)
    Log.e("AdStrategy", "savestraconf ${response?.data?.items?.joinToString { "${it.strategyId}:${it.advType}" } }")
    // Reports true for every response, null data included, without comparing it to the stored
    // config.
    return Single.just(true)
  }

}
