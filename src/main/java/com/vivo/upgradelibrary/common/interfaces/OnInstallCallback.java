package com.vivo.upgradelibrary.common.interfaces;

/**
 * Told on the main thread when the library hands a downloaded package to an installer.
 */
public interface OnInstallCallback {
    void onInstallStart();
}
