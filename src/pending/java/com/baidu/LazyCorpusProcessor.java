package com.baidu;

import io.reactivex.Observable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LazyCorpusProcessor implements SugHandler {
    @Override
    public Observable<SugIconItem> fetch(SugRequest request) {
        AppMethodBeat.i(140554);
        long newTimestamp = request.getData().timestamp;
        long lastTimestamp = AppPrefs.settings.getLong("key_lazy_corpus_timestamp", 0L);
        // Only a strictly newer timestamp starts a download. The stored value defaults to 0, and
        // it is saved before the download starts, so an equal timestamp arriving again does not
        // trigger another download.
        if (newTimestamp > lastTimestamp) {
            AppPrefs.settings.putLong("key_lazy_corpus_timestamp", newTimestamp).apply();
            LazyCorpusUpdater.startCorpusDownload(lastTimestamp, newTimestamp);
        }
        // The notification item is emitted whether or not a download was started.
        Observable result = Observable.of(new SugIconItem("lazy_corpora_noti", false, request.getData().timestamp, null));
        AppMethodBeat.o(140554);
        return result;
    }
}
