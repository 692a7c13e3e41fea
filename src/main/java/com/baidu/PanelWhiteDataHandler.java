/*
 * Subscriber for panel whitelist rule configuration. requestData asks the remote service for
 * whitelist data newer than the caller's local version. checkChanged hands the received package
 * data to the WL_PANEL_WHITELIST request handler and then reports a change.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.Single;

public class PanelWhiteDataHandler extends AbstractNotiSubscriber<AppRuleConfig> {
    @Override
    public Single<Boolean> checkChanged(final ResponseBean<AppRuleConfig> responseBean) {
        AppMethodBeat.i(136963);
        // Nothing runs until the Single is subscribed, and each subscription repeats the request.
        // Whenever the request returns, the result is true, so every response is treated as
        // changed.
        Single<Boolean> create = Single.create(emitter -> {
            AppMethodBeat.i(136965);
            HashMap hashMap = new HashMap();
            hashMap.put("packageData", responseBean.data);
            ServiceLocator4.request("WL_PANEL_WHITELIST", hashMap);
            emitter.onSuccess(Boolean.valueOf(true));
            AppMethodBeat.o(136965);
        });
        AppMethodBeat.o(136963);
        return create;
    }

    @Override
    public Observable<ResponseBean<AppRuleConfig>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(136962);
        // The local version passed here lets the service decide which data the response carries.
        Observable<ResponseBean<AppRuleConfig>> buildConfig = RequestManager.getService().getWhiteData(param.getLocalVersion());
        AppMethodBeat.o(136962);
        return buildConfig;
    }
}
