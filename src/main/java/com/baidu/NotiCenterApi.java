package com.baidu;

import android.content.Context;

/**
 * The notice centre: fetches the server's notices (suggestion icons, logo menu contents, ...) and
 * keeps, per key, the version and MD5 of what was fetched last, so that an unchanged notice is not
 * fetched again. {@link NotiCenter} is the implementation.
 */
public interface NotiCenterApi {
    /** Called once a requested update has run. */
    interface FinishCallback {
        void onFinish();
    }

    void init(Context context);

    void clearVersionCacheAll();

    void clearVersionCacheByKey(String key);

    void clearMd5CacheAll();

    void clearMd5CacheByKey(String key);

    /** The handler that fetches the notice of this key when a request lists it. */
    void registerSubHandler(String key, Fetcher handler);

    void unregisterSubHandler(String key);

    /** Asks the server which notices changed and runs their handlers; finish is called after. */
    void requestNoti(FinishCallback finish);

    /** Forgets what was fetched for the key, so that the next request fetches it again. */
    default void invalidate(String key) {
        clearVersionCacheByKey(key);
        clearMd5CacheByKey(key);
    }
}
