/*
 * Delivers three kinds of account notification across a Binder boundary. The first is account info
 * with a success flag. The other two are a verify result and an accounts-change result, each
 * carrying an int code, a description and a token. ConnectServiceAIDL.registerCallBack receives
 * objects of this type, so across processes the service side holds a Proxy. Each Proxy call
 * marshals its arguments under codes 1 to 3. The client's Stub.onTransact reads them back in the
 * same order and calls its implementation. Every Proxy call blocks until that implementation
 * returns.
 */
package com.evmerel.account.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface IAccountCallBack extends IInterface {

    public abstract static class Stub extends Binder implements IAccountCallBack {
        public static final String DESCRIPTOR = "com.evmerel.account.aidl.IAccountCallBack";
        public static final int TRANSACTION_onAccountInfoResult = 1;
        public static final int TRANSACTION_onAccountVerifyResult = 2;
        public static final int TRANSACTION_onAccountsChange = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static IAccountCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // Callers in the same process get the Stub itself. Any other binder is wrapped in a
            // Proxy.
            return (iin != null && iin instanceof IAccountCallBack) ? (IAccountCallBack) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_onAccountInfoResult: {
                    // Rejects parcels whose interface token differs from DESCRIPTOR before any
                    // field is read.
                    data.enforceInterface(DESCRIPTOR);
                    String openId = data.readString();
                    String userName = data.readString();
                    String token = data.readString();
                    // Booleans travel as ints. The Proxy writes 1 or 0, and any nonzero value
                    // reads as true here.
                    boolean result = data.readInt() != 0;
                    onAccountInfoResult(openId, userName, token, result);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAccountVerifyResult: {
                    data.enforceInterface(DESCRIPTOR);
                    // The verify and change cases decode the same int, string, string layout. Only
                    // the transaction code tells the two notifications apart.
                    int resultCode = data.readInt();
                    String resultDescribe = data.readString();
                    String token = data.readString();
                    onAccountVerifyResult(resultCode, resultDescribe, token);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onAccountsChange: {
                    data.enforceInterface(DESCRIPTOR);
                    int resultCode = data.readInt();
                    String resultDescribe = data.readString();
                    String token = data.readString();
                    onAccountsChange(resultCode, resultDescribe, token);
                    reply.writeNoException();
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            // Unknown codes go to the Binder default handler instead of being treated as account
            // events.
            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements IAccountCallBack {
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
            public void onAccountInfoResult(String openId, String userName, String token, boolean result) throws RemoteException {
                AppMethodBeat.i(5677);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(openId);
                    data.writeString(userName);
                    data.writeString(token);
                    // Writes the flag as 1 for true and 0 for false. For example, result false is
                    // sent as 0, and onTransact reads it back as 0 != 0, which is false.
                    data.writeInt(((result) ? 1 : 0));

                    // Flags 0 make the caller wait for the client's handler. readException then
                    // rethrows anything that handler reported through reply.
                    mRemote.transact(Stub.TRANSACTION_onAccountInfoResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5677);
                }
            }

            @Override
            public void onAccountVerifyResult(int resultCode, String description, String token) throws RemoteException {
                AppMethodBeat.i(5686);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes resultCode first, then description and token, the order onTransact
                    // reads them. Changing it on one side only would mix up the two strings.
                    data.writeInt(resultCode);
                    data.writeString(description);
                    data.writeString(token);

                    mRemote.transact(Stub.TRANSACTION_onAccountVerifyResult, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5686);
                }
            }

            @Override
            public void onAccountsChange(int resultCode, String description, String token) throws RemoteException {
                AppMethodBeat.i(5693);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(resultCode);
                    data.writeString(description);
                    data.writeString(token);

                    // Blocks like the other calls, so a slow onAccountsChange handler holds the
                    // sending thread until it returns.
                    mRemote.transact(Stub.TRANSACTION_onAccountsChange, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally frees both parcels on every path, including a thrown
                    // RemoteException, before AppMethodBeat.o ends the bracket.
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5693);
                }
            }
        }
    }

    /**
     * <p>账号信息的结果</p>
     */
    void onAccountInfoResult(String openId, String userName, String token, boolean result) throws RemoteException;

    /**
     * <p>账号校验的结果</p>
     */
    void onAccountVerifyResult(int resultCode, String description, String token) throws RemoteException;

    /**
     * <p>账号改变的结果</p>
     */
    void onAccountsChange(int resultCode, String description, String token) throws RemoteException;
}
