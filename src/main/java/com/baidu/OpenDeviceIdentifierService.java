/*
 * Binder interface for an open device identifier service with a single call, getOaid.
 * Stub.asInterface returns the in-process implementation when the binder has one registered under
 * the descriptor, and otherwise wraps the binder in a Proxy. The Proxy marshals transaction code 1
 * with the interface token and reads back a string.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface OpenDeviceIdentifierService extends IInterface {

    abstract class Stub extends Binder implements OpenDeviceIdentifierService {
        /**
         * A null binder yields null, not a Proxy.
         */
        public static OpenDeviceIdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenDeviceIdentifierService)) ? new Proxy(iBinder) : (OpenDeviceIdentifierService) queryLocalInterface;
        }

        public static class Proxy implements OpenDeviceIdentifierService {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                AppMethodBeat.i(15052);
                this.remote = iBinder;
                AppMethodBeat.o(15052);
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the descriptor token, sends transaction 1 synchronously with flags 0,
             * rethrows any exception the remote side wrote, then reads the identifier string. Both
             * parcels are recycled in finally even when transact or readException throws.
             */
            public String getOaid() throws RemoteException {
                AppMethodBeat.i(15065);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                    this.remote.transact(1, obtain, obtain2, 0);
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(15065);
                }
            }
        }
    }
}
