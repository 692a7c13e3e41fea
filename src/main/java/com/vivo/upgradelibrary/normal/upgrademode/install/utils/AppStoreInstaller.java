/*
 * Owns the connection to the app store's install service and the flag saying whether that service
 * may be used. bindAppStore records the apk path and whether to install, drops any earlier binding
 * and binds to the store package. AppStoreServiceConnection and InstallStatusCallback then read
 * apkInstallInterface, apkPath and startInstall from this object and run installs on its
 * single-thread executor. Usability is kept in shared preferences under
 * vivo_upgrade_is_can_use_appstore, so it persists between runs and counts as usable until false
 * is stored.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceManager;
import com.vivo.appstore.installserver.IApkInstallInterface;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.sharedpreference.SharedPreferenceHolder;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallTask;
import com.vivo.upgradelibrary.common.utils.BuildFlags;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppStoreInstaller implements InstallTask {
    /**
     * Set by the service connection on connect and cleared on disconnect; null while no service is
     * bound.
     */
    public IApkInstallInterface apkInstallInterface;
    public final SharedPreferenceManager prefsHelper;
    /**
     * One worker thread, so install jobs submitted by the status callback run one at a time in the
     * order they were queued.
     */
    public final ExecutorService executor;
    public final AppStoreServiceConnection serviceConnection;
    public final InstallStatusCallback statusCallback;
    /**
     * Read by the status callback when registration completes, to decide whether to start an
     * install.
     */
    public boolean startInstall;
    public String apkPath;

    public AppStoreInstaller() {
        AppMethodBeat.i(99724);
        prefsHelper = SharedPreferenceHolder.manager;
        executor = Executors.newSingleThreadExecutor();
        serviceConnection = new AppStoreServiceConnection(this);
        statusCallback = new InstallStatusCallback(this);
        AppMethodBeat.o(99724);
    }

    @Override
    public final void setAppStoreUsable(boolean cacheEnable) {
        AppMethodBeat.i(99731);
        SharedPreferences.Editor editor = SharedPreferenceHolder.manager.preferences.edit();
        editor.putBoolean("vivo_upgrade_is_can_use_appstore", cacheEnable);
        // commit writes synchronously, so a following isAppStoreUsable call already sees the new
        // value.
        editor.commit();
        AppMethodBeat.o(99731);
    }

    @Override
    public final boolean isAppStoreUsable() {
        AppMethodBeat.i(99756);
        // A missing key counts as usable, so only a stored false turns the store off. A null
        // preferences object also still yields true; only a null prefsHelper forces false.
        boolean usable = true;
        if (prefsHelper != null) {
            SharedPreferences preferences = SharedPreferenceHolder.manager.preferences;
            if (preferences != null && !preferences.getBoolean("vivo_upgrade_is_can_use_appstore", true)) {
                usable = false;
            }
        } else {
            usable = false;
        }
        AppMethodBeat.o(99756);
        return usable;
    }

    @Override
    public final void unbind() {
        AppMethodBeat.i(99746);
        // On builds without support nothing was ever bound, so the call returns at once.
        if (!BuildFlags.supported) {
            AppMethodBeat.o(99746);
            return;
        }
        // unbindService throws when this connection is not currently bound; the catch logs that
        // and returns normally.
        try {
            ModuleBridge.instance.getContext().unbindService(serviceConnection);
            AppMethodBeat.o(99746);
        } catch (Exception e) {
            Logger2.error("AppStoreImpl", "unbindAppStoreService Exception:" + e);
            AppMethodBeat.o(99746);
        }
    }

    @Override
    public final boolean bind() {
        AppMethodBeat.i(99736);
        boolean bindAppStore = bindAppStore(AppFileManagerHolder.pathManager.getApkPath(AppInfoBridge.INSTANCE.getPackageName()), false);
        AppMethodBeat.o(99736);
        return bindAppStore;
    }

    public final boolean bindAppStore(String apkPath, boolean startInstall) {
        AppMethodBeat.i(99773);
        if (!BuildFlags.supported) {
            AppMethodBeat.o(99773);
            return false;
        }
        // Stored before binding because the connection and status callbacks run later and read
        // these fields.
        this.apkPath = apkPath;
        this.startInstall = startInstall;
        Intent intent = new Intent();
        intent.setAction("com.vivo.appstore.action.INSTALL_SERVICE");
        intent.setPackage("com.vivo.appstore");
        boolean bind = false;

        try {
            // Releases any earlier binding first so the same connection object is not bound twice;
            // when nothing is bound, the resulting exception is swallowed inside unbind.
            unbind();
            // BIND_AUTO_CREATE starts the service if needed. A false return leaves the usable flag
            // unchanged; only a thrown exception clears it.
            bind = ModuleBridge.instance.getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            Logger2.debug("AppStoreImpl", "appstore is bind success:" + bind);
        } catch (Exception e) {
            bind = false;
            Logger2.error("AppStoreImpl", "bindService failed : Exception:" + e);
            setAppStoreUsable(false);
        }
        AppMethodBeat.o(99773);
        return bind;
    }
}
