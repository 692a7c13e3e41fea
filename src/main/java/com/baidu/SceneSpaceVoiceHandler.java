/*
 * Notification subscriber that fetches search-channel settings and saves the scene and space voice
 * strings to preferences. requestData ignores its parameter and calls getSearchChannels.
 * checkChanged returns a Single that writes each non-empty string under its own preference key.
 */
package com.baidu;

import io.reactivex.Observable;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.network.bean.SearchChannelBean;
import io.reactivex.Single;

public class SceneSpaceVoiceHandler extends AbstractNotiSubscriber<SearchChannelBean> {
    @Override // com.baidu.AbstractNotiSubscriber
    public Observable<ResponseBean<SearchChannelBean>> requestData(NotiHandlerParam param) {
        AppMethodBeat.i(147916);
        Observable<ResponseBean<SearchChannelBean>> observable = RequestManager.getService().getSearchChannels();
        AppMethodBeat.o(147916);
        return observable;
    }

    @Override // com.baidu.AbstractNotiSubscriber
    public Single<Boolean> checkChanged(ResponseBean<SearchChannelBean> responseBean) throws Exception {
        AppMethodBeat.i(147917);
        // Single.create defers the work until subscription. The emitter reports true in every
        // case, including a null response or null data, so the result does not say whether
        // anything was stored.
        Single<Boolean> result = Single.create(emitter -> {
            AppMethodBeat.i(147918);
            if (responseBean != null && responseBean.data != null) {
                boolean changed = false;
                if (!TextUtils.isEmpty(responseBean.data.sceneVoice)) {
                    AppPrefs.defaultLog.putString("pref_key_search_channel_scene_voice", responseBean.data.sceneVoice);
                    changed = true;
                }
                if (!TextUtils.isEmpty(responseBean.data.spaceVoice)) {
                    AppPrefs.defaultLog.putString("pref_key_search_channel_space_voice", responseBean.data.spaceVoice);
                    changed = true;
                }
                // apply runs only when at least one value was put, so an empty response leaves
                // preferences untouched.
                if (changed) {
                    AppPrefs.defaultLog.apply();
                }
            }
            emitter.onSuccess(true);
            AppMethodBeat.o(147918);
        });
        AppMethodBeat.o(147917);
        return result;
    }
}
