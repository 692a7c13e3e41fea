package com.vivo.upgradelibrary.normal.upgrademode;

import android.content.Context;
import android.os.Handler;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.modulebridge.bridge.UiBridge;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeParams;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadResult;
import com.vivo.upgradelibrary.common.upgrademode.install.ManagerInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.SilentInstall;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.normal.upgrademode.install.AppStoreInstall;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Normal mode (level 1): the dialog offers the new version with its notes; "update" downloads it
 * with its progress in the dialog (the user may send it to the background, then the notification
 * shows it) and the finished package goes to the installer. A package already on disk is offered
 * for install at once.
 */
public class NormalUpgrade extends UiBaseUpgrade {
    public static final String TAG = "NormalUpgrade";

    public final NormalUpgradeDialogHelper dialogHelper;
    public final SilentInstall silentInstaller;
    public final AppStoreInstall appStoreInstaller;
    public final ManagerInstall managerInstaller;
    /** The finished package, once the download completed. */
    public String downloadFile;
    /** The user sent the download to the background; the package is not installed over his work. */
    public boolean downloadInBackground;

    public NormalUpgrade(UpgradeParams params) {
        super(params);
        this.dialogHelper = new NormalUpgradeDialogHelper(context, this);
        this.silentInstaller = new SilentInstall(context, updateInfo);
        this.appStoreInstaller = new AppStoreInstall(context, updateInfo);
        this.managerInstaller = new ManagerInstall(context, updateInfo);
        Logger2.info(TAG, "NormalUpgrade constructor");
    }

    public static String getDownloadFile(NormalUpgrade upgrade) {
        return upgrade.downloadFile;
    }

    public static Context getContext(NormalUpgrade upgrade) {
        return upgrade.context;
    }

    public static AppUpdateInfo getAppInfo(NormalUpgrade upgrade) {
        return upgrade.updateInfo;
    }

    public static AppUpdateInfo getAppUpdateInfo(NormalUpgrade upgrade) {
        return upgrade.updateInfo;
    }

    public static Handler getHandler(NormalUpgrade upgrade) {
        return upgrade.mainHandler;
    }

    /** The user waits for this download in the dialog, so its package installs when it is there. */
    public boolean canInstallNow() {
        return !downloadInBackground;
    }

    @Override
    public int getUpgradeLevel() {
        return 1;
    }

    @Override
    public void prepareUpgrade(boolean forceDownload) {
        Logger2.info(TAG, "prepareUpgrade " + forceDownload);
        if (forceDownload) {
            download(true);
        } else {
            dialogHelper.showRemindUpgradeDialog();
        }
    }

    @Override
    public void prepareDownload(float cacheProgress) {
        Logger2.info(TAG, "prepareDownload " + cacheProgress);
        dialogHelper.showDownloadDialog(cacheProgress, true);
    }

    @Override
    public void onProgressUpdate(float progress, boolean updatePatch) {
        UiBridge uiBridge = BridgeRegistry.holder.getUiBridge();
        if (uiBridge.isDialogActive() && uiBridge.isForeground()) {
            uiBridge.setProgress((int) (100 * progress));
        }
    }

    @Override
    public void switchDownloadToBack() {
        downloadInBackground = true;
        INotification notification = BridgeRegistry.holder.upgradeBridge;
        if (notification != null) {
            notification.sendProgress(1000);
        }
    }

    @Override
    public void onDownloadSuccess(String file) {
        Logger2.info(TAG, "onDownloadSuccess " + file);
        installAfterDownload(file);
    }

    @Override
    public void onDownloadFailed(DownloadResult result) {
        if (result == null) {
            return;
        }
        Logger2.info(TAG, "onDownloadFailed:" + result.message + " code:" + result.code);
        UpgradeDialogHelper.switchDownloadMode();
        switch (result.code) {
            case 1:
                dialogHelper.showNotice(59, ExtendUtils.getResString(59));
                break;
            case 2:
                dialogHelper.showNotice(63, ExtendUtils.getResString(63));
                break;
            case 3:
                dialogHelper.showNotice(60, ExtendUtils.getResString(60));
                break;
            case 21:
            case 26:
                onPatchCombineFailed(22);
                break;
            default:
                dialogHelper.showNotice(61, ExtendUtils.getResString(61));
                break;
        }
    }

    @Override
    public void onDownloadCancel() {
        Logger2.info(TAG, "onDownloadCancel");
        downloadFile = null;
    }

    @Override
    public void dealNoneNetWorkBeforeDownload() {
        dialogHelper.showNotice(63, ExtendUtils.getResString(63));
    }

    @Override
    public void dealDownloadFileExist(String file) {
        Logger2.info(TAG, "dealDownloadFileExist " + file);
        downloadFile = file;
        mainHandler.post(new UpgradeRetryTask(this, file));
    }

    @Override
    public void installAfterDownload(String file) {
        downloadFile = file;
        if (canInstallNow()) {
            UpgradeDialogHelper.switchDownloadMode();
        }
        mainHandler.post(new UpgradeInstallTask(this, file));
    }

    @Override
    public void installWhenFileExist(String file) {
        installAfterDownload(file);
    }

    /** Installs through the first way that can take the package: silently, the app store, the installer. */
    @Override
    public void installByorder(String file) {
        if (!silentInstaller.installWithDefaults(file) && !appStoreInstaller.installWithDefaults(file)) {
            managerInstaller.installWithDefaults(file);
        }
    }
}
