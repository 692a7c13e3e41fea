/*
 * Install button for a package already on disk. Each click reports an exit event with the upgrade
 * model and no parameters. It installs through installWhenFileExist when apkPath is available, or
 * shows notice 8 when it is not, and always finishes with switchDownloadMode.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeDialogHelper;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;

/**
 * 当文件存在时安装的监听器。
 */
public final class InstallWhenExistClickListener implements View.OnClickListener
{
    public final NormalUpgradeDialogHelper dialog;
    public final String apkPath;

    public InstallWhenExistClickListener(NormalUpgradeDialogHelper dialog, String apkPath)
    {
        this.dialog = dialog;
        this.apkPath = apkPath;
        AppMethodBeat.i(110782);
        AppMethodBeat.o(110782);
    }

    @Override public void onClick(View v)
    {
        AppMethodBeat.i(110790);
        BuildFlags.reportExit("", dialog.upgradeModel, null);
        if (AppFileManagerHolder.pathManager.isFileAvailable(apkPath))
        {
            // Unlike the ordered-install listener, this one does not null-check upgradeModel, so
            // the model must be set whenever the file is available.
            dialog.upgradeModel.installWhenFileExist(apkPath);
        }
        else
        {
            dialog.showNotice(8, ExtendUtils.getResString(8));
        }
        UpgradeDialogHelper.switchDownloadMode();
        AppMethodBeat.o(110790);
    }
}
