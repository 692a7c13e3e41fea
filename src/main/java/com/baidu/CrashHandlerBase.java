package com.baidu;

import android.app.Application;
import android.content.Context;

/**
 * The crash watcher's base: told of each crash (onCrash) and of the crashes kept from earlier runs
 * (onHistoryCrash), it gives the app's info that a crash record carries.
 */
public class CrashHandlerBase {
    private final Application application;

    public CrashHandlerBase(Application application) {
        this.application = application;
    }

    public Context getApplicationContext() {
        return application;
    }

    public void onError(Throwable throwable) {
    }

    public String appInfo() {
        return "";
    }

    public void onLog(String message) {
    }

    /** True when the watcher handled the crash itself and the process's own handler is skipped. */
    public boolean onCrash(NativeModeSettings crash, boolean isNativeCrash) {
        return false;
    }

    /** True to keep reporting the kept crash. */
    public boolean onHistoryCrash(NativeModeSettings crash, boolean isNativeCrash, boolean isHistoryCrash) {
        return true;
    }
}
