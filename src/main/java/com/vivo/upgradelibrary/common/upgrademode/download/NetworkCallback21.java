package com.vivo.upgradelibrary.common.upgrademode.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;

/**
 * Connectivity listener used on Lollipop and above. It is registered with a request that filters
 * no transport, so any available network reaches onAvailable.
 */
@SuppressLint("NewApi")
public final class NetworkCallback21 extends ConnectivityManager.NetworkCallback {
    private static final String TAG_NETWORK_CHANGE = "NetWorkChangeUtils";

    public final NetWorkChangeMonitor owner;

    public NetworkCallback21(NetWorkChangeMonitor owner) {
        this.owner = owner;
    }

    /**
     * unregister
     */
    public final void unregister(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(this);
                // The callback reference is cleared only after a successful unregister. Until
                // then, register on the owner stays blocked.
                owner.networkCallback = null;
            }
        } catch (Exception e) {
            Logger2.log(TAG_NETWORK_CHANGE, "Exception:" + e, e);
        }
    }

    /**
     * Called when the framework connects and has declared a new network ready for use. This
     * callback may be called more than once if the {@link Network} that is satisfying the request
     * changes.
     *
     * <p>This method will be called on non-system threads.
     *
     * @param network The {@link Network} of the satisfying network.
     */
    @Override
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Up: onAvailable");
        Context context = ModuleBridge.instance.getContext();
        if (context == null) {
            return;
        }
        // The ConnectivityManager is fetched lazily and cached on the owner for later callbacks.
        if (owner.connectivityManager == null) {
            try {
                owner.connectivityManager =
                        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            } catch (Exception e) {
                Logger2.log(TAG_NETWORK_CHANGE, "Exception:" + e, e);
            }
        }
        ConnectivityManager cm = owner.connectivityManager;
        if (cm == null) {
            Logger2.log(TAG_NETWORK_CHANGE, "get ConnectivityManager failed!!!");
            return;
        }
        // Capabilities can be null if the network has already gone; nothing is retried then.
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
        if (capabilities == null) {
            Logger2.log(TAG_NETWORK_CHANGE, "get networkCapabilities failed!!!");
            return;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Up: mobile");
            if (owner.task != null) {
                owner.task.onMobileRetry();
            }
        } else {
            Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Up: change");
        }
        // Not exclusive with the cellular check: a network reporting both transports triggers both
        // retries.
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Up: wifi");
            if (owner.task != null) {
                owner.task.onWifiRetry();
            }
        }
    }

    /**
     * Called when the framework has a hard loss of the network or when the graceful failure ends.
     *
     * @param network The {@link Network} lost.
     */
    @Override
    public final void onLost(Network network) {
        // Losing a network starts nothing. Retries are driven only by onAvailable.
        super.onLost(network);
        Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Up: onLost");
    }
}
