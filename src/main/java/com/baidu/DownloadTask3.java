/*
 * Describes one download (url, target path, referer, mode, flags) and pairs it with a
 * DownloadTask2 worker looked up in WorkerRegistry. The lookup key is built from a caller-supplied
 * byte and the task's mode. obtainRequest reuses the worker found under that key, or else
 * configures a new one with this task as its attachment. removeRequest drops the registry entry
 * and then re-derives state from the file on disk.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public class DownloadTask3 {
    public String filePath;
    public int mode;
    public String name;
    public String referer;
    public boolean canceled;
    public int flags;

    /**
     * Stays 0 until updateState runs; after that it is 1 for an empty or missing file and 3
     * otherwise.
     */
    public byte state;
    public Object tag;
    public String url;


    public DownloadTask3() {
        this.mode = 0;
        this.flags = 0;
        this.name = null;
        this.filePath = null;
        this.url = null;
        this.referer = null;
        this.canceled = false;
        this.tag = null;
    }

    /**
     * File.length() returns 0 for a file that does not exist, so a path with no file also yields
     * state 1. A null path leaves state unchanged.
     */
    public void updateState() {
        AppMethodBeat.i(114941);
        if (this.filePath == null) {
            AppMethodBeat.o(114941);
            return;
        }
        boolean empty = (int) new File(this.filePath).length() == 0;
        this.state = empty ? (byte) 1 : 3;
        AppMethodBeat.o(114941);
    }

    public BaseWorker getCachedRequest(byte b) {
        AppMethodBeat.i(114967);
        BaseWorker baseWorker = WorkerRegistry.get(WorkerRegistry.buildKey(b, this.mode));
        AppMethodBeat.o(114967);
        return baseWorker;
    }

    /**
     * Returns the cached worker when there is one; otherwise it returns a new worker whose task id
     * is the same key the cache lookup used.
     */
    public BaseWorker obtainRequest(byte b, BaseWorker.StateListener stateListener) {
        AppMethodBeat.i(114963);
        DownloadTask2 downloadTask2 = (DownloadTask2) this.getCachedRequest(b);
        if (downloadTask2 == null) {
            downloadTask2 = new DownloadTask2();
            DownloadTask2.DownloadConfig config = new DownloadTask2.DownloadConfig(this.url, this.filePath, null, this.flags);

            // urls tagged with "cketag=1" may be served from cache
            if (this instanceof StoreCellView.CellItem &&
                    !TextUtils.isEmpty(this.url) && this.url.contains("cketag=1")) {
                config.cacheable = true;
            }

            downloadTask2.setConfig(config);
            downloadTask2.setListener(stateListener);
            downloadTask2.setAttachment(this);
            downloadTask2.setTaskId(WorkerRegistry.buildKey(b, this.mode));
        }
        AppMethodBeat.o(114963);
        return downloadTask2;
    }

    /**
     * Always returns true; state is refreshed after the removal so it reflects what is on disk at
     * that moment.
     */
    public boolean removeRequest(byte b) {
        AppMethodBeat.i(114974);
        WorkerRegistry.remove(WorkerRegistry.buildKey(b, this.mode));
        this.updateState();
        AppMethodBeat.o(114974);
        return true;
    }
}
