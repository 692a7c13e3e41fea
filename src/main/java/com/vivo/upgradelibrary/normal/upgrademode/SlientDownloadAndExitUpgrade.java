package com.vivo.upgradelibrary.normal.upgrademode;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.upgrademode.BaseUpgrade;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeParams;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadResult;
import com.vivo.upgradelibrary.common.upgrademode.install.ManagerInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.SilentInstall;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Silent download, then install on exit (level 7): on Wi-Fi the package downloads without a dialog; when it is there it installs silently where the app may, else the dialog offers to install it now or when the user leaves the app.
 */
public class SlientDownloadAndExitUpgrade extends BaseUpgrade {
    public static final String TAG = "SlientDownloadAndExitUpgrade";

    public final NormalUpgradeDialogHelper dialogHelper;
    public final SilentInstall silentInstaller;
    public final ManagerInstall installer;

    public SlientDownloadAndExitUpgrade(UpgradeParams params) {
        super(params);
        this.dialogHelper = new NormalUpgradeDialogHelper(context, this);
        this.silentInstaller = new SilentInstall(context, updateInfo);
        this.installer = new ManagerInstall(context, updateInfo);
    }

    public static AppUpdateInfo getAppUpdateInfo(SlientDownloadAndExitUpgrade upgrade) {
        return upgrade.updateInfo;
    }

    public static ManagerInstall getInstaller(SlientDownloadAndExitUpgrade upgrade) {
        return upgrade.installer;
    }

    public static NormalUpgradeDialogHelper getDialogHelper(SlientDownloadAndExitUpgrade upgrade) {
        return upgrade.dialogHelper;
    }

    @Override
    public int getUpgradeLevel() {
        return 7;
    }

    @Override
    public void download(boolean showProgress) {
        if (!NetworkUtils2.isWifiConnected(context)) {
            Logger2.info(TAG, "silent download waits for wifi");
            return;
        }
        startDownloadNow(showProgress);
    }

    @Override
    public void prepareUpgrade(boolean forceDownload) {
        handleSilentUpgrade(TAG, false);
    }

    @Override
    public void prepareDownload(float cacheProgress) {
        Logger2.info(TAG, "prepareDownload " + cacheProgress);
    }

    @Override
    public void onProgressUpdate(float progress, boolean updatePatch) {
    }

    @Override
    public void onDownloadSuccess(String file) {
        installAfterDownload(file);
    }

    @Override
    public void onDownloadFailed(DownloadResult result) {
        Logger2.info(TAG, "onDownloadFailed " + result);
        if (result != null && (result.code == 21 || result.code == 26)) {
            onPatchCombineFailed(22);
        }
    }

    @Override
    public void onDownloadCancel() {
        Logger2.info(TAG, "onDownloadCancel");
    }

    @Override
    public void dealDownloadFileExist(String file) {
        installAfterDownload(file);
    }

    @Override
    public void installAfterDownload(String file) {
        mainHandler.post(new SlientDownloadExitTask(this, file));
    }

    @Override
    public void installWhenFileExist(String file) {
        installAfterDownload(file);
    }

    @Override
    public void installByorder(String file) {
        if (!silentInstaller.installWithDefaults(file)) {
            installer.installWithDefaults(file);
        }
    }
}
