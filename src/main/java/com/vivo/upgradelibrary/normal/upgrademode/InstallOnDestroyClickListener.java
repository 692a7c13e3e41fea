/*
 * Handles the install-on-exit choice. It records the click with code 71 and sends an upgrade
 * report. If the package at apkPath is available, it stores that path in the shared
 * ExitSilentInstaller, marks an install as pending and registers the installer; otherwise it shows
 * notice 8 with its resource string. Either way it ends with switchDownloadMode.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.normal.upgrademode.install.ExitSilentInstaller;
import com.vivo.upgradelibrary.normal.upgrademode.install.ExitSilentInstallerHolder;

/**
 *
 * 自静默安装中的，按钮点击监听器；
 * <p>1、在应用销毁之前更新；
 * <p>2、按钮“在我退出时安装”的点击事件。
 *
 */
public final class InstallOnDestroyClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final String apkPath; // 下载的安装包路径

    public InstallOnDestroyClickListener(NormalUpgradeDialogHelper dialog, String apkPath)
    {
        this.dialog = dialog;
        this.apkPath = apkPath;
        AppMethodBeat.i(105268);
        AppMethodBeat.o(105268);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(105277);
        UpgradeDialogHelper.reportClick(v, 71);

        dialog.sendUpgradeReport("", null);
        Logger2.info("NormalUpgradeDialogHelper", "user choose to install when destroy");
        if (AppFileManagerHolder.pathManager.isFileAvailable(apkPath))
        {
            ExitSilentInstaller silentInstaller = ExitSilentInstallerHolder.instance;
            // The path and the flag are set before register(), so the installer holds both when it
            // is registered.
            silentInstaller.pendingPath = apkPath; // 保存apk path;
            silentInstaller.pendingInstall = true;
            silentInstaller.register();
        }
        else
        {
            // Reached when isFileAvailable is false; nothing is registered, so this click leaves
            // no install pending.
            dialog.showNotice(8, ExtendUtils.getResString(8));
        }
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(105277);
    }

}
