package com.baidu.input.manager;

import java.io.File;

/**
 * The types of a file cache on disk that fetches files by address: a request (the address and the
 * file it is kept in), its result, and the callback that hears the progress and the end.
 */
public final class DiskCacheManager {
    private DiskCacheManager() {
    }

    /** A file asked for: its address and the file that holds it in the cache. */
    public static class Request {
        public final String url;
        public final File file;

        public Request(String url, File file) {
            this.url = url;
            this.file = file;
        }
    }

    /** How a request ended: success, and the cached file (set on success). */
    public static class Result {
        public final boolean success;
        public final File file;

        public Result(boolean success, File file) {
            this.success = success;
            this.file = file;
        }

        public boolean isSuccess() {
            return success;
        }
    }

    /** Hears a request: its download progress (percent) and its end, on the main thread. */
    public interface DownloadCallback {
        void onComplete(Request request, Result result);

        void onProgress(Request request, int progress);
    }
}
