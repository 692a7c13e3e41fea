package com.baidu;

import com.google.gson.Gson;
import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "pushword": fetches its content for the local version and keeps it under
 * "pref_key_pushword" in the default preferences.
 */
public class PushwordHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        Map<String, String> params = new HashMap<>();
        params.put("message_version", String.valueOf(param.getLocalVersion()));
        return RequestManager.getService().getPushWordInfo(params);
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_pushword", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
