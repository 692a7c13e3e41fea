/*
 * Fetches an InputSymbolEntry list through the voice network service, passing the local version,
 * and hands non-empty results with the response version to TranslateManager.
 */
package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import java.util.List;
import io.reactivex.Single;

public class VoiceDistinguishTranslateHandler extends AbstractNotiSubscriber<List<InputSymbolEntry>> {

    @Override
    public Observable<ResponseBean<List<InputSymbolEntry>>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(35695);
        Observable<ResponseBean<List<InputSymbolEntry>>> apiSub = VoiceNetWrapper.getInstance()
                .getService().fetchVdtList(param.getLocalVersion());
        AppMethodBeat.o(35695);
        return apiSub;
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<List<InputSymbolEntry>> responseBean) throws Exception {
        AppMethodBeat.i(35704);
        // Empty data leaves TranslateManager untouched, yet checkChanged still emits true either
        // way.
        if (!CollectionUtils2.isEmpty(responseBean.data)) {
            TranslateManager.getInstance().setResults(responseBean.data, responseBean.version);
        }
        Single result = Single.just(Boolean.valueOf(true));
        AppMethodBeat.o(35704);
        return result;
    }
}
