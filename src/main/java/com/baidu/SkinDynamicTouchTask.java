/*
 * Handles a notification-driven refresh of skin touch settings. requestData fetches data for the
 * local version from the request service, and checkChanged stores whatever came back in
 * SkinTouchConfigManager.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.SkinDynamicTouchBean;
import io.reactivex.Observable;
import io.reactivex.Single;

public class SkinDynamicTouchTask extends AbstractNotiSubscriber<SkinDynamicTouchBean> {
    @Override
    public Single<Boolean> checkChanged(ResponseBean<SkinDynamicTouchBean> responseBean) throws Exception {
        AppMethodBeat.i(127603);
        // A response without data stores EMPTY, so it still overwrites the saved bean.
        SkinDynamicTouchBean skinDynamicTouchBean = SkinDynamicTouchBean.EMPTY;
        if (responseBean.data != null) {
            skinDynamicTouchBean = responseBean.data;
        }
        SkinTouchConfigManager.getInstance().saveTouchBean(skinDynamicTouchBean);
        // Always reports true, whether or not anything differed.
        Single<Boolean> result = Single.just(true);
        AppMethodBeat.o(127603);
        return result;
    }

    @Override
    public Observable<ResponseBean<SkinDynamicTouchBean>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(127601);
        Observable<ResponseBean<SkinDynamicTouchBean>> fetchById = RequestManager.getService().getSkinToken(notiHandlerParam.getLocalVersion());
        AppMethodBeat.o(127601);
        return fetchById;
    }
}
