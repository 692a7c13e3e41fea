/*
 * Performs one silent install through the app store service, running on the installer's executor
 * thread. First it picks the apk path to put into the ApkInfo. A path already under external
 * storage is used as is. Otherwise, on Android 9 and older with mounted, writable external
 * storage, the apk is placed in Download/upgrade under the update's file name. It then calls
 * installApkWithSilent, and remote and other exceptions are only logged.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install.utils;

import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.appstore.installserver.ApkInfo;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

import java.io.File;

public final class InstallRunnable implements Runnable {
    public final AppStoreInstaller installer;
    public final String apkPath;
    public final ApkInfo apkInfo;

    public InstallRunnable(AppStoreInstaller installer, String apkPath, ApkInfo apkInfo) {
        this.installer = installer;
        this.apkPath = apkPath;
        this.apkInfo = apkInfo;
        AppMethodBeat.i(111397);
        AppMethodBeat.o(111397);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(111417);
        try {
            Logger2.debug("AppStoreImpl", "apkpath is :" + apkPath);
            // A path beginning with the external storage root is passed straight through; an empty
            // path, or one in private storage, falls to the next branch.
            if (!TextUtils.isEmpty(apkPath) && apkPath.startsWith(PathManager.getExternalStoragePath())) {
                apkInfo.setApkPath(apkPath);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && PathManager.isExternalStorageMounted() && BuildFlags.canWriteExternal()) {
                // Install from the shared upgrade folder, copying the apk there unless a matching copy already exists
                ModuleBridgeManager bridge = ModuleBridge.instance;
                // Without current update info there is no file name or expected hash, so the job
                // returns without installing.
                if (bridge.upgradeMode == null || bridge.upgradeMode.getAppupdateInfo() == null) {
                    AppMethodBeat.o(111417);
                    return;
                }
                AppUpdateInfo appUpdateInfo = bridge.upgradeMode.getAppupdateInfo();
                String path = PathManager.getExternalStoragePath() + "/Download/upgrade/";
                String str = path + appUpdateInfo.filename;
                File file = new File(str);
                String fileSha256 = bridge.getStringProvider().getFileSha256(str);
                // Copies when the target is missing, its hash is unavailable, or the hash differs
                // from the update's sha256; a matching existing file is reused as is.
                if (!file.exists() || TextUtils.isEmpty(fileSha256) || !fileSha256.equals(appUpdateInfo.getSha256())) {
                    PathManager.copyFile(new File(apkPath), file);
                }
                apkInfo.setApkPath(str);
            }
            // If the service disconnected after the job was queued, apkInstallInterface is null
            // here and the resulting exception is only logged by the catch below.
            installer.apkInstallInterface.installApkWithSilent(apkInfo, true, 0);
            AppMethodBeat.o(111417);
        } catch (RemoteException e) {
            Logger2.error("AppStoreImpl", "onStartInstall RemoteException Exception:" + e);
            AppMethodBeat.o(111417);
        } catch (Exception e2) {
            Logger2.error("AppStoreImpl", "onStartInstall Exception Exception:" + e2);
            AppMethodBeat.o(111417);
        }
    }
}
