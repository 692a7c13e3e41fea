package com.vivo.upgradelibrary.normal.upgrademode.install;

/**
 * Holds the library's one installer of a package that waits for the user to leave the app.
 */
public final class ExitSilentInstallerHolder {
    public static final ExitSilentInstaller instance = new ExitSilentInstaller();

    private ExitSilentInstallerHolder() {
    }
}
