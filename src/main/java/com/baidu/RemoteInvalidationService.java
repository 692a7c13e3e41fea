/*
 * Defines a Binder interface for registering and unregistering invalidation callbacks and
 * broadcasting invalidated table names, with the usual stub and proxy pair. The nested stub
 * receives calls in onTransact and dispatches them to its own abstract methods; the proxy packs
 * arguments into a Parcel and sends them with transact under codes 1, 2 and 3. Both sides must
 * write and read arguments in the same order and use the same descriptor string, or
 * enforceInterface rejects the call. asInterface picks either the local stub or a proxy for a
 * given binder.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

public interface RemoteInvalidationService extends IInterface {
    int registerObserver(IMultiInstanceInvalidationCallback p, String str) throws RemoteException;

    void notifyTablesInvalidated(int p, String[] str) throws RemoteException;

    void unregisterObserver(IMultiInstanceInvalidationCallback p, int id) throws RemoteException;

    public abstract class RemoteInvalidationStub extends Binder implements RemoteInvalidationService {
        public RemoteInvalidationStub() {
            // Registering itself under the descriptor lets queryLocalInterface return this object
            // to callers in the same process, so asInterface skips the proxy.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        /**
         * Returns null for a null binder; otherwise returns the local object if it implements this
         * interface, else a new proxy wrapping the binder.
         */
        public static RemoteInvalidationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            if (localInterface == null || !(localInterface instanceof RemoteInvalidationService)) {
                return new RemoteInvalidationProxy(obj);
            }
            return (RemoteInvalidationService) localInterface;
        }

        public IBinder asBinder() {
            return this;
        }

        public static class RemoteInvalidationProxy implements RemoteInvalidationService {
            public IBinder remote;
            /**
             * Fallback used by each proxy method when transact returns false; read through
             * getDefaultImpl.
             */
            public static RemoteInvalidationService sDefaultImpl;

            public RemoteInvalidationProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int registerObserver(IMultiInstanceInvalidationCallback callback, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeString(name);
                    // If transact returns false and a default implementation is set, the whole
                    // call is delegated to it; otherwise readException rethrows any exception sent
                    // by the remote side before the int result is read.
                    if (!this.remote.transact(1, data, reply, 0) && RemoteInvalidationStub.getDefaultImpl() != null) {
                        return RemoteInvalidationStub.getDefaultImpl().registerObserver(callback, name);
                    }
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled on every exit, including the delegated return and
                    // thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void unregisterObserver(IMultiInstanceInvalidationCallback callback, int id) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    // A null callback is sent as a null binder, which the stub turns back into a
                    // null callback through asInterface.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    data.writeInt(id);
                    if (!this.remote.transact(2, data, reply, 0) && RemoteInvalidationStub.getDefaultImpl() != null) {
                        RemoteInvalidationStub.getDefaultImpl().unregisterObserver(callback, id);
                        return;
                    }
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void notifyTablesInvalidated(int serviceId, String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(serviceId);
                    // The stub reads these back with readInt and then createStringArray, in this
                    // order.
                    data.writeStringArray(tables);
                    // One-way call: no reply parcel
                    if (!this.remote.transact(3, data, null, 1) && RemoteInvalidationStub.getDefaultImpl() != null) {
                        RemoteInvalidationStub.getDefaultImpl().notifyTablesInvalidated(serviceId, tables);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            // Each code re-checks the descriptor written by the proxy before reading the arguments
            // in the order the proxy wrote them.
            if (code == 1) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                int _result = this.registerObserver(
                        IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                // writeNoException must come before the result, so that the proxy's readException
                // finds a clean header.
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            } else if (code == 2) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                this.unregisterObserver(
                        IMultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                return true;
            } else if (code == 3) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                // No reply is written for code 3, matching the proxy's call with no reply parcel.
                this.notifyTablesInvalidated(data.readInt(), data.createStringArray());
                return true;
            } else if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else {
                // Unknown codes fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            }
        }

        public static RemoteInvalidationService getDefaultImpl() {
            return RemoteInvalidationProxy.sDefaultImpl;
        }
    }
}
