/*
 * Implements the InstallTools hooks for one apk path: install now through
 * InstallUtil.installNormal, or defer the install to app exit through the shared
 * ExitSilentInstaller. It also holds a SilentInstall helper, a main-thread handler and the
 * installing flag that InstallTask uses for its silent install runs.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.install.SilentInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.utils.InstallUtil;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.InstallTools;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

public final class InstallToolsImp implements InstallTools {

  public final String apkPath;

  public final SilentInstall installHelper;

  public final Handler handler;

  public final Context context;

  /**
   * Set and cleared by InstallTask; while it is true, further InstallTask runs on this object are
   * skipped.
   */
  public boolean installing;

  public InstallToolsImp(Context context, String apkPath) {
    AppMethodBeat.i(102512);
    this.apkPath = apkPath;
    this.context = context;
    // The update info is read once here; if no upgrade controller exists, SilentInstall is built
    // with null info.
    UpgradeModeController controller = ModuleBridge.instance.getUpgradeMode();
    AppUpdateInfo info = null;
    if (controller != null) {
      info = controller.getAppupdateInfo();
    }
    this.installHelper = new SilentInstall(context, info);
    this.handler = new Handler(Looper.getMainLooper());
    AppMethodBeat.o(102512);
  }

  /**
   * 立即安装
   */
  @Override
  public final boolean installNow() {
    AppMethodBeat.i(102518);
    Logger2.log("InstallToolsImp", "install now");
    if (!TextUtils.isEmpty(this.apkPath)) {
      // The last argument says whether the bridge context runs with the system uid; true is
      // returned whenever the path is non-empty and does not reflect the installer's outcome.
      InstallUtil.installNormal(this.context, this.apkPath, true, SystemUtils.isSystemUid(ModuleBridge.instance.getContext()));
      AppMethodBeat.o(102518);
      return true;
    } else {
      AppMethodBeat.o(102518);
      return false;
    }
  }

  /**
   * 在app退出时安装
   */
  @Override
  public final void installOnAppExit() {
    AppMethodBeat.i(102527);
    Logger2.log("InstallToolsImp", "install on app exit");
    if (TextUtils.isEmpty(this.apkPath)) {
      Logger2.log("InstallToolsImp", "empty apk path");
    } else {
      // The holder's static instance is shared, so a later call replaces the pending path and the
      // latest apk is the one installed.
      ExitSilentInstaller installer = ExitSilentInstallerHolder.instance;
      installer.pendingInstall = true;
      installer.pendingPath = this.apkPath;
      installer.register();
    }
    AppMethodBeat.o(102527);
  }
}
