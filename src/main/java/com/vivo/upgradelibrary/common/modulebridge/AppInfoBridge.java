package com.vivo.upgradelibrary.common.modulebridge;

/**
 * Holds the host app's own package info, which the library fills once at initialisation; the
 * query, the download paths and the reports read the app's package and version from it.
 */
public final class AppInfoBridge {
    public static final AppPackageInfo INSTANCE = new AppPackageInfo();

    private AppInfoBridge() {
    }
}
