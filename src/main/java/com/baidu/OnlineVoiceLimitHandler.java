package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "online_voice_limit": fetches its content for the local version and keeps it under
 * "pref_key_online_voice_limit" in the default preferences.
 */
public class OnlineVoiceLimitHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return VoiceNetWrapper.getInstance().getService().fetchFollowLimitConf(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_online_voice_limit", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
