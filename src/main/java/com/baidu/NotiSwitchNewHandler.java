package com.baidu;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "noti_switch_new": fetches its content for the local version and keeps it under
 * "pref_key_noti_switch_new" in the default preferences.
 */
public class NotiSwitchNewHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getSwitchNotiNew(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_noti_switch_new", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
