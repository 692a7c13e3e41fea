/*
 * Common core for upgrade modes: it resolves the target package, checks whether a verified APK is
 * already on disk, queues downloads and reports state on the main thread. startUpgrade leads to
 * checkLocalFile, which either calls prepareUpgrade or hands a digest check to Md5CheckCallback,
 * whose result lands in prepareUpgrade or dealDownloadFileExist. addDownloadTask registers a
 * DownloadTask in the shared DownloadStatusChecker map under pkgName, where cancelDownload and
 * stopUpgrade reach it. StateRegistry, also keyed by pkgName, holds the per-package enabled flag
 * that stopUpgrade sets and handleSilentUpgrade checks.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeButtonOnClickListener;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.modulebridge.TaskState;
import com.vivo.upgradelibrary.common.upgrademode.download.BaseDownload;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadCallback;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadExecutors;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadHolder;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadOwner;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadStatusChecker;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadTask;
import com.vivo.upgradelibrary.common.upgrademode.download.StartDownloadRunnable;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.IgnoreVersionUtils;
import com.vivo.upgradelibrary.common.utils.Md5CheckTask;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.UpGradeState;
import com.vivo.upgradelibrary.upmode.UpgradeStateCallBack;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseUpgrade implements UpgradeModeController, DownloadCallback, DownloadOwner {

    /**
     * Default level 0, which matches none of the LEVEL_ constants below; subclasses may override
     * it.
     */
    @Override
    public int getUpgradeLevel() {
        return 0;
    }

    /**
     * 不弹出自升级UI
     */
    public static final int LEVEL_NO_UI = 100;
    public static final int LEVEL_LIGHT_SILENT_UPGRADE = 10;
    public static final int LEVEL_NORMAL_UPGRADE = 1;
    public static final int LEVEL_SLIENT_DOWNLOAD_AND_NOTIFY_UPGRADE = 2;
    public static final int LEVEL_HAND_UPGRADE = 5;
    public static final int LEVEL_FORCE_UPGRADE = 3;
    public static final int LEVEL_SLIENT_DOWNLOAD_AND_EXIT_UPGRADE = 7;
    public static final int LEVEL_SLIENT_DOWNLOAD_AND_SLIENT_UPGRADE = 8;
    public static final int LEVEL_WIFI_FORCE_UPGRADE = 6;
    /**
     * 不升级
     */
    public static final int LEVEL_NONE = -1;
    /**
     * 升级结果公告的时间间隔 2秒
     */
    public static final long DEFAULT_ANNOUNCE_TIME_INTERVAL = 2000L;

    public final Context context;
    public final AppUpdateInfo updateInfo;
    /**
     * 标签
     */
    public final String tag;
    public final OnUpgradeButtonOnClickListener buttonClickListener;
    public final String pkgName;
    public final OnExitApplicationCallback exitCallback;
    public final UpgradeStateCallBack stateCallback;

    /**
     * Bound to the main looper, so state callbacks posted through it run on the UI thread whatever
     * thread calls callBackUpgradeState.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Static accessor used by UpgradeStateRunnable to reach the callback field.
     */
    public static UpgradeStateCallBack getStateCallback(BaseUpgrade upgrade) {
        return upgrade.stateCallback;
    }

    /**
     * Copies the collaborators out of params, then derives pkgName. It takes the update info's
     * package name when that is present and non-empty, and otherwise the host app's package name.
     * Every DownloadStatusChecker and StateRegistry lookup in this class is keyed by this value.
     */
    public BaseUpgrade(UpgradeParams params) {
        String pkgName;
        Logger2.info("BaseUpgrade", "BaseUpgrade constructor");
        this.context = UpgradeParams.getContext(params);
        this.updateInfo = UpgradeParams.getUpdateInfo(params);
        UpgradeParams.readUpgradeLevel(params);
        this.buttonClickListener = UpgradeParams.getButtonClickListener(params);
        this.exitCallback = UpgradeParams.getExitCallback(params);
        this.stateCallback = UpgradeParams.getStateCallback(params);
        UpgradeParams.verifyBuilder(params);
        UpgradeParams.verifyParams(params);
        this.tag = "";
        if (this.updateInfo != null && !TextUtils.isEmpty(this.updateInfo.getPkgName())) {
            pkgName = this.updateInfo.getPkgName();
        } else {
            pkgName = AppInfoBridge.INSTANCE.getPackageName();
        }
        this.pkgName = pkgName;
    }

    @Override
    public abstract void download(boolean showProgress);

    /**
     * Queues a download at once with no tag, passing showProgress through and true for
     * replaceExit, which becomes task.silent.
     */
    public final void startDownloadNow(boolean showProgress) {
        addDownloadTask(null, showProgress, true);
    }

    @Override
    public AppUpdateInfo getAppupdateInfo() {
        return this.updateInfo;
    }

    @Override
    public OnExitApplicationCallback getExitApplicationCallback() {
        return this.exitCallback;
    }

    @Override
    public OnUpgradeButtonOnClickListener getOnUpgradeButtonOnClickListener() {
        return this.buttonClickListener;
    }

    /**
     * 在主线程回调升级状态
     *
     * @param state
     */
    public void callBackUpgradeState(final UpGradeState state) {
        // With no state callback nothing is posted, so the state is dropped.
        if (this.stateCallback != null) {
            this.mainHandler.post(new UpgradeStateRunnable(this, state));
        }
    }

    @Override
    public void cancelDownload() {
        // Cancels through the shared checker by pkgName, the same key addDownloadTask registers
        // tasks under.
        DownloadStatusChecker checker = DownloadHolder.checker;
        checker.cancelTask(this.pkgName);
    }

    @Override
    public void installWhenFileExist(String filePath) {
    }

    @Override
    public void stopUpgrade() {
        Logger2.debug("BaseUpgrade", "stopUpgrade");
        AtomicBoolean registryFlag = StateRegistry.initialized;
        StateRegistry stateRegistry = StateRegistry.INSTANCE;
        // While the package's enabled flag is true, handleSilentUpgrade does nothing for it. The
        // flag is set here before the download is cancelled.
        stateRegistry.setEnabled(this.pkgName, true);
        cancelDownload();
    }

    /**
     * Hook consulted by startUpgrade; returning false stops the upgrade before any file check.
     */
    public boolean checkCanContinueUpgrade() {
        return true;
    }

    @Override
    public void switchDownloadToBack() {
    }

    public void dealNoneNetWorkBeforeDownload() {
    }

    public void startUpgrade() {
        if (checkCanContinueUpgrade()) {
            this.checkLocalFile(false);
        }
    }

    /**
     * Does nothing when updateInfo is null. A missing APK goes straight to prepareUpgrade. An
     * existing one is digest-checked, and the outcome is routed through Md5CheckCallback with the
     * same isForceDownload.
     */
    public final void checkLocalFile(boolean isForceDownload) {
        if (this.updateInfo != null) {
            AtomicBoolean registryFlag = StateRegistry.initialized;
            // Records 70 as this package's install percent before the file check.
            StateRegistry.INSTANCE.setInstallPercent(70, this.pkgName);
            PathManager mgr = AppFileManagerHolder.pathManager;
            if (!mgr.isFileAvailable(mgr.getApkPath(this.pkgName))) {
                Logger2.debug("BaseUpgrade", "startUpgrade,file do not exists");
                prepareUpgrade(isForceDownload);
                return;
            }
            // 本地已有下载文件，先校验摘要，结果交给 Md5CheckCallback
            String pkgName = this.pkgName;
            AppUpdateInfo updateInfo = this.updateInfo;
            Md5CheckCallback callback = new Md5CheckCallback(this, isForceDownload);
            String apkPath = mgr.getApkPath(pkgName);
            Logger2.debug("PathManager", "checkDownload file");
            if (updateInfo != null) {
                // An empty path from getApkPath is looked up once more before being passed on.
                String checkPath = TextUtils.isEmpty(apkPath) ? mgr.getApkPath(pkgName) : apkPath;
                Md5CheckTask checkTask = new Md5CheckTask(Md5CheckTask.Mode.CHECK_MD5);
                checkTask.listener = callback;
                // Check inputs: the APK path, the expected SHA-256 from the update info, a null
                // third slot, and the installed app's source APK path. That last slot is an empty
                // string when no package info is known.
                String[] params = new String[4];
                params[0] = checkPath;
                params[1] = updateInfo.getSha256();
                params[2] = null;
                PackageInfo packageInfo = AppInfoBridge.INSTANCE.packageInfo;
                params[3] = packageInfo == null ? "" : packageInfo.applicationInfo.sourceDir;
                checkTask.executeTask(params);
            }
        }
    }

    /**
     * Hook called by Md5CheckCallback with the non-empty check result when the local file passes;
     * empty here.
     */
    public void dealDownloadFileExist(String md5Code) {
    }

    public void installAfterDownload(String path) {
    }

    /**
     * Switches the update info from patch to full download. Patch and padding are cleared, and a
     * trailing .patch in the filename becomes .apk: "app.patch" becomes "app.apk", while
     * "a.patch.patch" becomes "a.patch.apk" because only the last occurrence is replaced. Names
     * not ending in .patch are left as they are.
     */
    @Override
    public void setComplateModeDownload() {
        AppUpdateInfo updateInfo = this.updateInfo;
        if (updateInfo != null) {
            updateInfo.patch = "";
            updateInfo.padding = "";
            if (updateInfo.filename != null && updateInfo.filename.endsWith(".patch")) {
                StringBuilder filename = new StringBuilder(updateInfo.filename);
                filename.replace(filename.lastIndexOf(".patch"), filename.length(), ".apk");
                updateInfo.filename = filename.toString();
            }
        }
    }

    @Override
    public void installByorder(String fileName) {
    }

    /**
     * Builds a DownloadTask for updateInfo and queues it unless the package already has a task
     * that is not waiting to retry. showUpgradeProgressBar goes into task.forceUpgrade,
     * replaceExit into task.silent and fileName into task.tag. With null updateInfo only the
     * download key is set, to the host package name.
     */
    public final void addDownloadTask(String fileName, boolean showUpgradeProgressBar, boolean replaceExit) {
        DownloadTask task = new DownloadTask();
        AppUpdateInfo appUpdateInfo = this.updateInfo;
        task.appUpdateInfo = appUpdateInfo;
        task.upgrade = this;
        task.forceUpgrade = showUpgradeProgressBar;
        task.upgrade = this;
        task.silent = replaceExit;
        task.tag = fileName;
        String fileN = "";
        if (appUpdateInfo != null) {
            PathManager local = AppFileManagerHolder.pathManager;
            String fileN2 = appUpdateInfo.filename;
            // The target sits in the download directory under the update's file name, joined by
            // plain concatenation.
            task.targetFile = new File(local.getDownloadPath() + fileN2);

            // Resume file: downloadopt/uppre- plus the absolute hash of url and file name, so if
            // that text were "abc" its hash 96354 gives uppre-96354. A null url or filename
            // contributes the text "null", and a hash of Integer.MIN_VALUE stays negative under
            // Math.abs.
            String tempKey = task.appUpdateInfo.durl + task.appUpdateInfo.filename;
            File tempFile;
            if (local.context != null && !TextUtils.isEmpty(tempKey)) {
                File optDir = new File(local.context.getFilesDir(), "downloadopt");
                tempFile = new File(optDir, "uppre-" + Math.abs(tempKey.hashCode()));
            } else {
                tempFile = null;
            }
            task.tempFile = tempFile;
            // A real size of zero or less is stored as 0.
            task.totalSize = task.appUpdateInfo.getRealSize() > 0L ? task.appUpdateInfo.getRealSize() : 0L;
            AppUpdateInfo info = task.appUpdateInfo;
            task.downloadUrl = info.durl;
            task.reporter = ModuleBridge.instance.reportListener;
            // downloadKey follows the same rule as pkgName in the constructor, so it matches the
            // key the task is registered under below.
            if (TextUtils.isEmpty(info.getPkgName())) {
                fileN = AppInfoBridge.INSTANCE.getPackageName();
            } else {
                fileN = task.appUpdateInfo.getPkgName();
            }
            task.downloadKey = fileN;
        } else {
            task.downloadKey = AppInfoBridge.INSTANCE.getPackageName();
        }
        DownloadStatusChecker checker = DownloadHolder.checker;
        String fileN3 = this.pkgName;
        // Lookup, replacement and insert happen under the checker's lock, so two calls of this
        // method for one package cannot both register a task.
        synchronized (checker) {
            Map synchronizedMap = checker.synchronizedMap;
            if (synchronizedMap != null && synchronizedMap.size() > 0) {
                // 同包已有任务时，只有等待重试的下载任务会被取消并替换
                BaseDownload baseDownload = (BaseDownload) checker.synchronizedMap.get(fileN3);
                if (baseDownload != null) {
                    // In these cases the new task is dropped, and the existing one keeps running.
                    if (!(baseDownload instanceof DownloadTask)) {
                        return;
                    }
                    if (!((DownloadTask) baseDownload).retryPending.get()) {
                        return;
                    }
                    baseDownload.cancel(false);
                }
            }
            // Wi-Fi state is sampled once at queue time and stored on the task.
            boolean isWifiCanUse = NetworkUtils2.isWifiConnected(ModuleBridge.instance.getContext());
            Logger2.debug("DownloadManager", "addAndExcuteDownloadTask: setIsWifiWhenStartDownLoad isWifiCanUse=" + isWifiCanUse);
            task.wifiAtStart.set(isWifiCanUse);
            task.downloading.set(true);
            Logger2.debug("DownloadManager", "addAndExcuteDownloadTask=;" + task);
            // Registered before submission, so cancelTask by pkgName can find the task from the
            // moment it may run.
            checker.synchronizedMap.put(fileN3, task);
            // The start runnable is posted to the task's own handler, while the task itself is
            // submitted to the shared download executor.
            task.mainHandler.post(new StartDownloadRunnable(task));
            DownloadExecutors.executor.submit(task);
        }
    }

    /**
     * Starts a silent download unless the package's flag is set in StateRegistry or the version is
     * ignored; a missing state entry counts as unset. Internal storage needs no check, while an
     * external path needs storage permission. Without that permission, the state callback gets
     * CANCELED_WITH_WRITE_STORAGE_PERMISSION_DENIED. Both abort paths set the package's flag, so
     * later calls skip it; tag only names the log entry.
     */
    public final void handleSilentUpgrade(String tag, boolean bAllowShowDownloadToast) {
        AtomicBoolean registryFlag = StateRegistry.initialized;
        StateRegistry stateRegistry = StateRegistry.INSTANCE;
        String pkgName = this.pkgName;
        TaskState stateInfo = stateRegistry.states.get(pkgName);
        if (stateInfo == null || !stateInfo.enabled.get()) {
            if (IgnoreVersionUtils.isIgnored(this.updateInfo)) {
                stateRegistry.setEnabled(this.pkgName, true);
                Logger2.debug("BaseUpgrade", "silent upgrade is stop because Ignore Version");
                return;
            }
            PathManager mgr = AppFileManagerHolder.pathManager;
            if (!mgr.isExternalPath()) {
                download(bAllowShowDownloadToast);
            } else if (BuildFlags.hasStoragePermission()) {
                download(bAllowShowDownloadToast);
            } else {
                Logger2.debug(tag, "silent download, no storage permission, abort download.");
                callBackUpgradeState(UpGradeState.CANCELED_WITH_WRITE_STORAGE_PERMISSION_DENIED);
                stateRegistry.setEnabled(this.pkgName, true);
            }
        }
    }

    /**
     * Only result code 22 is handled: the update is switched to a full APK download and the local
     * file check is rerun with isForceDownload true. Any other code is ignored here.
     */
    public final void onPatchCombineFailed(int resultCode) {
        if (resultCode == 22) {
            Logger2.info("BaseUpgrade", "patch combine failed  redownlload in NETWORK");
            setComplateModeDownload();
            checkLocalFile(true);
        }
    }
}
