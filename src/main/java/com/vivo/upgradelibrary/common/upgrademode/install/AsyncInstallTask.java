/*
 * Runs a silent install on an executor thread. SilentInstall.install queues one of these on the
 * shared executor, and run repeats that method's inline tail, so both paths act alike once
 * doInstall returns.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;

public final class AsyncInstallTask implements Runnable {
    public final SilentInstall silentInstall;
    public final InstallRequest request;

    public AsyncInstallTask(SilentInstall silentInstall, InstallRequest request) {
        this.silentInstall = silentInstall;
        this.request = request;
        AppMethodBeat.i(108785);
        AppMethodBeat.o(108785);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(108794);
        BaseInstall install = silentInstall;
        if (install.doInstall(request)) {
            ExtendUtils.exitApp(true, null);
        }
        // Progress is set to 90 whether the install succeeded or failed.
        StateRegistry.INSTANCE.setInstallPercent(90, install.pkgName);
        AppMethodBeat.o(108794);
    }
}
