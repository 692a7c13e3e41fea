package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "cc": fetches its content for the local version and keeps it under
 * "pref_key_cc" in the default preferences.
 */
public class CcHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getCcNoti(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_cc", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
