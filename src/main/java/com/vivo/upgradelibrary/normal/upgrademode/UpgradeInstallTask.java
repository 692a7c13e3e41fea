/*
 * Runnable that decides how to install a downloaded package, after sending a progress update
 * through any registered notification bridge. If the upgrade can install now and has a download
 * file, it installs on the thread pool when the app is in the background, or posts an install task
 * to the upgrade's handler in the foreground. Otherwise, if silent install is possible, it
 * installs silently in the background or shows the install dialog in the foreground. Failing both,
 * it shows the file-exist dialog.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.normal.upgrademode.install.InstallTask;
import com.vivo.upgradelibrary.normal.upgrademode.install.InstallToolsImp;
import com.vivo.upgradelibrary.utils.ThreadPool;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;

/**
 * 升级安装任务。
 */
public final class UpgradeInstallTask implements Runnable
{
    public final NormalUpgrade mUpgrade;
    public final String mApkPath;

    public UpgradeInstallTask(NormalUpgrade upgrade, String apkPath)
    {
        this.mUpgrade = upgrade;
        this.mApkPath = apkPath;
        AppMethodBeat.i(108176);
        AppMethodBeat.o(108176);
    }

    @Override public void run()
    {
        AppMethodBeat.i(108205);
        // The bridge is cast to NotifyManager, so a registered bridge of any other INotification
        // type throws ClassCastException here.
        INotification notificationBridge = BridgeRegistry.holder.upgradeBridge;
        if (notificationBridge != null)
        {
            ((NotifyManager) notificationBridge).sendProgress(1500);
        }
        if (mUpgrade.canInstallNow())
        {
            // A missing download file ends the task early, with no dialog and no install.
            if (NormalUpgrade.getDownloadFile(mUpgrade) == null)
            {
                AppMethodBeat.o(108205);
                return;
            }

            Context context = NormalUpgrade.getContext(mUpgrade);
            String canInstallApkPath = mApkPath;
            String fileName = NormalUpgrade.getAppInfo(mUpgrade).filename;
            InstallToolsImp installTools = new InstallToolsImp(context, canInstallApkPath);
            boolean currentStatus = ModuleBridge.instance.getLifecycleCallback().isBackground();

            if (currentStatus)
            {
                Logger2.info("NormalUpgrade", "this app was background, do install silent now");

                // Checks the path held by the install tools, which were built from mApkPath; an
                // empty path only logs and starts no install.
                if (TextUtils.isEmpty(installTools.apkPath))
                {
                    Logger2.info("InstallToolsImp", "empty apk path");
                }
                else
                {
                    ThreadPool.getExecutor().execute(new InstallTask(installTools));
                }
            }
            else
            {
                // In the foreground, the work goes to the upgrade's handler as an InstallPostTask
                // instead of the thread pool.
                NormalUpgrade.getHandler(mUpgrade).post(new InstallPostTask(installTools));
            }
        }
        else if (SilentInstallChecker.canSilentInstall())
        {
            if (ModuleBridge.instance.getLifecycleCallback().isBackground())
            {
                if (!!AppFileManagerHolder.pathManager.isFileAvailable(mApkPath))
                {
                    mUpgrade.silentInstaller.installWithDefaults(mApkPath);
                }
            }
            else
            {
                // In this foreground case the third argument is true. The last argument is true
                // only in a debug build where getIsReomveExitSetupButton() returns false.
                mUpgrade.dialogHelper.showInstallDialog(mApkPath, false, true,
                        BuildFlags.DEBUG && !UpgradeModleBuilder.getIsReomveExitSetupButton());
            }
        }
        else
        {
            //显示apk文件存在dialog
            mUpgrade.dialogHelper.showFileExistDialog(mApkPath);
        }
        AppMethodBeat.o(108205);
    }
}
