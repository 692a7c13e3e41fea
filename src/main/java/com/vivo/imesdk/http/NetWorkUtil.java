/*
 * Reads the active network from ConnectivityManager and reports its type code, whether it is
 * Wi-Fi, and a descriptive name. getConnectionTypeName uses the info from getConnectionInfo and
 * also calls getNetworkType, so the two read the active network separately.
 */
package com.vivo.imesdk.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.imesdk.util.LogUtil;

public final class NetWorkUtil {
    private static final String TAG = "NetWorkUtil";

    private NetWorkUtil() {
    }

    /**
     * Returns the ConnectivityManager type of the active network only when it is connected,
     * otherwise -1. The switch leaves the value unchanged and only logs types outside the listed
     * cases.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        int networkType = -1;
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info != null && info.isConnected()) {
                networkType = info.getType();
                switch (networkType) {
                    case ConnectivityManager.TYPE_WIMAX:
                    case ConnectivityManager.TYPE_BLUETOOTH:
                    case ConnectivityManager.TYPE_ETHERNET:
                        break;
                    case ConnectivityManager.TYPE_MOBILE:
                        break;
                    case ConnectivityManager.TYPE_WIFI:
                        break;
                    default:
                        LogUtil.d(TAG, "net: TYPE_UNKNOWN");
                        break;
                }
            }
        }
        return networkType;
    }

    public static boolean isWifi(Context context) {
        // False when no network is connected, since -1 never equals TYPE_WIFI.
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static String getConnectionTypeName(Context context) {
        if (context == null) {
            return null;
        }
        NetworkInfo info = getConnectionInfo(context);
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            int type = getNetworkType(context);

            if (type == ConnectivityManager.TYPE_WIFI) {
                return info.getTypeName();
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                // Joins the extra info and the subtype name with an underscore, so extra info
                // internet and subtype LTE give internet_LTE; a null extra info shows as null_LTE.
                return info.getExtraInfo() + "_" + info.getSubtypeName();
            } else {
                // Connected networks of other types, such as Ethernet, get no name.
                return null;
            }
        }

        return null;
    }

    private static NetworkInfo getConnectionInfo(Context context) {
        NetworkInfo info = null;

        // Any exception from the lookup is logged and turned into null, so callers only need to
        // handle a missing network.
        try {
            ConnectivityManager connectivityManager = null;

            if (context != null) {
                connectivityManager =
                        (ConnectivityManager) context
                                .getSystemService(Context.CONNECTIVITY_SERVICE);
            }

            if (connectivityManager != null) {
                info = connectivityManager.getActiveNetworkInfo();
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getConnectionInfo error. ", e);
        }

        return info;
    }
}
