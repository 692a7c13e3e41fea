/*
 * Defers an apk install until every page of the app has finished. InstallToolsImp.installOnAppExit
 * stores the path and flag here and calls register. When the lifecycle bridge reports that all
 * pages are done, installOnExit tries a silent install first and falls back to the app-store
 * installer.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.bridge.ActivityLifecycleBridge;
import com.vivo.upgradelibrary.common.modulebridge.bridge.AllPageFinishListener;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.install.BaseInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.SilentInstall;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;

/**
 * 退出静默安装辅助类
 */
 public final class ExitSilentInstaller implements AllPageFinishListener {

  /**
   * 等待静默安装的任务是否存在
   */
  public boolean pendingInstall;

  /**
   * Set together with pendingInstall, and left in place after the install runs.
   */
  public String pendingPath;

  /**
   * 监听各个页面退出后的回调
   *
   * @param context context
   */
  @Override
  public final void onAllPageFinish(Context context) {
    AppMethodBeat.i(114647);
    Logger2.log("ExitSlientInstall", "callback all page finish , work start ");
    installOnExit();
    AppMethodBeat.o(114647);
  }

  /**
   * With no lifecycle callback on the bridge, this call registers nothing and returns without
   * error.
   */
  public final void register() {
    AppMethodBeat.i(114651);
    ActivityLifecycleBridge callback = ModuleBridge.instance.getLifecycleCallback();
    if (callback == null) {
      AppMethodBeat.o(114651);
      return;
    }

    callback.addAllPageFinishListener(this);
    AppMethodBeat.o(114651);
  }

  public final void installOnExit() {
    AppMethodBeat.i(114662);
    // Both the flag and a non-empty path are required; otherwise the call does nothing.
    if (pendingInstall && !TextUtils.isEmpty(pendingPath)) {
      // 非低电量模式情况
      ModuleBridgeManager manager = ModuleBridge.instance;
      // In low-power mode the flag stays set and the listener stays registered, so a later
      // all-pages-finished callback tries again.
      if (!SystemUtils.isLowPowerMode(manager.getContext())) {
        // The flag is cleared before installing, so a repeated callback cannot start the same
        // install twice.
        pendingInstall = false;
        // 获取更新升级控制器
        UpgradeModeController controller = manager.upgradeMode;
        // 获取应用升级信息
        AppUpdateInfo info = null;
        if (controller != null) {
          info = controller.getAppupdateInfo();
        }

        BaseInstall silentInstall = null;
        if (info != null) {
          silentInstall = new SilentInstall(manager.getContext(), info);
        }

        ActivityLifecycleBridge lifecycleCallback = manager.getLifecycleCallback();
        // The listener is removed before the install attempt, so a failed attempt is not retried
        // by a later callback.
        lifecycleCallback.removeAllPageFinishListener(this);
        // 静默安装成功
        if (silentInstall != null && silentInstall.installWithDefaults(pendingPath)) {
          AppMethodBeat.o(114662);
          return;
        }

        AppStoreInstall appStoreInstall = new AppStoreInstall(manager.getContext(), info);
        appStoreInstall.installWithDefaults(pendingPath);
      }
    }
    AppMethodBeat.o(114662);
  }
}
