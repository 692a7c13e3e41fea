package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "ads": fetches its content for the local version and keeps it under
 * "pref_key_ads" in the default preferences.
 */
public class AdsHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getAdsNoti(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_ads", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
