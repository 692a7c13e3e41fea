package com.baidu;

import com.baidu.input.network.bean.TurbonetUpdateInfoBean;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "turbonet": the voice network library's update, which {@link TurbonetUpdateManager}
 * asks for from its newest installed version, then downloads, checks and installs.
 */
public class TurbonetHandler extends AbstractNotiSubscriber<TurbonetUpdateInfoBean> {
    @Override
    public Observable<ResponseBean<TurbonetUpdateInfoBean>> requestData(NotiHandlerParam param) {
        return TurbonetUpdateManager.getInstance().checkUpdate();
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<TurbonetUpdateInfoBean> response) {
        return TurbonetUpdateManager.getInstance().handleUpdateResponse(response);
    }
}
