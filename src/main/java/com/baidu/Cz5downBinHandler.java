/*
 * Supplies the two steps of a notification subscriber for dictionary data: checkChanged asks
 * DictRepository whether the received DictBean response differs from what is held, and requestData
 * reads the locally cached dictionary versions and asks the remote service for a dictionary
 * download that carries them. Each method brackets its work with matching AppMethodBeat entry and
 * exit calls.
 */
package com.baidu;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.DictBean;

public class Cz5downBinHandler extends AbstractNotiSubscriber<DictBean> {
    @Override
    public Single<Boolean> checkChanged(final ResponseBean<DictBean> entity) throws Exception {
        AppMethodBeat.i(102931);
        Single<Boolean> changed = DictRepository
                .of(entity)
                .hasChanged();
        AppMethodBeat.o(102931);
        return changed;
    }

    @Override
    public Observable<ResponseBean<DictBean>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(102942);
        String sdcardDirectory =
                FilePathManager
                        .getInstance()
                        .getInternalFilesPath("");
        // The returned array must hold at least five entries, because indices 0 to 4 are
        // read.
        int[] ver = ImeGlobal.getCacheManager()
                .getDictVersions(sdcardDirectory);
        int dicFormatVer = ver[0];

        int dic2Ver = ver[1];

        int dic3Ver = ver[2];

        int dic4Ver = ver[3];

        int dic5Ver = ver[4];

        // The arguments follow the service signature, not the array order: the fifth version
        // (ver[4]) goes second, right after the format version.
        Observable<ResponseBean<DictBean>> request = RequestManager.getService().getDictDownload(dicFormatVer, dic5Ver, dic2Ver, dic3Ver, dic4Ver);
        AppMethodBeat.o(102942);
        return request;
    }
}
