/*
 * Checks whether a download may proceed given the current network and registers a
 * connectivity-change receiver. checkNetworkPolicy and checkNetworkAvailable share two cached
 * values that are filled on first use and then reused: the ACCESS_NETWORK_STATE permission result
 * and the ConnectivityManager. checkNetworkPolicy rejects wifi-only downloads on a mobile network,
 * and checkNetworkAvailable rejects calls when no network is up. Both report failure by throwing
 * an IOException subtype. registerReceiver and unregisterReceiver are meant to be called in pairs,
 * because the receiver field exists only so the later unregister can find it.
 */
package com.baidu.input.spdownload.net;

import android.Manifest;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.baidu.NetworkUtil;
import com.baidu.PermissionUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.spdownload.exception.NetworkPolicyException;
import com.baidu.input.spdownload.store.DownloadInfo;

import java.io.IOException;
import java.net.UnknownHostException;

public class NetworkHelper {

    public ConnectivityManager connectivityManager = null;

    public Context context;

    public NetworkReceiver receiver;

    /**
     * Boxed so that null means the permission has not been checked yet. The first call to either
     * check method stores the result, and it is never re-read after that.
     */
    public Boolean hasNetworkPermission = null;

    public NetworkHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns normally when the download does not need wifi, or when wifi is needed and the
     * network is not mobile. Throws a plain IOException when the permission is missing, and
     * NetworkPolicyException when wifi is needed but the device is on mobile data.
     */
    public void checkNetworkPolicy(DownloadInfo downloadInfo) throws IOException {
        AppMethodBeat.i(79447);
        if (hasNetworkPermission == null) {
            hasNetworkPermission = PermissionUtils2.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        }
        // The permission is cached before this early return, so even downloads that do not need
        // wifi fill the shared flag.
        if (!downloadInfo.isWifiRequired()) {
            AppMethodBeat.o(79447);
            return;
        }
        if (!hasNetworkPermission.booleanValue()) {
            IOException iOException = new IOException("required for access network state but don't have the permission of Manifest.permission.ACCESS_NETWORK_STATE, please declare this permission first on your AndroidManifest, so we can handle the case of downloading required wifi state.");
            AppMethodBeat.o(79447);
            throw iOException;
        } else {
            if (connectivityManager == null) {
                connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            if (NetworkUtil.isMobileNetwork(connectivityManager)) {
                NetworkPolicyException networkPolicyException = new NetworkPolicyException();
                AppMethodBeat.o(79447);
                throw networkPolicyException;
            } else {
                AppMethodBeat.o(79447);
            }
        }
    }

    /**
     * Creates a new receiver on each call and keeps only the latest in the field, which is what
     * unregisterReceiver removes.
     */
    public void registerReceiver() {
        AppMethodBeat.i(79426);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        receiver = new NetworkReceiver();
        context.registerReceiver(receiver, filter);
        AppMethodBeat.o(79426);
    }

    public void unregisterReceiver() {
        AppMethodBeat.i(79432);
        // Clearing the field makes later calls do nothing until registerReceiver runs again.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
        AppMethodBeat.o(79432);
    }

    public void checkNetworkAvailable() throws UnknownHostException {
        AppMethodBeat.i(79455);
        if (hasNetworkPermission == null) {
            hasNetworkPermission = PermissionUtils2.hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE);
        }
        // Unlike the policy check, a missing permission is not an error here: network state cannot
        // be read, so the call returns as if the network were available.
        if (!hasNetworkPermission.booleanValue()) {
            AppMethodBeat.o(79455);
            return;
        }
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        if (NetworkUtil.isNetworkAvailable(connectivityManager)) {
            AppMethodBeat.o(79455);
        } else {
            UnknownHostException unknownHostException = new UnknownHostException("network is not available!");
            AppMethodBeat.o(79455);
            throw unknownHostException;
        }
    }
}
