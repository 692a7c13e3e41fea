package com.baidu;

import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * The notice "punctuation_blacklist": the app packages whose editors take voice results without
 * punctuation; the list replaces the one {@link VoicePunctuationBlacklist} holds.
 */
public class PunctuationBlacklistHandler extends AbstractNotiSubscriber<Object> {
    @Override
    public Observable<ResponseBean<Object>> requestData(NotiHandlerParam param) {
        return VoiceNetWrapper.getInstance().getService().fetchPunctuationBlacklist(param.getLocalVersion());
    }

    @Override
    public Single<Boolean> checkChanged(ResponseBean<Object> response) {
        Set<String> packages = new HashSet<>();
        if (response.data instanceof Collection) {
            for (Object item : (Collection<?>) response.data) {
                packages.add(String.valueOf(item));
            }
        }
        VoicePunctuationBlacklist.getInstance().setPackages(packages);
        return Single.just(true);
    }
}
