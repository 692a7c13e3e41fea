package com.baidu;

import android.app.Application;

/**
 * Installs the app's crash log: an exception that nothing catches is written to the log with the
 * start's progress trail (StartupLog) before the handler that was there before gets it.
 */
public final class MonitorInstaller {
    private static volatile boolean installed;

    private MonitorInstaller() {
    }

    public static synchronized void install(Application application) {
        if (installed) {
            return;
        }
        installed = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            Logger5.logError("bdimelog", "crash in " + thread.getName() + ", start: " + StartupLog.message, throwable);
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
