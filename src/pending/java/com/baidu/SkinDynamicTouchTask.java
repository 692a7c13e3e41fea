package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.SkinDynamicTouchBean;

/**
 * Fetches the dynamic touch config for the local version and stores it.
 */
public class SkinDynamicTouchTask extends AbstractNotiSubscriber<SkinDynamicTouchBean> {
    @Override
    public kxb<Boolean> checkChanged(ResponseBean<SkinDynamicTouchBean> responseBean) throws Exception {
        AppMethodBeat.i(127603);
        // A response without data stores EMPTY, overwriting any earlier config.
        SkinDynamicTouchBean skinDynamicTouchBean = SkinDynamicTouchBean.EMPTY;
        if (responseBean.data != null) {
            skinDynamicTouchBean = responseBean.data;
        }
        SkinTouchConfigManager.getInstance().saveTouchBean(skinDynamicTouchBean);
        // Reports true on every call, whether or not data came back.
        kxb<Boolean> result = kxb.a(true);
        AppMethodBeat.o(127603);
        return result;
    }

    @Override
    public exb<ResponseBean<SkinDynamicTouchBean>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(127601);
        exb<ResponseBean<SkinDynamicTouchBean>> fetchById = RequestManager.getService().fetchById(notiHandlerParam.getLocalVersion());
        AppMethodBeat.o(127601);
        return fetchById;
    }
}
