/*
 * Runs after a silent download in download-and-notify mode and chooses among silent install, the
 * install dialog and the file-exists dialog. It checks device support for silent install first,
 * then whether this update permits it.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.UpgradeModleBuilder;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;

/**
 * 静默下载并提示升级
 */
public final class SlientDownloadNotifyTask implements Runnable {

  public final SlientDownloadAndNotifyUpgrade owner;

  public final String filePath;

  public SlientDownloadNotifyTask(SlientDownloadAndNotifyUpgrade upgrade, String path) {
    this.owner = upgrade;
    this.filePath = path;
    AppMethodBeat.i(100154);
    AppMethodBeat.o(100154);
  }

  @Override
  public final void run() {
    AppMethodBeat.i(100169);
    // If the device cannot install silently at all, only the file-exists dialog is shown for
    // filePath.
    if (SilentInstallChecker.canSilentInstall()) {
      // When the update info does not permit silent install, the dialog gets a close button, and
      // its install-on-exit button appears only when BuildFlags.supported is true and the builder
      // has not removed that button.
      if (ExtendUtils.canSilentUpdate(SlientDownloadAndNotifyUpgrade.getAppUpdateInfo(this.owner))) {
        // A false result from the silent installer falls back to the owner's other installer for
        // the same file.
        if (!this.owner.silentInstaller.installWithDefaults(this.filePath)) {
          SlientDownloadAndNotifyUpgrade.getInstaller(this.owner).installWithDefaults(this.filePath);
        }

      } else {
        // 显示apk执行安装对话框
        SlientDownloadAndNotifyUpgrade.getDialogHelper(this.owner)
            .showInstallDialog(this.filePath, true, true, BuildFlags.supported && !UpgradeModleBuilder
            .getIsReomveExitSetupButton());
      }
    } else {
      SlientDownloadAndNotifyUpgrade.getDialogHelper(this.owner).showFileExistDialog(this.filePath);
    }
    AppMethodBeat.o(100169);
  }
}
