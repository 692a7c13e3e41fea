package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "airwl_version_code": fetches its content for the local version and keeps it under
 * "pref_key_airwl_version_code" in the default preferences.
 */
public class AirwlVersionCodeHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getAirWhitelist(param.getLocalVersion(), String.valueOf(android.os.Build.VERSION.SDK_INT));
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_airwl_version_code", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
