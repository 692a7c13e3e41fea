/*
 * Stand-in for the maker's app store install service interface (its AIDL cannot be had). The app
 * store is not on this phone, so no binder ever answers: asInterface gives a proxy only for a
 * binder that is this interface itself.
 */
package com.vivo.appstore.installserver;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IApkInstallInterface extends IInterface {
    boolean checkPermission() throws RemoteException;

    void registerInstallStatusCallBack(IApkInstallStatusCallback callback) throws RemoteException;

    void installApkWithSilent(ApkInfo apkInfo, boolean silent, int source) throws RemoteException;

    String transformError(int errorCode) throws RemoteException;

    boolean isVerifyFailed(int errorCode) throws RemoteException;

    boolean isInstallFailed(int errorCode) throws RemoteException;

    abstract class Stub {
        public static IApkInstallInterface asInterface(IBinder binder) {
            return binder instanceof IApkInstallInterface ? (IApkInstallInterface) binder : null;
        }
    }
}
