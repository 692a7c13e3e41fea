package com.baidu;

import android.content.Context;

/**
 * What the app hands the hosted SDK (mini programs and games run inside the keyboard): how it
 * installs a downloaded apk, the device id and the app's version name, whether it may run at all
 * (the user agreed to the privacy terms), its debug and log switches, and the interceptor that
 * opens the app's own links in the app.
 */
public final class HostSdkConfig {
    public static volatile ThrowingBiConsumer<Context, String> apkInstaller;
    public static volatile ValueProvider4<String> deviceIdProvider;
    public static volatile ValueProvider4<Boolean> enabledProvider;
    public static volatile ValueProvider4<String> versionNameProvider;
    public static volatile boolean debug;
    public static volatile boolean logEnabled;
    public static volatile ImeManager urlInterceptor;

    private HostSdkConfig() {
    }

    public static void setApkInstaller(ThrowingBiConsumer<Context, String> installer) {
        apkInstaller = installer;
    }

    public static void setDeviceIdProvider(ValueProvider4<String> provider) {
        deviceIdProvider = provider;
    }

    public static void setEnabledProvider(ValueProvider4<Boolean> provider) {
        enabledProvider = provider;
    }

    public static void setVersionNameProvider(ValueProvider4<String> provider) {
        versionNameProvider = provider;
    }

    public static void setDebug(boolean on) {
        debug = on;
    }

    public static void setLogEnabled(boolean on) {
        logEnabled = on;
    }

    public static void setUrlInterceptor(ImeManager interceptor) {
        urlInterceptor = interceptor;
    }
}
