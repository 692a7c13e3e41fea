package com.baidu;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "sug_icon_list_version": fetches the suggestion icons' config and keeps it under "pref_key_sug_icon_list_version" in the default
 * preferences.
 */
public class SugIconListVersionHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getSugIconConfig()
                .map(body -> new Gson().<ResponseBean<Object>>fromJson(body.string(), new TypeToken<ResponseBean<Object>>() {
                }.getType()));
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_sug_icon_list_version", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
