package com.baidu;

import com.google.gson.Gson;
import java.util.HashMap;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "cell_loc": fetches its content for the local version and keeps it under
 * "pref_key_cell_loc" in the default preferences.
 */
public class CellLocHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getCellLocationInfo(param.getLocalVersion(), new HashMap<>());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_cell_loc", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
