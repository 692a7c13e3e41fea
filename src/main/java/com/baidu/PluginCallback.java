package com.baidu;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback that the plugin service holds for its client. It travels as a binder; in the client's
 * own process asInterface hands back the local object.
 */
public interface PluginCallback extends IInterface {

    public abstract static class Stub extends Binder implements PluginCallback {
        public static final String DESCRIPTOR = "com.baidu.plugin.IPluginCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static PluginCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            return (iin instanceof PluginCallback) ? (PluginCallback) iin : new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements PluginCallback {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
