/*
 * Requests the screen-eggs strategy for the local version, then stores the response data,
 * serialized back to JSON with Gson, in EasterEggData.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ScreenEggsStrategyHandler
        extends AbstractNotiSubscriber<Object> {

    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(145585);
        Observable<ResponseBean<Object>> observable = RequestManager.getService().getScreenEggsStrategy(param.getLocalVersion());
        AppMethodBeat.o(145585);
        return observable;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> observable) throws Exception {
        AppMethodBeat.i(145586);
        // The update runs before the result is built, and the result is always true.
        EasterEggData.getInstance().update(new Gson().toJson(observable.data));
        Single single = Single.just(true);
        AppMethodBeat.o(145586);
        return single;
    }
}
