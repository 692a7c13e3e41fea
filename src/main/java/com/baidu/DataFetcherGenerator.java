/*
 * Declares a generator driven by startNext, which returns a boolean, and stopped by cancel. Its
 * nested callback receives fetched data with its fetcher, source and two keys, a failure with its
 * exception, or a reschedule request.
 */
package com.baidu;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public interface DataFetcherGenerator {

    public interface FetcherReadyCallback {
        void onDataFetcherReady(DigestUpdater key, Object data, DataFetcher<?> fetcher, DataSource dataSource, DigestUpdater sourceKey);

        void onDataFetcherFailed(DigestUpdater key, Exception error, DataFetcher<?> fetcher, DataSource dataSource);

        void reschedule();
    }

    void cancel();

    boolean startNext();
}
