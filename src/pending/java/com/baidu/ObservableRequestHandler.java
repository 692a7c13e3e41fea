package com.baidu;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ObservableRequestHandler
        extends AbstractNotiSubscriber<Object> {

    @Override
    public Observable3<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(145585);
        Observable3<ResponseBean<Object>> observable = NetworkApi.getService().requestNotiData(param.getLocalVersion());
        AppMethodBeat.o(145585);
        return observable;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> observable) throws Exception {
        AppMethodBeat.i(145586);
        // Parse failures propagate. Otherwise the result is always true.
        EasterEggData.getInstance().update(new Gson().parse(observable));
        Single single = Single.just(true);
        AppMethodBeat.o(145586);
        return single;
    }
}
