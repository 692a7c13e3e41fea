/*
 * Runs once a silent download finishes in download-and-exit mode: it installs silently when both
 * the device and the update info allow it, and otherwise shows the install dialog.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;

public final class SlientDownloadExitTask implements Runnable {

  public final SlientDownloadAndExitUpgrade owner;

  public final String filePath;

  public SlientDownloadExitTask(SlientDownloadAndExitUpgrade upgrade, String path) {
    this.owner = upgrade;
    this.filePath = path;
    AppMethodBeat.i(100408);
    AppMethodBeat.o(100408);
  }

  @Override
  public final void run() {
    AppMethodBeat.i(100414);
    // If either check fails, the dialog gets isAutoUpgrade=true, showCloseButton=false and
    // showInstallOnExit=true, so it has no close button and no ignore-version checkbox but offers
    // install on exit.
    if (SilentInstallChecker.canSilentInstall() && ExtendUtils
        .canSilentUpdate(SlientDownloadAndExitUpgrade.getAppUpdateInfo(this.owner))) {
      // A failed silent install falls back to the owner's other installer with the same file path.
      if (!this.owner.silentInstaller.installWithDefaults(this.filePath)) {
        SlientDownloadAndExitUpgrade.getInstaller(this.owner).installWithDefaults(this.filePath);
      }

    } else {
      // 显示apk执行安装对话框
      SlientDownloadAndExitUpgrade.getDialogHelper(this.owner)
          .showInstallDialog(this.filePath, true, false, true);
    }
    AppMethodBeat.o(100414);
  }
}
