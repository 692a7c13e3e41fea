package com.vivo.upgradelibrary.common.modulebridge;

/**
 * Holds the library's one path manager (where downloads go); its context is set at
 * initialisation.
 */
public final class AppFileManagerHolder {
    public static final PathManager pathManager = new PathManager();

    private AppFileManagerHolder() {
    }
}
