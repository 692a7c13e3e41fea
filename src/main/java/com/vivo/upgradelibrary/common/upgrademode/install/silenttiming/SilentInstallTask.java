/*
 * Pool task for SilentInstall.install: on a worker thread it runs doInstall with the queued
 * request, then sets progress to 90 for the installer's package.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.upgrademode.install.BaseInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SilentInstallTask implements Runnable {
    public final SilentInstall installer;
    public final InstallRequest install;

    public SilentInstallTask(SilentInstall installer, InstallRequest install) {
        this.installer = installer;
        this.install = install;
        AppMethodBeat.i(113209);
        AppMethodBeat.o(113209);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(113213);
        BaseInstall baseInstall = this.installer;
        // The result is discarded; the caller already got true when the task was queued.
        baseInstall.doInstall(this.install);
        AtomicBoolean state = StateRegistry.initialized;
        StateRegistry.INSTANCE.setInstallPercent(90, baseInstall.pkgName);
        AppMethodBeat.o(113213);
    }
}
