/*
 * Holds a ManagerInstall and one request, so checkMd5AndInstall can run later on whichever thread
 * executes this task.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class InstallTask2 implements Runnable {
    public final InstallRequest request;
    public final ManagerInstall installer;

    public InstallTask2(ManagerInstall in, InstallRequest r) {
        this.installer = in;
        this.request = r;
        AppMethodBeat.i(106538);
        AppMethodBeat.o(106538);
    }

    @Override
    public final void run() {
        AppMethodBeat.i(106543);
        installer.checkMd5AndInstall(request);
        AppMethodBeat.o(106543);
    }
}
