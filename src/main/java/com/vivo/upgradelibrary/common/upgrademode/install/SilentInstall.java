/*
 * Silent install mode. It checks the path, the capability gates and the update info, then records
 * setup way "1" and notifies. Finally it runs doInstall, either on the shared executor through
 * AsyncInstallTask or inline when no executor exists.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.util.concurrent.ThreadPoolExecutor;

public final class SilentInstall extends BaseInstall {
    public SilentInstall(Context context, AppUpdateInfo info) {
        super(context, info);
    }

    @Override
    public final boolean install(InstallRequest request) {
        AppMethodBeat.i(114142);
        // Returns false for an empty path, a failed gate or missing update info. With an executor,
        // true only means the install was queued, and doInstall reports the real outcome later.
        // When run inline, true means the install reported success.
        boolean result = false;

        ThreadPoolExecutor executor = ThreadPool.getExecutor();
        boolean empty = TextUtils.isEmpty(request.filePath);
        if (!empty) {
            if (!canInstall()) {
                Logger2.info("SlientInstall", "can not use this mode!");
            } else if (appUpdateInfo != null) {
                saveSetupWayAndNotify("1", request);

                if (executor == null) {
                    result = doInstall(request);
                    if (result) {
                        ExtendUtils.exitApp(true, null);
                    }
                    StateRegistry.INSTANCE.setInstallPercent(90, pkgName);
                } else {
                    result = true;
                    AsyncInstallTask installTask = new AsyncInstallTask(this, request);
                    executor.execute(installTask);
                }
            }
        }
        AppMethodBeat.o(114142);
        return result;
    }

    @Override
    public final boolean isSupported() {
        AppMethodBeat.i(114132);
        boolean result = BuildFlags.isSupportedDevice(context);
        AppMethodBeat.o(114132);
        return result;
    }
}
