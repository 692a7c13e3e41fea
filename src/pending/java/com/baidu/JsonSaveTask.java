/*
 * Fetches data through RequestManager in requestData, and in checkChanged turns the response data
 * into JSON, saves it through ClickHandler and then emits true.
 */
package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/* 保存Json串任务... */
public class JsonSaveTask extends BaseTask<Object> {

    @Override
    public Observable<Boolean> checkChanged(Response<Object> response) throws Exception {
        AppMethodBeat.i(142353);
        JsonConverter converter = new JsonConverter();
        String json = converter.toJson(response.data);
        // The save runs at once, before the Observable is built, so it happens even if nobody
        // subscribes, and the emitted value is true whenever no exception is thrown.
        ClickHandler.getInstance().saveJson(json);
        Observable res = Observable.just(true);
        AppMethodBeat.o(142353);
        return res;
    }

    @Override
    public Call<Response<Object>> requestData(Request2 request) {
        AppMethodBeat.i(142354);
        Call<Response<Object>> call = RequestManager.getInstance().fetchData(request.getParams());
        AppMethodBeat.o(142354);
        return call;
    }

}
