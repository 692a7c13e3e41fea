/*
 * Client side of a binder interface that asks a remote service for a device id and whether that
 * query is supported. asInterface returns the local object when the binder lives in this process
 * and implements the interface; otherwise it wraps the binder in the proxy. The proxy turns each
 * call into one synchronous transaction: write the interface descriptor, send a fixed code,
 * rethrow any remote exception, then read the reply.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface DeviceIdInterface extends IInterface {
    String getDeviceId() throws RemoteException;

    boolean isSupported() throws RemoteException;

    public static abstract class DeviceIdInterfaceStub extends Binder implements DeviceIdInterface {
        /**
         * A null binder yields null, so callers must check the result before calling through it.
         */
        public static DeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof DeviceIdInterface)) {
                // Taken for a remote binder, where queryLocalInterface finds no local object and
                // returns null.
                return new DeviceIdInterfaceProxy(iBinder);
            }
            return (DeviceIdInterface) queryLocalInterface;
        }

        public static class DeviceIdInterfaceProxy implements DeviceIdInterface {
            public IBinder remote;

            public DeviceIdInterfaceProxy(IBinder iBinder) {
                AppMethodBeat.i(34984);
                this.remote = iBinder;
                AppMethodBeat.o(34984);
            }

            @Override // com.baidu.DeviceIdInterface
            public String getDeviceId() throws RemoteException {
                AppMethodBeat.i(34997);
                // Both parcels come from the shared pool and are returned in the finally block,
                // even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects this call, and flags 0 make it a two-way call that blocks
                    // until the reply arrives.
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(34997);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override // com.baidu.DeviceIdInterface
            public boolean isSupported() throws RemoteException {
                AppMethodBeat.i(35020);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects this call; the reply carries an int, and any nonzero value
                    // counts as supported.
                    this.remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readInt() != 0;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(35020);
                }
            }
        }
    }
}
