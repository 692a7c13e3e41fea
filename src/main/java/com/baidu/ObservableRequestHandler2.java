/*
 * A notification subscriber whose request fetches activity notifications for the local version
 * from the request service, and whose change check reports a change for every response.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONException;

public class ObservableRequestHandler2 extends AbstractNotiSubscriber<Object> {
    public final void validate(ResponseBean<Object> responseBean) throws JSONException {
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> responseBean) throws Exception {
        AppMethodBeat.i(140431);
        // validate throws nothing for any response, so every call reaches the line below and
        // yields a Single that emits true.
        validate(responseBean);
        Single single = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(140431);
        return single;
    }

    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(140430);
        // The local version from the handler parameter is passed to getActivityNoti, and the
        // Observable it returns is handed back unchanged.
        Observable<ResponseBean<Object>> observable = RequestManager.getService().getActivityNoti(notiHandlerParam.getLocalVersion());
        AppMethodBeat.o(140430);
        return observable;
    }
}
