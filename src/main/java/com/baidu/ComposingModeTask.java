/*
 * Notification subscriber for composing-mode configuration. requestData calls the service's
 * getHandwriteList endpoint with the caller's local version. checkChanged passes the response data
 * to ComposingModeManager.applyConfig, together with whether the error code is 0, and returns that
 * Single unchanged.
 */
package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.inline.ComposingModeManager;
import io.reactivex.Single;

public class ComposingModeTask extends AbstractNotiSubscriber<NotiComposingBean> {
    @Override // com.baidu.AbstractNotiSubscriber
    public Single<Boolean> checkChanged(ResponseBean<NotiComposingBean> responseBean) throws Exception {
        AppMethodBeat.i(149838);
        Single<Boolean> result = ComposingModeManager.Companion.applyConfig(responseBean.data, responseBean.error == 0);
        AppMethodBeat.o(149838);
        return result;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public Observable<ResponseBean<NotiComposingBean>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(149837);
        Observable<ResponseBean<NotiComposingBean>> observable = RequestManager.getService().getHandwriteList(param.getLocalVersion());
        AppMethodBeat.o(149837);
        return observable;
    }
}
