/*
 * Handles connectivity broadcasts on devices below Lollipop for the owning monitor's download
 * task. On each broadcast it reads the current mobile and wifi states again. A connected mobile
 * network leads to onMobileRetry, then a connected wifi network leads to onWifiRetry, so one
 * broadcast can trigger both. Any exception while reading the states or calling the task is only
 * logged.
 */
package com.vivo.upgradelibrary.common.upgrademode.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.upgradelibrary.common.log.Logger2;

public final class NetWorkChangeReceiver extends BroadcastReceiver {
    private static final String TAG_NETWORK_CHANGE = "NetWorkChangeUtils";

    public final NetWorkChangeMonitor owner;

    public NetWorkChangeReceiver(NetWorkChangeMonitor owner) {
        this.owner = owner;
    }

    /**
     * This method is called when the BroadcastReceiver is receiving an Intent
     * broadcast.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger2.log(TAG_NETWORK_CHANGE, "net workchange");
        // Other actions are ignored, so only connectivity changes reach the retry logic.
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        try {
            //获取联网状态的NetworkInfo对象
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getNetworkInfo can return null for a type the device lacks; that type is then
            // treated as not connected.
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A missing NetworkInfo gives a null state, and the constant-first comparisons below
            // treat null as not connected.
            NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
            NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
            //如果状态为连接
            if (NetworkInfo.State.CONNECTED == mobile) {
                Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Below: mobile");
                // Example: three broadcasts while mobile stays connected raise the task's mobile
                // retry count three times, even if the change was on another network.
                if (owner.task != null) {
                    owner.task.onMobileRetry();
                }
            } else {
                Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Below: change");
            }
            // Checked separately from the mobile state rather than as an else branch, so both
            // callbacks can run for one broadcast.
            if (NetworkInfo.State.CONNECTED == wifi) {
                Logger2.log(TAG_NETWORK_CHANGE, "NetWorkChange21Below: wifi");
                if (owner.task != null) {
                    owner.task.onWifiRetry();
                }
            }
        } catch (Exception e) {
            Logger2.log(TAG_NETWORK_CHANGE, "Exception:" + e, e);
        }
    }
}
