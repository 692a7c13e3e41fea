package com.vivo.upgradelibrary.normal.upgrademode;

import com.vivo.upgradelibrary.normal.upgrademode.install.InstallToolsImp;

/**
 * Hands the downloaded package to the system's installer, on the main thread while the app is in
 * front.
 */
public final class InstallPostTask implements Runnable {
    public final InstallToolsImp installTools;

    public InstallPostTask(InstallToolsImp installTools) {
        this.installTools = installTools;
    }

    @Override
    public final void run() {
        installTools.installNow();
    }
}
