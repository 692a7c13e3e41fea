/*
 * Runnable that retries installing a downloaded package. When silent install is possible and the
 * update info allows a silent update, it installs silently if the file is available. When silent
 * install is possible but silent update is not allowed, it shows the install dialog. Otherwise it
 * shows the file-exist dialog.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;

/**
 * 判断能否静默安装后，进行安装或弹出对话框的任务。
 */
public final class UpgradeRetryTask implements Runnable
{
    public final NormalUpgrade mUpgrade;
    public final String mApkPath;

    public UpgradeRetryTask(NormalUpgrade upgrade, String apkPath)
    {
        this.mUpgrade = upgrade;
        this.mApkPath = apkPath;
        AppMethodBeat.i(111347);
        AppMethodBeat.o(111347);
    }

    @Override public void run()
    {
        AppMethodBeat.i(111353);
        if (SilentInstallChecker.canSilentInstall())
        {
            if (ExtendUtils.canSilentUpdate(NormalUpgrade.getAppUpdateInfo(mUpgrade)))
            {
                if (!!AppFileManagerHolder.pathManager.isFileAvailable(mApkPath))
                {
                    mUpgrade.silentInstaller.installWithDefaults(mApkPath);
                }
            }
            else
            {
                // Unlike UpgradeInstallTask, this call passes true as the second argument. The
                // last argument is true only for a debug build where getIsReomveExitSetupButton()
                // returns false.
                mUpgrade.dialogHelper.showInstallDialog(mApkPath, true, true,
                        BuildFlags.DEBUG && !UpgradeModleBuilder.getIsReomveExitSetupButton());
            }
        }
        else
        {
            //显示apk文件存在dialog
            mUpgrade.dialogHelper.showFileExistDialog(mApkPath);
        }
        AppMethodBeat.o(111353);
    }
}
