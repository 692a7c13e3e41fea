package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.Observable;
import io.reactivex.Single;

public class SceneAddressBookVoiceHandler extends AbstractNotiSubscriber<String> {

    /**
     * Fetches using the local version carried in the request.
     */
    @Override
    public Observable<ResponseBean<String>> requestData(NotiHandlerParam request) {
        AppMethodBeat.i(39240);
        Observable<ResponseBean<String>> result = VoiceNetWrapper.getInstance().getService().fetchAddressBookVoice(request.getLocalVersion());
        AppMethodBeat.o(39240);
        return result;
    }

    /**
     * Always stores the response data under "wl_voice_address" as a map with key "data", and
     * reports true whatever the content.
     */
    @Override
    public Single<Boolean> checkChanged(ResponseBean<String> response) {
        AppMethodBeat.i(39247);
        String res = response.data;
        HashMap<String, Object> data = new HashMap<>();
        data.put("data", res);
        ServiceLocator4.request("wl_voice_address", data);
        Single<Boolean> result = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(39247);
        return result;
    }
}
