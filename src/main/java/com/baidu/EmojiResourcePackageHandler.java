package com.baidu;

import com.baidu.input.emotion.data.manager.emoji.update.EmojiResBean;
import com.google.gson.Gson;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "emoji_resource_package": fetches the emoji resource package's info
 * ({@link EmotionApiHelper#fetchEmojiResAsync}) and keeps it under
 * "pref_key_emoji_resource_package" in the default preferences.
 */
public class EmojiResourcePackageHandler extends AbstractNotiSubscriber<EmojiResBean> {
    @Override
    public Observable<ResponseBean<EmojiResBean>> requestData(NotiHandlerParam param) {
        return EmotionApiHelper.fetchEmojiResAsync();
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<EmojiResBean> response) {
        AppPrefs.defaultLog.putString("pref_key_emoji_resource_package", new Gson().toJson(response.data)).apply();
        return Single.just(true);
    }
}
