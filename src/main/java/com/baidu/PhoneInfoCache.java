/*
 * Declares two volatile static string fields for phone identifiers; the constructor, given a
 * non-null context, fetches the telephony service into a local variable.
 */
package com.baidu;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PhoneInfoCache {
    public static volatile String cachedDeviceId;
    public static volatile String cachedSubscriberId;

    public PhoneInfoCache(Context context) {
        AppMethodBeat.i(46484);
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
        }
        AppMethodBeat.o(46484);
    }
}
