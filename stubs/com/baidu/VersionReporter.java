/*
 * Stand-in for the install report (com.baidu.VersionReporter), which tells the product's
 * statistics server about a fresh install or an upgrade. The server is out of reach, so the
 * stand-in only keeps the last event in memory.
 */
package com.baidu;

/** Stand-in: the install report; nothing is sent. */
public class VersionReporter {
    public static final int EVENT_NONE = 0;
    public static final int EVENT_FRESH_INSTALL = 1;
    public static final int EVENT_UPGRADE = 2;

    private static final VersionReporter INSTANCE = new VersionReporter();

    private volatile int lastEvent = EVENT_NONE;

    public static VersionReporter getInstance() {
        return INSTANCE;
    }

    public void onFreshInstall() {
        lastEvent = EVENT_FRESH_INSTALL;
    }

    public void onUpgrade() {
        lastEvent = EVENT_UPGRADE;
    }

    public int getLastEvent() {
        return lastEvent;
    }
}
