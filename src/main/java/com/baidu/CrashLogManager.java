/*
 * Collects crash reports and sends them as one batch. init builds a CrashReporter around a
 * CrashWatcher, installs it and makes a throttled upload attempt, and the watcher logs each crash
 * and writes it to a log file. uploadCrashLogs loads the stored logs, encodes them, records the
 * time in preferences, sends them, and clears them only after a successful send. The static
 * crashReporter must be set by init before any upload, because uploadCrashLogs calls it without a
 * null check.
 */
package com.baidu;

import android.app.Application;

import java.util.List;

public class CrashLogManager {

    public static CrashReporter crashReporter;

    public static CrashReporter getCrashReporter() {
        return crashReporter;
    }

    public static void uploadIfDue() {

        // 30 * 60 * 1000 = 1,800,000 ms. A stored time 1,000,000 ms in the past returns early,
        // while one 2,000,000 ms in the past goes on to upload.
        final long UPLOAD_INTERVAL = 30 * 60 * 1000; // 30m

        // With no preferences the time stays 0, so the interval check passes and an upload is
        // tried.
        long lastUploadTime = 0;
        if (getPrefs() != null) {
            lastUploadTime = getPrefs().getLong("crash_upload_time", 0);
        }
        if (System.currentTimeMillis() - lastUploadTime < UPLOAD_INTERVAL) {
            return;
        }
        uploadCrashLogs(null);
    }

    public static void uploadCrashLogs(final LoadCallback callback) {
        crashReporter.loadLogs(new ListCallback2<NativeModeSettings>() {
            @Override
            public void onLoaded(final List<? extends NativeModeSettings> list) {
                // A null or empty list reports failure without touching the stored time.
                if (list != null && list.size() != 0) {
                    final byte[] input = DiagnosticLogs.encodeLogs(list);
                    // The time is stored before sending, so a failed send still holds off the next
                    // automatic attempt for the full interval.
                    if (getPrefs() != null) {
                        getPrefs().putLong("crash_upload_time", System.currentTimeMillis()).apply();
                    }
                    new LogUploader("CRASHLOG", false).sendLog(input, new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            // Logs are cleared only once the send succeeds; on failure they stay
                            // for the next attempt.
                            getCrashReporter().clearLogs();
                            if (callback != null)
                                callback.onSuccess();
                        }
                        @Override
                        public void onFailure() {
                            if (callback != null)
                                callback.onFailure();
                        }
                    });
                } else {
                    if (callback != null)
                        callback.onFailure();
                }
            }
        });
    }

    /**
     * Reading AppPrefs.defaultLog can throw, for example if its class fails to initialise; the
     * error is printed and null returned, which every caller here checks.
     */
    public static PrefEditor getPrefs() {
        try {
            return AppPrefs.defaultLog;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public static void init(Application application) {
        crashReporter = new CrashReporter(new CrashWatcher(application));
        if (crashReporter != null)
            crashReporter.install();
        uploadIfDue();
    }

    public static class CrashWatcher extends CrashHandlerBase {
        public CrashWatcher(Application application) {
            super(application);
        }

        @Override
        public void onError(Throwable throwable) {
            Logger11.logError(throwable);
        }

        @Override
        public String appInfo() {
            return DiagnosticLogs.buildDiagnosticInfo((Application) getApplicationContext());
        }

        @Override
        public void onLog(String message) {
            Logger11.c("CRASHLOG", message);
        }

        @Override
        public boolean onCrash(NativeModeSettings crash, boolean isNativeCrash) {
            String msg = "isNative = " + isNativeCrash + ", message : " + crash.getMain();
            Logger5.error("CrashWatcher", msg);
            if (DirectBootHandler.directBoot)
                Logger5.error("CrashWatcher", msg);
            try {
                DiagnosticLogs.writeLogFile(crash, "CLog");
            } catch (Exception e) {
                Logger11.logException(e);
            }
            return false;
        }

        @Override
        public boolean onHistoryCrash(NativeModeSettings crash, boolean isNativeCrash, boolean isHistoryCrash) {
            try {
                String msg =  "history isNative = " + isNativeCrash + ", message : " + crash.getMain();
                Logger5.error("CrashWatcher", msg);
                if (DirectBootHandler.directBoot)
                    Logger5.error("CrashWatcher", msg);
                if (isHistoryCrash)
                    DiagnosticLogs.writeLogFile(crash, "CLog");
            } catch (Exception e) {
                Logger11.logException(e);
            }
            return super.onHistoryCrash(crash, isNativeCrash, isHistoryCrash);
        }
    }
}
