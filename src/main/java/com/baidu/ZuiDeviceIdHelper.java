/*
 * Fetches a device id from a separate service through a bound connection and reflection, reporting
 * the outcome to a DeviceIdCallback. If the context is null or the service's binder stub class
 * cannot be loaded, onFailure is reported at once with distinct codes. Otherwise the service is
 * bound; on connection, the stub's asInterface and its a method produce the id for onResult, and
 * the connection is then unbound.
 */
package com.baidu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ZuiDeviceIdHelper {

    public static void requestDeviceId(final Context context, final DeviceIdCallback callback) {
        AppMethodBeat.i(36476);
        if (context == null) {
            callback.onFailure(2000001 ,false, false);
            AppMethodBeat.o(36476);
            return;
        }
        // A one-element array lets the class found inside the try block be read by the anonymous
        // connection below, which can only capture effectively final locals.
        Class<?>[] classes = new Class<?>[1];
        String binderStubName = "com.zui.deviceidservice.IDeviceidInterface$Stub";
        try {
            classes[0] = Class.forName(binderStubName);
        } catch (Throwable ignored) {}
        if (classes[0] == null) {
            callback.onFailure(2000002, false, false);
            AppMethodBeat.o(36476);
            return;
        }
        try {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    AppMethodBeat.i(35644);
                    try {
                        Object iInterface = classes[0].getMethod("asInterface", IBinder.class).invoke(null, service);
                        // Errors from reflection or the remote call go to onError, and the service
                        // is unbound either way.
                        String deviceId = (String) classes[0].getMethod("a").invoke(iInterface);
                        callback.onResult(true, deviceId, true, false);
                    } catch (Throwable error) {
                        callback.onError(error);
                    }
                    context.unbindService(this);
                    AppMethodBeat.o(35644);
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // this method is intentionally left blank
                }
            };
            Intent intent = new Intent();
            intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
            // The bind result is not checked; the connection is unbound once the service connects.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable error) {
            callback.onError(error);
        }
        AppMethodBeat.o(36476);
    }
}
