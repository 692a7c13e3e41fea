package com.baidu.input.spdownload.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.DownloadEngine;

/**
 * Hears the network change while downloads wait for Wi-Fi, so that they start again.
 */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        DownloadEngine.getInstance().onNetworkChanged();
    }
}
