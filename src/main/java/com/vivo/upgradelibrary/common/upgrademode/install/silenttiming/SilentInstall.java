/*
 * Silent install mode used by the timing tasks. installWithMode builds an InstallRequest for the
 * stored APK path. install checks it, records setup way "1" and runs doInstall inline or on the
 * shared pool, and progress is set to 90 on each of these paths. isSupported decides whether the
 * mode can be used, and checkPowerCondition gates every timing task before it calls
 * installWithMode.
 */
package com.vivo.upgradelibrary.common.upgrademode.install.silenttiming;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.AppInfoBridge;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.upgrademode.install.BaseInstall;
import com.vivo.upgradelibrary.common.upgrademode.install.InstallRequest;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Silent install mode. Its context comes from ModuleBridge.instance, so the bridge must be set
 * before construction.
 */
public final class SilentInstall extends BaseInstall {

    public SilentInstall(AppUpdateInfo info) {
        super(ModuleBridge.instance.getContext(), info);
        AppMethodBeat.i(112185);
        AppMethodBeat.o(112185);
    }

    @Override
    public final boolean isSupported() {
        AppMethodBeat.i(112191);
        // For the app's own package, support depends only on BuildFlags.hasSystemPermission.
        if (this.isSelfPackage) {
            boolean granted = BuildFlags.hasSystemPermission(this.context);
            AppMethodBeat.o(112191);
            return granted;
        }
        Context appContext = this.context;
        boolean flagsEnabled = BuildFlags.enabled;
        boolean supported;
        try {
            // For another package, support needs INSTALL_PACKAGES granted to the app's own package
            // name; a PackageManager failure counts as unsupported instead of propagating.
            supported = appContext.getPackageManager().checkPermission("android.permission.INSTALL_PACKAGES",
                    appContext.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            supported = false;
        }
        AppMethodBeat.o(112191);
        return supported;
    }

    public final void installWithMode(int mode) {
        AppMethodBeat.i(112203);
        // Null update info does nothing, with no request and no progress update.
        if (this.appUpdateInfo != null) {
            InstallRequest request = new InstallRequest();
            // checkSafety copies isSelfPackage, and both preference keys end in this.pkgName so
            // each package gets its own entries; request.pkgName comes from AppInfoBridge instead.
            request.filePath = AppFileManagerHolder.pathManager.getApkPath(this.pkgName);
            request.status = mode;
            request.checkSafety = this.isSelfPackage;
            request.setupWayKey = "vivo_upgrade_version_code_" + this.pkgName;
            request.newVersionKey = "vivo_upgrade_target_version_code_" + this.pkgName;
            request.pkgName = AppInfoBridge.INSTANCE.getPackageName();
            request.enableReceiver = true;
            // The result is ignored, and progress 90 is set even when the install was only queued
            // or was rejected.
            this.install(request);
            AtomicBoolean state = StateRegistry.initialized;
            StateRegistry.INSTANCE.setInstallPercent(90, this.pkgName);
        }

        AppMethodBeat.o(112203);
    }

    @Override
    public final boolean install(InstallRequest request) {
        AppMethodBeat.i(112212);
        ThreadPoolExecutor executor = ThreadPool.getExecutor();
        boolean empty = TextUtils.isEmpty(request.filePath);
        boolean result = false;
        // An empty path, a mode that cannot install or null info returns false; unlike
        // ManagerInstall, none of these closes the app.
        if (!empty) {
            if (!this.canInstall()) {
                Logger2.log("InnerInstallUtils", "can not use this mode!");
            } else if (this.appUpdateInfo != null) {
                this.saveSetupWayAndNotify("1", request);
                // Inline, the real result is returned and progress is set here; with a pool,
                // SilentInstallTask does both and true only means queued.
                if (executor == null) {
                    result = this.doInstall(request);
                    AtomicBoolean state = StateRegistry.initialized;
                    StateRegistry.INSTANCE.setInstallPercent(90, this.pkgName);
                } else {
                    executor.execute(new SilentInstallTask(this, request));
                    result = true;
                }
            }
        }
        AppMethodBeat.o(112212);
        return result;
    }

    public final boolean checkPowerCondition(Context context) {
        AppMethodBeat.i(112195);
        AppUpdateInfo info = this.appUpdateInfo;
        AppUpdateInfo.SilentInstallConfig config;
        boolean fits;
        // Fails only when the condition applies (info or config missing, or sic.condition true)
        // and either BuildFlags.isEnabled is false or low power mode is on. For example,
        // sic.condition false always passes; sic null in low power mode fails.
        if ((info == null || (config = info.sic) == null || config.condition)
                && (!BuildFlags.isEnabled(context) || SystemUtils.isLowPowerMode(context))) {
            Logger2.log("InnerInstallUtils", "power condition fail");
            fits = false;
        } else {
            fits = true;
        }

        AppMethodBeat.o(112195);
        return fits;
    }
}
