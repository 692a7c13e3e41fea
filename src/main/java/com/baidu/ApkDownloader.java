/*
 * Downloads an APK silently into a file named after its URL and hands it to the system installer
 * when the download job reports it is done. downloadApk checks the storage and network flags
 * first. It then reuses a job already registered with DownloadTaskFactory under the URL/path key.
 * Otherwise it deletes any leftover file, starts a new DownloadJob with a DownloadStatusCallback
 * and registers that job. The callback clears the shared downloadTask field and either installs
 * the file or marks it for deletion. handleInstall resolves the package name, logs it, registers a
 * timestamped record with DownloadManager2 and launches the installer.
 */
package com.baidu;

import com.baidu.DownloadTask2.DownloadConfig;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.io.File;

public class ApkDownloader {
    /**
     * Directory under the external files path ending in ".sug/apks/"; getApkPath appends file
     * names directly, so the trailing slash is what separates directory and name.
     */
    public static final String apkDir;
    public DownloadJob downloadTask;

    /**
     * Lazily created single instance; handleInstall calls getInstance only to make sure it exists.
     */
    public static final class InstallListener implements MarkerInterface {
        public static InstallListener instance;

        public static InstallListener getInstance() {
            InstallListener installListener;
            AppMethodBeat.i(150735);
            if (instance == null) {
                instance = new InstallListener();
            }
            installListener = instance;
            AppMethodBeat.o(150735);
            return installListener;
        }
    }

    static {
        AppMethodBeat.i(153172);
        apkDir = FilePathManager.getInstance().getExternalFilesPath(".sug/apks/");
        File file = new File(apkDir);
        // A plain file at the directory path would make mkdirs fail, so it is removed first.
        if (file.exists() && file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        AppMethodBeat.o(153172);
    }

    /**
     * The package name is logged before any checks, so even a call with an empty URL is recorded;
     * md5 is applied only when non-empty.
     */
    public void downloadApk(String url, String packageName, String md5, String tag) {
        AppMethodBeat.i(153168);
        if (!TextUtils.isEmpty(packageName)) {
            BehaviorLogger.getInstance().record(50059, packageName);
        }
        if (TextUtils.isEmpty(url)) {
            AppMethodBeat.o(153168);
            return;
        }
        AppInitializer.checkExternalStorage();
        // The flag is read right after checkExternalStorage; when it is false, the mm_nosd toast
        // is shown and no download starts.
        if (!AppConfig3.keyboardVisible) {
            ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.mm_nosd, Toast.LENGTH_SHORT);
            AppMethodBeat.o(153168);
        } else {
            NetworkUtil.updateNetworkInfo(AppConfig3.getApplication());
            // The value is read after updateNetworkInfo; zero or below is treated as no network.
            if (AppConfig3.lockState <= 0) {
                ToastUtil.showTextRes(AppConfig3.getApplication(), R.string.network_nonetwork, Toast.LENGTH_SHORT);
                AppMethodBeat.o(153168);
            } else {
                String apkPath = getApkPath(url);
                DownloadTaskFactory factory = DownloadTaskFactory.getInstance();
                // The path is derived from the URL, so the same URL always gives the same key; a
                // repeated call while a job is registered only points the field at that job and
                // starts nothing new.
                this.downloadTask = factory.getTask(factory.getTaskKey(url, apkPath));
                if (this.downloadTask == null) {
                    // Removes any leftover file at the target path so the new job starts with no
                    // old content.
                    FileUtil.deleteFile(apkPath);
                    DownloadStatusCallback downloadStatusCallback = new DownloadStatusCallback();
                    downloadStatusCallback.apkPath = apkPath;
                    downloadStatusCallback.packageName = packageName;
                    DownloadTask2.DownloadConfig downloadConfig = new DownloadTask2.DownloadConfig(url, apkPath);
                    if (!TextUtils.isEmpty(md5)) {
                        downloadConfig.md5 = md5;
                    }
                    downloadConfig.tag = tag;
                    this.downloadTask = new DownloadJob(AppConfig3.getApplication(), downloadConfig, (byte) 2, downloadStatusCallback);
                    this.downloadTask.setSilent(true);
                    this.downloadTask.start();
                    // The key is rebuilt from the same inputs, so it matches the lookup above.
                    factory.register(factory.getTaskKey(url, apkPath), this.downloadTask);
                }
                AppMethodBeat.o(153168);
            }
        }
    }

    /**
     * Builds apkDir plus the MD5 of the URL plus ".apk"; two calls with the same URL map to the
     * same file.
     */
    public static final String getApkPath(String url) {
        AppMethodBeat.i(153170);
        String path = apkDir + Md5Utils.md5(url) + ".apk";
        AppMethodBeat.o(153170);
        return path;
    }

    public static void handleInstall(String apkPath, String packageName) {
        AppMethodBeat.i(153169);
        if (TextUtils.isEmpty(packageName)) {
            PackageInfo packageArchiveInfo = AppConfig3.getApplication().getPackageManager().getPackageArchiveInfo(apkPath, 0);
            // If the archive cannot be parsed, the original empty name is kept, so logging and
            // registration are skipped, but the install is still attempted.
            String archivePackageName = packageArchiveInfo != null ? packageArchiveInfo.packageName : packageName;
            if (!TextUtils.isEmpty(archivePackageName) && !TextUtils.isEmpty(archivePackageName)) {
                BehaviorLogger.getInstance().record(50059, archivePackageName);
            }
            packageName = archivePackageName;
        }
        if (!TextUtils.isEmpty(packageName)) {
            BehaviorLogger.getInstance().record(50060, packageName);
            DownloadInfo2 downloadInfo2 = new DownloadInfo2();
            downloadInfo2.setTimestamp(System.currentTimeMillis());
            StateHolder4 stateHolder4 = new StateHolder4();
            stateHolder4.state = downloadInfo2;
            InstallListener.getInstance();
            DownloadManager2.getInstance().register(packageName, stateHolder4);
        }
        // Runs whether or not a package name was found.
        ApkInstaller.install(AppConfig3.getApplication(), apkPath);
        AppMethodBeat.o(153169);
    }

    public static void installApk(String apkPath, String packageName) {
        AppMethodBeat.i(153171);
        handleInstall(apkPath, packageName);
        AppMethodBeat.o(153171);
    }

    /**
     * Inner class tied to one ApkDownloader, whose downloadTask field it clears when the job ends.
     */
    public class DownloadStatusCallback implements BaseWorker.StateListener {
        public String apkPath;
        public String packageName;

        @Override // com.baidu.BaseWorker.StateListener
        public void onStateChanged(BaseWorker baseWorker, int state) {
            AppMethodBeat.i(137853);
            // Code 3 leads to install only when the worker also reports paused; the job is
            // released and the field cleared before the installer is called.
            if (state == 3 && baseWorker.isPaused()) {
                if (ApkDownloader.this.downloadTask != null) {
                    ApkDownloader.this.downloadTask.release();
                }
                ApkDownloader.this.downloadTask = null;
                ApkDownloader.installApk(this.apkPath, this.packageName);
            } else if (state == 4) {
                File file = new File(this.apkPath);
                if (file.exists()) {
                    file.deleteOnExit();
                }
                ApkDownloader.this.downloadTask = null;
            }
            AppMethodBeat.o(137853);
        }
    }
}
