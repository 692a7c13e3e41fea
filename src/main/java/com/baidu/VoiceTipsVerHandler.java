package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "voice_tips_ver": fetches its content for the local version and keeps it under
 * "pref_key_voice_tips_ver" in the default preferences.
 */
public class VoiceTipsVerHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return VoiceNetWrapper.getInstance().getService().fetchTipsNotice(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        AppPrefs.defaultLog.putString("pref_key_voice_tips_ver", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
