package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "minimalist_voice_cand": fetches its content for the local version and keeps it under
 * "pref_key_minimalist_voice_cand" in the default preferences.
 */
public class MinimalistVoiceCandHandler extends AbstractNotiSubscriber<String> {
    @Override
    public Observable<ResponseBean<String>> requestData(NotiHandlerParam param) {
        return VoiceNetWrapper.getInstance().getService().fetchMinimalistConfig(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<String> response) {
        AppPrefs.defaultLog.putString("pref_key_minimalist_voice_cand", response.data).apply();
        return Single.just(true);
    }
}
