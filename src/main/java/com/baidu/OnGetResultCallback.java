/*
 * Defines a two-method Binder callback that lets one process deliver a result string, or a result
 * code, to another, each with an optional Bundle. The receiving side subclasses Stub and
 * implements both methods. Stub.asInterface turns a received IBinder into either that local object
 * or a Proxy2 that parcels each call. Proxy2 writes the interface descriptor, the payload and a
 * presence flag for the Bundle, then transacts with code 1 or 2. Stub.onTransact reads them back
 * in the same order and dispatches, so both ends must keep the descriptor string, codes and field
 * order in step.
 */
package com.baidu;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface OnGetResultCallback extends IInterface {
    void onResult(
                String str,
                Bundle bundle) throws RemoteException;

    void onResultCode(
                    int i,
                    Bundle bundle) throws RemoteException;


    /**
     * Base for the receiving side. The constructor registers this object under the descriptor, so
     * queryLocalInterface on it returns itself and asInterface can skip parceling inside one
     * process.
     */
    abstract class Stub extends Binder implements OnGetResultCallback {
        public Stub() {
            attachInterface(this, "com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
        }

        public static OnGetResultCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface queryLocalInterface = binder.queryLocalInterface("com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
            // A binder from another process has no local interface, so it is wrapped in a proxy
            // that parcels each call.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof OnGetResultCallback)) {
                return new Proxy2(binder);
            }
            return (OnGetResultCallback) queryLocalInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            Bundle bundle = null;
            // Codes 1 and 2 match the codes Proxy2 transacts with. Each case checks the
            // descriptor, then reads fields in the order the proxy wrote them: the int before the
            // Bundle is a presence flag, and a 0 leaves the Bundle null.
            switch (i) {
                case 1:
                    parcel.enforceInterface("com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
                    String readString = parcel.readString();
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    onResult(readString, bundle);
                    parcel2.writeNoException();
                    return true;
                case 2:
                    parcel.enforceInterface("com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
                    int readInt = parcel.readInt();
                    if (parcel.readInt() != 0) {
                        bundle = Bundle.CREATOR.createFromParcel(parcel);
                    }
                    onResultCode(readInt, bundle);
                    parcel2.writeNoException();
                    return true;
                // Answers a descriptor query with the same string used by every other part of this
                // interface.
                case IBinder.INTERFACE_TRANSACTION:
                    parcel2.writeString("com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
                    return true;
                default:
                    // Unknown codes fall through to Binder's default handling.
                    return super.onTransact(i, parcel, parcel2, i2);
            }
        }

        /**
         * Client side of a remote callback; remote is the target binder, and asBinder hands it
         * back rather than this object.
         */
        public static class Proxy2 implements OnGetResultCallback {
            /**
             * When set, receives the call locally if the remote binder reports the transaction
             * code as unhandled.
             */
            public static OnGetResultCallback defaultImpl;
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public void onResult(
                    String str,
                    Bundle bundle) throws RemoteException {
                AppMethodBeat.i(116523);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
                    obtain.writeString(str);
                    // Writes flag 1 followed by the Bundle's contents, or flag 0 alone, so the
                    // stub can rebuild a null Bundle as null.
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // transact returns false when the code was not handled. Only then, and only
                    // with a default implementation set, is the call forwarded to it. Otherwise
                    // any exception the remote side wrote into the reply is rethrown here.
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onResult(str, bundle);
                } finally {
                    // Both parcels are recycled on every path, including when transact or
                    // readException throws.
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(116523);
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onResultCode(
                    int i,
                    Bundle bundle) throws RemoteException {
                AppMethodBeat.i(116535);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.baidu.helios.bridge.multiprocess.OnGetResultRemoteCallback");
                    obtain.writeInt(i);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Same pattern as onResult, but with code 2 and an int payload.
                    if (this.remote.transact(2, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    Stub.getDefaultImpl().onResultCode(i, bundle);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(116535);
                }
            }
        }

        public static OnGetResultCallback getDefaultImpl() {
            return Proxy2.defaultImpl;
        }
    }
}
