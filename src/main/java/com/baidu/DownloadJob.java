package com.baidu;

import android.content.Context;

/**
 * One file download of a given kind (2 an app or emoji pack, 3 a resource, 7 easter-egg data),
 * run by {@link DownloadTask2} and reported to a {@link BaseWorker.StateListener}: state 3 ends it,
 * and {@link #isSuccess()} then tells whether the file arrived. Whether the user sees its
 * progress is set with {@link #setNotifyEnabled} and {@link #setSilent}.
 */
public class DownloadJob extends DownloadTask2 {

    /**
     * Told of each state of a download job (3 when it has ended).
     */
    public interface Listener {
        void onDownloadProgress(DownloadJob task, int state);
    }

    public final Context context;
    /** The kind of download. */
    public final byte type;
    /** Whether progress is shown in a notification. */
    public boolean notifyEnabled = true;
    /** Whether the job runs with no notice to the user at all. */
    public boolean silent;
    /** Bytes of the file already on disk when the job starts; -1 when unknown. */
    public int startOffset = -1;

    /** Further listeners that screens add while the job runs (a detail's button, a list's row). */
    public final java.util.List<Listener> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    public DownloadJob(Context context, DownloadConfig config, byte type, final BaseWorker.StateListener listener) {
        this.context = context;
        this.type = type;
        setConfig(config);
        setListener(new BaseWorker.StateListener() {
            @Override
            public void onStateChanged(BaseWorker worker, int state) {
                if (listener != null) {
                    listener.onStateChanged(worker, state);
                }
                for (Listener l : listeners) {
                    l.onDownloadProgress(DownloadJob.this, state);
                }
            }
        });
    }

    /** Tells listener of this job's states from now on. */
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Whether the job has ended with the file downloaded. */
    public boolean isCompleted() {
        return isSuccess();
    }

    /**
     * Sets the file's expected size in bytes (ignored unless positive) and the bytes already on
     * disk (-1 when unknown).
     */
    public void setSize(int size, int offset) {
        if (config != null && size > 0) {
            config.size = size;
        }
        startOffset = offset;
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    /**
     * A silent job shows no notification either.
     */
    public void setSilent(boolean silent) {
        this.silent = silent;
        if (silent) {
            notifyEnabled = false;
        }
    }

    /**
     * Marks the job running and starts the download.
     */
    @Override
    public void start() {
        running.set(true);
        super.start();
    }

    /**
     * Same as {@link #start()}: the download itself runs on the request's own thread.
     */
    public void execute() {
        start();
    }

    /**
     * Whether the job ended with the file downloaded (the flag that {@link BaseWorker#finish}
     * records).
     */
    public boolean isSuccess() {
        return !isRunning() && isPaused();
    }
}
