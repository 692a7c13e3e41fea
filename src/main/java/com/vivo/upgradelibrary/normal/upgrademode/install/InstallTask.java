/*
 * Performs one silent install of the InstallToolsImp apk, guarded by the tool's installing flag so
 * that overlapping runs on the same tool are skipped. It first posts the InstallOptimal end hook,
 * if any, to the main thread, then calls the SilentInstall helper and logs the result.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.BridgeRegistry;
import com.vivo.upgradelibrary.upmode.InstallOptimal;

public final class InstallTask implements Runnable {

  public final InstallToolsImp installer;

  public InstallTask(InstallToolsImp tools) {
    this.installer = tools;
    AppMethodBeat.i(113239);
    AppMethodBeat.o(113239);
  }

  @Override
  public final void run() {
    AppMethodBeat.i(113257);
    InstallToolsImp tools = this.installer;
    // A run that finds the flag already set logs and returns without posting the hook or
    // installing.
    if (tools.installing) {
      Logger2.log("InstallToolsImp", "already installing, abort this trying");
      AppMethodBeat.o(113257);
    } else {
      tools.installing = true;
      InstallOptimal optimal = BridgeRegistry.holder.installOptimal;
      if (optimal != null) {
        // The hook is posted before the install call, so the main looper decides when it runs, not
        // the end of the install.
        tools.handler.post(new InstallEndNotifier(optimal));
      }

      try {
        // 安装应用程序
        InstallToolsImp current = this.installer;
        boolean result = current.installHelper.installWithDefaults(current.apkPath);
        Logger2.log("InstallToolsImp", "installing result: " + result);
      } catch (Throwable e) {
        Logger2.log("InstallToolsImp", "installing error: Exception:" + e);
      } finally {
        // The finally block clears the flag even when the install throws, so a later run is not
        // blocked.
        this.installer.installing = false;
        AppMethodBeat.o(113257);
      }

    }
  }
}
