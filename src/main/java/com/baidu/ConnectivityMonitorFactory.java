/*
 * Chooses which connectivity monitor to hand back for a listener: an active monitor when the
 * network-state permission is held, otherwise a no-op one.
 */
package com.baidu;

import com.bumptech.glide.manager.ConnectivityMonitor;

import android.content.Context;
import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConnectivityMonitorFactory implements PanelFactory {
    @Override
    public ConnectivityMonitor createProvider(Context context, ConnectivityMonitor.ConnectivityListener listener) {
        AppMethodBeat.i(3912);
        boolean isConnectedPermissionGranted;
        // Only a check result of 0 counts as granted; any other value leads to the no-op monitor.
        if (ResourceCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            isConnectedPermissionGranted = true;
        } else {
            isConnectedPermissionGranted = false;
        }
        // Level 3 is the debug level, so the message is only built and logged when debug logging
        // is enabled for this tag.
        if (Log.isLoggable("ConnectivityMonitor", 3)) {
            String str = "ConnectivityMonitor";
            String str2 = isConnectedPermissionGranted ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor";
            Log.d(str, str2);
        }
        ConnectivityMonitor result;
        if (isConnectedPermissionGranted) {
            result = new ActiveConnectivityMonitor(context, listener);
        } else {
            result = new NoOpConnectivityMonitor();
        }
        AppMethodBeat.o(3912);
        return result;
    }
}
