package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class EmojiResourceProvider implements SugHandler {
    /**
     * A request version above the stored threshold turns on two config flags. Key 2886 keeps the
     * highest version seen. Always emits one "emojis" item.
     */
    @Override
    public Observable<SugIconItem> fetch(final Request2 request) {
        AppMethodBeat.i(142167);
        long version = request.getInfo().version;
        long threshold = ImeGlobal.abTestConfig.getLong((short) 2644);
        long lastVersion = ImeGlobal.abTestConfig.getLong((short) 2886);
        if (version > threshold) {
            ImeGlobal.abTestConfig.setBoolean(2623, true);
            ImeGlobal.abTestConfig.setBoolean(2785, true);
        }
        if (version > lastVersion) {
            ImeGlobal.abTestConfig.setLong((short) 2886, version);
        }
        Observable<SugIconItem> observable = Observable.just(new SugIconItem("emojis", true, request.getInfo().version, null));
        AppMethodBeat.o(142167);
        return observable;
    }
}
