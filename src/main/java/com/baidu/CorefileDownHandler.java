package com.baidu;

import com.baidu.input.network.bean.CoreFileDownBean;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "corefile_down": fetches its content for the local version and keeps it under
 * "pref_key_corefile_down" in the default preferences.
 */
public class CorefileDownHandler extends AbstractNotiSubscriber<CoreFileDownBean> {
    @Override
    public Observable<ResponseBean<CoreFileDownBean>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getCoreFileDownload(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<CoreFileDownBean> response) {
        AppPrefs.defaultLog.putString("pref_key_corefile_down", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
