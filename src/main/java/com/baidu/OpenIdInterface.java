/*
 * Binder client for a remote service identified by the descriptor "com.heytap.openid.IOpenID".
 * Stub.asInterface turns an IBinder into an OpenIdInterface. Proxy2 sends getIdentifier as
 * transaction 1, with three strings, and reads back one string. Remote failures are raised as
 * RemoteException, which is thrown without being declared.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public interface OpenIdInterface extends IInterface {

    abstract class Stub extends Binder implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // A binder in the same process can return a local implementation directly. If it
            // returns none, or an object that is not an OpenIdInterface, calls go through a
            // Proxy2.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            return (queryLocalInterface == null || !(queryLocalInterface instanceof OpenIdInterface)) ? new Proxy2(iBinder) : (OpenIdInterface) queryLocalInterface;
        }

        public static class Proxy2 implements OpenIdInterface {
            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                AppMethodBeat.i(24426);
                this.remote = iBinder;
                AppMethodBeat.o(24426);
            }

            public String getIdentifier(String str, String str2, String str3) {
                try {
                    AppMethodBeat.i(24435);
                    Parcel obtain = Parcel.obtain();
                    Parcel obtain2 = Parcel.obtain();
                    try {
                        obtain.writeInterfaceToken("com.heytap.openid.IOpenID");
                        obtain.writeString(str);
                        obtain.writeString(str2);
                        obtain.writeString(str3);
                        this.remote.transact(1, obtain, obtain2, 0);
                        // Rethrows any exception the remote side wrote into the reply, before the
                        // result string is read.
                        obtain2.readException();
                        return obtain2.readString();
                    } finally {
                        obtain2.recycle();
                        obtain.recycle();
                        AppMethodBeat.o(24435);
                    }
                } catch (RemoteException e) {
                    // The throw keeps the catch block terminal. sneakyThrow itself throws the
                    // original RemoteException, so this statement's own throw is never reached.
                    throw sneakyThrow(e);
                }
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            // Rethrows a checked exception without declaring it.
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the checked exception propagates
                // unchanged without a throws clause.
                throw (T) thrown;
            }
        }
    }
}
