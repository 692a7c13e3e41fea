/*
 * Downloads and installs an offline voice package through a process-wide singleton.
 * checkServerSwitch or startIfReady decides whether to start. startDownload fetches the server's
 * DownloadInfo when none is cached, then doDownload either installs a zip that already matches or
 * starts a download task whose callbacks report progress and, on completion, run verifyAndInstall
 * on a new thread. verifyAndInstall checks the zip's size and MD5, passes the zip and soDir to
 * PathCheckTask.checkPath, and persists the package version. The static downloading flag keeps
 * downloads from overlapping and is cleared on completion, failure, early exit and cancel, while
 * an optional IProcessListener receives progress and outcome callbacks.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.voicerecognize.base.VoiceGlobal;
import com.baidu.input.ime.voicerecognize.customizer.api.IProcessListener;
import com.baidu.input.network.bean.DownloadInfo;
import com.baidu.input.ime.voicerecognize.network.retrofit.VoiceNetWrapper;
import com.baidu.input.mpermissions.StoragePermissionException;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 离线语音包下载管理
 */
public class VoiceOfflineManager {
    /**
     * True only when the environment allows arm64 and the device reports a 64-bit ABI; it picks
     * the v8 fields of DownloadInfo over v7, the zip directory suffix and the .so name in
     * getSoLibPath.
     */
    public static final boolean useArm64 = VoiceGlobal.getEnv().isArm64Allowed() && DeviceRomInfo.has64BitAbi();
    public static final String TAG = VoiceOfflineManager.class.getSimpleName();
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    public volatile static VoiceOfflineManager instance;
    /**
     * Either "zip" or "zip64"; the constructor appends it to the internal files directory to form
     * zipDir.
     */
    public static final String zipSuffix = "zip" + (useArm64 ? "64" : "");
    /**
     * Names that hasLocalFiles probes and deleteOldFiles removes, all resolved inside soDir.
     */
    public final String[] soFileNames = new String[]{
            "s_1", "s_2", "s_3", "s_4", "s_5", "s_6", "s_7", "s_8", "s_9", "s_10", "s_11", "s_12", "s_13",
            "libbdTinyEasrAndroid_1.so",
            "libbdTinyEasrAndroid_2.so",
            "libbdTinyEasrAndroid_3.so",
            "libbdTinyEasrAndroid_4.so",
            "libbdTinyEasrAndroid_5.so",
            "libbdTinyEasrAndroid_6.so",
            "libbdTinyEasrAndroid_7.so",
            "libbdTinyEasrAndroid_8.so",
            "libbdTinyEasrAndroid_9.so",
            "libbdTinyEasrAndroid_10.so",
            "libbdTinyEasrAndroid_11.so",
            "libbdTinyEasrAndroid_arm64_11.so"
    };
    /**
     * Static and shared by every caller. fetchDownloadInfo replaces it on a valid response and
     * sets it to null when no usable URL results; doDownload, verifyAndInstall, isUpToDate and
     * reportFetchError read it.
     */
    public static DownloadInfo downloadInfo;
    /**
     * Handle of the current download: cancelDownload cancels it and isDownloadComplete compares
     * its state with 3.
     */
    public com.baidu.input.spdownload.store.DownloadInfo downloadTask;

    public IProcessListener listener;
    /**
     * Last value passed through updateProgress, so it never exceeds 99.
     */
    public int progress;
    /**
     * Static flag for a running download: doDownload claims it with compareAndSet, and the early
     * exits, task callbacks, finishWithError and cancelDownload release it.
     */
    public static AtomicBoolean downloading = new AtomicBoolean(false);
    /**
     * Set by startDownload; retry on the download task is enabled only when it is at least 4, and
     * every caller in this class passes 4.
     */
    public int retryCount = 4;

    // 存储空间级别
    /**
     * 0:剩余存储空间大于512M
     * 1:剩余存储空间不大于512M
     */
    public int storageLevel = -1;

    // 当前版本号
    public int localVersion = -1;
    public String[] searchDirs;

    /**
     * Set when a download completes; set back to false when a new task starts or an install check
     * fails. A successful install leaves it true.
     */
    public boolean installPending = false;

    public String zipDir;
    public String soDir;
    public String zipPath;

    /**
     * The paths are concatenated straight onto the internal files directory with no separator
     * added. zipPath is the fixed file name inside zipDir that fetchDownloadInfo assigns as the
     * download destination.
     */
    public VoiceOfflineManager() {
        final String config = FilePathManager.getInstance().getInternalFilesDir();
        zipDir = config + zipSuffix;
        soDir = config + "com.baidu.input.plugin.kit.offlinevoicerec";
        zipPath = zipDir + File.separator + "com.baidu.input.plugin.kit.offlinevoicerec" + "_1.zip";
    }

    public static VoiceOfflineManager getInstance() {
        // Double-checked locking: the outer check skips the lock once created, and the inner check
        // stops two threads that both passed the outer one from building two instances.
        if (instance == null) {
            synchronized (VoiceOfflineManager.class) {
                if (instance == null) {
                    instance = new VoiceOfflineManager();
                }
            }
        }
        return instance;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public int getStorageLevel() {
        return storageLevel;
    }

    /**
     * 获取模型文件路径
     *
     * @return 文件路径
     */
    public String getModelFilePath() {
        final LibraryPathResolver library = VoiceGlobal.getUiContext().getVoicePostDelivery();
        // Prefers the copy the resolver reports as present, and otherwise falls back to the fixed
        // name inside soDir, which need not exist.
        if (library.exists3("s_14")) {
            return library.resolvePath("s_14");
        } else {
            return soDir + File.separator + "s_14";
        }
    }

    /**
     * 获取下载进度
     *
     * @return 下载进度
     */
    public int getDownloadProgress() {
        // Reports 0 when no download is running or no task has been built, so a stale value from
        // an earlier download is not shown.
        return (!isDownloading() || downloadTask == null) ? 0 : progress;
    }

    /**
     * 获取so的文件路径
     *
     * @return 文件路径
     */
    public String getSoLibPath() {
        final LibraryPathResolver library = VoiceGlobal.getUiContext().getVoicePostDelivery();
        // Same preference as getModelFilePath. The fallback name depends on useArm64 and must
        // match the file that the installed package places in soDir.
        if (library.loadLibrary("libbdTinyEasrAndroid.so")) {
            return library.resolveName("libbdTinyEasrAndroid.so");
        } else {
            return soDir + File.separator + (useArm64 ? "libbdTinyEasrAndroid_arm64_12.so" : "libbdTinyEasrAndroid_12.so");
        }
    }

    /**
     * 获取当前语音使用的版本号
     *
     * @return version
     */
    public final int getLocalVersion() {
        // The cached value is positive only after saveLocalVersion; otherwise the persisted
        // preference is used, defaulting to 1.
        if (localVersion > 0) {
            return localVersion;
        }
        return AppPrefs.defaultLog.getInt("offline_voice_version", 1);
    }

    /**
     * 是否下载成功
     *
     * @return 判断是否下载成功
     */
    public boolean isDownloadComplete() {
        // Requires the downloading flag as well as task state 3.
        return isDownloading() && downloadTask != null && downloadTask.getState() == 3;
    }

    /**
     * 是否下载中
     *
     * @return 判断是否下载中
     */
    public boolean isDownloading() {
        return downloading.get();
    }

    /**
     * 判断语音包是否已安装
     */
    public boolean isInstalled() {
        try {
            File file = new File(getModelFilePath());
            // Installed means both the model file and the .so exist at their resolved paths; any
            // exception is logged and counts as not installed.
            File libFile = new File(getSoLibPath());//判断模型和so文件都是存在的
            return libFile.exists() && file.exists();
        } catch (Exception e) {
            Logger5.logException(e);
        }
        return false;
    }

    public boolean isInstallPending() {
        return installPending;
    }

    /**
     * 已经是最新的语音包了
     */
    public boolean isUpToDate() {
        // False when nothing has been fetched. For example, server versionCode 5 with local
        // version 5 counts as up to date, and 6 with 5 does not.
        if (downloadInfo != null) {
            return downloadInfo.versionCode <= getLocalVersion();
        }
        return false;
    }

    public boolean hasLocalFiles() {
        try {
            // First looks for a file in the plugins directory under the global external path, then
            // for any soFileNames entry in soDir.
            String path = FilePathManager.getInstance().getGlobalExternalPath("/plugins/")
                    + "com.baidu.input.plugin.kit.offlinevoicerec";
            File file = new File(path, "s_1");
            if (file.exists()) {
                return true;
            }
            if (searchDirs == null) {
                searchDirs = new String[]{
                        this.soDir,
                        FilePathManager.getInstance().getInternalFilesDir(),
                        AppConfig3.getApplication().getApplicationInfo().nativeLibraryDir + File.separator
                };
            }
            for (String name : soFileNames) {
                final File tempFile = new File(this.soDir, name);
                if (tempFile.exists()) {
                    return true;
                }
            }

        } catch (StoragePermissionException e) {
            Logger5.logException(e);
        }
        return false;
    }

    public final void tryStartDownload() {
        // Fast rejection while busy; doDownload repeats the check atomically, because two callers
        // can both pass this read.
        if (downloading.get()) {
            // 已经在下载中
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(34).build());
            return;
        }
        doDownload();
    }

    public final void doDownload() {
        // compareAndSet lets exactly one caller claim the flag; every early return below must
        // clear it again, or no later download could start.
        if (!downloading.compareAndSet(false, true)) {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(34).build());
            return;
        }
        downloading.set(true);
        // Without fetched info there is nothing to download, so code 22 is reported and the flag
        // is released.
        if (downloadInfo == null) {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(22).build());
            downloading.set(false);
            return;
        }
        String destPath = downloadInfo.path;
        String downloadUrl = downloadInfo.downloadUrl;
        String md5 = downloadInfo.md5;
        long fileSize = downloadInfo.fileSize;
        // When isSoInstallDelay is 1, the URL, MD5 and size come from the v8 or v7 zip fields
        // chosen by useArm64; the destination stays downloadInfo.path in either case.
        if (downloadInfo.isSoInstallDelay == 1) {
            downloadUrl = useArm64 ? downloadInfo.v8.getZipDownloadUrl() : downloadInfo.v7.getZipDownloadUrl();
            md5 = useArm64 ? downloadInfo.v8.getZipMd5() : downloadInfo.v7.getZipMd5();
            fileSize = useArm64 ? downloadInfo.v8.getZipSize() : downloadInfo.v7.getZipSize();
        }
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(downloadInfo.path)) {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(22).build());
            downloading.set(false);
            return;
        }
        // A file already at the destination with matching size and MD5 is installed without
        // downloading; the flag is cleared first because verifyAndInstall does not need it.
        if (verifyFileMd5(destPath, fileSize, md5)) {
            // 已存在更新包，直接安装
            downloading.set(false);
            verifyAndInstall();
        } else {
            File needDestFile = new File(downloadInfo.path);
            File parentDir = needDestFile.getParentFile();
            // The download library is given a full path, so the parent directory is created here
            // when missing.
            if (parentDir != null && !parentDir.exists()) {
                FileUtils8.forceMkdir(parentDir);
            }
            com.baidu.input.spdownload.store.DownloadInfo.Builder builder = new com.baidu.input.spdownload.store.DownloadInfo.Builder();
            builder.setUrl(downloadUrl);
            builder.setPath(downloadInfo.path);
            builder.setRetryEnabled(retryCount >= 4);

            downloadTask = builder.build();
            // Cleared before starting so a completion from this task is the only thing that sets
            // it again.
            installPending = false;
            downloadTask.start(new EmptyLifecycleListener() {
                @Override
                public void onProgress(long downloadedSize, long totalSize) {
                    // Integer percentage, for example 512 of 2048 bytes gives 25; updateProgress
                    // then turns 100 into 99.
                    updateProgress((int) (downloadedSize * 1.0 / totalSize * 100));
                }

                @Override
                public void onComplete() {
                    // Marks the install as pending, releases the flag so a new download may start,
                    // notifies the listener, then verifies and installs on a separate thread
                    // instead of the callback thread.
                    installPending = true;
                    downloading.set(false);
                    if (listener != null) {
                        listener.onDownloadComplete();
                    }
                    new Thread(() -> {
                        verifyAndInstall();
                    }).start();
                }

                @Override
                public void onError(Exception e) {
                    // Reports code 19 with stage byte 2, releases the flag and notifies the
                    // listener; reportFetchError then deletes the partial file and sends
                    // FETCH_ERROR.
                    StatReporter.report(new ResourceStageReport.Builder(11, (byte) 2)
                            .setCode(19).build());
                    downloading.set(false);
                    if (listener != null) {
                        listener.onDownloadFailed();
                    }
                    reportFetchError();
                }
            });
        }
    }

    /**
     * 检查更新开关
     */
    public void checkServerSwitch() {
        // Runs on the shared executor because it reads preferences and may touch files.
        ThreadPools.getExecutor().execute(() -> {
            PrefEditor log = AppPrefs.defaultLog;
            //服务端更新开关
            boolean switchCloudUpdate = log.getBoolean("voice_offline_download_server_switch", false);
            // The cloud path applies only when the server switch is on and a nonzero timestamp has
            // been stored.
            boolean cloudServer = (switchCloudUpdate && (log.getLong("voice_last_timestamp", 0) != 0));
            // In the cloud path with no silent download recorded, a missing package starts
            // downloading directly, skipping the mode check in startIfReady; an installed package
            // goes through startIfReady(true).
            if (cloudServer && !log.getBoolean("voice_offline_has_silent_down", false)) {
                if (!VoiceOfflineManager.getInstance().isInstalled()) {
                    VoiceOfflineManager.getInstance().clearListener();//清空监听
                    VoiceOfflineManager.getInstance().startDownload(4);//启动下载
                } else {
                    VoiceOfflineManager.getInstance().startIfReady(true);
                }
            } else {
                VoiceOfflineManager.getInstance().startIfReady(switchCloudUpdate);
            }
        });
    }

    public final int computeStorageLevel() {
        // 获取系统剩余空间
        if (storageLevel != -1) {
            return storageLevel;
        }
        // The available space is divided by 1024*1024 and compared with 512: a result of 600 gives
        // level 0, and exactly 512 gives level 1.
        if (StorageUtils2.availableSpace(AppConfig3.getApplication()) / (1024 * 1024) > 512) {
            storageLevel = 0;//剩余存储空间大于512M，存储空间足够
        } else {
            storageLevel = 1;//剩余存储空间不大于512M，空间不足
        }
        return storageLevel;
    }

    public void clearListener() {
        listener = null;
    }

    public final void saveLocalVersion(int version) {
        localVersion = version;
        // Also persisted, so getLocalVersion returns it even when the cached field is unset.
        AppPrefs.defaultLog.putInt("offline_voice_version", localVersion).apply();
    }

    /**
     * Completes an install: checks the zip against the expected size and MD5, calls checkPath, and
     * for delayed packages also verifies the named .so inside soDir. The two success paths return
     * early; every failure path falls through to send INSTALL_ERROR and delete the zip, so the
     * next attempt downloads it again.
     */
    public final void verifyAndInstall() {
        String path = downloadInfo.path;
        String md5 = downloadInfo.md5;
        long fileSize = downloadInfo.fileSize;
        // Same v8/v7 choice as doDownload, so the zip is checked against the values it was
        // downloaded with.
        if (downloadInfo.isSoInstallDelay == 1) {
            md5 = useArm64 ? downloadInfo.v8.getZipMd5() : downloadInfo.v7.getZipMd5();
            fileSize = useArm64 ? downloadInfo.v8.getZipSize() : downloadInfo.v7.getZipSize();
        }
        if (verifyFileMd5(path, fileSize, md5)) {
            PathCheckTask pathCheckTask = new PathCheckTask(downloadInfo.path, soDir);
            if (pathCheckTask.checkPath()) {
                if (downloadInfo.isSoInstallDelay == 1) {
                    String tempSoName = useArm64 ? downloadInfo.v8.getSoName() : downloadInfo.v7.getSoName();
                    String tempSoMd5 = useArm64 ? downloadInfo.v8.getSoMd5() : downloadInfo.v7.getSoMd5();
                    long tempSoSize = useArm64 ? downloadInfo.v8.getSoSize() : downloadInfo.v7.getSoSize();
                    File levelIdSoFile = new File(soDir, tempSoName);
                    // The .so must exist in soDir and match the separate size and MD5 given for
                    // that variant.
                    if (levelIdSoFile.exists() && verifyFileMd5(levelIdSoFile.getPath(), tempSoSize, tempSoMd5)) {
                        // Success: the version is saved before the listener hears NO_ERROR, so
                        // isUpToDate already holds when it reacts.
                        saveLocalVersion(downloadInfo.versionCode);
                        finishWithError(IProcessListener.ErrorType.NO_ERROR);
                        StatReporter.report(new ResourceStageReport.Builder(11, (byte) 3)
                                .build());
                        // 此时需要删除原始的
                        deleteOldFiles();
                        FileUtils8.forceDelete(path);
                        String secondUnzipTargetPath = zipDir + File.separator + "com.baidu.input.plugin.kit.offlinevoicerec" + ".zip";
                        FileUtils8.forceDelete(secondUnzipTargetPath);
                        return;
                    } else {
                        // A bad .so removes both the .so and the model file, so isInstalled
                        // reports false, and the listener gets onInstallFailed(true).
                        StatReporter.report(new ResourceStageReport.Builder(11, (byte) 3)
                                .setCode(27).build());
                        FileUtils8.forceDelete(levelIdSoFile);
                        FileUtils8.forceDelete(this.getModelFilePath());//删除模型文件
                        installPending = false;
                        if (listener != null) {
                            listener.onInstallFailed(true);
                        }
                    }
                } else {
                    // Without delayed install, passing checkPath is enough to count as installed.
                    StatReporter.report(new ResourceStageReport.Builder(11, (byte) 3)
                            .build());
                    saveLocalVersion(downloadInfo.versionCode);
                    finishWithError(IProcessListener.ErrorType.NO_ERROR);
                    return;
                }
            } else {
                // checkPath failed: code 26, listener told onInstallFailed(false).
                StatReporter.report(new ResourceStageReport.Builder(11, (byte) 3)
                        .setCode(26).build());
                if (listener != null) {
                    listener.onInstallFailed(false);
                }
                installPending = false;
            }
        } else {
            // The zip failed the size or MD5 check: code 32.
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 3)
                    .setCode(32).build());
            if (listener != null) {
                listener.onInstallFailed(false);
            }
            installPending = false;
        }
        finishWithError(IProcessListener.ErrorType.INSTALL_ERROR);
        Logger5.logDebug(TAG, "match md5 fail");
        FileUtils8.forceDelete(path);
    }

    public void deleteOldFiles() {
        // Runs on the executor; it removes the legacy file under the external plugins path and
        // every soFileNames entry in soDir. Those names differ from the s_14 and _12 fallback
        // names used by getModelFilePath and getSoLibPath.
        ThreadPools.getExecutor().submit(() -> {
            try {
                String oldVoiceEnginePath = FilePathManager.getInstance()
                        .getGlobalExternalPath("/plugins/") + "com.baidu.input.plugin.kit.offlinevoicerec";
                File file = new File(oldVoiceEnginePath, "s_1");
                FileUtils8.forceDelete(file);
                for (String name : soFileNames) {
                    FileUtils8.forceDelete(new File(this.soDir, name));
                }
            } catch (StoragePermissionException e) {
                Logger5.logException(e);
            }
        });
    }

    public void setListener(IProcessListener listener) {
        this.listener = listener;
    }

    /**
     * 更新进度
     *
     * @param progress 当前进度
     */
    public final void updateProgress(int progress) {
        // Progress is ignored once the flag is cleared, such as after cancelDownload.
        if (!downloading.get()) {
            return;
        }
        // Capped at 99 so that, within this class, only finishWithError reports 100.
        if (progress == 100) {
            progress = 99;
        }
        this.progress = progress;
        if (listener != null) {
            IProcessListener.ErrorType error = IProcessListener.ErrorType.NO_ERROR;
            listener.onProcessChanged(error, progress, storageLevel);
        }
    }

    public final void reportFetchError() {
        // Reads the static field into a local so the null check and the use see the same object.
        final DownloadInfo downloadInfo = VoiceOfflineManager.downloadInfo;
        if (downloadInfo != null) {
            FileUtils8.forceDelete(downloadInfo.path);
        }
        if (listener != null) {
            // Sends FETCH_ERROR with progress -1, then drops the listener so it gets no further
            // events.
            listener.onProcessChanged(IProcessListener.ErrorType.FETCH_ERROR, -1, storageLevel);
            listener = null;
        }
    }

    /**
     * 获取到下载任务的更新信息，开始下载
     */
    public void startDownload(int retryTime) {
        // Busy: reports code 34 and leaves retryCount unchanged.
        if (downloading.get()) {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(34).build());
            return;
        }
        this.retryCount = retryTime;
        // Reuses cached info when present; otherwise it fetches first and, on success, goes
        // through tryStartDownload, or on failure sends FETCH_ERROR via finishWithError.
        if (downloadInfo != null) {
            tryStartDownload();
        } else {
            fetchDownloadInfo(b -> {
                if (b) {
                    tryStartDownload();
                } else {
                    finishWithError(IProcessListener.ErrorType.FETCH_ERROR);
                }
            });
        }
    }

    public void fetchDownloadInfo(ResultCallback9<Boolean> callback) {
        // Computed first because the storage level is sent with the request.
        computeStorageLevel();
        VoiceNetWrapper.getInstance().fetchDownloadInfo(storageLevel)
                .subscribe(new ResponseCallback2<ApiResponse5<DownloadInfo>>() {
                    @Override
                    public void onFail(int code, String reason) {
                        // Code 19 is reported only when a callback was given.
                        if (callback != null) {
                            callback.onResult(false);
                            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                                    .setCode(19).build());
                        }
                    }

                    @Override
                    public void onSuc(ApiResponse5<DownloadInfo> response) {
                        // Cached info is replaced only by a valid response; id and path are
                        // overwritten locally so the download always lands at zipPath.
                        if (response != null && response.error == 0 && response.data != null) {
                            downloadInfo = response.data;
                            downloadInfo.id = "com.baidu.input.plugin.kit.offlinevoicerec";
                            downloadInfo.path = zipPath;
                        }
                        // When the response was invalid, earlier cached info is still checked here
                        // and kept if usable.
                        boolean isTaskAdded = false;
                        if (downloadInfo != null && !TextUtils.isEmpty(downloadInfo.path)) {
                            // Usable means a non-empty URL exists for the variant that doDownload
                            // will read.
                            if (downloadInfo.isSoInstallDelay != 1) {
                                isTaskAdded = !TextUtils.isEmpty(downloadInfo.downloadUrl);
                            } else {
                                isTaskAdded = useArm64 ?
                                        (downloadInfo.v8 != null && !TextUtils.isEmpty(downloadInfo.v8.getZipDownloadUrl())) :
                                        (downloadInfo.v7 != null && !TextUtils.isEmpty(downloadInfo.v7.getZipDownloadUrl()));
                            }
                        }
                        if (downloadInfo == null || !isTaskAdded) {
                            // Unusable info is discarded so the next startDownload fetches again;
                            // code 22 is reported.
                            downloadInfo = null;
                            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                                    .setCode(22).build());
                            if (callback != null) {
                                callback.onResult(false);
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(true);
                            }
                        }
                    }
                });
    }

    /**
     * 完成时调用
     */
    public final void finishWithError(IProcessListener.ErrorType type) {
        // Releases the flag and reports 100 together with the given outcome type.
        downloading.set(false);
        if (listener != null) {
            listener.onProcessChanged(type, 100, storageLevel);
        }
    }

    /**
     * 校验文件md5
     *
     * @param path     文件路径
     * @param fileSize 文件大小
     * @param md5      md5值
     * @return true or false
     */
    public final boolean verifyFileMd5(String path, long fileSize, String md5) {
        File fileM = new File(path);
        boolean isEqual = false;
        // Size is compared first, so a file of the wrong size is never hashed; the MD5 comparison
        // ignores case.
        if (fileM.length() == fileSize) {
            isEqual = Md5Utils.computeMd5(fileM).equalsIgnoreCase(md5);
        }
        return isEqual;
    }

    public void cancelDownload() {
        // Clears the flag and drops the listener before cancelling, so later progress from the
        // task is ignored by updateProgress.
        downloading.set(false);
        if (listener != null) {
            listener = null;
        }
        if (downloadTask != null) {
            downloadTask.cancel();
        }
    }

    public final void startIfReady(boolean switchCloudUpdate) {
        // Runs only when AppConfig3.mode is 4 and reports code 29 otherwise.
        if (AppConfig3.mode != 4) {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(29).build());
            return;
        }
        // Checked in order: an installed package only reports code 1; leftover local files start a
        // download; a user who has used voice in the panel gets a download only when
        // switchCloudUpdate is true; anyone else reports code 33.
        if (getInstance().isInstalled()) {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(1).build());
        } else if (getInstance().hasLocalFiles()) {
            getInstance().clearListener();//清空监听
            getInstance().startDownload(4);//启动下载
        } else if (AppPrefs.defaultLog.getBoolean("has_use_voice_in_panel", false)) {
            if (switchCloudUpdate) {
                getInstance().clearListener();//清空监听
                getInstance().startDownload(4);//启动下载
            } else {
                StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                        .setCode(25).build());
                return;
            }
        } else {
            StatReporter.report(new ResourceStageReport.Builder(11, (byte) 1)
                    .setCode(33).build());
            return;
        }
    }
}
