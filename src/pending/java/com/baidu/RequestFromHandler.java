package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class RequestFromHandler extends AbstractNotiSubscriber<CardAdResponse> {

    @Override
    public Observable<ResponseBean<CardAdResponse>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(151235);
        Map<String, String> map = new HashMap<>();
        map.put("request_from", String.valueOf(1));
        Observable<ResponseBean<CardAdResponse>> observable = NetworkApi.getService().fetchCardAds(map);
        AppMethodBeat.o(151235);
        return observable;
    }

    /**
     * Always returns true after passing newData.data to AdSwitch, so every response counts as
     * changed.
     */
    @Override
    public SingleResult<Boolean> checkChanged(ResponseBean<CardAdResponse> newData)
            throws JSONException {
        AppMethodBeat.i(151236);
        AdSwitch.getInstance().update(newData.data);
        SingleResult<Boolean> result = SingleResult.of(true);
        AppMethodBeat.o(151236);
        return result;
    }

}
