/*
 * Delivers the InstallOptimal hook's onInstallEnd call as a Runnable; InstallTask posts it to the
 * main-thread handler, so the hook runs on the main thread rather than on the install thread.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.upmode.InstallOptimal;

public final class InstallEndNotifier implements Runnable {

    public final InstallOptimal optimal;

    public InstallEndNotifier(InstallOptimal optimal) {
        this.optimal = optimal;
        AppMethodBeat.i(109934);
        AppMethodBeat.o(109934);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(109937);
        optimal.onInstallEnd();
        AppMethodBeat.o(109937);
    }
}
