/*
 * Runs a group of downloads as one batch and reports once when the last tracked task ends. The
 * constructor gives each config a task id, points its save path at a shared download directory
 * named by the URL's MD5, and keeps the caller's path in a TaskHolder keyed by that id. startAll
 * then starts every held task. Each worker calls back into onStateChanged, which removes its
 * holder from taskMap, moves the file to the caller's path, restores the config's save path and
 * records a FileResult. The callback fires on the call that empties taskMap.
 */
package com.baidu;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadBatch implements BaseWorker.StateListener {
    /**
     * Static, so all batches share one counter; it is pre-incremented once per config, even when
     * the resulting id is rejected.
     */
    public static volatile int requestSequence;
    public BatchCallback listener;
    /**
     * Starts true and is cleared by any recorded result whose success is false.
     */
    public boolean allSucceeded = true;
    public String downloadDir = FilePathManager.getInstance().getExternalFilesPath("/.download/");
    /**
     * Maps task id to holder, and also serves as the lock for removal in onStateChanged and for
     * iteration in startAll.
     */
    public SparseArray<TaskHolder> taskMap = new SparseArray<>();
    public List<FileResult> results = new ArrayList();
    /**
     * A value of -1 means unset; startAll chooses how to start each task from rangeStart and
     * rangeEnd.
     */
    public int rangeStart = -1;
    public int rangeEnd = -1;

    public static final class FileResult {
        /**
         * Stays false unless the rename into the caller's path succeeds.
         */
        public boolean success;
    }

    public static final class TaskHolder {
        /**
         * Holds the caller's requested save path while the config points at the shared download
         * directory.
         */
        public String tempPath;
        public DownloadTask2 task;

        public TaskHolder() {
        }
    }

    public interface BatchCallback {
        void onBatchFinish(List<FileResult> list, boolean z);
    }

    /**
     * Configs whose built id is invalid are skipped, so they are never started or reported. An
     * empty list leaves taskMap empty, and then nothing ever calls onBatchFinish.
     */
    public DownloadBatch(byte b, List<DownloadTask2.DownloadConfig> list, BatchCallback batchCallback) {
        AppMethodBeat.i(68756);
        this.listener = batchCallback;
        for (DownloadTask2.DownloadConfig downloadConfig : list) {
            int buildTaskId = DownloadHelper.buildTaskId(b, ++requestSequence);
            if (!DownloadHelper.isInvalidTaskId(buildTaskId)) {
                TaskHolder taskHolder = new TaskHolder();
                taskHolder.tempPath = downloadConfig.savePath;
                // Download into the shared directory; the file is moved to the requested path when done
                downloadConfig.savePath = this.downloadDir + Md5Utils2.md5(downloadConfig.url);
                DownloadTask2 downloadTask2 = new DownloadTask2();
                downloadTask2.setConfig(downloadConfig);
                downloadTask2.setListener(this);
                taskHolder.task = downloadTask2;
                this.taskMap.put(buildTaskId, taskHolder);
            }
        }
        AppMethodBeat.o(68756);
    }

    @Override // com.baidu.BaseWorker.StateListener
    public synchronized void onStateChanged(BaseWorker baseWorker, int i) {
        FileResult fileResult;
        DownloadTask2.DownloadConfig downloadConfig;
        boolean z;
        AppMethodBeat.i(68828);
        if (i == 3) {
            TaskHolder taskHolder = null;
            synchronized (this.taskMap) {
                try {
                    int taskId = baseWorker.getTaskId();
                    taskHolder = this.taskMap.get(taskId);
                    this.taskMap.remove(taskId);
                    z = this.taskMap.size() == 0;
                } catch (Throwable th) {
                    AppMethodBeat.o(68828);
                    throw th;
                }
            }
            // A repeat notification for an id that is already removed, or an unknown id, ends here
            // without adding a result.
            if (taskHolder == null) {
                AppMethodBeat.o(68828);
                return;
            }
            DownloadTask2 task = taskHolder.task;
            if (task == null) {
                AppMethodBeat.o(68828);
                return;
            }
            DownloadTask2.DownloadConfig config = task.getConfig();
            if (config == null) {
                AppMethodBeat.o(68828);
                return;
            }
            FileResult fileResult2 = new FileResult();
            // The caller's path is cleared first: missing parent directories are created and an
            // existing file there is deleted. Then success takes the result of renameTo. If no
            // downloaded file exists, success stays false.
            if (baseWorker.isPaused()) {
                fileResult = fileResult2;
                downloadConfig = config;
                File file = new File(downloadConfig.savePath);
                if (file.exists()) {
                    File file2 = new File(taskHolder.tempPath);
                    File parentFile = file2.getParentFile();
                    if (parentFile != null && !parentFile.exists()) {
                        parentFile.mkdirs();
                    }
                    if (file2.exists()) {
                        file2.delete();
                    }
                    fileResult.success = file.renameTo(file2);
                }
            } else {
                fileResult = fileResult2;
                downloadConfig = config;
                // For status 2, the helper deletes the worker's downloads, and the result is
                // recorded as failed.
                if (baseWorker.getStatus() == 2) {
                    DownloadHelper.deleteDownloads(AppConfig3.getApplication(), baseWorker);
                }
            }
            // Put the caller's path back so the config no longer points into the shared directory.
            downloadConfig.savePath = taskHolder.tempPath;
            task.release();
            if (!fileResult.success) {
                this.allSucceeded = false;
            }
            this.results.add(fileResult);
            if (z && this.listener != null) {
                this.listener.onBatchFinish(this.results, this.allSucceeded);
            }
        }
        AppMethodBeat.o(68828);
    }

    /**
     * Example: with rangeStart 0 and rangeEnd -1, each task calls init(id, 0, app). If both are
     * set, initWithFallback is used. If rangeStart is unset, only the task id is assigned.
     */
    public void startAll() {
        AppMethodBeat.i(68770);
        synchronized (this.taskMap) {
            try {
                int size = this.taskMap.size();
                for (int i = 0; i < size; i++) {
                    int keyAt = this.taskMap.keyAt(i);
                    DownloadTask2 task = this.taskMap.get(keyAt).task;
                    if (this.rangeStart <= -1) {
                        task.setTaskId(keyAt);
                    } else if (this.rangeEnd > -1) {
                        task.initWithFallback(keyAt, this.rangeStart, this.rangeEnd, AppConfig3.getApplication());
                    } else {
                        task.init(keyAt, this.rangeStart, AppConfig3.getApplication());
                    }
                }
            } catch (Throwable th) {
                AppMethodBeat.o(68770);
                throw th;
            }
        }
        AppMethodBeat.o(68770);
    }
}
