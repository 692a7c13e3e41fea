/*
 * Static helpers read the current locale and classify the active network, returning an empty
 * string or h.NONE instead of throwing. getInstance creates one shared instance on its first call
 * and hands it back afterwards. The instance methods return fixed strings, and the constructor
 * does not use its context.
 */
package com.baidu;

import android.content.Context;
import android.net.NetworkInfo;

import com.alipay.sdk.m.x.h;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DeviceInfoHelper {
    public static DeviceInfoHelper instance;

    /**
     * Only the context from the first call reaches the constructor; contexts passed later are
     * ignored.
     */
    public static DeviceInfoHelper getInstance(Context context) {
        AppMethodBeat.i(35957);
        if (instance == null) {
            instance = new DeviceInfoHelper(context);
        }
        DeviceInfoHelper deviceInfoHelper = instance;
        AppMethodBeat.o(35957);
        return deviceInfoHelper;
    }

    public DeviceInfoHelper(Context context) {
    }

    public static String getLocale(Context context) {
        String str;
        AppMethodBeat.i(35979);
        if (context == null) {
            AppMethodBeat.o(35979);
            return "";
        }
        try {
            // Any throwable from the lookup yields an empty string rather than an exception.
            str = context.getResources().getConfiguration().locale.toString();
        } catch (Throwable e) {
            str = "";
        }
        AppMethodBeat.o(35979);
        return str;
    }

    public static h getNetworkType(Context ctx) {
        h networkType;
        AppMethodBeat.i(35970);
        try {
            NetworkInfo info = NetworkInfoUtil.getActiveNetworkInfo(null, ctx);
            // Type 0 is ConnectivityManager.TYPE_MOBILE, whose subtype is passed to h.a; type 1 is
            // TYPE_WIFI; no active network or any other type gives h.NONE.
            if (info != null && info.getType() == 0) {
                networkType = h.a(info.getSubtype());
            } else if (info != null && info.getType() == 1) {
                networkType = h.WIFI;
            } else {
                networkType = h.NONE;
            }
            AppMethodBeat.o(35970);
            return networkType;
        } catch (Exception e) {
            h fallback = h.NONE;
            AppMethodBeat.o(35970);
            return fallback;
        }
    }

    public String getDeviceId() {
        return "000000000000000";
    }

    public String getSubscriberId() {
        return "000000000000000";
    }

    public String getMacAddress() {
        return "00:00:00:00:00:00";
    }
}
