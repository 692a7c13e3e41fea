/*
 * Downloads an HTTP resource to a local file and reports the outcome through callbacks. The static
 * downloadFile does the blocking transfer and reports through its own success/error interface.
 * download wraps it in a task on the shared I/O executor and turns that outcome into the Request's
 * Callback calls, with a Result and a progress report. A Request carries the URL, target file,
 * overwrite flag and callback, and getInstance hands out one shared instance.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    public interface DownloadCallback {
        void onSuccess(File file);

        void onError(Throwable th);
    }

    /**
     * Blocks the calling thread: connects to str, requires status 200, deletes any existing file
     * at path str2 and copies the body into it in 4096-byte chunks. Every failure, including a
     * malformed URL or a non-200 status, lands in the Throwable catch and goes to onError instead
     * of leaving the method.
     */
    public static void downloadFile(String str, String str2, DownloadCallback downloadCallback) {
        AppMethodBeat.i(33590);
        // Holds the file while it may be only partly written; the catch deletes it, so a failed
        // transfer leaves no truncated file behind.
        File partial = null;
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.connect();
            if (httpURLConnection.getResponseCode() != 200) {
                IOException iOException = new IOException("Server returned HTTP " + httpURLConnection.getResponseCode());
                AppMethodBeat.o(33590);
                throw iOException;
            }
            httpURLConnection.getContentLength();
            File file = new File(str2);
            if (file.exists()) {
                file.delete();
            }
            partial = file;
            try (InputStream inputStream = httpURLConnection.getInputStream();
                 FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                byte[] bArr = new byte[4096];
                while (true) {
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                // Cleared once the copy completes, so a later exception does not delete the
                // finished file.
                partial = null;
                downloadCallback.onSuccess(file);
            }
        } catch (Throwable th) {
            if (partial != null) {
                partial.delete();
            }
            downloadCallback.onError(th);
        }
        AppMethodBeat.o(33590);
    }

    public static volatile FileDownloader instance;

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock, and the second
     * null check inside the lock keeps two racing threads from creating two instances.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /** Runs the request's download off the calling thread; its callback hears the result. */
    public void download(final Request request) {
        // Precondition: target and callback must be set on the request, since the task reads both
        // without checks.
        ThreadPools.getIoExecutor().execute(() -> {
            // With overwrite false and an existing target, success is reported for the file
            // already on disk and nothing is fetched.
            if (!request.overwrite && request.target.exists()) {
                request.callback.onSuc(new Result(true, request.target));
                return;
            }
            downloadFile(request.url, request.target.getAbsolutePath(), new DownloadCallback() {
                @Override
                public void onSuccess(File file) {
                    // Progress is reported once, after the transfer, with current and total both
                    // equal to the file length, e.g. 5120 and 5120 for a 5120-byte file.
                    request.callback.onProgress(file.length(), file.length(), true);
                    request.callback.onSuc(new Result(true, file));
                }

                @Override
                public void onError(Throwable th) {
                    // Every error maps to code -1; a Throwable without a message gives the text
                    // "null", as String.valueOf does for a null reference.
                    request.callback.onFail(-1, String.valueOf(th.getMessage()));
                }
            });
        });
    }

    /** A file to download: where from, where to, and who hears the result. */
    public static class Request {
        public final String url;
        /**
         * Must be set before download; its absolute path is where downloadFile writes.
         */
        public File target;
        /**
         * When false, an existing target short-circuits the download.
         */
        public boolean overwrite;
        public boolean resume;
        public Callback callback;

        public Request(String url) {
            this.url = url;
        }

        public void setTarget(File target) {
            this.target = target;
        }

        public void setOverwrite(boolean overwrite) {
            this.overwrite = overwrite;
        }

        public void setResume(boolean resume) {
            this.resume = resume;
        }

        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    public interface Callback {
        void onFail(int code, String message);

        void onSuc(Result result);

        void onProgress(long current, long total, boolean done);
    }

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
}
