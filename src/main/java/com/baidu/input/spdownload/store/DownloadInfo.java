package com.baidu.input.spdownload.store;

import com.baidu.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One file download: fetches the url over HTTP into the save path on a background thread and
 * reports start, progress, the end and errors to its listener. The file is written next to the
 * save path first and renamed when complete; an existing file is kept unless overwrite is set
 * (the listener then hears the end at once). With networkCondition set a partial file left by an
 * earlier run is resumed with a range request.
 */
public class DownloadInfo {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "DownloadInfo");
        t.setDaemon(true);
        return t;
    });
    private static final int TIMEOUT_MS = 15000;

    public final String url;
    public final String path;
    public final boolean overwrite;
    public final boolean resume;
    public volatile DownloadCallback listener;
    public volatile boolean cancelled;
    public volatile boolean running;
    /** A failed download is tried once more before the listener hears the error. */
    public final boolean retryEnabled;
    private volatile boolean retried;
    private volatile int state = STATE_IDLE;

    /** States of the download ({@link #getState()}). */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    public static final int STATE_ERROR = 4;

    DownloadInfo(Builder builder) {
        this.url = builder.url;
        this.path = builder.path;
        this.overwrite = builder.overwrite;
        this.resume = builder.networkCondition;
        this.retryEnabled = builder.retryEnabled;
    }

    /** Where the download is: idle, running, paused, done or failed. */
    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    /** Starts the download with the listener set before. */
    public void start() {
        start(listener);
    }

    /** Starts the download; a download that is already running is left alone. */
    public synchronized void start(DownloadCallback callback) {
        this.listener = callback;
        if (running) {
            return;
        }
        running = true;
        cancelled = false;
        state = STATE_RUNNING;
        EXECUTOR.execute(this::run);
    }

    /** Stops the download; the listener hears onPaused and the partial file stays for a resume. */
    public void cancel() {
        cancelled = true;
    }

    public boolean isRunning() {
        return running;
    }

    private void run() {
        DownloadCallback cb = listener;
        boolean retrying = false;
        try {
            if (url == null || path == null) {
                throw new IOException("no url or path");
            }
            File target = new File(path);
            if (target.exists() && !overwrite && !resume) {
                state = STATE_DONE;
                if (cb != null) {
                    cb.onComplete();
                    cb.onStop();
                }
                return;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            File part = new File(path + ".part");
            long done = resume && part.exists() ? part.length() : 0L;
            if (!resume && part.exists() && !part.delete()) {
                throw new IOException("cannot delete " + part);
            }
            if (cb != null) {
                cb.onStart();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0L;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1L : length + done;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, done > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        state = STATE_PAUSED;
                        if (cb != null) {
                            cb.onPaused();
                        }
                        return;
                    }
                    out.write(buffer, 0, n);
                    done += n;
                    if (cb != null) {
                        cb.onProgress(done, total);
                    }
                }
            } finally {
                connection.disconnect();
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!part.renameTo(target)) {
                throw new IOException("cannot rename " + part);
            }
            state = STATE_DONE;
            if (cb != null) {
                cb.onComplete();
                cb.onStop();
            }
        } catch (Exception e) {
            if (retryEnabled && !retried && !cancelled) {
                // One more try, resuming what the first one wrote.
                retried = true;
                retrying = true;
                EXECUTOR.execute(this::run);
            } else {
                state = STATE_ERROR;
                if (cb != null) {
                    cb.onError(e);
                }
            }
        } finally {
            if (!retrying) {
                running = false;
            }
        }
    }

    /** Builds a download; the setters come in two spellings that do the same. */
    public static class Builder {
        String url;
        String path;
        boolean overwrite;
        boolean networkCondition;
        boolean retryEnabled;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder setUrl(String url) {
            return url(url);
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder setPath(String path) {
            return path(path);
        }

        public Builder savePath(String path) {
            return path(path);
        }

        public Builder setSavePath(String path) {
            return path(path);
        }

        public Builder overwrite(boolean overwrite) {
            this.overwrite = overwrite;
            return this;
        }

        public Builder setOverwrite(boolean overwrite) {
            return overwrite(overwrite);
        }

        /** Resume a partial file left by an earlier run instead of starting over. */
        public Builder networkCondition(boolean resume) {
            this.networkCondition = resume;
            return this;
        }

        /** A failed download is tried once more before it reports the error. */
        public Builder setRetryEnabled(boolean retry) {
            this.retryEnabled = retry;
            return this;
        }

        public DownloadInfo build() {
            return new DownloadInfo(this);
        }
    }
}
