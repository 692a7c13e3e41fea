/*
 * Fetches a PostDictBean from the server and downloads the dictionary file it names into the
 * internal cache file pp_dict.bin. requestData issues the request. checkChanged hands the response
 * data, plus whether its error code is 0, to checkAndDownLibrary. The Single it returns either
 * emits that flag directly or waits on PostDictDownloadListener.
 */
package com.baidu;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.PostDictBean;
import com.baidu.input.network.bean.PostpositionDictBean;
import com.baidu.input.spdownload.store.DownloadInfo;

public class NewPpDictHandler extends AbstractNotiSubscriber<PostDictBean> {
    public final Single<Boolean> checkAndDownLibrary(PostDictBean postDictBean, boolean defaultResult) {
        AppMethodBeat.i(141647);
        // The body runs on subscription, not when this method is called. Each subscriber therefore
        // starts its own download.
        Single<Boolean> result = Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            AppMethodBeat.i(141650);
            PostpositionDictBean dictBean = postDictBean.dictBean;
            // With no dictBean or an empty URL there is nothing to fetch, so the flag from
            // checkChanged becomes the result.
            if (dictBean == null || TextUtils.isEmpty(dictBean.dictUrl)) {
                emitter.onSuccess(defaultResult);
                AppMethodBeat.o(141650);
                return;
            }
            String dictUrl = postDictBean.dictBean.dictUrl;
            String md5 = postDictBean.dictBean.md5;
            String internalCachePath = FilePathManager.getInstance().getInternalCachePath("pp_dict.bin");
            DownloadInfo.Builder builder = new DownloadInfo.Builder();
            builder.url(dictUrl);
            builder.savePath(internalCachePath);
            // The listener receives the save path, the expected md5 and the emitter, so the
            // Single's outcome is decided there once the download ends.
            builder.build().start(new PostDictDownloadListener(this, internalCachePath, md5, emitter));
            AppMethodBeat.o(141650);
        });
        AppMethodBeat.o(141647);
        return result;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public Observable<ResponseBean<PostDictBean>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(141648);
        Observable<ResponseBean<PostDictBean>> call = RequestManager.getService().getPostDict();
        AppMethodBeat.o(141648);
        return call;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public Single<Boolean> checkChanged(ResponseBean<PostDictBean> responseBean) {
        AppMethodBeat.i(141649);
        Single<Boolean> checkResult = checkAndDownLibrary(responseBean.data, responseBean.error == 0);
        AppMethodBeat.o(141649);
        return checkResult;
    }
}
