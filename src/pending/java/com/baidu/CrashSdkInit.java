/*
 * Sets up crash, ANR and native dump capture once per process from a CrashConfig. init fills gaps
 * in the config (app version, tombstone directory), resolves the process name and prepares
 * TombstoneManager. It then starts only the handlers whose flags are on: JavaCrashHandler for Java
 * crashes, AnrHandler for native dumps below SDK 21, and NativeHandler for ANR or native dumps
 * from SDK 21. Static fields keep the outcome, and getReporter exposes the reporter in use.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import xcrash.NativeHandler;

public final class CrashSdkInit {
    /**
     * Guards init: set on the first call whatever its outcome, and never reset.
     */
    public static boolean initialized;
    /**
     * The application's native library directory, recorded by init and null until then.
     */
    public static String nativeLibDir;
    /**
     * Set by init to the package name, or to "unknown" when that is empty; passed to the handlers.
     */
    public static String processName;
    /**
     * The default reporter from the static block unless a config supplies reporterOverride;
     * getReporter can return it before init runs.
     */
    public static CrashReporter reporter;

    /**
     * Mutable options for init with the defaults below; setters return this for chaining, and many
     * fields have no setter and are assigned directly. init writes back into the config it
     * receives: appVersion, tombstonePath and enableNativeDump can change.
     */
    public static class CrashConfig {
        public String appVersion = null;
        public CrashCallback callbackHook = null;
        public boolean enableNativeCrash = true;
        public int logLevel = 0;
        public int logMaxBytes = 128;
        public String tombstonePath = null;
        public int timeoutMs = 5000;
        public CrashReporter reporterOverride = null;
        public NativeLibLoader nativeLibLoader = null;
        public boolean enableJavaCrash = true;
        public int threadCount = 10;
        public int maxThreadDumps = 50;
        public int maxFdDumps = 50;
        public int restartDelay = 0;
        public boolean dumpLogcat = true;
        public String[] extraPaths = null;
        public int maxMapDumps = 200;
        public boolean dumpFds = true;
        public boolean dumpMaps = true;
        public boolean enableUnexpectedExit = true;
        public boolean enableAnr = true;
        public int anrTimeoutSec = 10;
        public int anrMaxThreads = 50;
        public int anrMaxFds = 50;
        public int anrMaxMaps = 200;
        public boolean anrDumpLogcat = true;
        public boolean anrDumpFds = true;
        public boolean anrDumpMaps = true;
        public boolean anrDumpThreads = true;
        public boolean anrDumpAll = true;
        public int anrRestartDelay = 0;
        public String[] anrExtraPaths = null;
        public CrashCallback anrCallbackHook = null;
        public boolean enableNativeDump = true;
        public boolean enableDumpSignals = true;
        public boolean enableDumpFds = true;
        public int nativeTimeoutSec = 10;
        public int nativeMaxThreads = 50;
        public int nativeMaxFds = 50;
        public int nativeMaxMaps = 200;
        public boolean nativeDumpLogcat = true;
        public boolean nativeDumpMaps = true;
        public CrashCallback javaCallbackHook = null;
        public CrashCallback nativeCallbackHook = null;

        public CrashConfig disableJavaCrash() {
            this.enableJavaCrash = false;
            return this;
        }

        /**
         * Clamps to at least 1, e.g. 0 or -3 becomes 1; setNativeTimeoutSec and setThreadCount
         * clamp the same way.
         */
        public CrashConfig setAnrTimeoutSec(int i) {
            if (i < 1) {
                i = 1;
            }
            this.anrTimeoutSec = i;
            return this;
        }

        public CrashConfig setAppVersion(String str) {
            this.appVersion = str;
            return this;
        }

        /**
         * Writes anrCallbackHook, the hook passed only to the NativeHandler call in init;
         * callbackHook is set by setJavaCallbackHook.
         */
        public CrashConfig setCallbackHook(CrashCallback crashCallback) {
            this.anrCallbackHook = crashCallback;
            return this;
        }

        public CrashConfig setAnrDumpFds(boolean z) {
            this.anrDumpFds = z;
            return this;
        }

        public CrashConfig setAnrDumpAll(boolean z) {
            this.anrDumpAll = z;
            return this;
        }

        public CrashConfig setAnrDumpMaps(boolean z) {
            this.anrDumpMaps = z;
            return this;
        }

        public CrashConfig setAnrDumpThreads(boolean z) {
            this.anrDumpThreads = z;
            return this;
        }

        public CrashConfig setEnableNativeCrash(boolean z) {
            this.enableNativeCrash = z;
            return this;
        }

        public CrashConfig setEnableNativeDump(boolean z) {
            this.enableNativeDump = z;
            return this;
        }

        public CrashConfig setEnableUnexpectedExit(boolean z) {
            this.enableUnexpectedExit = z;
            return this;
        }

        public CrashConfig setExtraPaths(String[] strArr) {
            this.extraPaths = strArr;
            return this;
        }

        /**
         * Writes callbackHook, the hook handed to JavaCrashHandler.
         */
        public CrashConfig setJavaCallbackHook(CrashCallback crashCallback) {
            this.callbackHook = crashCallback;
            return this;
        }

        /**
         * Clamps negatives to 0, so -1 becomes 0; setLogLevel, setAnrRestartDelay, setRestartDelay
         * and setTimeoutMs clamp the same way.
         */
        public CrashConfig setLogMaxBytes(int i) {
            if (i < 0) {
                i = 0;
            }
            this.logMaxBytes = i;
            return this;
        }

        public CrashConfig setLogLevel(int i) {
            if (i < 0) {
                i = 0;
            }
            this.logLevel = i;
            return this;
        }

        public CrashConfig setAnrRestartDelay(int i) {
            if (i < 0) {
                i = 0;
            }
            this.anrRestartDelay = i;
            return this;
        }

        public CrashConfig setNativeTimeoutSec(int i) {
            if (i < 1) {
                i = 1;
            }
            this.nativeTimeoutSec = i;
            return this;
        }

        /**
         * Writes javaCallbackHook, which init passes to both AnrHandler and NativeHandler;
         * nativeCallbackHook has no setter.
         */
        public CrashConfig setNativeCallbackHook(CrashCallback crashCallback) {
            this.javaCallbackHook = crashCallback;
            return this;
        }

        public CrashConfig setRestartDelay(int i) {
            if (i < 0) {
                i = 0;
            }
            this.restartDelay = i;
            return this;
        }

        public CrashConfig setThreadCount(int i) {
            if (i < 1) {
                i = 1;
            }
            this.threadCount = i;
            return this;
        }

        public CrashConfig setTimeoutMs(int i) {
            if (i < 0) {
                i = 0;
            }
            this.timeoutMs = i;
            return this;
        }

        public CrashConfig setTombstonePath(String str) {
            this.tombstonePath = str;
            return this;
        }
    }

    static {
        AppMethodBeat.i(33391);
        initialized = false;
        processName = null;
        reporter = new DefaultCrashReporter();
        nativeLibDir = null;
        AppMethodBeat.o(33391);
    }

    /**
     * Returns 0 when already initialized or when the NativeHandler call is skipped, -1 for a null
     * context, and otherwise that call's value. Being synchronized, concurrent first calls are
     * serialized, so setup runs at most once.
     */
    public static synchronized int init(Context context, CrashConfig crashConfig) {
        AppMethodBeat.i(33363);
        if (initialized) {
            AppMethodBeat.o(33363);
            return 0;
        }
        // Set before the null check, so a first call with a null context returns -1 and every
        // later call returns 0 without setting anything up.
        initialized = true;
        if (context == null) {
            AppMethodBeat.o(33363);
            return -1;
        }
        // Falls back to the given context when it has no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        // A null config means every default applies.
        if (crashConfig == null) {
            crashConfig = new CrashConfig();
        }
        if (crashConfig.reporterOverride != null) {
            reporter = crashConfig.reporterOverride;
        }
        // packageName keeps the raw package name for the process comparison below, while
        // processName is replaced with "unknown" when empty.
        String packageName = processName = applicationContext.getPackageName();
        if (TextUtils.isEmpty(processName)) {
            processName = "unknown";
        }
        if (TextUtils.isEmpty(crashConfig.appVersion)) {
            // Filled from CrashUtil only when missing or empty; the value is written into the
            // caller's config.
            crashConfig.appVersion = CrashUtil.getAppVersion(applicationContext);
        }
        String appVersion = crashConfig.appVersion;
        nativeLibDir = applicationContext.getApplicationInfo().nativeLibraryDir;
        if (TextUtils.isEmpty(crashConfig.tombstonePath)) {
            // Defaults to a tombstones directory under the app's files directory.
            crashConfig.tombstonePath = applicationContext.getFilesDir() + "/tombstones";
        }
        String tombstonePath = crashConfig.tombstonePath;
        int myPid = android.os.Process.myPid();
        String currentProcessName = null;
        // The current process name is looked up only when the Java handler or native dump needs
        // it; otherwise it stays null for the handlers.
        if (crashConfig.enableJavaCrash || crashConfig.enableNativeDump) {
            currentProcessName = CrashUtil.getProcessName(applicationContext, myPid);
            // the native dump only stays on in the process named after the package
            if (crashConfig.enableNativeDump && (TextUtils.isEmpty(currentProcessName) || !currentProcessName.equals(packageName))) {
                crashConfig.enableNativeDump = false;
            }
        }
        // Runs on every call that gets past the null-context check, whatever the enable flags.
        TombstoneManager.getInstance().init(crashConfig.tombstonePath, crashConfig.threadCount, crashConfig.anrTimeoutSec, crashConfig.nativeTimeoutSec, crashConfig.logLevel, crashConfig.logMaxBytes, crashConfig.timeoutMs);
        // Only an Application context can be registered with ActivityTracker; any other context is
        // skipped.
        if ((crashConfig.enableJavaCrash || crashConfig.enableAnr || crashConfig.enableNativeDump) && (applicationContext instanceof Application)) {
            ActivityTracker.getInstance().register((Application) applicationContext);
        }
        if (crashConfig.enableJavaCrash) {
            JavaCrashHandler.getInstance().initialize(myPid, currentProcessName, processName, crashConfig.appVersion, crashConfig.tombstonePath, crashConfig.enableNativeCrash, crashConfig.maxThreadDumps, crashConfig.maxFdDumps, crashConfig.maxMapDumps, crashConfig.dumpLogcat, crashConfig.dumpFds, crashConfig.dumpMaps, crashConfig.restartDelay, crashConfig.extraPaths, crashConfig.callbackHook);
        }
        // Below SDK 21 native dumps go through AnrHandler, using the native limits and both
        // javaCallbackHook and nativeCallbackHook.
        if (crashConfig.enableNativeDump && Build.VERSION.SDK_INT < 21) {
            AnrHandler.getInstance().initialize(applicationContext, myPid, currentProcessName, processName, crashConfig.appVersion, crashConfig.tombstonePath, crashConfig.enableDumpFds, crashConfig.nativeMaxThreads, crashConfig.nativeMaxFds, crashConfig.nativeMaxMaps, crashConfig.nativeDumpLogcat, crashConfig.nativeDumpMaps, crashConfig.javaCallbackHook, crashConfig.nativeCallbackHook);
        }
        int result;
        // The NativeHandler call is skipped, giving 0, unless ANR capture is on or native dumps
        // are on at SDK 21 or later; e.g. enableAnr false with native dump on at SDK 19 gives 0,
        // since AnrHandler took that case.
        if (!crashConfig.enableAnr && (!crashConfig.enableNativeDump || Build.VERSION.SDK_INT < 21)) {
            result = 0;
        } else {
            result = NativeHandler.b().a(applicationContext, crashConfig.nativeLibLoader, processName, crashConfig.appVersion, crashConfig.tombstonePath, crashConfig.enableAnr, crashConfig.enableUnexpectedExit, crashConfig.anrMaxThreads, crashConfig.anrMaxFds, crashConfig.anrMaxMaps, crashConfig.anrDumpLogcat, crashConfig.anrDumpFds, crashConfig.anrDumpMaps, crashConfig.anrDumpThreads, crashConfig.anrDumpAll, crashConfig.anrRestartDelay, crashConfig.anrExtraPaths, crashConfig.anrCallbackHook, crashConfig.enableNativeDump && Build.VERSION.SDK_INT >= 21, crashConfig.enableDumpSignals, crashConfig.enableDumpFds, crashConfig.nativeMaxThreads, crashConfig.nativeMaxFds, crashConfig.nativeMaxMaps, crashConfig.nativeDumpLogcat, crashConfig.nativeDumpMaps, crashConfig.javaCallbackHook, crashConfig.nativeCallbackHook);
        }
        // Runs last, after the handlers are set up, on every path past the null-context check.
        TombstoneManager.getInstance().maintain();
        AppMethodBeat.o(33363);
        return result;
    }

    public static CrashReporter getReporter() {
        return reporter;
    }
}
