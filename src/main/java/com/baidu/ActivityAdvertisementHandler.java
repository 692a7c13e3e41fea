/*
 * Fetches advertisement data through the request service and, once a response arrives, pushes its
 * payload into the AdSwitch singleton. requestData builds the request and checkChanged consumes
 * its result, so the ad settings change as a side effect rather than through the returned value.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class ActivityAdvertisementHandler extends AbstractNotiSubscriber<CardAdResponse> {

    @Override
    public Observable<ResponseBean<CardAdResponse>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(151235);
        Map<String, String> map = new HashMap<>();
        map.put("request_from", String.valueOf(1));
        Observable<ResponseBean<CardAdResponse>> observable = RequestManager.getService().getAdvertisement(map);
        AppMethodBeat.o(151235);
        return observable;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<CardAdResponse> newData)
            throws JSONException {
        AppMethodBeat.i(151236);
        AdSwitch.getInstance().update(newData.data);
        // Always reports a change, so every response counts as new whatever its content.
        Single<Boolean> result = Single.just(true);
        AppMethodBeat.o(151236);
        return result;
    }

}
