package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "vivo_stuck_conf": fetches its content and keeps it under
 * "pref_key_vivo_stuck_conf" in the default preferences.
 */
public class VivoStuckConfHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getVivoStuckConfig();
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_vivo_stuck_conf", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
