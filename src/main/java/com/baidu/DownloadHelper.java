package com.baidu;

import android.content.Context;

import java.io.File;

/**
 * Task ids of the batch downloads and the clean-up of a download that ended early. An id holds
 * the batch type in its top byte and the request's sequence number below it.
 */
public final class DownloadHelper {
    private static final int SEQUENCE_MASK = 0x00FFFFFF;

    private DownloadHelper() {
    }

    /** The task id of the request with this sequence number in a batch of the type; -1 when the sequence has run out. */
    public static int buildTaskId(byte type, int sequence) {
        if (sequence <= 0 || sequence > SEQUENCE_MASK) {
            return -1;
        }
        return ((type & 0x7F) << 24) | sequence;
    }

    public static boolean isInvalidTaskId(int taskId) {
        return taskId <= 0 || (taskId & SEQUENCE_MASK) == 0;
    }

    /** Deletes what a download that ended early left on disk (its partial file). */
    public static void deleteDownloads(Context context, BaseWorker worker) {
        if (!(worker instanceof DownloadTask2)) {
            return;
        }
        String path = ((DownloadTask2) worker).filePath;
        if (path != null) {
            File file = new File(path);
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
