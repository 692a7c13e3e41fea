package com.baidu;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The cold-start steps that run in the Application (before the input service starts), by the
 * method names that the start timing records; a timed step not in this set belongs to the
 * service's start.
 */
public final class ColdStartKeys {

    private static final Set<String> APP_KEYS;

    static {
        Set<String> keys = new LinkedHashSet<>();
        Collections.addAll(keys, "attachBaseContext", "onBaseContextAttached", "installFlyWheel",
                "initGlobal", "initStorage", "initImeData", "initPassport", "initSharer",
                "initReward", "initWebBrowser", "initWebViewRequestDowngrade", "initFlutterParams",
                "initImeSchemeHandlers", "initSync");
        APP_KEYS = Collections.unmodifiableSet(keys);
    }

    private ColdStartKeys() {
    }

    public static Set<String> getAppKeys() {
        return APP_KEYS;
    }
}
