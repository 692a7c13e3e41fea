/*
 * Registers for connectivity changes on behalf of one DownloadTask so that network recovery can
 * restart its download. Below Lollipop it uses a CONNECTIVITY_ACTION receiver; otherwise it uses a
 * NetworkCallback21 on a default NetworkRequest. Those listeners call back into the task's
 * onMobileRetry and onWifiRetry. DownloadTask.unregisterNetworkListener clears the listener
 * fields, and register runs again only after that.
 */
package com.vivo.upgradelibrary.common.upgrademode.download;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.utils.DeviceUtils;

public final class NetWorkChangeMonitor {
    private static final String TAG_NETWORK_CHANGE = "NetWorkChangeUtils";

    public final DownloadTask task;
    /**
     * Filled lazily by NetworkCallback21.onAvailable and reused for later capability lookups.
     */
    public ConnectivityManager connectivityManager;
    /**
     * 网络监听
     */
    public NetWorkChangeReceiver receiver;
    public NetworkCallback21 networkCallback;

    public NetWorkChangeMonitor(DownloadTask task){
        this.task = task;
    }

    public final void register(Context context) {
        // Registration is skipped while either listener field is set, so repeated register calls
        // do not stack listeners.
        if (context == null || receiver != null || networkCallback != null
                || task == null) {
            return;
        }
        if (DeviceUtils.isBelowLollipop()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            if (receiver == null) {
                receiver = new NetWorkChangeReceiver(this);
            }
            // CONNECTIVITY_ACTION is a sticky broadcast, so the receiver may be called soon after
            // registering with the current state.
            context.registerReceiver(receiver, filter);
            Logger2.log(TAG_NETWORK_CHANGE, "register mNet21Below");
        } else {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // No transports or capabilities are added, so the request uses the builder's defaults
            // rather than a wifi-only or cellular-only filter.
            NetworkRequest request =
                    builder
                            .build();
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                        Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    if (networkCallback == null) {
                        networkCallback = new NetworkCallback21(this);
                    }
                    cm.registerNetworkCallback(request, networkCallback);
                    Logger2.log(TAG_NETWORK_CHANGE, "register mNet21Up");
                }
            } catch (Exception e) {
                // If registration throws after the callback was created, the field stays set, so
                // later register calls return early.
                Logger2.log(TAG_NETWORK_CHANGE, "Exception:" + e, e);
            }
        }
    }
}
