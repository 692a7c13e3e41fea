/*
 * Decides where upgrade packages are stored and answers file questions about that location.
 * getDownloadPath makes the choice lazily and caches it: external storage or the app's files
 * directory, depending on SDK level, the silent-mode flag, a system-uid check and mount state.
 * isExternalPath, deleteFile, isFileAvailable, getApkPath and getApkUriPath all build on that
 * choice, and on the external side they add a mount check before touching files. context must be
 * assigned before the first getDownloadPath call, or the path stays empty. Static helpers cover
 * storage state, the checksum call, and copying and closing file channels.
 */
package com.vivo.upgradelibrary.common.modulebridge;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.vivo.upgradelibrary.ExceptionLogger;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.Md5CheckTask;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * [Path manager]<br></br>
 */
public final class PathManager {
    private static final String TAG = "PathManager";

    /**
     * download path
     */
    public String downloadPath = "";

    /**
     * context
     */
    public Context context;

    /**
     * Check external storage is mounted.
     */
    public static boolean isExternalStorageMounted() {
        try {
            String state = Environment.getExternalStorageState();
            Logger2.debug(TAG, "ExternalStorageState: " + state);
            return Environment.MEDIA_MOUNTED.equals(state);
        } catch (Exception exception) {
            ExceptionLogger.logException("Exception:", exception, TAG, exception);
        }
        // Reached only after an exception, so a failed query counts as not mounted.
        return false;
    }

    /**
     * Get download path, initializing it on the first call.
     *
     * @return download path
     */
    public final String getDownloadPath() {
        // Runs only while the path is still empty, so a successful result is cached. Every early
        // return below leaves it empty, so the next call tries again.
        if (TextUtils.isEmpty(downloadPath) && context != null) {
            // [check if the context is only android system.]<br></br>
            boolean isSystemUid = SystemUtils.isSystemUid(context);
            boolean hasSilentPermission = BuildFlags.hasSilentPermission(context);
            boolean useExternal;
            // In silent mode the path is external below Android N (API 24), or on N and above for
            // a system-uid process lacking the silent permission; otherwise it is internal.
            if (BuildFlags.silentMode) {
                useExternal = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        || (!hasSilentPermission && isSystemUid);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                useExternal = true;
            } else if (isSystemUid) {
                // A system-uid process on N and above needs mounted storage, or nothing is chosen
                // yet. With storage mounted, it goes external only if the storage root is both
                // readable and writable.
                if (!isExternalStorageMounted()) {
                    Logger2.info(TAG, "initpath , isExternalStorageOK is false");
                    return downloadPath;
                }
                useExternal = isExternalWritable();
            } else {
                useExternal = false;
            }
            if (useExternal) {
                // Checked again here because the silent and pre-N branches never look at mount
                // state.
                if (!isExternalStorageMounted()) {
                    Logger2.info(TAG, "initpath , isExternalStorageOK is false");
                    return downloadPath;
                }
                downloadPath = getExternalStoragePath() + "/Download/upgrade/";
            } else {
                // Example: a regular app on Android 11 outside silent mode lands here, giving
                // <filesDir>/Download/upgrade/.
                downloadPath = context.getFilesDir() + "/Download/upgrade/";
            }
            Logger2.info(TAG, "initpath : " + downloadPath
                + " , systemUID is " + isSystemUid
                + " , hasSilentPermission is " + hasSilentPermission);
        }
        return downloadPath;
    }

    /**
     * judge external storage is writable.
     *
     * @return true is writable
     */
    public static boolean isExternalWritable() {
        boolean bool = false;
        File file = new File(getExternalStoragePath());
        // Read and write access are both required; if either is missing, the result is false.
        if (file.canRead() && file.canWrite()) {
            bool = true;
        }
        return bool;
    }

    /**
     * get external storage path.
     */
    public static String getExternalStoragePath() {
        // Fallback root returned if the environment call throws.
        String path = "/storage/emulated/0";
        try {
            path = Environment.getExternalStorageDirectory().getPath();
            Logger2.debug(TAG, "=============getDownLoadPath "
                + " mDownLoadPath path:" + path);
        } catch (Exception e) {
            Logger2.error(TAG, "getExternalStorageDirectoryPath error!!!");
        }
        return path;
    }

    /**
     * delete file
     */
    public final void deleteFile(String path) {
        // External paths also need mounted storage before deleting. The boolean returned by delete
        // is not read.
        if (isExternalPath()) {
            if (isExternalStorageMounted() && isFileAvailable(path)) {
                new File(path).delete();
                Logger2.debug(TAG, "deleteFile: " + path);
            }
        } else {
            if (isFileAvailable(path)) {
                new File(path).delete();
                Logger2.debug(TAG, "deleteFile: " + path);
            }
        }
    }

    /**
     * check is a valid file or not.
     * @param path is file path
     * @return true or false
     */
    public final boolean isFileAvailable(String path) {
        // A null or empty path is never available.
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);

        // A directory or a missing path fails both branches, and the external branch also fails
        // while storage is unmounted.
        if (isExternalPath()) {
            if (isExternalStorageMounted() && file.isFile() && file.exists()) {
                return true;
            }
        } else {
            if (file.isFile() && file.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * compute file check sum hash
     * return hash
     */
    public static String computeVerifyHash(AppUpdateInfo appUpdateInfo, String filePath) {

        // Returns null without hashing when the update info or the file path is missing.
        if (appUpdateInfo == null || TextUtils.isEmpty(filePath)) {
            return null;
        }
        new Md5CheckTask(Md5CheckTask.Mode.CHECK_MD5);
        PackageInfo packageInfo = AppInfoBridge.INSTANCE.packageInfo;

        // Passes four values to strongCheckMd5 and returns its result unchanged: the file path,
        // the expected SHA-256 from the update info, a null slot, and the installed APK's source
        // dir (empty when package info is unknown).
        String hash = Md5CheckTask.strongCheckMd5(new String[]{filePath, appUpdateInfo.getSha256(), null,
            packageInfo == null ? "" : packageInfo.applicationInfo.sourceDir});

        return hash;
    }

    /**
     * check path is external or not.
     *
     * @return is external are true
     */
    public final boolean isExternalPath() {
        // Calls getDownloadPath, so this may trigger the lazy path choice. A path under the
        // reported external root or under /sdcard counts as external.
        boolean isStorageStart = getDownloadPath().startsWith(getExternalStoragePath());
        boolean isSdcardStart = getDownloadPath().startsWith("/sdcard");
        boolean isExternalPath = isStorageStart || isSdcardStart;
        Logger2.debug(TAG, "isExternalPath: " + isExternalPath + ", isStorageStart: " + isStorageStart + ", isSdcardStart: " + isSdcardStart);
        // An empty path, meaning no choice has been made yet, is never external, whatever the
        // prefix checks gave.
        return !TextUtils.isEmpty(getDownloadPath())
            && isExternalPath;
    }

    /**
     * copy file, copy from -> to
     *
     * @param from SourceFile
     * @param to   TargetFile
     */
    public static void copyFile(File from, File to) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            // Creates missing parent directories and the target file before opening it. An
            // existing target is truncated by FileOutputStream and rewritten from byte 0.
            if (to != null && !to.exists()) {
                if (to.getParentFile() != null) {
                    to.getParentFile().mkdirs();
                }
                to.createNewFile();
            }
            inputChannel = new FileInputStream(from).getChannel();
            outputChannel = new FileOutputStream(to).getChannel();
            // Copies the whole source with one transferTo call. Any exception, including a null or
            // missing source, is logged and swallowed, so the caller gets no failure signal.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (Exception e) {
            Logger2.error(TAG, "Exception:" + e);
        } finally {
            // Both channels are closed even after a failure, and closeChannel skips a channel that
            // never opened.
            closeChannel(inputChannel);
            closeChannel(outputChannel);
        }
    }

    /**
     * close file channel
     */
    public static void closeChannel(FileChannel channel) {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
                Logger2.debug(TAG, "Exception:" + e, e);
            }
        }
    }

    /**
     * get apk download path
     *
     * @return path
     */
    public final String getApkPath(String pkgName) {
        // Example: download path D, own package com.a and pkgName com.b give Dcom.a_com.b.apk,
        // while pkgName com.a gives Dcom.a.apk. An empty download path yields a bare relative file
        // name.
        StringBuilder sb = new StringBuilder(60);
        sb.append(getDownloadPath());
        AppPackageInfo appInfo = AppInfoBridge.INSTANCE;
        if (appInfo.getPackageName().equals(pkgName)) {
            sb.append(appInfo.getPackageName());
        } else {
            sb.append(appInfo.getPackageName());
            sb.append("_");
            sb.append(pkgName);
        }
        sb.append(".apk");
        return sb.toString();
    }

    /**
     * 删除文件夹以及目录下的文件
     *
     * @param dir 被删除目录的文件路径
     */
    public final void deleteDirectory(String dir) {
        //如果dir不以文件分隔符结尾，自动添加文件分隔符
        if (TextUtils.isEmpty(dir)) {
            return;
        }

        if (!dir.endsWith(File.separator)) {
            dir = dir + File.separator;
        }
        File dirFile = new File(dir);
        //如果dir目录不存在
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            // A missing path or a plain file is left untouched.
            return;
        }

        // listFiles returns null on an I/O error, which skips straight to deleting the directory
        // itself.
        File[] files = dirFile.listFiles();
        if (files != null && files.length > 0) {
            //遍历删除文件夹下的所有文件(包括子目录)
            for (int i = 0; i < files.length; i++) {
                // Files go through deleteFile, so on external storage they are kept while it is
                // unmounted; subdirectories recurse.
                if (files[i].isFile()) {
                    //删除子文件
                    deleteFile(files[i].getAbsolutePath());
                } else {
                    //删除子目录
                    deleteDirectory(files[i].getAbsolutePath());
                }
            }
        }
        //删除当前目录，之前只是删除子目录中的文件
        dirFile.delete();
    }

    /**
     * Where the download folder appears in the content uri that the file provider of
     * "packageName.upgrade" hands to the installer.
     */
    public final String getApkUriPath() {
        // Depends on isExternalPath, so it can trigger the lazy download-path choice, and it
        // returns /upgrade/ while no path is chosen.
        return isExternalPath() ? "/upgrade_external/" : "/upgrade/";
    }

    /**
     * [Constructor]<br></br>
     */
    public PathManager() {
    }
}
