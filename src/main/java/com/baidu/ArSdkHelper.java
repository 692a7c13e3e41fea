/*
 * Keeps process-wide AR SDK state in static fields. A caller fills an ArSdkConfig through its
 * chained setters and passes it to init. init rejects an empty certificate path, loads the
 * certificate into a fresh AppKeyVerifier, passes log level, extra info and retry count to ArLog,
 * and copies four config flags into static fields. The static getters then read those fields or
 * the verifier, so getAppKey needs an init that has got past the path check. isArEnabled and
 * isSupported read preferences and ArLog and do not depend on init.
 */
package com.baidu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.aremotion.framework.security.AppKeyVerifier;

public class ArSdkHelper {
    /**
     * Replaced on every init call that passes the certificate-path check. It stays null until
     * then, so getAppKey before that fails on the null reference.
     */
    public static AppKeyVerifier verifier;

    public static boolean sdkEnabled;
    public static boolean offlineMode;
    public static boolean cacheEnabled;
    public static boolean debugMode;
    /**
     * Set to null by the static initializer and returned by getSdkKey; no method of this class
     * assigns it otherwise.
     */
    public static String sdkKey;

    static {
        AppMethodBeat.i(112448);
        // default configuration, built but not applied
        ArSdkConfig defaults = new ArSdkConfig();
        defaults.setEnabled(true);
        defaults.setDebug(false);
        defaults.setVerbose(false);
        sdkKey = null;
        AppMethodBeat.o(112448);
    }

    /**
     * Must run before getAppKey. TextUtils.isEmpty treats both null and an empty string as
     * invalid, so either one throws before any static field changes.
     */
    public static void init(Context context, ArSdkConfig config) {
        AppMethodBeat.i(112373);
        String path = ArSdkConfig.getCertPath(config);
        if (TextUtils.isEmpty(path)) {
            RuntimeException e = new RuntimeException("invalid certification path, please check....");
            // The exit marker is recorded before throwing, so the entry marker with the same
            // number is still matched on this path.
            AppMethodBeat.o(112373);
            throw e;
        }
        verifier = new AppKeyVerifier();
        // If loading the certificate throws, the log settings and flag fields below keep the
        // values from any earlier init, but verifier already points at the new instance.
        verifier.loadCertificate(context, path);

        boolean enable = ArSdkConfig.isEnabled(config);
        final boolean debug = ArSdkConfig.isDebug(config);
        final int level = ArSdkConfig.getLogLevel(config);
        final String info = ArSdkConfig.getExtraInfo(config);
        final int retry = ArSdkConfig.getRetryCount(config);
        final boolean verbose = ArSdkConfig.isVerbose(config);
        final String key = ArSdkConfig.getAppKey(config);
        final boolean strict = ArSdkConfig.isStrict(config);
        final boolean secure = ArSdkConfig.isSecure(config);
        final boolean cache = ArSdkConfig.isCacheEnabled(config);
        final boolean offline = ArSdkConfig.isOffline(config);

        // ArLog receives logLevel (default 2), extraInfo and retryCount (default 0) straight from
        // the config, with no range checks here.
        ArLog.configure(level, info, retry);

        offlineMode = strict;
        sdkEnabled = secure;
        cacheEnabled = cache;
        debugMode = offline;
        AppMethodBeat.o(112373);
    }

    /**
     * Delegates on every call to the verifier set by init; nothing is cached here.
     */
    public static String getAppKey() {
        AppMethodBeat.i(112387);
        String appKey = verifier.getAppKey();
        AppMethodBeat.o(112387);
        return appKey;
    }

    /**
     * Has no effect.
     * @deprecated
     * */
    @Deprecated
    public static void ignoreLegacy(String key) {}

    /**
     * Reads the boolean under the key on in the private preferences file arsdk, defaulting to
     * false when absent; it is independent of init and of the config.
     */
    public static boolean isArEnabled(Context context) {
        AppMethodBeat.i(112399);
        SharedPreferences sp = context.getSharedPreferences("arsdk", Context.MODE_PRIVATE);
        boolean enable = sp.getBoolean("on", false);
        AppMethodBeat.o(112399);
        return enable;
    }

    public static String getSdkKey() {
        return sdkKey;
    }

    public static boolean isSdkEnabled() {
        return sdkEnabled;
    }

    public static boolean isCacheEnabled() {
        return cacheEnabled;
    }

    /**
     * Reports ArLog's enabled state rather than any field set by init.
     */
    public static boolean isSupported() {
        AppMethodBeat.i(112394);
        boolean supported = ArLog.isEnabled();
        AppMethodBeat.o(112394);
        return supported;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static boolean isOfflineMode() {
        return offlineMode;
    }

    /**
     * Mutable settings object whose setters return this for chaining, while the static getters
     * take the instance so init can read each value. Defaults are enabled true, verbose false,
     * cacheEnabled false, offline false, logLevel 2 and retryCount 0; strings start as null.
     */
    public static class ArSdkConfig {
        public String certPath;
        public String appKey;
        public String extraInfo;
        public boolean enabled = true;
        public boolean verbose = false;
        public boolean debug;
        public boolean strict;
        /**
         * secure and offline are public fields without a setter, so they change only when the
         * field is assigned directly.
         */
        public boolean secure;
        public boolean cacheEnabled = false;
        public boolean offline = false;

        public int logLevel = 2;
        public int retryCount = 0;

        public ArSdkConfig setCertPath(String path) {
            certPath = path;
            return this;
        }

        public ArSdkConfig setEnabled(boolean isEnabled) {
            enabled = isEnabled;
            return this;
        }

        public ArSdkConfig setVerbose(boolean isVerbose) {
            verbose = isVerbose;
            return this;
        }

        public ArSdkConfig setLogLevel(int level) {
            logLevel = level;
            return this;
        }

        public ArSdkConfig setRetryCount(int times) {
            retryCount = times;
            return this;
        }

        @Deprecated
        public ArSdkConfig acceptLegacyFlag(boolean flag) {
            return this;
        }

        public ArSdkConfig setAppKey(String key) {
            appKey = key;
            return this;
        }

        public ArSdkConfig setDebug(boolean mode) {
            debug = mode;
            return this;
        }

        public ArSdkConfig setStrict(boolean mode) {
            strict = mode;
            return this;
        }

        public ArSdkConfig setExtraInfo(String info) {
            extraInfo = info;
            return this;
        }

        public ArSdkConfig setCacheEnabled(boolean flag) {
            cacheEnabled = flag;
            return this;
        }

        /**
         * A null config throws on the field access; every static getter in this class has that
         * precondition.
         */
        public static String getCertPath(ArSdkConfig config) {
            return config.certPath;
        }

        public static boolean isEnabled(ArSdkConfig config) {
            return config.enabled;
        }

        public static boolean isVerbose(ArSdkConfig config) {
            return config.verbose;
        }

        public static boolean isDebug(ArSdkConfig config) {
            return config.debug;
        }

        public static int getLogLevel(ArSdkConfig config) {
            return config.logLevel;
        }

        public static int getRetryCount(ArSdkConfig config) {
            return config.retryCount;
        }

        public static String getAppKey(ArSdkConfig config) {
            return config.appKey;
        }

        /**
         * These display and logging fields are stored by their setters, but init reads none of
         * them.
         */
        public String channel;
        public String logDir;
        public int logMode;
        public boolean showFps;
        public boolean saveLog;
        public boolean useCamera2;
        public boolean perfTest;

        public ArSdkConfig setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public ArSdkConfig setLogDir(String dir) {
            logDir = dir;
            return this;
        }

        public ArSdkConfig setLogMode(int mode) {
            logMode = mode;
            return this;
        }

        public ArSdkConfig setShowFps(boolean show) {
            showFps = show;
            return this;
        }

        public ArSdkConfig setSaveLog(boolean save) {
            saveLog = save;
            return this;
        }

        public ArSdkConfig setUseCamera2(boolean use) {
            useCamera2 = use;
            return this;
        }

        public ArSdkConfig setPerfTest(boolean test) {
            perfTest = test;
            return this;
        }

        public static boolean isStrict(ArSdkConfig config) {
            return config.strict;
        }

        public static String getExtraInfo(ArSdkConfig config) {
            return config.extraInfo;
        }

        public static boolean isCacheEnabled(ArSdkConfig config) {
            return config.cacheEnabled;
        }

        public static boolean isSecure(ArSdkConfig config) {
            return config.secure;
        }

        public static boolean isOffline(ArSdkConfig config) {
            return config.offline;
        }
    }
}
