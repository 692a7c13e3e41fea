package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the download jobs that are running, by a key made of their url and target path, so that a
 * second request for the same download finds the running job instead of starting another. A job
 * that has stopped running is dropped when it is looked up.
 */
public final class DownloadTaskFactory {

    private static final DownloadTaskFactory INSTANCE = new DownloadTaskFactory();

    private final Map<String, DownloadJob> tasks = new HashMap<>();

    private DownloadTaskFactory() {
    }

    public static DownloadTaskFactory getInstance() {
        return INSTANCE;
    }

    /** The key of the download of url into path. */
    public String getTaskKey(String url, String path) {
        return url + "|" + path;
    }

    /** The running job of the key, or null. */
    public synchronized DownloadJob getTask(String key) {
        DownloadJob job = tasks.get(key);
        if (job != null && !job.isRunning()) {
            tasks.remove(key);
            return null;
        }
        return job;
    }

    /** Records a started job under its key. */
    public synchronized void register(String key, DownloadJob job) {
        if (job != null) {
            tasks.put(key, job);
        }
    }
}
