/*
 * Requests the candidate icon configuration from the service and, when the response has error 0
 * and non-null data, hands that data to CandDistributeIconManager. requestData supplies the
 * request, and checkChanged handles a response.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.business.CandDistributeIconManager;
import io.reactivex.Observable;
import io.reactivex.Single;

public class TipsIconVersionHandler extends AbstractNotiSubscriber<CandDistributeIconList> {

    @Override
    public Single<Boolean> checkChanged(ResponseBean<CandDistributeIconList> responseBean) throws Exception {
        AppMethodBeat.i(137642);
        if (!(responseBean == null || responseBean.error != 0 || responseBean.data == null)) {
            CandDistributeIconManager.INSTANCE.updateIcons(responseBean.data);
        }
        // Reports true whether or not the icons were updated.
        Single<Boolean> result = Single.just(true);
        AppMethodBeat.o(137642);
        return result;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public Observable<ResponseBean<CandDistributeIconList>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(137644);
        Observable<ResponseBean<CandDistributeIconList>> fetchCandIcons = RequestManager.getService().getIconConfig();
        AppMethodBeat.o(137644);
        return fetchCandIcons;
    }
}
