/*
 * Passes three upgrade directories to ExtendUtils.handleFiles, each with the host package name
 * appended and with the .apk and .patch extensions. The directories are, in order, the path
 * manager's download path, files/Download/upgrade/ under the app context, and Download/upgrade/ on
 * external storage. It logs once after all three calls.
 */
package com.vivo.upgradelibrary.common.utils;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;

/**
 * <p>Title: LatestVersionTask</p>
 * <p>Description: 处理各升级目录下的apk与patch文件</p>
 */
public final class LatestVersionTask implements Runnable {
    @Override
    public final void run() {
        /**
         * 1 获取下载目录
         */
        String downloadDir = AppFileManagerHolder.pathManager.getDownloadPath();
        // The package name is appended with no separator, unlike the next two paths, whose
        // literals end in "/".
        ExtendUtils.handleFiles(downloadDir + AppInfoBridge.INSTANCE.getPackageName(),
                new String[] {".apk", ".patch"});

        /**
         * 2 定位到应用files目录下的/Download/upgrade/目录
         */
        String dataDir = AppFileManagerHolder.pathManager.context.getFilesDir() + "/Download/upgrade/";
        ExtendUtils.handleFiles(dataDir + AppInfoBridge.INSTANCE.getPackageName(),
                new String[] {".apk", ".patch"});

        /**
         * 3 定位到外部存储的/Download/upgrade/目录
         */
        String sdcardDir = PathManager.getExternalStoragePath() + "/Download/upgrade/";
        ExtendUtils.handleFiles(sdcardDir + AppInfoBridge.INSTANCE.getPackageName(),
                new String[] {".apk", ".patch"});

        Logger2.info("ExtendUtils", "LatestVersion over");
    }
}
