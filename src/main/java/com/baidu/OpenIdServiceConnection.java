package com.baidu;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection to the open-id service that an {@link OpenIdClient} binds: once connected, the
 * client reads identifiers through the service's proxy; after a disconnect it has none again.
 */
public class OpenIdServiceConnection implements ServiceConnection {
    public final OpenIdClient client;

    public OpenIdServiceConnection(OpenIdClient client) {
        this.client = client;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        client.idProvider = IOpenId.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.idProvider = null;
    }
}
