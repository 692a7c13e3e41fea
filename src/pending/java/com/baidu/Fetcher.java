package com.baidu;

/**
 * Fetches a TaskRecord for param and hands it back through an AsyncValue.
 */
public interface Fetcher {
    AsyncValue<TaskRecord> fetch(NotiHandlerParam param);
}
