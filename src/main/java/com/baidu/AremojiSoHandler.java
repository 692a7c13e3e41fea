package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "aremoji_so": fetches its content for the local version and keeps it under
 * "pref_key_aremoji_so" in the default preferences.
 */
public class AremojiSoHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getAremojiSo(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_aremoji_so", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
