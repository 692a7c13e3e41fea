package com.baidu;

import com.baidu.input.network.bean.WordsLibBean;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "cz3_wordslib": fetches the words library that the server offers for the local
 * version, and {@link WordsLibLoader} downloads, checks and loads it.
 */
public class Cz3WordslibHandler extends AbstractNotiSubscriber<WordsLibBean> {
    @Override
    public Observable<ResponseBean<WordsLibBean>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getWordsLib(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<WordsLibBean> response) {
        return WordsLibLoader.loadWordsLib(response);
    }
}
