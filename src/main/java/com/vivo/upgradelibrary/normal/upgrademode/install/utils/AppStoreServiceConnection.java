/*
 * Reacts to the app store install service connecting and disconnecting, on behalf of one
 * AppStoreInstaller. On connect it stores the binder interface and asks the service whether this
 * app has permission. Only if it does is the installer's status callback registered. Any failure
 * along the way marks the store unusable and stops. The flag is set back to usable only in
 * InstallStatusCallback.onRegisterJoin.
 */
package com.vivo.upgradelibrary.normal.upgrademode.install.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.appstore.installserver.IApkInstallInterface;
import com.vivo.upgradelibrary.common.log.Logger2;

public final class AppStoreServiceConnection implements ServiceConnection {
    public final AppStoreInstaller installer;

    public AppStoreServiceConnection(AppStoreInstaller installer) {
        this.installer = installer;
        AppMethodBeat.i(108631);
        AppMethodBeat.o(108631);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        AppMethodBeat.i(108653);
        Logger2.debug("AppStoreImpl", "onServiceConnected-----" + installer.startInstall);
        // asInterface wraps the binder in an AIDL proxy and returns null for a null binder.
        installer.apkInstallInterface = IApkInstallInterface.Stub.asInterface(iBinder);

        if (installer.apkInstallInterface == null) {
            Logger2.debug("AppStoreImpl", "mApkInstallInterface is null!!");
            installer.setAppStoreUsable(false);
            AppMethodBeat.o(108653);
            return;
        }

        boolean checkPermission = false;
        try {
            // A false result means this app may not use the service, so the store is disabled and
            // callback registration is skipped.
            checkPermission = installer.apkInstallInterface.checkPermission();
            Logger2.debug("AppStoreImpl", "mApkInstallInterface.checkPermission:" + checkPermission);
            if (!checkPermission) {
                installer.setAppStoreUsable(false);
                AppMethodBeat.o(108653);
                return;
            }
        } catch (RemoteException e) {
            installer.setAppStoreUsable(false);
            Logger2.debug("AppStoreImpl", "调用权限检查时异常" + e);
            AppMethodBeat.o(108653);
            return;
        } catch (Exception e2) {
            installer.setAppStoreUsable(false);
            if (e2 instanceof SecurityException) {
                Logger2.debug("AppStoreImpl", "不是系统应用或没有加入白名单, SecurityException:" + e2);
            }
            AppMethodBeat.o(108653);
            return;
        }

        try {
            // A registration failure disables the store, but the binding itself stays in place.
            installer.apkInstallInterface.registerInstallStatusCallBack(installer.statusCallback);
            Logger2.debug("AppStoreImpl", " 安装状态回调: 注册成功");
        } catch (RemoteException e) {
            installer.setAppStoreUsable(false);
            Logger2.debug("AppStoreImpl", "安装状态回调: 注册异常" + e);
        }
        AppMethodBeat.o(108653);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        AppMethodBeat.i(108659);
        Logger2.debug("ServiceConnection ", "onServiceDisconnected----------------------------");
        // Cleared so the status callback and queued install jobs can see that the remote service
        // is gone; the usable flag is not changed here.
        installer.apkInstallInterface = null;
        AppMethodBeat.o(108659);
    }
}
