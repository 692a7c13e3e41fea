package com.baidu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file per {@link DownloadRequest} on a background thread: the body goes to a
 * ".tmp" file beside the target, which replaces the target once complete (and, when asked, once
 * its md5 matches). The request's listener hears progress, then onSuc or onFail; the listener
 * can be swapped while the download runs. {@link #start} returns a handle that stops it.
 */
public class DownloadManager3 {
    public static volatile DownloadManager3 instance;

    public final OkHttpClient client = new OkHttpClient();
    public final ExecutorService executor = Executors.newCachedThreadPool();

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
        final AtomicBoolean stopped = new AtomicBoolean(false);
        executor.execute(() -> run(request, stopped));
        return new Pausable() {
            @Override
            public boolean isActive() {
                return !stopped.get();
            }

            @Override
            public void stop() {
                stopped.set(true);
            }
        };
    }

    public final void run(DownloadRequest request, AtomicBoolean stopped) {
        File target = request.targetFile;
        if (target == null || request.url == null) {
            fail(request, -1, "no url or target file");
            return;
        }
        if (target.exists() && !request.replaceExisting && matches(request, target)) {
            succeed(request, target);
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File temp = new File(target.getPath() + ".tmp");
        try (Response response = client.newCall(new Request.Builder().url(request.url).build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                fail(request, response.code(), "http " + response.code());
                return;
            }
            long total = body.contentLength();
            long received = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (stopped.get()) {
                        temp.delete();
                        return;
                    }
                    out.write(buffer, 0, read);
                    received += read;
                    DownloadListener listener = request.listener;
                    if (listener != null) {
                        listener.onProgress(received, total, false);
                    }
                }
            }
            if (!matches(request, temp)) {
                temp.delete();
                fail(request, -2, "md5 mismatch");
                return;
            }
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                temp.delete();
                fail(request, -3, "cannot move the file into place");
                return;
            }
            DownloadListener listener = request.listener;
            if (listener != null) {
                listener.onProgress(received, total, true);
            }
            succeed(request, target);
        } catch (Exception e) {
            temp.delete();
            if (!stopped.get()) {
                fail(request, -1, String.valueOf(e.getMessage()));
            }
        }
    }

    /** True unless the request asks for an md5 check and the file's md5 differs. */
    public static boolean matches(DownloadRequest request, File file) {
        if (!request.checkMd5 || request.md5 == null) {
            return true;
        }
        return request.md5.equalsIgnoreCase(Md5Utils2.fileMd5(file));
    }

    public static void fail(DownloadRequest request, int reason, String message) {
        DownloadListener listener = request.listener;
        if (listener != null) {
            listener.onFail(reason, message);
        }
    }

    public static void succeed(DownloadRequest request, File file) {
        DownloadListener listener = request.listener;
        if (listener != null) {
            listener.onSuc(new DownloadResult(true, file));
        }
    }
}
