package com.vivo.upgradelibrary.common.upgrademode;

import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeButtonOnClickListener;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * The upgrade mode that runs an update: the level it handles, the update it is for, and what its
 * dialog's buttons and the query chain ask of it (download, cancel, install, stop).
 */
public interface UpgradeModeController {
    int getUpgradeLevel();

    AppUpdateInfo getAppupdateInfo();

    OnExitApplicationCallback getExitApplicationCallback();

    OnUpgradeButtonOnClickListener getOnUpgradeButtonOnClickListener();

    /** Starts the download; showProgress shows its progress in the dialog. */
    void download(boolean showProgress);

    void cancelDownload();

    void stopUpgrade();

    void switchDownloadToBack();

    /** Drops the patch of the update, so the full package is downloaded. */
    void setComplateModeDownload();

    void installWhenFileExist(String filePath);

    void installByorder(String filePath);
}
