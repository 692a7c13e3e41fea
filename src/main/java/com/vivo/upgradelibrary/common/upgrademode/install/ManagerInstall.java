/*
 * Installs a downloaded update package through the normal, non-silent route. install checks the
 * request and the mode, records setup way "3", then verifies the file and hands it to
 * InstallUtil.installNormal, either on the shared thread pool or inline when no pool exists.
 * isPermitted turns the mode down only when the app runs under a system uid and the package path
 * is not external. Every rejected request and every verify-and-install attempt ends in
 * exitAppIfNeeded, which closes the app only for a level-3 update.
 */
package com.vivo.upgradelibrary.common.upgrademode.install;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.AppFileManagerHolder;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.modulebridge.PathManager;
import com.vivo.upgradelibrary.common.modulebridge.StateRegistry;
import com.vivo.upgradelibrary.common.upgrademode.UpgradeModeController;
import com.vivo.upgradelibrary.common.upgrademode.install.utils.InstallUtil;
import com.vivo.upgradelibrary.common.utils.ExtendUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;
import com.vivo.upgradelibrary.upmode.appdialog.AppUpdateInfo;
import com.vivo.upgradelibrary.utils.ThreadPool;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ManagerInstall extends BaseInstall {
    public ManagerInstall(Context context, AppUpdateInfo info) {
        super(context, info);
    }

    @Override
    public final boolean isPermitted() {
        AppMethodBeat.i(106673);
        boolean permitted = true;
        // Only the pair system uid plus non-external path fails; a non-system app is permitted
        // whatever the path.
        if (SystemUtils.isSystemUid(this.context) && !AppFileManagerHolder.pathManager.isExternalPath()) {
            Logger2.log("InstallManagerInstall", "isPathFitThisMode is false!");
            permitted = false;
        } else {
            Logger2.log("InstallManagerInstall", "isPathFitThisMode is true!");
        }
        AppMethodBeat.o(106673);
        return permitted;
    }

    @Override
    public final boolean install(InstallRequest request) {
        AppMethodBeat.i(106682);
        ThreadPoolExecutor executor = ThreadPool.getExecutor();
        boolean empty = TextUtils.isEmpty(request.filePath);
        boolean result = false;
        // Each rejection branch still calls exitAppIfNeeded, so a level-3 update closes the app
        // even though nothing was installed; in the null-info branch that call does nothing.
        if (empty) {
            this.exitAppIfNeeded();
        } else if (!this.canInstall()) {
            Logger2.log("InstallManagerInstall", "can not use this mode!");
            this.exitAppIfNeeded();
        } else if (this.appUpdateInfo == null) {
            this.exitAppIfNeeded();
        } else {
            // The setup way is saved before the install starts, so it is recorded even if a queued
            // install later fails.
            this.saveSetupWayAndNotify("3", request);
            // With no pool the install runs on the caller's thread and its real outcome is
            // returned; with a pool, true only means the task was queued.
            if (executor == null) {
                result = this.checkMd5AndInstall(request);
            } else {
                executor.execute(new InstallTask2(this, request));
                result = true;
            }
        }
        AppMethodBeat.o(106682);
        return result;
    }

    public final boolean checkMd5AndInstall(InstallRequest request) {
        AppMethodBeat.i(106669);
        PathManager pathManager = AppFileManagerHolder.pathManager;
        // A non-null value is the path passed to the installer; null means verification failed,
        // and then the file at request.filePath is deleted and false is returned.
        String checkedPath = PathManager.computeVerifyHash(this.appUpdateInfo, request.filePath);
        boolean installed;
        if (checkedPath != null) {
            AtomicBoolean state = StateRegistry.initialized;
            // Progress is set to 80 just before the hand-over and to 90 afterwards whether or not
            // the install succeeded.
            StateRegistry.INSTANCE.setInstallPercent(80, this.pkgName);
            installed = InstallUtil.installNormal(this.context, checkedPath, request.checkSafety, request.supported);
        } else {
            Logger2.log("BaseInstall", "checkMd5 error before install");
            pathManager.deleteFile(request.filePath);
            installed = false;
        }
        AtomicBoolean state = StateRegistry.initialized;
        StateRegistry.INSTANCE.setInstallPercent(90, this.pkgName);
        this.exitAppIfNeeded();
        AppMethodBeat.o(106669);
        return installed;
    }

    public final void exitAppIfNeeded() {
        AppMethodBeat.i(106660);
        AppUpdateInfo info = this.appUpdateInfo;
        // Level 3 is the only level that exits, and only when an UpgradeModeController is
        // registered; otherwise the call is a no-op.
        if (info != null && info.level == 3) {
            UpgradeModeController upgradeMode = ModuleBridge.instance.upgradeMode;
            if (upgradeMode != null) {
                ExtendUtils.exitApp(true, upgradeMode.getExitApplicationCallback());
            }
        }
        AppMethodBeat.o(106660);
    }
}
