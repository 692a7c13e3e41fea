package com.vivo.upgradelibrary.common.modulebridge;

/**
 * Holds the library's one bridge manager (the application, the app's identifiers and the bridges
 * that the host set up) and the flags of the query that the host started last, which each request
 * thread takes as its own.
 */
public final class ModuleBridge {
    public static final ModuleBridgeManager instance = new ModuleBridgeManager();
    /** The flags of the last query (UpgradeConfigure's bits); a request thread copies them at start. */
    public static volatile int requestFlag;

    private ModuleBridge() {
    }
}
