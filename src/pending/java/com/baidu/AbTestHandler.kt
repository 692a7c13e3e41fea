package com.baidu

import com.baidu.flywheel.trace.core.AppMethodBeat
import com.baidu.input.abtest.ABTestManager

class AbTestHandler : AbstractNotiSubscriber<AbTestBean>() {
    /**
     * Hands the fetched bean to ABTestManager and always reports a change, whatever the bean
     * holds.
     */
    override fun checkChanged(bean: ResponseBean<AbTestBean>): RxSingle<Boolean> {
        AppMethodBeat.i(150551)
        ABTestManager.updateConfig(bean)
        val just = RxSingle.just(true)
        AppMethodBeat.o(150551)
        return just
    }

    /**
     * The handler parameter is not read. Every call asks the network service for the config.
     */
    override fun requestData(notiHandlerParam: NotiHandlerParam): RxObservable<ResponseBean<AbTestBean>> {
        AppMethodBeat.i(150550)
        val responseBeanObservable = NetworkApi.getService().abTestConfig()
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
