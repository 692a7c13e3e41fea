package com.baidu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the app may reach the network now, which the pages that show web content check first
 * (without it they send the user to the system settings).
 */
public final class RootUtil {

    private RootUtil() {
    }

    /** True while a network connection is up; false without one or without a context. */
    @SuppressWarnings("deprecation")
    public static boolean isGranted() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
