package com.baidu;

import android.os.Build;

import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "performance_version": fetches the AR emotions' performance settings for this
 * phone's CPU and keeps them under "pref_key_performance_version" in the default preferences.
 */
public class PerformanceVersionHandler extends AbstractNotiSubscriber<PerformanceData> {
    @Override
    public Observable<ResponseBean<PerformanceData>> requestData(NotiHandlerParam param) {
        return ConfigHolder.getServiceFactory().create(EmojiApi.class)
                .getPerformanceInfo(param.getLocalVersion(), Build.HARDWARE)
                .map(answer -> {
                    ResponseBean<PerformanceData> response = new ResponseBean<>();
                    response.error = answer.error;
                    response.msg = answer.msg;
                    response.version = answer.version;
                    response.data = answer.data;
                    return response;
                });
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<PerformanceData> response) {
        AppPrefs.defaultLog.putString("pref_key_performance_version", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
