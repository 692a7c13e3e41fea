package com.baidu;

import java.util.HashMap;
import java.util.Map;

/**
 * The install report: tells the statistics server (the address at uris[25]) about a fresh install
 * or an upgrade of the app, with its version. The last event is kept.
 */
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
        report(EVENT_FRESH_INSTALL);
    }

    public void onUpgrade() {
        report(EVENT_UPGRADE);
    }

    public int getLastEvent() {
        return lastEvent;
    }

    private void report(int event) {
        lastEvent = event;
        Map<String, String> params = new HashMap<>();
        params.put("event", event == EVENT_FRESH_INSTALL ? "install" : "upgrade");
        params.put("version", AppConfig3.versionName);
        params.put("pkgName", AppConfig3.getApplication().getPackageName());
        UpdateRequests.post(25, params, answer -> {
        });
    }
}
