/*
 * Fetches voice entry data for the request's local version through VoiceNetWrapper's service, and
 * when a response arrives passes its data to VoiceEntryLogger.
 */
package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

public class VoiceResultTask extends AbstractNotiSubscriber<String> {

    @Override
    public Single2<Boolean> checkChanged(ApiResponse<String> response) {
        AppMethodBeat.i(18058);
        String data = response.data;
        VoiceEntryLogger.getInstance().sendVoiceEntryData(data);
        // Always reports a change whatever the data contained, so every response counts as new.
        Single2<Boolean> result = Single2.just(true);
        AppMethodBeat.o(18058);
        return result;
    }

    @Override
    public Observable<ApiResponse<String>> requestData(Request2 input) {
        AppMethodBeat.i(18049);
        Observable<ApiResponse<String>> observable = VoiceNetWrapper.obtainInstance().getService().fetchVoiceEntryData(input.getLocalVersion());
        AppMethodBeat.o(18049);
        return observable;
    }
}
