package com.baidu;

/**
 * Reports the network mode (AppConfig3.mode: 0 none, 1 to 3 a mobile network, 4 Wi-Fi) after a
 * network change, to the app's log.
 */
public final class ReportHelper {
    private ReportHelper() {
    }

    public static void report(byte mode) {
        Logger5.logInfo("bdimelog", "network changed, mode " + mode);
    }
}
