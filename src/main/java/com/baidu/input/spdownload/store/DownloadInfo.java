package com.baidu.input.spdownload.store;

import com.baidu.ClientConfig;
import com.baidu.DownloadCallback;
import com.baidu.DownloadEngine;
import com.baidu.DownloadRange;
import com.baidu.DownloadTaskStore;
import com.baidu.SizedNode;
import com.baidu.input.spdownload.exception.NetworkPolicyException;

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
 * One file download: fetches the url over HTTP into the save path on a background thread, through
 * the download client (DownloadEngine: its connections, network checks, progress store and status
 * delivery), and reports start, progress, the end and errors to its listener on the main thread.
 * The file is written next to the save path first and renamed when complete; an existing file is
 * kept unless overwrite or networkCondition is set (the listener then hears the end at once). With
 * networkCondition set a partial file left by an earlier run is resumed with a range request. A
 * Wi-Fi-only download waits off Wi-Fi and starts again when Wi-Fi connects.
 */
public class DownloadInfo {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "DownloadInfo");
        t.setDaemon(true);
        return t;
    });

    /** Statuses that the download client hands on (getStatus). */
    public static final int STATUS_START = 1;
    public static final int STATUS_PROGRESS = 2;
    public static final int STATUS_COMPLETE = 3;
    public static final int STATUS_PAUSED = 4;
    public static final int STATUS_WAITING = 5;
    public static final int STATUS_ERROR = 6;

    public final String url;
    public final String path;
    public final boolean overwrite;
    public final boolean resume;
    public final boolean wifiRequired;
    public volatile DownloadCallback listener;
    public volatile boolean cancelled;
    public volatile boolean running;
    /** A failed download is tried once more before the listener hears the error. */
    public final boolean retryEnabled;
    private volatile boolean retried;
    private volatile int state = STATE_IDLE;
    private volatile int status;
    private volatile Exception exception;
    private volatile SizedNode progressInfo;
    private final DownloadCallback delivery = new Delivery();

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
        this.wifiRequired = builder.wifiRequired;
    }

    /** Where the download is: idle, running, paused, done or failed. */
    public int getState() {
        return state;
    }

    /** The id of the download's url and save path, under which its progress is stored. */
    public int getId() {
        return (url + "|" + path).hashCode();
    }

    /** The last status handed to the listener (STATUS_*). */
    public int getStatus() {
        return status;
    }

    public Exception getException() {
        return exception;
    }

    /** The progress: one range whose length is the file's (-1 unknown) and offset the bytes read. */
    public SizedNode getProgressInfo() {
        return progressInfo;
    }

    public boolean isWifiRequired() {
        return wifiRequired;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public String getSavePath() {
        return path;
    }

    public void setListener(DownloadCallback listener) {
        this.listener = listener;
    }

    /** What the download client delivers the statuses to: the listener, if one is set. */
    public DownloadCallback getListener() {
        return listener == null ? null : delivery;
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
        retried = false;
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

    private void report(ClientConfig config, int newStatus) {
        status = newStatus;
        config.getExecutor().dispatch(this);
    }

    private void run() {
        ClientConfig config = DownloadEngine.getInstance().getConfig();
        boolean retrying = false;
        try {
            if (url == null || path == null) {
                throw new IOException("no url or path");
            }
            File target = new File(path);
            if (target.exists() && !overwrite && !resume) {
                state = STATE_DONE;
                report(config, STATUS_COMPLETE);
                return;
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists() && !parent.mkdirs()) {
                throw new IOException("cannot create " + parent);
            }
            try {
                config.getSink().checkNetworkAvailable();
                config.getSink().checkNetworkPolicy(this);
            } catch (NetworkPolicyException e) {
                state = STATE_IDLE;
                report(config, STATUS_WAITING);
                DownloadEngine.getInstance().waitForWifi(this);
                return;
            }
            File part = new File(path + ".part");
            long done = resume && part.exists() ? part.length() : 0L;
            if (!resume && part.exists() && !part.delete()) {
                throw new IOException("cannot delete " + part);
            }
            DownloadTaskStore store = config.getStateStore();
            progressInfo = store.get(getId()) != null ? store.get(getId()) : store.createTask(this);
            report(config, STATUS_START);
            HttpURLConnection connection = config.getListener().open(url, done);
            int code = connection.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                done = 0L;
            } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                connection.disconnect();
                throw new IOException("HTTP " + code + " for " + url);
            }
            SizedNode node = new SizedNode(getId(), path, url);
            DownloadRange range = new DownloadRange(0, 0, config.getParserFactory().parseTotalLength(connection, done), done);
            node.addChild(range);
            progressInfo = node;
            int reported = Integer.MIN_VALUE;
            long reportedAt = 0L;
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(part, done > 0)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled) {
                        state = STATE_PAUSED;
                        report(config, STATUS_PAUSED);
                        return;
                    }
                    out.write(buffer, 0, n);
                    range.advance(n);
                    // Progress goes out when its percent changes, or every poll interval while
                    // the length is unknown.
                    int value = config.getTracker().onProgress(this, range.getOffset());
                    long now = System.currentTimeMillis();
                    if (value != reported || (value < 0 && now - reportedAt >= config.getPollIntervalMillis())) {
                        reported = value;
                        reportedAt = now;
                        report(config, STATUS_PROGRESS);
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
            node.setComplete(true);
            state = STATE_DONE;
            report(config, STATUS_COMPLETE);
        } catch (Exception e) {
            if (retryEnabled && !retried && !cancelled) {
                // One more try, resuming what the first one wrote.
                retried = true;
                retrying = true;
                EXECUTOR.execute(this::run);
            } else {
                state = STATE_ERROR;
                exception = e;
                report(config, STATUS_ERROR);
            }
        } finally {
            if (!retrying) {
                running = false;
            }
        }
    }

    /** Hands the statuses to the listener; a complete download also ends (onStop) after it. */
    private class Delivery implements DownloadCallback {
        @Override
        public void onStart() {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onStart();
            }
        }

        @Override
        public void onProgress(long curSize, long totalSize) {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onProgress(curSize, totalSize);
            }
        }

        @Override
        public void onComplete() {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onComplete();
                cb.onStop();
            }
        }

        @Override
        public void onStop() {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onStop();
            }
        }

        @Override
        public void onPaused() {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onPaused();
            }
        }

        @Override
        public void onResume() {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onResume();
            }
        }

        @Override
        public void onWaiting() {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onWaiting();
            }
        }

        @Override
        public void onError(Exception e) {
            DownloadCallback cb = listener;
            if (cb != null) {
                cb.onError(e);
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
        boolean wifiRequired;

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

        /** The download runs on Wi-Fi only, and waits for it on another network. */
        public Builder setWifiRequired(boolean wifiRequired) {
            this.wifiRequired = wifiRequired;
            return this;
        }

        public DownloadInfo build() {
            return new DownloadInfo(this);
        }
    }
}
