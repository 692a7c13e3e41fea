package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "scene_address_book_voice": fetches its content for the local version and keeps it under
 * "pref_key_scene_address_book_voice" in the default preferences.
 */
public class SceneAddressBookVoiceHandler extends AbstractNotiSubscriber<String> {
    @Override
    public Observable<ResponseBean<String>> requestData(NotiHandlerParam param) {
        return VoiceNetWrapper.getInstance().getService().fetchAddressBookVoice(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<String> response) {
        AppPrefs.defaultLog.putString("pref_key_scene_address_book_voice", response.data).apply();
        return Single.just(true);
    }
}
