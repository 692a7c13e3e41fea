/*
 * Exposes the app store install path behind the InstallTask interface, but only when the app store
 * AIDL classes can be loaded. A static block probes those classes once and records the result in
 * hasAppStoreTool. It then builds the shared instance, whose constructor reads that result. Each
 * InstallTask call forwards to the AppStoreInstaller when one exists. Otherwise it does nothing,
 * and the usability and bind queries report false.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install.utils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.appstore.installserver.ApkInfo;
import com.vivo.appstore.installserver.IApkInstallInterface;
import com.vivo.appstore.installserver.IApkInstallStatusCallback;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallTask;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

public final class AppStoreInstallTask implements InstallTask {
    /**
     * False unless BuildFlags.supported held and all three AIDL class references resolved during
     * class initialisation.
     */
    public static boolean hasAppStoreTool;
    /** The library's one app store connection. */
    public static final AppStoreInstallTask instance;
    /**
     * Null when the probe failed, and every method checks it before forwarding. Being volatile, a
     * reference assigned on one thread is visible to the others.
     */
    public volatile AppStoreInstaller installer;

    static {
        AppMethodBeat.i(104704);
        // When the build flag is off the probe is skipped and hasAppStoreTool keeps its default of
        // false.
        if (BuildFlags.supported) {
            // Touching the app store AIDL classes fails when they are missing from the classpath
            try {
                if (!ApkInfo.class.getName().equals("")) {
                    Logger2.debug("AppStoreInstallUtils", "com.vivo.appstore.installserver.ApkInfo ok ");
                }
                if (!IApkInstallInterface.class.getName().equals("")) {
                    Logger2.debug("AppStoreInstallUtils", "com.vivo.appstore.installserver.IApkInstallInterface ok ");
                }
                if (!IApkInstallStatusCallback.class.getName().equals("")) {
                    Logger2.debug("AppStoreInstallUtils", "com.vivo.appstore.installserver.IApkInstallStatusCallback ok ");
                }
                // Reached only if none of the three class references threw.
                hasAppStoreTool = true;
            } catch (Throwable th) {
                hasAppStoreTool = false;
                Logger2.error("AppStoreInstallUtils", "mHasAppStoreTool error " + th);
            }
        }
        Logger2.info("AppStoreInstallUtils", "mHasAppStoreTool is " + hasAppStoreTool);
        // Built after the probe because the constructor reads hasAppStoreTool; creating it earlier
        // would always leave installer null.
        instance = new AppStoreInstallTask();
        AppMethodBeat.o(104704);
    }

    public AppStoreInstallTask() {
        AppMethodBeat.i(104695);
        if (hasAppStoreTool) {
            this.installer = new AppStoreInstaller();
        }
        AppMethodBeat.o(104695);
    }

    @Override
    public final void setAppStoreUsable(boolean cacheEnable) {
        AppMethodBeat.i(104710);
        if (this.installer != null) {
            this.installer.setAppStoreUsable(cacheEnable);
        }
        AppMethodBeat.o(104710);
    }

    @Override
    public final boolean isAppStoreUsable() {
        AppMethodBeat.i(104727);
        boolean z = false;
        if (this.installer != null) {
            z = this.installer.isAppStoreUsable();
        }
        AppMethodBeat.o(104727);
        return z;
    }

    @Override
    public final void unbind() {
        AppMethodBeat.i(104722);
        if (this.installer != null) {
            this.installer.unbind();
        }
        AppMethodBeat.o(104722);
    }

    @Override
    public final boolean bind() {
        AppMethodBeat.i(104714);
        boolean z = false;
        if (this.installer != null) {
            // Binds with startInstall false, so a later registration callback marks the store
            // usable but starts no install. The apk path is looked up for this app's own package.
            z = this.installer.bindAppStore(AppFileManagerHolder.pathManager.getApkPath(AppInfoBridge.INSTANCE.getPackageName()), false);
        }
        AppMethodBeat.o(104714);
        return z;
    }
}
