/*
 * Decides whether an apk can be installed without user interaction, based on the bridge context,
 * install permission, the app-store tool or system-uid status. A true result reached through the
 * app-store path also binds that tool as a side effect.
 */
package com.vivo.upgradelibrary.normal.upgrademode;

import android.content.Context;

import com.vivo.upgradelibrary.normal.upgrademode.install.utils.AppStoreInstallTask;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.SystemUtils;

public abstract class SilentInstallChecker {

  public static boolean canSilentInstall() {
    Context context = ModuleBridge.instance.getContext();
    if (context == null) {
      return false;
    } else {
      if (BuildFlags.supported) {
        if (BuildFlags.hasInstallPermission(context)) {
          return true;
        }

        boolean initialized = AppStoreInstallTask.hasAppStoreTool;
        AppStoreInstallTask helper = AppStoreInstallTask.instance;
        if (helper.isAppStoreUsable()) {
          helper.bind();
          return true;
        }
      } else if (SystemUtils.isSystemUid(context)) {
        return !PathManager.isExternalWritable();
      }

      return false;
    }
  }
}
