package com.baidu;

import io.reactivex.Observable;

import com.google.gson.Gson;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * Reports the response data as JSON under "data" and always answers true. The request sends the
 * locally stored version.
 */
public class GameKeyboardHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public SingleResult<Boolean> checkChanged(ResponseBean<Object> response) {
        AppMethodBeat.i(103774);
        Object data = response.data;
        HashMap map = new HashMap();
        map.put("data", new Gson().toJson(response.data));
        ServiceLocator4.report("wl_game_keyboard", map);
        SingleResult<Boolean> result = SingleResult.of(Boolean.valueOf(true));
        AppMethodBeat.o(103774);
        return result;
    }

    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(103766);
        Observable<ResponseBean<Object>> observable = RequestManager.getService().fetchGameKeyboard(param.getLocalVersion());
        AppMethodBeat.o(103766);
        return observable;
    }
}
