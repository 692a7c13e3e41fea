/*
 * Provides the cross-process command channel. A client registers a CommandCallBack under a string
 * tag, sends commands with an optional Bundle argument, and unregisters by tag. Proxy turns each
 * call into a Parcel sent with transaction codes 1 to 3. Stub.onTransact decodes the same fields
 * in the same order before calling the implementation. The callback travels as a binder object, so
 * the service side rebuilds it with CommandCallBack.Stub.asInterface and can call onResult back
 * into the client's process. doCommand returns nothing, so its reply carries only the exception
 * status.
 */
package com.evmerel.account.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface CommandServiceAIDL extends IInterface {

    public abstract static class Stub extends Binder implements CommandServiceAIDL {
        public static final String DESCRIPTOR = "com.evmerel.account.aidl.CommandServiceAIDL";
        /**
         * Proxy.transact and onTransact match calls by these numbers, so both ends must agree on
         * them. A code neither side knows falls through to super.onTransact.
         */
        public static final int TRANSACTION_registerCommandCallBack = 1;
        public static final int TRANSACTION_unRegisterCommandCallBack = 2;
        public static final int TRANSACTION_doCommand = 3;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static CommandServiceAIDL asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }

            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // Callers in the same process get the Stub directly. Callers in another process get a
            // Proxy around obj.
            return (iin != null && iin instanceof CommandServiceAIDL) ? (CommandServiceAIDL) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case TRANSACTION_registerCommandCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    String tag = data.readString();
                    // Wraps the binder the Proxy wrote. A null callback is written as a null
                    // binder and comes back as a null observer, because asInterface returns null
                    // for null.
                    CommandCallBack observer = CommandCallBack.Stub.asInterface(data.readStrongBinder());
                    registerCommandCallBack(tag, observer);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unRegisterCommandCallBack: {
                    data.enforceInterface(DESCRIPTOR);
                    String tag = data.readString();
                    // Only the tag crosses the boundary, so the implementation has to find the
                    // registered callback using the tag it was given at registration.
                    unRegisterCommandCallBack(tag);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_doCommand: {
                    data.enforceInterface(DESCRIPTOR);
                    String cmd = data.readString();
                    Bundle msg = null;
                    // A 0 flag means the caller passed no Bundle, so doCommand receives msg as
                    // null.
                    if (0 != data.readInt()) {
                        msg = Bundle.CREATOR.createFromParcel(data);
                    }

                    doCommand(cmd, msg);
                    reply.writeNoException();
                    return true;
                }
                // Answers the framework's descriptor query with DESCRIPTOR. Every other code not
                // listed above goes to super.onTransact.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }

            return super.onTransact(code, data, reply, flags);
        }

        public static class Proxy implements CommandServiceAIDL {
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
            public void registerCommandCallBack(String callBackTag, CommandCallBack callback) throws RemoteException {
                AppMethodBeat.i(5739);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(callBackTag);
                    // Sends the callback's binder: a local Stub's own binder, or a Proxy's remote
                    // binder. This lets the service reach the callback's owner. A null callback
                    // writes a null binder.
                    data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

                    // Blocks until the remote registerCommandCallBack returns. readException then
                    // rethrows any exception written into reply.
                    mRemote.transact(Stub.TRANSACTION_registerCommandCallBack, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5739);
                }
            }

            @Override
            public void unRegisterCommandCallBack(String callBackTag) throws RemoteException {
                AppMethodBeat.i(5746);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(callBackTag);

                    mRemote.transact(Stub.TRANSACTION_unRegisterCommandCallBack, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5746);
                }
            }

            @Override
            public void doCommand(String cmd, Bundle msg) throws RemoteException {
                AppMethodBeat.i(5754);
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(cmd);
                    // Writes 1 followed by the Bundle, or only 0. This is the layout the doCommand
                    // case in onTransact checks before creating the Bundle.
                    if (null != msg) {
                        data.writeInt(1);
                        msg.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    mRemote.transact(Stub.TRANSACTION_doCommand, data, reply, 0);
                    reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool and still reaches
                    // AppMethodBeat.o when transact throws.
                    reply.recycle();
                    data.recycle();
                    AppMethodBeat.o(5754);
                }
            }
        }
    }

    /**
     * <p>注冊命令回执监听器</p>
     *
     * @throws RemoteException
     */
    void registerCommandCallBack(String callBackTag, CommandCallBack callback) throws RemoteException;

    /**
     * <p>反注冊命令回执监听器</p>
     *
     * @throws RemoteException
     */
    void unRegisterCommandCallBack(String callBackTag) throws RemoteException;

    /**
     * <p>执行一条命令</p>
     *
     * @param cmd 命令编号
     * @param arg 命令运行需要的参数
     */
    void doCommand(String cmd, Bundle arg) throws RemoteException;

}
