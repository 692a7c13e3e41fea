package com.vivo.upgradelibrary.common.upgrademode;

import android.content.Context;
import android.content.Intent;

import com.vivo.upgradelibrary.common.interfaces.OnExitApplicationCallback;
import com.vivo.upgradelibrary.common.interfaces.OnUpgradeButtonOnClickListener;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.download.DownloadService;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.normal.upgrademode.ForceUpgrade;
import com.vivo.upgradelibrary.normal.upgrademode.LightDownloadAndSilentUpgrade;
import com.vivo.upgradelibrary.normal.upgrademode.NormalUpgrade;
import com.vivo.upgradelibrary.normal.upgrademode.SlientDownloadAndExitUpgrade;
import com.vivo.upgradelibrary.normal.upgrademode.SlientDownloadAndNotifyUpgrade;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * Hands an update to the upgrade mode of its level (a phone in power saving runs some levels
 * differently), which becomes the bridge's current mode and starts: it checks for a package
 * already on disk, then reminds the user, downloads or installs as its level says. Also passes a
 * download's progress to the download service that shows it.
 */
public final class UpdateReporter {
    private static final String TAG = "UpdateReporter";

    private UpdateReporter() {
    }

    /** inner: the library runs the update itself, after a query that had no caller to answer. */
    public static void reportUpdate(AppUpdateInfo info, OnExitApplicationCallback exitCallback,
                                    OnUpgradeButtonOnClickListener buttonListener, boolean inner) {
        if (info == null || info.stat != 210) {
            Logger2.info(TAG, "no update to run: " + info);
            return;
        }
        int level = ExtendUtils.resolveLowModeLevel(info);
        Logger2.info(TAG, (inner ? "inner " : "") + "upgrade mode " + ExtendUtils.getUpgradeModeName(level));
        Context context = ModuleBridge.instance.getContext();
        UpgradeParams params = new UpgradeParams(context, level);
        params.updateInfo = info;
        params.upgradeLevel = level;
        params.exitCallback = exitCallback;
        params.buttonClickListener = buttonListener;
        params.stateCallback = BridgeRegistry.holder.upgradeStateCallBack;
        BaseUpgrade upgrade;
        switch (level) {
            case BaseUpgrade.LEVEL_NORMAL_UPGRADE:
            case BaseUpgrade.LEVEL_HAND_UPGRADE:
                upgrade = new NormalUpgrade(params);
                break;
            case BaseUpgrade.LEVEL_FORCE_UPGRADE:
            case BaseUpgrade.LEVEL_WIFI_FORCE_UPGRADE:
                upgrade = new ForceUpgrade(params);
                break;
            case BaseUpgrade.LEVEL_SLIENT_DOWNLOAD_AND_NOTIFY_UPGRADE:
                upgrade = new SlientDownloadAndNotifyUpgrade(params);
                break;
            case BaseUpgrade.LEVEL_SLIENT_DOWNLOAD_AND_EXIT_UPGRADE:
                upgrade = new SlientDownloadAndExitUpgrade(params);
                break;
            case BaseUpgrade.LEVEL_SLIENT_DOWNLOAD_AND_SLIENT_UPGRADE:
            case BaseUpgrade.LEVEL_LIGHT_SILENT_UPGRADE:
                upgrade = new LightDownloadAndSilentUpgrade(params);
                break;
            default:
                Logger2.info(TAG, "level " + level + " runs no upgrade");
                return;
        }
        ModuleBridge.instance.upgradeMode = upgrade;
        upgrade.startUpgrade();
    }

    /** The download service shows the download's notification; it gets each new progress. */
    public static void reportProgress(int progress, long fileSize) {
        Context context = ModuleBridge.instance.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DownloadService.class);
        intent.putExtra(DownloadService.EXTRA_PROGRESS, progress);
        intent.putExtra(DownloadService.EXTRA_FILE_SIZE, fileSize);
        try {
            context.startService(intent);
            DownloadService.isRunningStartService = true;
        } catch (Exception e) {
            Logger2.error(TAG, "start download service error! " + e.getMessage());
        }
    }
}
