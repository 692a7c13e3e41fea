package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Downloads one file per {@link DownloadRequest} on a background thread, as a {@link DownloadInfo}
 * (which writes beside the target and renames the file once complete); when asked, the file's md5
 * must match, else it is deleted. The request's listener hears progress, then onSuc or onFail; the listener
 * can be swapped while the download runs. {@link #start} returns a handle that stops it; a request
 * already under way is not started again, its handle is returned.
 */
public class DownloadManager3 {
    public static volatile DownloadManager3 instance;

    public static DownloadManager3 getInstance() {
        if (instance == null) {
            synchronized (DownloadManager3.class) {
                if (instance == null) {
                    instance = new DownloadManager3();
                }
            }
        }
        return instance;
    }

    /** Told how a download goes; called on the download thread. */
    public interface DownloadListener {
        void onProgress(long received, long total, boolean done);

        void onFail(int reason, String message);

        void onSuc(DownloadResult result);
    }

    /** What a finished download gave: whether it succeeded, and the file. */
    public static class DownloadResult {
        public final boolean success;
        public final File file;

        public DownloadResult(boolean success, File file) {
            this.success = success;
            this.file = file;
        }

        public boolean isSuccess() {
            return success;
        }

        public File getFile() {
            return file;
        }
    }

    /** One file to fetch from url into the target file. */
    public static class DownloadRequest {
        public final String url;
        public String md5;
        public boolean replaceExisting;
        public boolean checkMd5;
        public File targetFile;
        public volatile DownloadListener listener;
        /** The handle of the run under way, or null when none is. */
        public volatile Pausable running;

        public DownloadRequest(String url) {
            this.url = url;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setReplaceExisting(boolean replaceExisting) {
            this.replaceExisting = replaceExisting;
        }

        public void setCheckMd5(boolean checkMd5) {
            this.checkMd5 = checkMd5;
        }

        public void setTargetFile(File targetFile) {
            this.targetFile = targetFile;
        }

        public void setListener(DownloadListener listener) {
            this.listener = listener;
        }
    }

    /** Starts the download; stop() on the returned handle ends it without a result. */
    public Pausable start(final DownloadRequest request) {
        Pausable current = request.running;
        if (current != null) {
            return current;
        }
        final AtomicBoolean stopped = new AtomicBoolean(false);
        final AtomicReference<DownloadInfo> running = new AtomicReference<>();
        Pausable handle = new Pausable() {
            @Override
            public boolean isActive() {
                return !stopped.get();
            }

            @Override
            public void stop() {
                stopped.set(true);
                request.running = null;
                DownloadInfo info = running.get();
                if (info != null) {
                    info.cancel();
                }
            }
        };
        request.running = handle;
        run(request, stopped, running, request.replaceExisting);
        return handle;
    }

    /**
     * Runs the request as a {@link DownloadInfo}; a file already there (not overwritten) counts
     * when its md5 matches, else it is fetched again.
     */
    public final void run(final DownloadRequest request, final AtomicBoolean stopped, final AtomicReference<DownloadInfo> running, final boolean overwrite) {
        final File target = request.targetFile;
        if (target == null || request.url == null) {
            fail(request, -1, "no url or target file");
            return;
        }
        final boolean existed = target.exists();
        final long[] sizes = new long[2];
        DownloadInfo info = new DownloadInfo.Builder().url(request.url).path(target.getPath()).overwrite(overwrite).build();
        running.set(info);
        info.start(new EmptyLifecycleListener() {
            @Override
            public void onProgress(long received, long total) {
                sizes[0] = received;
                sizes[1] = total;
                DownloadListener listener = request.listener;
                if (listener != null) {
                    listener.onProgress(received, total, false);
                }
            }

            @Override
            public void onComplete() {
                if (stopped.get()) {
                    return;
                }
                if (!matches(request, target)) {
                    if (existed && !overwrite) {
                        run(request, stopped, running, true);
                        return;
                    }
                    target.delete();
                    fail(request, -2, "md5 mismatch");
                    return;
                }
                DownloadListener listener = request.listener;
                if (listener != null) {
                    listener.onProgress(sizes[0], sizes[1], true);
                }
                succeed(request, target);
            }

            @Override
            public void onError(Exception e) {
                if (!stopped.get()) {
                    fail(request, -1, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    /** True unless the request asks for an md5 check and the file's md5 differs. */
    public static boolean matches(DownloadRequest request, File file) {
        if (!request.checkMd5 || request.md5 == null) {
            return true;
        }
        return request.md5.equalsIgnoreCase(Md5Utils2.fileMd5(file));
    }

    public static void fail(DownloadRequest request, int reason, String message) {
        request.running = null;
        DownloadListener listener = request.listener;
        if (listener != null) {
            listener.onFail(reason, message);
        }
    }

    public static void succeed(DownloadRequest request, File file) {
        request.running = null;
        DownloadListener listener = request.listener;
        if (listener != null) {
            listener.onSuc(new DownloadResult(true, file));
        }
    }
}
