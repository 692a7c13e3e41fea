/*
 * Exposes country and network codes as static volatile fields so every thread sees the latest
 * writes. The constructor only looks up the telephony service when given a non-null context,
 * bracketed by paired AppMethodBeat trace calls.
 */
package com.baidu.input.location;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class GeoInforManager {
    public static volatile String countryCode;
    public static volatile String networkCode;

    public GeoInforManager(Context context) {
        AppMethodBeat.i(79108);
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        }
        AppMethodBeat.o(79108);
    }
}
