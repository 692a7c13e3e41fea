package com.vivo.upgradelibrary.common.interfaces;

/**
 * Told when the upgrade ends the app (a forced upgrade the user leaves, or an install that
 * replaces it), so the host can close its own work first.
 */
public interface OnExitApplicationCallback {
    void onExitApplication();
}
