/*
 * Fetches A/B test hits from the request service and passes each response to the A/B test manager.
 * requestData supplies the Observable of responses, and checkChanged applies the configuration.
 */
package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.abtest.ABTestManager
import io.reactivex.Observable
import io.reactivex.Single

class AbTestHandler : AbstractNotiSubscriber<AbTestBean>() {
    override fun checkChanged(bean: ResponseBean<AbTestBean>): Single<Boolean> {
        AppMethodBeat.i(150551)
        ABTestManager.updateConfig(bean)
        // The answer is always true, because the manager is updated whether or not the config
        // actually differs.
        val just = Single.just(true)
        AppMethodBeat.o(150551)
        return just
    }

    override fun requestData(notiHandlerParam: NotiHandlerParam): Observable<ResponseBean<AbTestBean>> {
        AppMethodBeat.i(150550)
        val responseBeanObservable = RequestManager.getService().getAbTestHit()
        AppMethodBeat.o(150550)
        return responseBeanObservable
    }

    companion object {
        init {
            AppMethodBeat.i(150552)
            AppMethodBeat.o(150552)
        }
    }
}
