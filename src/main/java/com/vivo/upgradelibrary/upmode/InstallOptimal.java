package com.vivo.upgradelibrary.upmode;

/**
 * Hook of the install step of an upgrade, registered on the module bridge; told on the main
 * looper when the install of a downloaded apk has been started.
 */
public interface InstallOptimal {
    void onInstallEnd();
}
