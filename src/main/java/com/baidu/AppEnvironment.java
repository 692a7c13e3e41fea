/*
 * Keeps process-wide static values: the application, its context, name, settings, channel code,
 * device ID, version, brand and a reference count. Each value is set and read through plain static
 * accessors with no locking. Every field stays null, or 0 for refCount, until its setter or a
 * counter method is called, so values must be set before they are read.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppEnvironment {

    public static Application application;
    public static Context appContext;
    public static String appName;
    public static AppSettings appSettings;
    // 引用次数
    public static int refCount;
    public static String channelCode;
    public static String deviceId;
    public static String versionName;
    public static String brandName;

    /**
     * Stores the given context as it is; getAppContext returns this same object.
     */
    public static void setAppContext(Context editorContext) {
        appContext = editorContext;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String getAppName() {
        return appName;
    }

    public static String getChannelCode() {
        return channelCode;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static AppSettings getAppSettings() {
        return appSettings;
    }

    public static String getVersionName() {
        return versionName;
    }

    public static String getBrandName() {
        return brandName;
    }

    /**
     * Returns UserTokenManager.getUserId() unchanged; no timing is done here.
     */
    public static long getElapsedTime() {
        AppMethodBeat.i(59395);
        long result = UserTokenManager.getUserId();
        AppMethodBeat.o(59395);
        return result;
    }

    // 增加引用次数
    public static void incrementRefCount() {
        // Neither counter method checks bounds, so the count goes negative if decrements outnumber
        // increments.
        refCount++;
    }

    /**
     * The parameter shadows the field, so the class name is needed to write the static field
     * rather than the argument.
     */
    public static void setApplication(Application application) {
        AppEnvironment.application = application;
    }

    // 减少引用次数
    public static void decrementRefCount() {
        refCount--;
    }

    public static void setChannelCode(String channelCode) {
        AppEnvironment.channelCode = channelCode;
    }


    public static void setDeviceId(String deviceId) {
        AppEnvironment.deviceId = deviceId;
    }

    public static void setVersionName(String versionName) {
        AppEnvironment.versionName = versionName;
    }

    public static void setBrandName(String brandName) {
        AppEnvironment.brandName = brandName;
    }

    public static void setAppName(String appName) {
        AppEnvironment.appName = appName;
    }

    public static void setAppSettings(AppSettings appSettings) {
        AppEnvironment.appSettings = appSettings;
    }
}
