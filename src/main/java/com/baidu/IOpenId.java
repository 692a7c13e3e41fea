/*
 * Binder interface for requesting an id string from another process. asInterface returns the local
 * implementation when the binder's descriptor resolves to an IOpenId in this process, returns null
 * for a null binder, and otherwise wraps the binder in Proxy. Proxy's getOpenId marshals three
 * strings into a transaction and reads back one string. A static default implementation can answer
 * when the remote side does not handle the call.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface IOpenId extends IInterface {

    public static abstract class Stub extends Binder implements IOpenId {

        public static class Proxy implements IOpenId {
            public static IOpenId sDefaultImpl;
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                AppMethodBeat.i(13152);
                this.remote = iBinder;
                AppMethodBeat.o(13152);
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Writes the interface token and then the three strings in order, sends transaction
             * code 1, and reads either a propagated exception or the result string. If transact
             * returns false and a default implementation is set, the call goes to it, which must
             * be a Proxy for the cast to succeed. Both parcels are recycled in finally on every
             * path.
             */
            public String getOpenId(String str, String str2, String str3) throws RemoteException {
                AppMethodBeat.i(13168);
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                    obtain.writeString(str);
                    obtain.writeString(str2);
                    obtain.writeString(str3);
                    if (this.remote.transact(1, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
                        obtain2.readException();
                        str = obtain2.readString();
                        return str;
                    }
                    str = ((Proxy) Stub.getDefaultImpl()).getOpenId(str, str2, str3);
                    return str;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                    AppMethodBeat.o(13168);
                }
            }
        }

        public static IOpenId asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenId)) {
                return new Proxy(iBinder);
            }
            return (IOpenId) queryLocalInterface;
        }

        public static IOpenId getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }
    }
}
