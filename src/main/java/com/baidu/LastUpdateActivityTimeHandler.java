package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "last_update_activity_time": fetches its content for the local version and keeps it under
 * "pref_key_last_update_activity_time" in the default preferences.
 */
public class LastUpdateActivityTimeHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getLastUpdateActivityTime(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_last_update_activity_time", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
