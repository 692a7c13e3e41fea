/*
 * Exposes two calls of a connection service over Binder. The first registers an IAccountCallBack
 * together with a tag and a client app id. The second delivers an Intent. Proxy writes each call's
 * arguments into a Parcel and sends transaction 1 or 2. Stub.onTransact reads them back in the
 * same order and calls the implementation. The callback crosses as a binder, so the receiving side
 * rebuilds it with IAccountCallBack.Stub.asInterface and later reaches the caller through
 * IAccountCallBack's own transactions.
 */
package com.evmerel.account.aidl;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface ConnectServiceAIDL extends IInterface {

    public abstract static class Stub extends Binder implements ConnectServiceAIDL {
        public static final String DESCRIPTOR = "com.evmerel.account.aidl.ConnectServiceAIDL";
        public static final int TRANSACTION_registerCallBack = 1;
        public static final int TRANSACTION_updateIntent = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static ConnectServiceAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // Callers in the same process get the Stub itself. Any other binder is wrapped in a
            // Proxy.
            return (iin != null && iin instanceof ConnectServiceAIDL) ? (ConnectServiceAIDL) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_registerCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads tag before clientAppId, the same order Proxy.registerCallBack writes
                    // them. Since both are strings, reordering only one side would swap the values
                    // without any error.
                    String tag = data.readString();
                    String clientAppId = data.readString();
                    // A null callback arrives as a null binder, and asInterface turns that into
                    // null.
                    IAccountCallBack callback = IAccountCallBack.Stub.asInterface(data.readStrongBinder());
                    registerCallBack(tag, clientAppId, callback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_updateIntent: {
                    data.enforceInterface(DESCRIPTOR);
                    Intent intent = null;
                    // The Proxy writes 1 before a flattened Intent and 0 for null, so a 0 passes
                    // null to updateIntent.
                    if (0 != data.readInt()) {
                        intent = Intent.CREATOR.createFromParcel(data);
                    }
                    updateIntent(intent);
                    reply.writeNoException();
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements ConnectServiceAIDL {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallBack(String callBackTag, String clientAppId, IAccountCallBack callback)
                    throws RemoteException {
                AppMethodBeat.i(6097);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(callBackTag);
                    data.writeString(clientAppId);
                    // The callback goes as a binder so the service can call back into its owner.
                    // Its asBinder gives a local Stub's own binder or a Proxy's remote one. A null
                    // callback writes a null binder.
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

                    mRemote.transact(Stub.TRANSACTION_registerCallBack, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(6097);
                }
            }

            @Override
            public void updateIntent(Intent intent) throws RemoteException {
                AppMethodBeat.i(6108);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // This flag-then-contents layout mirrors the check in the updateIntent case of
                    // onTransact.
                    if (null != intent) {
                        data.writeInt(1);
                        intent.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // A synchronous call: the thread waits until the remote updateIntent returns.
                    // readException rethrows any failure it recorded.
                    mRemote.transact(Stub.TRANSACTION_updateIntent, data, reply, 0);
                    reply.readException();
                } finally {
                    // Both parcels go back to the pool even on a RemoteException, and
                    // AppMethodBeat.o still runs to match the i call.
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(6108);
                }
            }
        }
    }

    /**
     * <p>注冊回执监听器</p>
     *
     * @throws RemoteException
     */
    void registerCallBack(String callBackTag, String clientAppId, IAccountCallBack callback) throws RemoteException;

    /**
     * <p>更新 Intent</p>
     *
     * @throws RemoteException
     */
    void updateIntent(Intent intent) throws RemoteException;

}
