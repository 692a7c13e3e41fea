/*
 * Stand-in for the callback interface of the maker's app store install service (its AIDL cannot
 * be had). Only the binder side that the upgrade library implements is declared.
 */
package com.vivo.appstore.installserver;

import android.os.Binder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IApkInstallStatusCallback extends IInterface {
    void onRegisterJoin() throws RemoteException;

    void onInstallStatusChanged(String apkPath, int status, int type) throws RemoteException;

    void onInstallError(String apkPath, int errorCode, int type) throws RemoteException;

    abstract class Stub extends Binder implements IApkInstallStatusCallback {
        @Override
        public android.os.IBinder asBinder() {
            return this;
        }
    }
}
