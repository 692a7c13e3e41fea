package com.vivo.upgradelibrary;

/**
 * Switches of the upgrade library's host build: whether a system app installs without the
 * unknown-sources prompt, and whether the library reports its events.
 */
public final class UpgradeConfig {
    public static boolean installIgnoreUnknown;
    public static boolean reportEnabled = true;
    public static boolean sIsReportBuried = true;

    private UpgradeConfig() {
    }

    public static void setsIsReportBuried(boolean isReportBuried) {
        sIsReportBuried = isReportBuried;
    }
}
