package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.input.manager.DiskCacheManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The cache of the skins' preview videos, one file per address in the app's internal cache
 * ("skin_video/"). {@link #fetch} answers from the cache, or downloads the video when asked to;
 * callbacks run on the main thread, and a cancelled callback hears nothing more.
 */
public final class VideoCache {
    private static final VideoCache INSTANCE = new VideoCache();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The callbacks waiting on each address. */
    private final Map<String, List<DiskCacheManager.DownloadCallback>> waiting = new HashMap<>();
    /** The callbacks cancelled since their last fetch (guarded by waiting). */
    private final Set<DiskCacheManager.DownloadCallback> cancelled =
            Collections.newSetFromMap(new WeakHashMap<DiskCacheManager.DownloadCallback, Boolean>());

    private VideoCache() {
    }

    public static VideoCache getInstance() {
        return INSTANCE;
    }

    /** The file that holds the video of url in the cache (it may not be there yet). */
    public File getFile(String url) {
        String dir = FilePathManager.getInstance().getInternalCachePath("skin_video/");
        return new File(dir, Integer.toHexString(url.hashCode()) + ".mp4");
    }

    /**
     * Looks the video of url up; when it is not cached and download is set, downloads it. The
     * callback hears the end (failure when not cached and not downloaded). Returns the callback,
     * the handle for {@link #cancel}.
     */
    public DiskCacheManager.DownloadCallback fetch(final String url, final DiskCacheManager.DownloadCallback callback, final boolean download) {
        synchronized (waiting) {
            cancelled.remove(callback);
        }
        final File file = getFile(url);
        final DiskCacheManager.Request request = new DiskCacheManager.Request(url, file);
        if (file.isFile() && file.length() > 0) {
            post(callback, request, new DiskCacheManager.Result(true, file));
            return callback;
        }
        if (!download) {
            post(callback, request, new DiskCacheManager.Result(false, null));
            return callback;
        }
        synchronized (waiting) {
            List<DiskCacheManager.DownloadCallback> list = waiting.get(url);
            if (list != null) {
                list.add(callback);
                return callback;
            }
            list = new ArrayList<>();
            list.add(callback);
            waiting.put(url, list);
        }
        DownloadManager3.DownloadRequest fileRequest = new DownloadManager3.DownloadRequest(url);
        fileRequest.setTargetFile(file);
        fileRequest.setReplaceExisting(true);
        fileRequest.setListener(new DownloadManager3.DownloadListener() {
            private int last = -1;

            @Override
            public void onProgress(long received, long total, boolean done) {
                if (total > 0) {
                    int percent = (int) (received * 100 / total);
                    if (percent != last) {
                        last = percent;
                        progress(request, percent);
                    }
                }
            }

            @Override
            public void onFail(int reason, String message) {
                finish(request, new DiskCacheManager.Result(false, null));
            }

            @Override
            public void onSuc(DownloadManager3.DownloadResult result) {
                finish(request, new DiskCacheManager.Result(result.isSuccess(), result.getFile()));
            }
        });
        DownloadManager3.getInstance().start(fileRequest);
        return callback;
    }

    /** Every callback waiting on the request's address hears result. */
    private void finish(DiskCacheManager.Request request, DiskCacheManager.Result result) {
        List<DiskCacheManager.DownloadCallback> list;
        synchronized (waiting) {
            list = waiting.remove(request.url);
        }
        if (list != null) {
            for (DiskCacheManager.DownloadCallback c : list) {
                post(c, request, result);
            }
        }
    }

    /** The callback hears nothing more of the video of url. */
    public void cancel(String url, DiskCacheManager.DownloadCallback callback) {
        synchronized (waiting) {
            List<DiskCacheManager.DownloadCallback> list = waiting.get(url);
            if (list != null) {
                list.remove(callback);
            }
            cancelled.add(callback);
        }
    }

    private boolean isCancelled(DiskCacheManager.DownloadCallback callback) {
        synchronized (waiting) {
            return cancelled.contains(callback);
        }
    }

    private void progress(final DiskCacheManager.Request request, final int percent) {
        final List<DiskCacheManager.DownloadCallback> copy;
        synchronized (waiting) {
            List<DiskCacheManager.DownloadCallback> list = waiting.get(request.url);
            copy = list == null ? null : new ArrayList<>(list);
        }
        if (copy == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (DiskCacheManager.DownloadCallback c : copy) {
                    if (!isCancelled(c)) {
                        c.onProgress(request, percent);
                    }
                }
            }
        });
    }

    private void post(final DiskCacheManager.DownloadCallback callback, final DiskCacheManager.Request request, final DiskCacheManager.Result result) {
        if (callback == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!isCancelled(callback)) {
                    callback.onComplete(request, result);
                }
            }
        });
    }
}
