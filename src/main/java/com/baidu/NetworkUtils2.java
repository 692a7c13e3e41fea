/*
 * Reports whether the device has a connected active network, returning false for a null context or
 * when no network information can be read.
 */
package com.baidu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NetworkUtils2 {
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo networkInfo = null;
        AppMethodBeat.i(59677);
        if (context == null) {
            AppMethodBeat.o(59677);
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
        // Any exception from the lookup, including one from dereferencing a null manager, is
        // printed and swallowed, which leaves networkInfo null so the result is false.
        try {
            networkInfo = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean z = networkInfo != null && networkInfo.isConnected();
        AppMethodBeat.o(59677);
        return z;
    }
}
