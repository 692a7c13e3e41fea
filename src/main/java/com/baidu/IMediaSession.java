/*
 * Binder interface for a media session with two calls: sending a media-button KeyEvent and
 * registering a controller callback. Stub.asInterface returns the local object when the binder
 * belongs to this process and otherwise wraps it in Proxy2. Proxy2 marshals each call into a
 * Parcel, sends it with a transaction code and reads the reply. The descriptor string written
 * first in each request has to match the one the receiving side checks.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface IMediaSession extends IInterface {

    boolean sendMediaButton(KeyEvent event) throws RemoteException;

    void registerCallback(MediaControllerCallback cb) throws RemoteException;

    abstract class Stub extends Binder implements IMediaSession {

        /**
         * A null binder gives null. queryLocalInterface finds a local object only when one was
         * registered in this process under the same descriptor; any other result, including an
         * object that is not an IMediaSession, falls back to a proxy.
         */
        public static IMediaSession asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
            if (iInterface == null || !(iInterface instanceof IMediaSession)) {
                return new Proxy2(binder);
            }
            return (IMediaSession) iInterface;
        }

        public static class Proxy2 implements IMediaSession {
            /**
             * The binder that every call is transacted on; asBinder also returns it.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean sendMediaButton(KeyEvent event) throws RemoteException {
                // obtain carries the request and obtain2 the reply; the finally block recycles
                // both even when transact or readException throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    boolean z = true;
                    // A leading 1 or 0 tells the receiver whether a KeyEvent follows, so a null
                    // event is sent as a lone 0.
                    if (event != null) {
                        obtain.writeInt(1);
                        event.writeToParcel(obtain, 0);
                    } else {
                        obtain.writeInt(0);
                    }
                    // Code 2 must match the code the remote stub dispatches for sendMediaButton;
                    // flags 0 makes the call synchronous, so the reply is filled before transact
                    // returns.
                    remote.transact(2, obtain, obtain2, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    obtain2.readException();
                    // Any nonzero reply reads as true; only 0 gives false.
                    if (obtain2.readInt() == 0) {
                        z = false;
                    }
                    return z;
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public void registerCallback(MediaControllerCallback cb) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    // A null callback is sent as a null binder; otherwise its binder is passed so
                    // the remote side can call back into it.
                    obtain.writeStrongBinder(cb != null ? cb.asBinder() : null);
                    // Code 3 selects registerCallback; the reply is read only for a possible
                    // exception.
                    remote.transact(3, obtain, obtain2, 0);
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
