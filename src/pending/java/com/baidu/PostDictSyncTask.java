package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.PostDictBean;
import com.baidu.input.network.bean.PostpositionDictBean;
import com.baidu.input.spdownload.store.DownloadInfo;

/**
 * Fetches the postposition dictionary descriptor and downloads the file it points to.
 */
public class PostDictSyncTask extends AbstractNotiSubscriber<PostDictBean> {
    public final AsyncResult<Boolean> checkAndDownLibrary(PostDictBean postDictBean, boolean defaultResult) {
        AppMethodBeat.i(141647);
        // Without a dictionary or URL the result is defaultResult, which checkChanged sets to true
        // only when the response error code is 0.
        AsyncResult result = AsyncResult.create((ResultOnSubscribe<Object>) emitter -> {
            AppMethodBeat.i(141650);
            PostpositionDictBean dictBean = postDictBean.dictBean;
            if (dictBean == null || TextUtils.isEmpty(dictBean.dictUrl)) {
                emitter.onSuccess(defaultResult);
                AppMethodBeat.o(141650);
                return;
            }
            String dictUrl = postDictBean.dictBean.dictUrl;
            String md5 = postDictBean.dictBean.md5;
            // Every download goes to the same cache file, so a new one replaces the previous file.
            String internalCachePath = FilePathManager.getInstance().getInternalCachePath("pp_dict.bin");
            DownloadInfo.Builder builder = new DownloadInfo.Builder();
            builder.url(dictUrl);
            builder.savePath(internalCachePath);
            // Completing the emitter is left to PostDictDownloadCallback, which gets the save
            // path, the expected md5 and the emitter.
            builder.build().start(new PostDictDownloadCallback(this, internalCachePath, md5, emitter));
            AppMethodBeat.o(141650);
        });
        AppMethodBeat.o(141647);
        return result;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public ApiCall<ResponseBean<PostDictBean>> requestData(NotiHandlerParam notiHandlerParam) {
        AppMethodBeat.i(141648);
        ApiCall<ResponseBean<PostDictBean>> call = NetworkApi.getService().fetchHotWords();
        AppMethodBeat.o(141648);
        return call;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public AsyncResult<Boolean> checkChanged(ResponseBean<PostDictBean> responseBean) {
        AppMethodBeat.i(141649);
        AsyncResult<Boolean> checkResult = checkAndDownLibrary(responseBean.data, responseBean.error == 0);
        AppMethodBeat.o(141649);
        return checkResult;
    }
}
