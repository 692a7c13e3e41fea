package com.baidu;

/**
 * Gives the local file of a resource (such as a card's video) by its key, fetching and keeping it
 * on disk when it is not there yet. The answer may come on another thread.
 */
public interface DiskCache {

    /** Asks for the resource of key; callback gets its local path, or null when it failed. */
    void fetch(String key, ResultCallback callback);

    /** Receives the answer of {@link #fetch}. */
    interface ResultCallback {

        /** The local path of the resource, or null when it could not be had. */
        void onResult(String path);
    }
}
