package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "blacklist_int_guidance": fetches its content for the local version and keeps it under
 * "pref_key_blacklist_int_guidance" in the default preferences.
 */
public class BlacklistIntGuidanceHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getBlacklistGuidance(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_blacklist_int_guidance", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
