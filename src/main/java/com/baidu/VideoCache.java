package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.input.manager.DiskCacheManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The cache of the skins' preview videos, one file per address in the app's internal cache
 * ("skin_video/"). {@link #fetch} answers from the cache, or downloads the video when asked to;
 * callbacks run on the main thread, and a cancelled callback hears nothing more.
 */
public final class VideoCache {
    private static final VideoCache INSTANCE = new VideoCache();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** The callbacks waiting on each address. */
    private final Map<String, List<DiskCacheManager.DownloadCallback>> waiting = new HashMap<>();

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
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean ok = downloadTo(url, file, request);
                List<DiskCacheManager.DownloadCallback> list;
                synchronized (waiting) {
                    list = waiting.remove(url);
                }
                if (list != null) {
                    DiskCacheManager.Result result = new DiskCacheManager.Result(ok, ok ? file : null);
                    for (DiskCacheManager.DownloadCallback c : list) {
                        post(c, request, result);
                    }
                }
            }
        });
        return callback;
    }

    /** The callback hears nothing more of the video of url. */
    public void cancel(String url, DiskCacheManager.DownloadCallback callback) {
        synchronized (waiting) {
            List<DiskCacheManager.DownloadCallback> list = waiting.get(url);
            if (list != null) {
                list.remove(callback);
            }
        }
    }

    private boolean downloadTo(String url, File file, final DiskCacheManager.Request request) {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        File temp = new File(file.getPath() + ".tmp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLength();
            long done = 0;
            int last = -1;
            try (InputStream in = connection.getInputStream(); FileOutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        final int percent = (int) (done * 100 / total);
                        if (percent != last) {
                            last = percent;
                            progress(request, percent);
                        }
                    }
                }
            }
            if (done == 0 || (total > 0 && done != total)) {
                temp.delete();
                return false;
            }
            return temp.renameTo(file);
        } catch (Exception e) {
            temp.delete();
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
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
                    c.onProgress(request, percent);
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
                callback.onComplete(request, result);
            }
        });
    }
}
