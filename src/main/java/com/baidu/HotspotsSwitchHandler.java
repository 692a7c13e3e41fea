package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "hotspots_switch": fetches its content for the local version and keeps it under
 * "pref_key_hotspots_switch" in the default preferences.
 */
public class HotspotsSwitchHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getHotspotSwitch(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_hotspots_switch", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
