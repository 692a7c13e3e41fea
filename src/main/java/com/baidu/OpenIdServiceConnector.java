/*
 * Binds to an open device identifier service in another package and reads an identifier string
 * from it over the bound binder. bindOpenIdService must run first: its connection callbacks set
 * openIdService when the system connects and clear it on disconnect. Until a connection arrives,
 * getOpenId returns null. Binding uses the context given to the constructor.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OpenIdServiceConnector {
    public Context context = null;
    /**
     * Written only by the connection callbacks. It is null before the first connect and after any
     * disconnect.
     */
    public OpenDeviceIdentifierService openIdService;
    public ServiceConnection serviceConnection;
    public OpenIdCallback callback;

    public OpenIdServiceConnector(Context context){
        AppMethodBeat.i(19552);
        this.context = context;
        AppMethodBeat.o(19552);
    }

    public String getOpenId() {
        AppMethodBeat.i(19565);
        // Copied to a local so the null check and the remote call use the same reference even if a
        // disconnect clears the field in between.
        OpenDeviceIdentifierService service = openIdService;
        if (service == null) {
            AppMethodBeat.o(19565);
            return null;
        }
        OpenDeviceIdentifierService.Stub.Proxy proxy = (OpenDeviceIdentifierService.Stub.Proxy) service;
        try {
            String openId = proxy.getOaid();
            AppMethodBeat.o(19565);
            return openId;
        } catch (Throwable e) {
        }
        // A failing remote call is swallowed and reported as null, the same result as having no
        // bound service.
        AppMethodBeat.o(19565);
        return null;
    }

    /**
     * Binds the open device identifier service of the Huawei ID package.
     */
    public void bindOpenIdService(){
        AppMethodBeat.i(19558);
        serviceConnection = new ServiceConnection() {
            {
                AppMethodBeat.i(17643);
                AppMethodBeat.o(17643);
            }

            @Override
            public synchronized void onServiceConnected(ComponentName name, IBinder service) {
                 AppMethodBeat.i(17647);
                 // asInterface wraps the raw binder. getOpenId later casts this result to
                 // Stub.Proxy.
                 openIdService = OpenDeviceIdentifierService.Stub.asInterface(service);
                 OpenIdCallback currentCallback = callback;
                 AppMethodBeat.o(17647);
            }
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Clearing the field makes later getOpenId calls return null until the service
                // connects again.
                openIdService = null;
                OpenIdCallback currentCallback = callback;
            }
        };
        // The action together with setPackage restricts the bind to that one package's service.
        Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
        intent.setPackage("com.huawei.hwid");
        // BIND_AUTO_CREATE has the system create the service if it is not running. Results arrive
        // later through the callbacks, not from this call.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        AppMethodBeat.o(19558);
    }
}
