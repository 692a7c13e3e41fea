/*
 * Sends a result notification, a command string plus an optional Bundle, across a Binder boundary.
 * Callers get an instance through Stub.asInterface. Inside the same process they get the
 * registered Stub object itself. Otherwise they get a Proxy that writes the arguments into a
 * Parcel and sends transaction code 1. On the receiving side, Stub.onTransact reads the fields
 * back in the same order and calls the implementation's onResult. CommandServiceAIDL receives
 * objects of this type as the observer in registerCommandCallBack.
 */
package com.evmerel.account.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface CommandCallBack extends IInterface {

    public abstract static class Stub extends Binder implements CommandCallBack {
        public static final String DESCRIPTOR = "com.evmerel.account.aidl.CommandCallBack";
        public static final int TRANSACTION_onResult = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface find this object, so callers in
            // the same process skip marshalling entirely.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static CommandCallBack asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // A local object is returned as is, so its onResult runs directly on the caller's
            // thread. Any other binder is wrapped in a new Proxy.
            return (iin != null && iin instanceof CommandCallBack) ? (CommandCallBack) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_onResult: {
                    // Throws SecurityException when the token written by the Proxy's
                    // writeInterfaceToken does not match DESCRIPTOR, which rejects parcels built
                    // for another interface.
                    data.enforceInterface(DESCRIPTOR);
                    String cmd = data.readString();
                    Bundle result = null;
                    // The Proxy writes 1 before a Bundle and 0 for null, so a 0 here delivers
                    // result as null to onResult.
                    if (0 != data.readInt()) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    }

                    onResult(cmd, result);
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

        public static class Proxy implements CommandCallBack {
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
            public void onResult(String cmd, Bundle result) throws RemoteException {
                AppMethodBeat.i(5973);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cmd);
                    if (null != result) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 make this a two-way call, so the thread blocks until the remote
                    // onTransact returns. readException then rethrows any exception the remote
                    // side recorded in reply.
                    mRemote.transact(Stub.TRANSACTION_onResult, data, reply, 0);
                    reply.readException();
                } finally {
                    // Releasing both parcels in finally returns them to the pool even when
                    // transact or readException throws. The AppMethodBeat.o call sits here for the
                    // same reason, so it pairs with the i call at entry on every path.
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5973);
                }
            }
        }
    }

    /**
     * <p>触发命令的运行结果</p>
     *
     * @param cmd    命令编号
     * @param result 命令运行的结果
     */
    void onResult(String cmd, Bundle result) throws RemoteException;
}
