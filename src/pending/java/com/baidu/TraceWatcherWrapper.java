/*
 * A process-wide static holder for one TraceWatcher, built by ComponentFactory around a
 * WatcherContext. The started flag makes repeated start or stop calls do nothing. stop also drops
 * the watcher, so after a stop, init must run again before start has anything to start, and
 * restart runs stop, init and start in that order. WatcherContext supplies fixed block thresholds
 * and diagnostic text, and on each reported block it writes the trace to a log file and reports
 * it.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.TraceInfo;
import com.baidu.flywheel.trace.TraceWatcher;
import com.baidu.flywheel.trace.TraceWatcherContext;

public class TraceWatcherWrapper {

    public static boolean started = false;

    public static TraceWatcher watcher;

    public static void init(Application app) {
        // Replaces the reference without stopping a running watcher or changing started, which is
        // why restart stops first.
        watcher = ComponentFactory.INSTANCE.create(new WatcherContext(app), TraceWatcher.class);
    }

    public static void restart() {
        stop();
        init(AppConfig3.getApplication());
        start();
    }

    public static void start() {
        if (started) {
            return;
        }
        if (watcher != null) {
            Logger5.log("Matrix.FTraceWatcherWrapper", "trace watcher start");
            watcher.start();
            started = true;
        }
    }

    public static void stop() {
        if (!started) {
            return;
        }
        if (watcher != null) {
            Logger5.log("Matrix.FTraceWatcherWrapper", "trace watcher stop");
            watcher.stop();
            watcher = null;
            started = false;
        }
    }

    public static class WatcherContext extends TraceWatcherContext {
        public WatcherContext(Application application) {
            super(application);
        }

        @Override
        public boolean isDevEnv() {
            return false;
        }

        @Override
        public String appInfo() {
            return DiagnosticLogs.buildDiagnosticInfo(getApplicationContext());
        }

        @Override
        public String networkType() {
            // Reports AppConfig3.lockState as the network type string.
            return String.valueOf(AppConfig3.lockState);
        }

        @Override
        public int getEvilInputThresholdMs() {
            if (getPreferences() != null) {
                getPreferences().getInt("pref_key_block_threshold", 0);
            }
            return 500;
        }

        @Override
        public int getEvilThresholdMs() {
            if (getPreferences() != null) {
                getPreferences().getInt("pref_key_block_threshold", 0);
            }
            return 1000;
        }

        @Override
        public void onTraceBlock(Context context, TraceInfo traceInfo) {
            // The diagnostic text is set before the write so both the log file and the report
            // carry it. An exception in any step skips the remaining steps and is only logged.
            try {
                traceInfo.setExtend(DiagnosticLogs.buildDiagnosticInfo(AppConfig3.getApplication()));
                DiagnosticLogs.writeLogFile(traceInfo, "ALog_T");
                TraceReporter.report(traceInfo);
            } catch (Exception e) {
                Logger11.logException(e);
            }
        }
    }

    /**
     * Returns null if reading AppPrefs.defaultLog throws; callers check for null first.
     */
    public static PreferenceStore getPreferences() {
        // Catching Throwable also covers errors raised while AppPrefs is first initialised by this
        // read.
        try {
            return AppPrefs.defaultLog;
        } catch (Throwable error) {
            error.printStackTrace();
        }
        return null;
    }
}
