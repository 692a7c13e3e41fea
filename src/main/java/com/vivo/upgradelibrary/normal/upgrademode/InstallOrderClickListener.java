/*
 * Installs an already downloaded package on click. It sends an upgrade report and checks that
 * apkPath is available. If so, it passes the path to the upgrade model's installByorder when a
 * model exists; if the file is missing, it shows notice 8. It then calls switchDownloadMode.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;

/**
 * 安装已下载的版本。
 */
public final class InstallOrderClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final String apkPath;

    public InstallOrderClickListener(NormalUpgradeDialogHelper dialog, String apkPath)
    {
        this.dialog = dialog;
        this.apkPath = apkPath;
        AppMethodBeat.i(111573);
        AppMethodBeat.o(111573);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(111582);
        dialog.sendUpgradeReport("", null);
        if (AppFileManagerHolder.pathManager.isFileAvailable(apkPath))
        {
            // A null upgradeModel skips the install without any notice, yet the dialog still
            // switches mode below.
            if (dialog.upgradeModel != null)
            {
                dialog.upgradeModel.installByorder(apkPath);
            }
        }
        else
        {
            dialog.showNotice(8, ExtendUtils.getResString(8));
        }
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(111582);
    }
}
