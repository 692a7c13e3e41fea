package com.baidu;

import android.content.Context;

import java.io.File;

/**
 * Installs the full package of an update: a package already downloaded and verified (its size
 * and MD5 match the update data) opens the system installer at once; otherwise it is downloaded
 * first and installed once the download is complete and verified.
 */
public class PatchInstaller implements BaseWorker.StateListener {
    public final DownloadTask2.DownloadConfig fullPackage;
    /** The config of an earlier download of the same package, or null; its file is used when complete. */
    public final DownloadTask2.DownloadConfig packageInfo;
    public final Context context;
    public DownloadTask2 downloadTask;

    public PatchInstaller(DownloadTask2.DownloadConfig fullPackage, DownloadTask2.DownloadConfig packageInfo, Context context) {
        this.fullPackage = fullPackage;
        this.packageInfo = packageInfo;
        this.context = context;
    }

    public void install() {
        if (fullPackage == null || fullPackage.savePath == null) {
            return;
        }
        if (isComplete(packageInfo)) {
            ApkInstaller.install(context, packageInfo.savePath);
            return;
        }
        if (isComplete(fullPackage)) {
            ApkInstaller.install(context, fullPackage.savePath);
            return;
        }
        downloadTask = new DownloadTask2();
        downloadTask.setConfig(fullPackage);
        downloadTask.setListener(this);
        downloadTask.startWorker();
    }

    /** Whether the config's file is there whole, with the size and MD5 that the update gives. */
    public static boolean isComplete(DownloadTask2.DownloadConfig config) {
        if (config == null || config.savePath == null) {
            return false;
        }
        File file = new File(config.savePath);
        return file.isFile() && (config.size <= 0 || file.length() == config.size)
                && DownloadTask2.verifyChecksum(file, config.md5);
    }

    @Override
    public void onStateChanged(BaseWorker worker, int state) {
        // State 3 is the end of the download; a paused worker finished its work.
        if (state == 3 && worker.isPaused() && isComplete(fullPackage)) {
            ApkInstaller.install(context, fullPackage.savePath);
        }
    }
}
