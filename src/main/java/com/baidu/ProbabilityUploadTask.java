/*
 * Fetches offline probability change data for the given local version in requestData, then
 * checkChanged saves the response payload as a string preference and always reports a change.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * ProbabilityUploadTask - 拉取离线概率变更信息并写入偏好设置。
 */
public class ProbabilityUploadTask extends AbstractNotiSubscriber<Object> {

    public ProbabilityUploadTask() {
    }

    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(36870);
        Observable<ResponseBean<Object>> result =
                VoiceNetWrapper.getInstance()
                        .getService()
                        .fetchProbabilityInfo(param.getLocalVersion());
        AppMethodBeat.o(36870);
        return result;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> responseBean) throws Exception {
        AppMethodBeat.i(36865);
        // A null responseBean.data makes toString throw, and that exception escapes checkChanged
        // directly instead of becoming an error inside the returned Single.
        AppPrefs.prefs.putString(
                "pref_key_probability_change_offline_info",
                responseBean.data.toString()
        ).apply();
        Single<Boolean> result = Single.just(true);
        AppMethodBeat.o(36865);
        return result;
    }
}
