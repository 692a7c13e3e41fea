/*
 * Receives install events from the app store service after AppStoreServiceConnection registers it.
 * A registration confirmation re-enables the store. If the installer was bound with startInstall
 * true and has an apk path, it also queues an InstallRunnable on the installer's executor. Status
 * changes are only logged. An install error is described through the service's own error queries,
 * logged, and then ends the binding.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install.utils;

import android.os.RemoteException;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.appstore.installserver.ApkInfo;
import com.vivo.appstore.installserver.IApkInstallInterface;
import com.vivo.appstore.installserver.IApkInstallStatusCallback;
import com.vivo.upgradelibrary.common.log.Logger2;

/**
 * As an AIDL stub, its methods are invoked on binder threads of this process rather than on the
 * main thread.
 */
public final class InstallStatusCallback extends IApkInstallStatusCallback.Stub {
    public final AppStoreInstaller installer;

    public InstallStatusCallback(AppStoreInstaller installer) {
        this.installer = installer;
        AppMethodBeat.i(107931);
        AppMethodBeat.o(107931);
    }

    @Override
    public final void onRegisterJoin() {
        AppMethodBeat.i(107944);
        // Set before any other check, so a completed registration marks the store usable even when
        // no install follows.
        installer.setAppStoreUsable(true);

        // An empty path means bindAppStore recorded no apk, so there is nothing to install.
        if (TextUtils.isEmpty(installer.apkPath)) {
            Logger2.debug("AppStoreImpl", "apkPath is null ");
        } else {
            Logger2.debug("AppStoreImpl", "接收到已经注册成功的回调，可以启动安装 :" + installer.startInstall);

            if (installer.startInstall) {
                String path = installer.apkPath;
                Logger2.info("AppStoreImpl", "onStartInstall");
                ApkInfo info = new ApkInfo();
                // A null interface here means the service disconnected after registering; the
                // install is skipped until a new connection is made.
                if (installer.apkInstallInterface == null) {
                    Logger2.debug("AppStoreImpl", "商店可能因异常被杀，需要退出后再进入这个页面，与商店重新建立连接");
                } else {
                    // Queued on the executor so the file copy and the remote install call run off
                    // this binder thread, one job at a time.
                    installer.executor.execute(new InstallRunnable(installer, path, info));
                }
            }
        }
        AppMethodBeat.o(107944);
    }

    @Override
    public final void onInstallStatusChanged(String apkPath, int status, int type) {
        AppMethodBeat.i(107954);
        String installStatus = null;
        // Codes 1000, 1001 and 1002 map to labels for the pre-install check, installing and
        // installed; any other code leaves the label null in the log.
        switch (status) {
            case 1000:
                installStatus = "安装前校验";
                break;
            case 1001:
                installStatus = "安装中";
                break;
            case 1002:
                installStatus = "安装成功";
                break;
        }
        Logger2.debug("AppStoreImpl", "apkpath: " + apkPath + " source: " + type + "\n安装状态: " + installStatus);
        AppMethodBeat.o(107954);
    }

    @Override
    public final void onInstallError(String apkPath, int errorCode, int type) {
        AppMethodBeat.i(107979);
        IApkInstallInterface apkInstallInterface = installer.apkInstallInterface;
        boolean isVerifyFailed = false;
        boolean isInstallFailed = false;
        String transformError = null;
        // Without the interface the error code cannot be translated, so a fixed message is logged
        // and both failure flags stay false.
        if (apkInstallInterface == null) {
            transformError = "远程服务可能已经断开连接";
        } else {
            try {
                // Each of the three remote queries has its own try, so one failing call leaves the
                // other results intact.
                transformError = apkInstallInterface.transformError(errorCode);
            } catch (RemoteException e) {
                Logger2.error("AppStoreImpl", "onInstallError Exception:" + e);
                transformError = "调用远程服务异常";
            }

            try {
                isVerifyFailed = installer.apkInstallInterface.isVerifyFailed(errorCode);
            } catch (RemoteException e2) {
                Logger2.error("AppStoreImpl", "onInstallError Exception:" + e2);
            }
            try {
                isInstallFailed = installer.apkInstallInterface.isInstallFailed(errorCode);
            } catch (RemoteException e3) {
                Logger2.error("AppStoreImpl", "onInstallError Exception:" + e3);
            }
        }
        Logger2.debug("AppStoreImpl", "apkpath: " + apkPath + "\nsource: " + type + "\n错误码: " + transformError + "\n校验阶段失败: " + isVerifyFailed + "\n安装阶段失败: " + isInstallFailed);
        // Every error ends the binding, so a later install needs a fresh bindAppStore call.
        installer.unbind();
        AppMethodBeat.o(107979);
    }
}
