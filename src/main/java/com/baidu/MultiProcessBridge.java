/*
 * Defines a Binder interface for calling into another process with string-keyed Bundle requests,
 * together with its stub and proxy. A client wraps an IBinder with asInterface and gets the local
 * object when it lives in the same process, or a proxy otherwise. The proxy marshals each call
 * into a Parcel with a transaction code from 1 to 4 behind the interface descriptor. The stub's
 * onTransact reads the fields back in the same order and dispatches to the abstract methods. When
 * transact returns false and a static defaultImpl is set, the proxy forwards the call to that
 * defaultImpl.
 */
package com.baidu;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface MultiProcessBridge extends IInterface {
    Bundle callRemote(String str, Bundle bundle) throws RemoteException;

    void disconnect() throws RemoteException;

    boolean isSupported(String str) throws RemoteException;

    void sendWithCallback(String str, Bundle bundle, OnGetResultCallback onGetResultCallback) throws RemoteException;

    /**
     * Extended by the serving side, which implements the four methods; the constructor registers
     * this object under the descriptor, so queryLocalInterface on the same binder returns it.
     */
    public static abstract class MultiProcessBridgeStub extends Binder implements MultiProcessBridge {

        public MultiProcessBridgeStub() {
            attachInterface(this, "com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
        }

        /**
         * A null binder gives null. The instanceof check rejects a local interface of another type
         * that is registered under the same descriptor.
         */
        public static MultiProcessBridge asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
            if (queryLocalInterface != null && (queryLocalInterface instanceof MultiProcessBridge)) {
                return (MultiProcessBridge) queryLocalInterface;
            }
            return new MultiProcessBridgeProxy(iBinder);
        }

        /**
         * Returns the fallback the proxies use, which stays null unless
         * MultiProcessBridgeProxy.defaultImpl is assigned.
         */
        public static MultiProcessBridge getDefaultImpl() {
            return MultiProcessBridgeProxy.defaultImpl;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Every branch first checks the caller's interface token, then reads the arguments in
         * exactly the order the proxy wrote them, so changing either side alone puts the Parcel
         * out of step. writeNoException goes before any result so that the proxy's readException
         * succeeds.
         */
        @Override
        public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            if (i == 1) {
                parcel.enforceInterface("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                disconnect();
                parcel2.writeNoException();
                return true;
            } else if (i == 2) {
                parcel.enforceInterface("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                // A leading int flags whether a Bundle follows: nonzero means present and 0 means
                // null. The reply uses the same flag, e.g. a null result is written as a single 0.
                Bundle callRemote = callRemote(parcel.readString(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null);
                parcel2.writeNoException();
                if (callRemote != null) {
                    parcel2.writeInt(1);
                    callRemote.writeToParcel(parcel2, 1);
                } else {
                    parcel2.writeInt(0);
                }
                return true;
            } else if (i == 3) {
                parcel.enforceInterface("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                // The callback arrives as a binder and is wrapped again through
                // OnGetResultCallback.Stub.asInterface before it is handed to sendWithCallback.
                sendWithCallback(parcel.readString(), parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null, OnGetResultCallback.Stub.asInterface(parcel.readStrongBinder()));
                parcel2.writeNoException();
                return true;
            } else if (i == 4) {
                parcel.enforceInterface("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                boolean isSupported = isSupported(parcel.readString());
                parcel2.writeNoException();
                // The boolean travels as an int, 1 for true and 0 for false, which the proxy reads
                // back as nonzero meaning true.
                parcel2.writeInt(isSupported ? 1 : 0);
                return true;
            } else if (i != 1598968902) {
                return super.onTransact(i, parcel, parcel2, i2);
            } else {
                parcel2.writeString("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                return true;
            }
        }

        /**
         * Client side that is used when the binder belongs to another process; remote is the
         * binder every call is sent through.
         */
        public static class MultiProcessBridgeProxy implements MultiProcessBridge {
            /**
             * Fallback implementation shared by all proxies and read through
             * MultiProcessBridgeStub.getDefaultImpl.
             */
            public static MultiProcessBridge defaultImpl;
            public IBinder remote;

            public MultiProcessBridgeProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void disconnect() throws RemoteException {
                AppMethodBeat.i(116672);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                    // Forwarding to the default happens only when transact returns false and a
                    // default exists. Otherwise readException rethrows any exception that the stub
                    // reported.
                    if (this.remote.transact(1, obtain, obtain2, 0) || MultiProcessBridgeStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    MultiProcessBridgeStub.getDefaultImpl().disconnect();
                } finally {
                    // Both parcels are recycled on every path, including the fallback and
                    // exception paths, so neither may be used after the method returns.
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(116672);
                }
            }

            @Override
            public Bundle callRemote(String str, Bundle bundle) throws RemoteException {
                AppMethodBeat.i(116689);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                    obtain.writeString(str);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    if (this.remote.transact(2, obtain, obtain2, 0) || MultiProcessBridgeStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        // Mirrors the stub's reply: an int flag first, then the Bundle only when
                        // the flag is nonzero.
                        return obtain2.readInt() != 0 ? Bundle.CREATOR.createFromParcel(obtain2) : null;
                    }
                    return MultiProcessBridgeStub.getDefaultImpl().callRemote(str, bundle);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(116689);
                }
            }

            @Override
            public void sendWithCallback(String str, Bundle bundle, OnGetResultCallback onGetResultCallback) throws RemoteException {
                AppMethodBeat.i(116709);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                    obtain.writeString(str);
                    if (bundle != null) {
                        obtain.writeInt(1);
                        bundle.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // A null callback is sent as a null binder rather than skipped, which keeps
                    // the stub's read order intact.
                    obtain.writeStrongBinder(onGetResultCallback != null ? onGetResultCallback.asBinder() : null);
                    if (this.remote.transact(3, obtain, obtain2, 0) || MultiProcessBridgeStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        return;
                    }
                    MultiProcessBridgeStub.getDefaultImpl().sendWithCallback(str, bundle, onGetResultCallback);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(116709);
                }
            }

            @Override
            public boolean isSupported(String str) throws RemoteException {
                AppMethodBeat.i(116727);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                boolean z = false;
                try {
                    obtain.writeInterfaceToken("com.baidu.helios.bridge.multiprocess.IMultiProcessBridge");
                    obtain.writeString(str);
                    if (this.remote.transact(4, obtain, obtain2, 0) || MultiProcessBridgeStub.getDefaultImpl() == null) {
                        obtain2.readException();
                        if (obtain2.readInt() != 0) {
                            z = true;
                        }
                        return z;
                    }
                    return MultiProcessBridgeStub.getDefaultImpl().isSupported(str);
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(116727);
                }
            }
        }
    }
}
