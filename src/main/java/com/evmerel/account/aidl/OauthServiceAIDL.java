/*
 * Lets a caller start an OAuth flow in another process and remove stored data by a single string.
 * startOauth sends an optional Bundle of parameters plus an IOauthCallBack binder under
 * transaction code 1. remove sends one string under code 2. Stub.onTransact decodes each call in
 * the order Proxy wrote it and calls the implementation. The callback arrives wrapped by
 * IOauthCallBack.Stub.asInterface, which gives the service an object it can call.
 */
package com.evmerel.account.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface OauthServiceAIDL extends IInterface {

    public abstract static class Stub extends Binder implements OauthServiceAIDL {
        public static final String DESCRIPTOR = "com.evmerel.account.aidl.OauthServiceAIDL";
        public static final int TRANSACTION_startOauth = 1;
        public static final int TRANSACTION_remove = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static OauthServiceAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // Callers in the same process get the Stub directly. Callers in another process get a
            // Proxy.
            return (iin != null && iin instanceof OauthServiceAIDL) ? (OauthServiceAIDL) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_startOauth: {
                    data.enforceInterface(DESCRIPTOR);
                    Bundle oauthParam = null;
                    // The Proxy writes 1 before the Bundle and 0 for null, so a 0 passes
                    // oauthParam as null.
                    if (0 != data.readInt()) {
                        oauthParam = Bundle.CREATOR.createFromParcel(data);
                    }

                    // The binder follows the Bundle in the parcel, so it must be read after the
                    // Bundle. A null callback comes back as null.
                    IOauthCallBack calback = IOauthCallBack.Stub.asInterface(data.readStrongBinder());
                    startOauth(oauthParam, calback);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_remove: {
                    data.enforceInterface(DESCRIPTOR);
                    // The Proxy's parameter is named tag, but it is this same single string, read
                    // here as openId.
                    String openId = data.readString();
                    remove(openId);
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

        public static class Proxy implements OauthServiceAIDL {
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
            public void startOauth(Bundle oauthParam, IOauthCallBack calback) throws RemoteException {
                AppMethodBeat.i(1026);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes 1 followed by the Bundle, or only 0, matching the flag check in
                    // onTransact.
                    if (null != oauthParam) {
                        data.writeInt(1);
                        oauthParam.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // The callback must be written after the Bundle to match the read order in
                    // onTransact. A null callback writes a null binder.
                    data.writeStrongBinder((calback != null) ? calback.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_startOauth, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(1026);
                }
            }

            @Override
            public void remove(String tag) throws RemoteException {
                AppMethodBeat.i(1039);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(tag);
                    // Blocks until the remote remove returns. readException rethrows any exception
                    // the service recorded.
                    mRemote.transact(Stub.TRANSACTION_remove, data, reply, 0);
                    reply.readException();
                } finally {
                    // The finally block frees both parcels and closes the AppMethodBeat bracket
                    // even when the call throws.
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(1039);
                }
            }
        }
    }

    /**
     * <p>启动 OAuth 认证</p>
     *
     * @throws RemoteException
     */
    void startOauth(Bundle oauthParam, IOauthCallBack calback) throws RemoteException;

    /**
     * <p>移除 OAuth 相关数据</p>
     *
     * @throws RemoteException
     */
    void remove(String tag) throws RemoteException;
}
