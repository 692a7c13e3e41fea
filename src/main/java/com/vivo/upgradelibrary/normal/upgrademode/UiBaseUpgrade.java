package com.vivo.upgradelibrary.normal.upgrademode;

import android.Manifest;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.upgrademode.BaseUpgrade;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeParams;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.NetworkUtils2;

/**
 * The modes that show the upgrade dialog: before a download starts they check the network and,
 * when the package goes to the shared storage, ask for the permission to write it (through the
 * dialog's activity); the download goes on once it is granted.
 */
public abstract class UiBaseUpgrade extends BaseUpgrade {

    public UiBaseUpgrade(UpgradeParams params) {
        super(params);
    }

    @Override
    public void download(boolean showProgress) {
        if (NetworkUtils2.getNetworkType(context) == -1) {
            Logger2.info("UiBaseUpgrade", "download: network unconnected");
            dealNoneNetWorkBeforeDownload();
            return;
        }
        if (AppFileManagerHolder.pathManager.isExternalPath() && !BuildFlags.hasStoragePermission()) {
            BridgeRegistry.holder.getUiBridge().requestStoragePermission(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new UiBaseUpgradeCallback(this, showProgress));
            return;
        }
        startDownloadNow(showProgress);
    }

    /** Goes on with the download once the storage permission was granted. */
    public static void continueUpgrade(UiBaseUpgrade upgrade, boolean showProgress) {
        upgrade.startDownloadNow(showProgress);
    }
}
