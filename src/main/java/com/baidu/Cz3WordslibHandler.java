package com.baidu;

import com.baidu.input.network.bean.WordsLibBean;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "cz3_wordslib": fetches its content for the local version and keeps it under
 * "pref_key_cz3_wordslib" in the default preferences.
 */
public class Cz3WordslibHandler extends AbstractNotiSubscriber<WordsLibBean> {
    @Override
    public Observable<ResponseBean<WordsLibBean>> requestData(NotiHandlerParam param) {
        return RequestManager.getService().getWordsLib(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<WordsLibBean> response) {
        AppPrefs.defaultLog.putString("pref_key_cz3_wordslib", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
