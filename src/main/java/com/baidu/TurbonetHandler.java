package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.baidu.input.network.bean.TurbonetUpdateInfoBean;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "turbonet": fetches the update info of the voice network library for the local
 * version and keeps it under "pref_key_turbonet" in the default preferences.
 */
public class TurbonetHandler extends AbstractNotiSubscriber<TurbonetUpdateInfoBean> {
    @Override
    public Observable<ResponseBean<TurbonetUpdateInfoBean>> requestData(NotiHandlerParam param) {
        return VoiceNetWrapper.getInstance().getService().fetchTurbonetUpdateInfo((int) param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<TurbonetUpdateInfoBean> response) {
        AppPrefs.defaultLog.putString("pref_key_turbonet", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
