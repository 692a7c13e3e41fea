package com.baidu;

/**
 * Downloads that run one at a time (the input types' packs): a queue is busy while the download
 * it started last still runs.
 */
public final class DownloadQueue {
    public static final DownloadQueue defaultQueue = new DownloadQueue();

    private BaseWorker current;

    public static boolean isBusy(DownloadQueue queue) {
        synchronized (queue) {
            return queue.current != null && queue.current.isRunning();
        }
    }

    /** Starts the download as the queue's current one. */
    public void start(BaseWorker worker) {
        synchronized (this) {
            current = worker;
        }
        worker.startWorker();
    }
}
