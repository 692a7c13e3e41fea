/*
 * Reads the active network from the system connectivity service. From it, the class reports the
 * connection type, whether the network is Wi-Fi, whether it is available, and a readable name for
 * the connection. getConnectionTypeName checks the active network's state and then calls
 * getNetWorkType to choose between a Wi-Fi name and a name built from the mobile network's extra
 * info and subtype.
 */
package com.vivo.vcodecommon.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.vivo.vcodecommon.RuleUtil;
import com.vivo.vcodecommon.logcat.LogUtil;

public final class NetworkUtils {

    private static final String TAG = RuleUtil.genTag(NetworkUtils.class);
    /**
     * Returned by getNetWorkType when the connectivity service is missing or no network is
     * connected.
     */
    public static final int TYPE_UNAVAILABLE = -1;

    private NetworkUtils() {
    }

    /**
     * Returns the type of the active connected network, or TYPE_UNAVAILABLE if none.
     */
    public static int getNetWorkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return TYPE_UNAVAILABLE;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Requires a connected network, not just an available one, so a network that is still
        // connecting counts as unavailable.
        if (networkInfo == null || !networkInfo.isConnected()) {
            return TYPE_UNAVAILABLE;
        }
        int mNetWorkType = networkInfo.getType();
        // Types not listed here are only logged; the raw type is still returned, so callers can
        // receive values other than the five listed.
        switch (mNetWorkType) {
            case ConnectivityManager.TYPE_MOBILE:
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_BLUETOOTH:
            case ConnectivityManager.TYPE_ETHERNET:
                break;
            default:
                LogUtil.d(TAG, "net: TYPE_UNKNOWN");
                break;
        }

        return mNetWorkType;
    }

    public static boolean isWifi(Context context) {
        return getNetWorkType(context) == ConnectivityManager.TYPE_WIFI;
    }


    /**
     * Returns null for a null context, no active network, a state other than CONNECTED, or a type
     * other than Wi-Fi or mobile.
     */
    public static String getConnectionTypeName(Context context) {
        String name = null;
        if (context != null) {
            NetworkInfo ni = getActiveNetworkInfo(context);
            if (ni != null) {
                if (ni.getState() == NetworkInfo.State.CONNECTED) {
                    // The active network is queried a second time here, so the two lookups can
                    // disagree if the network changes between them.
                    int networkType = getNetWorkType(context);
                    if (networkType == ConnectivityManager.TYPE_WIFI) {
                        name = ni.getTypeName();
                    } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                        // Joins extra info and subtype name with an underscore; a null extra info
                        // becomes the text "null".
                        name = ni.getExtraInfo() + "_" + ni.getSubtypeName();
                    }
                }
            }
        }
        return name;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Checks availability only, which is looser than the connected check in getNetWorkType.
     */
    public static boolean isAvailable(Context context) {
        NetworkInfo ni = getActiveNetworkInfo(context);
        return ni != null && ni.isAvailable();
    }
}
