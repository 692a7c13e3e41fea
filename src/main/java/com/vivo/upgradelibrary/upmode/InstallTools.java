package com.vivo.upgradelibrary.upmode;

/**
 * Installs one downloaded package: now, through the system's installer, or once the user leaves
 * the app.
 */
public interface InstallTools {
    boolean installNow();

    void installOnAppExit();
}
