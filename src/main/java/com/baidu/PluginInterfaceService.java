/*
 * Defines a Binder IPC contract for managing plugins across processes, with Stub on the serving
 * side and Proxy2 on the calling side. A caller gets a PluginInterfaceService from asInterface.
 * That returns the local object when the binder lives in the same process, and otherwise a Proxy2.
 * Each Proxy2 method writes the interface token and its arguments into a Parcel, sends them with a
 * fixed transaction code from 1 to 18, and reads the reply. Stub.onTransact checks the token,
 * reads the arguments in the same order, calls the implementing method and writes the result. Both
 * sides must agree on every code, argument order and wire type, because nothing in the parcel
 * labels the values.
 */
package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * Implementations extend Stub. No method here carries its own transaction number: the numbering
 * exists only in the switch in onTransact and in the transact calls in Proxy2.
 */
public interface PluginInterfaceService extends IInterface {
    /**
     * Transaction 1. Written as three strings, an int, a string and a byte, in parameter order.
     */
    public abstract void installPlugin(String appId, String url, String md5, int fileSize, String desc, byte priority)
            throws RemoteException;

    /**
     * Transaction 2. appId is sent first, then priority as one byte.
     */
    public abstract void launchPlugin(String appId, byte priority) throws RemoteException;

    /**
     * Transaction 3. It takes no arguments and the reply carries one string.
     */
    public abstract String getPluginName() throws RemoteException;

    /**
     * Transaction 4. It takes no arguments and the reply carries one string.
     */
    public abstract String getUserInfo() throws RemoteException;

    /**
     * Transaction 5. Only appId is sent and nothing comes back but the exception header.
     */
    public abstract void removePlugin(String appId) throws RemoteException;

    /**
     * Transaction 6. The boolean result travels as an int.
     */
    public abstract boolean isInstalled(String appId) throws RemoteException;

    /**
     * Transaction 7. It has no arguments and no result.
     */
    public abstract void reset() throws RemoteException;

    /**
     * Transaction 8. The reply carries one string.
     */
    public abstract String getPluginState() throws RemoteException;

    /**
     * Transaction 9. The flag is sent as an int, 1 or 0.
     */
    public abstract void setDebugMode(boolean isDebug) throws RemoteException;

    /**
     * Transaction 10. The flag is sent as an int, 1 or 0.
     */
    public abstract void setEnabled(boolean isEnabled) throws RemoteException;

    /**
     * Transaction 11. The boolean result travels as an int.
     */
    public abstract boolean isReady() throws RemoteException;

    /**
     * Transaction 12. The boolean result travels as an int.
     */
    public abstract boolean isLogin() throws RemoteException;

    /**
     * Transaction 13. The callback crosses as a binder object, not as data.
     */
    public abstract void registerCallback(PluginCallback callback) throws RemoteException;

    /**
     * Transaction 14. The reply carries one string.
     */
    public abstract String getPluginList() throws RemoteException;

    /**
     * Transaction 15. The reply carries one string.
     */
    public abstract String getPluginDir() throws RemoteException;

    /**
     * Transaction 16. The reply carries one string.
     */
    public abstract String getVersion() throws RemoteException;

    /**
     * Transaction 17. The reply carries one string.
     */
    public abstract String getPluginInfo() throws RemoteException;

    /**
     * Transaction 18. appId goes in and the boolean comes back as an int.
     */
    public abstract boolean isPluginLoaded(String appId) throws RemoteException;

    /**
     * Serving side: a subclass supplies the eighteen plugin methods, and this class turns incoming
     * transactions into calls on them.
     */
    public static abstract class Stub extends Binder implements PluginInterfaceService {

        public Stub() {
            // Registering this object under the descriptor lets queryLocalInterface on this binder
            // return it, which is how asInterface skips the proxy within one process. The string
            // must match the token used everywhere else in this file.
            this.attachInterface(this, "com.baidu.plugin.IPluginInterfaceService");
        }

        /**
         * Null in gives null out. Inside the owning process the Stub itself comes back, so calls
         * run directly on the caller's thread with no parceling. Otherwise a new Proxy2 is built
         * on every call.
         */
        public static PluginInterfaceService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.baidu.plugin.IPluginInterfaceService");
                return ((iin != null && iin instanceof PluginInterfaceService) ? (PluginInterfaceService) iin : new Proxy2(obj));
            }
        }

        @Override
        public IBinder asBinder() {
            // The Stub is itself the Binder, so it returns itself.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Every user transaction code must carry the interface token
            if (code >= 1 && code <= 16777215) {
                // enforceInterface reads the token Proxy2 wrote first and throws if it differs. It
                // also moves the read position past the token, so the reads below start at the
                // first argument.
                data.enforceInterface("com.baidu.plugin.IPluginInterfaceService");
            }
            // INTERFACE_TRANSACTION: reply with the descriptor
            if (code == 1598968902) {
                // This code lies outside the checked range above, so no token is read before
                // answering.
                reply.writeString("com.baidu.plugin.IPluginInterfaceService");
                return true;
            }

            // Each case must read arguments in exactly the order and types its Proxy2 method wrote
            // them. A mismatch is not detected; the parcel is simply misread.
            switch (code) {
                case 1:
                    // Java evaluates arguments left to right, so these reads consume the parcel in
                    // written order: appId, url, md5, fileSize, desc, priority.
                    this.installPlugin(data.readString(), data.readString(), data.readString(), data.readInt(), data.readString(), data.readByte());
                    // The no-exception header goes first because Proxy2 calls readException before
                    // it reads any result.
                    reply.writeNoException();
                    return true;
                case 2:
                    this.launchPlugin(data.readString(), data.readByte());
                    reply.writeNoException();
                    return true;
                case 3:
                    String _result = this.getPluginName();
                    reply.writeNoException();
                    // The result follows the header, and a null String is carried as null.
                    reply.writeString(_result);
                    return true;
                case 4:
                    String _result2 = this.getUserInfo();
                    reply.writeNoException();
                    reply.writeString(_result2);
                    return true;
                case 5:
                    this.removePlugin(data.readString());
                    reply.writeNoException();
                    return true;
                case 6:
                    boolean _result3 = this.isInstalled(data.readString());
                    reply.writeNoException();
                    // Booleans travel as int 1 or 0, and the proxy treats any nonzero value as
                    // true.
                    reply.writeInt(_result3 ? 1 : 0);
                    return true;
                case 7:
                    this.reset();
                    reply.writeNoException();
                    return true;
                case 8:
                    String _result4 = this.getPluginState();
                    reply.writeNoException();
                    reply.writeString(_result4);
                    return true;
                case 9:
                    // Any nonzero int counts as true, matching the 1 or 0 that Proxy2 writes.
                    this.setDebugMode(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case 10:
                    this.setEnabled(0 != data.readInt());
                    reply.writeNoException();
                    return true;
                case 11:
                    boolean _result5 = this.isReady();
                    reply.writeNoException();
                    reply.writeInt(_result5 ? 1 : 0);
                    return true;
                case 12:
                    boolean _result6 = this.isLogin();
                    reply.writeNoException();
                    reply.writeInt(_result6 ? 1 : 0);
                    return true;
                case 13:
                    // Turns the binder that Proxy2 wrote back into a PluginCallback before handing
                    // it to the implementation.
                    this.registerCallback(PluginCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                case 14:
                    String _result7 = this.getPluginList();
                    reply.writeNoException();
                    reply.writeString(_result7);
                    return true;
                case 15:
                    String _result8 = this.getPluginDir();
                    reply.writeNoException();
                    reply.writeString(_result8);
                    return true;
                case 16:
                    String _result9 = this.getVersion();
                    reply.writeNoException();
                    reply.writeString(_result9);
                    return true;
                case 17:
                    String _result10 = this.getPluginInfo();
                    reply.writeNoException();
                    reply.writeString(_result10);
                    return true;
                case 18:
                    boolean _result11 = this.isPluginLoaded(data.readString());
                    reply.writeNoException();
                    reply.writeInt(_result11 ? 1 : 0);
                    return true;
                default:
                    // Codes not handled above go to Binder's default handling, which answers the
                    // framework's own codes and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Caller side: each method marshals its arguments, calls transact with flags 0 so the call
         * blocks until the reply arrives, and then unmarshals the result.
         */
        public static class Proxy2 implements PluginInterfaceService {
            /**
             * The binder that every call is sent through, set by the constructor.
             */
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder rather than the proxy, so passing this object through
                // a parcel sends the original remote binder.
                return this.remote;
            }

            @Override
            public void installPlugin(String appId, String url, String md5, int fileSize, String desc, byte priority) throws RemoteException {
                // This AppMethodBeat.i call pairs with the AppMethodBeat.o call under the same
                // number in the finally block, so the pair closes on every exit path. launchPlugin
                // and removePlugin have no such pair.
                AppMethodBeat.i(64757);
                // Both parcels come from the Parcel pool and must each be recycled exactly once.
                // The finally block does this even when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    // The token goes first because Stub.onTransact checks it before reading any
                    // argument.
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    _data.writeString(appId);
                    _data.writeString(url);
                    _data.writeString(md5);
                    // fileSize is the only int in this call, and the Stub reads it with readInt at
                    // the same position.
                    _data.writeInt(fileSize);
                    _data.writeString(desc);
                    _data.writeByte(priority);
                    // Code 1 must match case 1 in Stub.onTransact.
                    this.remote.transact(1, _data, _reply, 0);
                    // readException rethrows an exception the remote side recorded in the reply;
                    // otherwise it just consumes the success header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64757);
                }
            }

            @Override
            public void launchPlugin(String appId, byte priority) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    _data.writeString(appId);
                    _data.writeByte(priority);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public String getPluginName() throws RemoteException {
                AppMethodBeat.i(64771);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException has consumed the header; reading
                    // it first would take the header as string data.
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64771);
                }

                // Reached only when the try block completed, so _result is always assigned here.
                return _result;
            }

            @Override
            public String getUserInfo() throws RemoteException {
                AppMethodBeat.i(64777);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64777);
                }

                return _result;
            }

            @Override
            public void removePlugin(String appId) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    _data.writeString(appId);
                    // removePlugin returns nothing, so only the exception header is read back.
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isInstalled(String appId) throws RemoteException {
                AppMethodBeat.i(64797);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    _data.writeString(appId);
                    this.remote.transact(6, _data, _reply, 0);
                    _reply.readException();
                    // Any nonzero int counts as true, matching the 1 or 0 the Stub writes.
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64797);
                }

                return _result;
            }

            @Override
            public void reset() throws RemoteException {
                AppMethodBeat.i(64811);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    // Even with no arguments or result, the token is still written and
                    // readException still runs, so a remote failure reaches the caller.
                    this.remote.transact(7, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64811);
                }
            }

            @Override
            public String getPluginState() throws RemoteException {
                AppMethodBeat.i(64824);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(8, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64824);
                }

                return _result;
            }

            @Override
            public void setDebugMode(boolean isDebug) throws RemoteException {
                AppMethodBeat.i(64835);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    // Written as an int because case 9 in the Stub reads an int.
                    _data.writeInt(isDebug ? 1 : 0);
                    this.remote.transact(9, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64835);
                }
            }

            @Override
            public void setEnabled(boolean isEnabled) throws RemoteException {
                AppMethodBeat.i(64844);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    _data.writeInt(isEnabled ? 1 : 0);
                    this.remote.transact(10, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64844);
                }
            }

            @Override
            public boolean isReady() throws RemoteException {
                AppMethodBeat.i(64858);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(11, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64858);
                }

                return _result;
            }

            @Override
            public boolean isLogin() throws RemoteException {
                AppMethodBeat.i(64866);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(12, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64866);
                }

                return _result;
            }

            @Override
            public void registerCallback(PluginCallback callback) throws RemoteException {
                AppMethodBeat.i(64874);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    // writeStrongInterface writes the callback's binder, or a null binder when
                    // callback is null.
                    _data.writeStrongInterface(callback);
                    this.remote.transact(13, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64874);
                }
            }

            @Override
            public String getPluginList() throws RemoteException {
                AppMethodBeat.i(64881);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(14, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64881);
                }

                return _result;
            }

            @Override
            public String getPluginDir() throws RemoteException {
                AppMethodBeat.i(64889);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(15, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64889);
                }

                return _result;
            }

            @Override
            public String getVersion() throws RemoteException {
                AppMethodBeat.i(64898);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(16, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64898);
                }

                return _result;
            }

            @Override
            public String getPluginInfo() throws RemoteException {
                AppMethodBeat.i(64913);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                String _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    this.remote.transact(17, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64913);
                }

                return _result;
            }

            @Override
            public boolean isPluginLoaded(String appId) throws RemoteException {
                AppMethodBeat.i(64922);
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                boolean _result;
                try {
                    _data.writeInterfaceToken("com.baidu.plugin.IPluginInterfaceService");
                    _data.writeString(appId);
                    // Code 18 is the highest code this interface uses.
                    this.remote.transact(18, _data, _reply, 0);
                    _reply.readException();
                    _result = 0 != _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                    AppMethodBeat.o(64922);
                }

                return _result;
            }
        }
    }
}
