package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "string_safty_replace": fetches its content for the local version and keeps it under
 * "pref_key_string_safty_replace" in the default preferences.
 */
public class StringSaftyReplaceHandler extends AbstractNotiSubscriber<String> {
    @Override
    public Observable<ResponseBean<String>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getSafeReplaceList(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<String> response) {
        AppPrefs.defaultLog.putString("pref_key_string_safty_replace", response.data).apply();
        return Single.just(true);
    }
}
