package com.baidu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

/**
 * Readies the custom skin's files once the storage may be written: the cache folder that the
 * cropped picture goes to ({@code cropImg}) and the editor's work directory. The callback hears
 * {@code toUI(102, 1)} when both are there, {@code toUI(102, 0)} when the storage refused them, on
 * the main thread.
 */
public class SkinDownloader {
    /** The job's code in {@link SkinTaskCallback#toUI}. */
    public static final int WHAT_DOWNLOAD = 102;

    private final SkinTaskCallback callback;

    public SkinDownloader(SkinTaskCallback callback, Context context) {
        this.callback = callback;
    }

    /** Makes the folders on a thread of its own and tells the callback how it went. */
    public void download() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File crop = new File(FilePathManager.getInstance().getExternalCachePath("cropImg"));
                File work = new File(ThemePreparer.getWorkDir());
                final boolean ok = isDir(crop.getParentFile()) && isDir(work);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.toUI(WHAT_DOWNLOAD, ok ? 1 : 0);
                        }
                    }
                });
            }
        }, "SkinDownloader").start();
    }

    private static boolean isDir(File dir) {
        return dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
