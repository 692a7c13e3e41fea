/*
 * Handles a lazy-corpus notification by comparing its messageVersion with the value stored under
 * key_lazy_corpus_timestamp. A newer version is saved and a corpus download starts with the old
 * and new values. Every call returns a TaskRecord tagged lazy_corpora_noti.
 */
package com.baidu;

import io.reactivex.Single;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class LazyCorpusProcessor implements Fetcher {
    @Override
    public Single<TaskRecord> fetch(NotiHandlerParam request) {
        AppMethodBeat.i(140554);
        long newTimestamp = request.getValue().messageVersion;
        long lastTimestamp = AppPrefs.defaultLog.getLong("key_lazy_corpus_timestamp", 0L);
        // Only a strictly newer version triggers work: stored 5 and incoming 7 saves 7 and
        // downloads for 5 to 7, while an equal or older one only returns the record.
        if (newTimestamp > lastTimestamp) {
            AppPrefs.defaultLog.putLong("key_lazy_corpus_timestamp", newTimestamp).apply();
            LazyCorpusUpdater.startCorpusDownload(lastTimestamp, newTimestamp);
        }
        Single<TaskRecord> result = Single.just(new TaskRecord("lazy_corpora_noti", false, request.getValue().messageVersion, null));
        AppMethodBeat.o(140554);
        return result;
    }
}
