/*
 * Fetches the game keyboard word data for the local version from the request service. It
 * serializes the data of each response to JSON with Gson, stores it under the key "data", and
 * hands it to ServiceLocator4 under the name wl_game_keyboard.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

public class GameKeyboardWordsHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppMethodBeat.i(103774);
        Object data = response.data;
        HashMap map = new HashMap();
        map.put("data", new Gson().toJson(response.data));
        ServiceLocator4.request("wl_game_keyboard", map);
        // Reports a change for every response, whatever the data holds.
        Single<Boolean> result = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(103774);
        return result;
    }

    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(103766);
        Observable<ResponseBean<Object>> observable = RequestManager.getService().getGkwStd(param.getLocalVersion());
        AppMethodBeat.o(103766);
        return observable;
    }
}
