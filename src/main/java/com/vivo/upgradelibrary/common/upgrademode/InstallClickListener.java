/*
 * Install-button handler for the file-exists dialog. It sends a show-event report and, when a
 * notification bridge is registered, sends it progress value 1500. It then destroys the dialog. If
 * the path manager reports the APK at the constructor's path as available, it installs it;
 * otherwise it shows a notice for resource 8.
 */
package com.vivo.upgradelibrary.common.upgrademode;

import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.common.modulebridge.bridge.INotification;
import com.vivo.upgradelibrary.common.upgrademode.install.ManagerInstall;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.moduleui.notification.NotifyManager;
import com.vivo.upgradelibrary.normal.upgrademode.NormalUpgradeDialogHelper;

public final class InstallClickListener implements View.OnClickListener {
    public final UpgradeDialogHelper helper;
    public final String apkPath;

    public InstallClickListener(NormalUpgradeDialogHelper helper, String path) {
        this.helper = helper;
        this.apkPath = path;
        AppMethodBeat.i(97623);
        AppMethodBeat.o(97623);
    }

    @Override
    public final void onClick(View v) {
        AppMethodBeat.i(97633);
        this.helper.sendUpgradeReport("", null);
        INotification upgradeBridge = BridgeRegistry.holder.upgradeBridge;
        // The bridge is optional. Without it the notification step is skipped and the rest of the
        // click still runs.
        if (upgradeBridge != null) {
            ((NotifyManager) upgradeBridge).sendProgress(1500);
        }
        this.helper.switchDownloadMode();
        // Availability is checked at click time rather than when the listener is built. A file
        // removed after the dialog appeared therefore leads to the notice instead of an install.
        if (AppFileManagerHolder.pathManager.isFileAvailable(this.apkPath)) {
            ManagerInstall managerInstall = new ManagerInstall(this.helper.context, this.helper.upgradeModel.getAppupdateInfo());
            managerInstall.installWithDefaults(this.apkPath);
        } else {
            this.helper.showNotice(8, ExtendUtils.getResString(8));
        }

        AppMethodBeat.o(97633);
    }
}
