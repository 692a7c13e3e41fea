package com.evmerel.account.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback through which the account service reports the steps and the end of an authorization
 * started with {@link OauthServiceAIDL#startOauth}. Each call carries a code and a bundle that may
 * be null.
 */
public interface IOauthCallBack extends IInterface {

    public abstract static class Stub extends Binder implements IOauthCallBack {
        public static final String DESCRIPTOR = "com.evmerel.account.aidl.IOauthCallBack";
        public static final int TRANSACTION_onResult = 1;
        public static final int TRANSACTION_onCancel = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IOauthCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin != null && iin instanceof IOauthCallBack) ? (IOauthCallBack) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult:
                case TRANSACTION_onCancel: {
                    data.enforceInterface(DESCRIPTOR);
                    int value = data.readInt();
                    // A leading 0 marks a null bundle, as the proxy writes it.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    if (code == TRANSACTION_onResult) {
                        onResult(value, bundle);
                    } else {
                        onCancel(value, bundle);
                    }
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

        public static class Proxy implements IOauthCallBack {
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
            public void onResult(int resultCode, Bundle bundle) throws RemoteException {
                send(Stub.TRANSACTION_onResult, resultCode, bundle);
            }

            @Override
            public void onCancel(int reason, Bundle bundle) throws RemoteException {
                send(Stub.TRANSACTION_onCancel, reason, bundle);
            }

            private void send(int code, int value, Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(value);
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    mRemote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /** A step or the end of the authorization, told by resultCode. */
    void onResult(int resultCode, Bundle bundle) throws RemoteException;

    /** The user or the service cancelled the authorization. */
    void onCancel(int reason, Bundle bundle) throws RemoteException;
}
