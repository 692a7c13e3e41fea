/*
 * Resolves a key to a local file path, served from a 20 MiB DiskLruCache when present and
 * otherwise downloaded and stored. fetch checks disk first; on a miss it parks the callback in
 * pendingCallbacks, and only the first caller for a key starts fetchFromNetwork, so concurrent
 * requests share one download. On completion writeEntry stores the body, getCachedPath reads it
 * back, and every parked callback gets that path, or null on failure. Disk entries use
 * hashKey(key) while the pending map uses the raw key.
 */
package com.baidu;

import android.text.TextUtils;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import okhttp3.ResponseBody;

public class DiskResourceCache implements DiskCache {
    /**
     * Stays null if opening in the constructor failed; each method that uses it catches the
     * resulting exception.
     */
    public DiskLruCache diskLruCache;
    /**
     * Raw key to the callbacks waiting on an in-flight download; every access locks on the map
     * itself.
     */
    public final Map<String, List<DiskCache.ResultCallback>> pendingCallbacks = new HashMap<>();

    public DiskResourceCache(File cacheDir) {
        try {
            // App version 1, one file per entry, size cap 20971520 bytes = 20 × 1024 × 1024, i.e.
            // 20 MiB.
            diskLruCache = DiskLruCache.open(cacheDir, 1, 1, 20971520L);
        } catch (IOException e) {
            ErrorReporter3.report(2563, e.getMessage());
        }
    }
    public final String hashKey(String key) {
        // Decimal String.hashCode, e.g. "a" gives "97"; the result may be negative.
        return String.valueOf(key.hashCode());
    }
    public final String getCachedPath(String key) {
        try {
            DiskLruCache.Value snapshot = diskLruCache.get(key);
            if (snapshot != null) {
                File f = snapshot.getFile(0);
                // Null on any miss, unreadable file or exception, the last reported as 2562.
                if (f != null && f.exists() && f.canRead()) {
                    return f.getAbsolutePath();
                }
            }
        } catch (Exception e) {
            ErrorReporter3.report(2562, e.getMessage());
        }
        return null;
    }

    @Override
    public void fetch(final String key, final DiskCache.ResultCallback callback) {
        {
            String cachePath = getCachedPath(hashKey(key));
            // A hit answers synchronously on the caller's thread without touching the pending map.
            if (!TextUtils.isEmpty(cachePath)) {
                callback.onResult(cachePath);
                return;
            }
        }
        {
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.containsKey(key)) {
                    // A download for this key is already registered, so this caller just waits for
                    // its result.
                    pendingCallbacks.get(key).add(callback);
                } else {
                    final List<DiskCache.ResultCallback> callbacks = new ArrayList<>();
                    callbacks.add(callback);
                    pendingCallbacks.put(key, callbacks);
                    // Started only after the list is registered, so the completion handler is sure
                    // to find it.
                    fetchFromNetwork(key);
                }
            }
        }
    }

    public final void fetchFromNetwork(final String key) {
        RequestManager.fetchById(key)
                .subscribeOn(ThreadPools.getIoExecutor())
                .enqueue(new ResponseCallback2<ResponseBody>() {
                    @Override
                    public void onSuc(ResponseBody body) {
                        writeEntry(hashKey(key), body);
                        // Null here if the write failed, which the waiters then receive as a miss.
                        String cachePath = getCachedPath(hashKey(key));
                        synchronized (pendingCallbacks) {
                            List<DiskCache.ResultCallback> callbacks = pendingCallbacks.get(key);
                            // Removing before notifying lets a later fetch for this key start a
                            // fresh download.
                            pendingCallbacks.remove(key);
                            for(DiskCache.ResultCallback callback: callbacks) {
                                callback.onResult(cachePath);
                            }
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        synchronized (pendingCallbacks) {
                            List<DiskCache.ResultCallback> callbacks = pendingCallbacks.get(key);
                            pendingCallbacks.remove(key);
                            for(DiskCache.ResultCallback callback: callbacks) {
                                callback.onResult(null);
                            }
                        }
                        ErrorReporter3.report(2564, key);
                    }
                });
    }

    public void close() {
        try {
            diskLruCache.close();
        } catch (Exception e) {
        }
    }


    public final void writeEntry(String key, ResponseBody body) {
        DiskLruCache.Editor c = null;
        OutputStream os = null;
        try {
            c = diskLruCache.edit(key);
            os = new FileOutputStream(c.getFile(0));
            os.write(body.bytes());
            // Closed before commit so every byte is in the file when the entry is published.
            os.close();
            c.commit();
        } catch (Exception e) {
            // no op
        } finally {
            IoUtils4.close(os);
            body.close();
            if (c != null) {
                // Discards a half-written entry whenever a step above threw before commit.
                c.abortUnlessCommitted();
            }
        }
    }
}
