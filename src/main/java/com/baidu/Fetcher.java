package com.baidu;

import io.reactivex.Single;

/**
 * Fetches a TaskRecord for param and hands it back through an Rx Single.
 */
public interface Fetcher {
    Single<TaskRecord> fetch(NotiHandlerParam param);
}
