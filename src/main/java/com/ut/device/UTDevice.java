/*
 * Offers device identifier lookups. getUtdid and getUtdidForUpdate pass the Context to the
 * same-named methods of com.ta.utdid2.device.UTDevice and return the result unchanged. The
 * deprecated aid methods do nothing: getAid returns an empty string.
 */
package com.ut.device;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class UTDevice {
    @Deprecated
    public static String getAid(String appKey, String securityBusiness, Context context) {
        return "";
    }

    @Deprecated
    public static void getAidAsync(String appKey, String securityBusiness, Context context, AidCallback callback) {
    }

    public static String getUtdid(Context context) {
        // The i and o calls share the number 6 and wrap only the delegate call, so if that call
        // throws, o is skipped.
        AppMethodBeat.i(6);
        String utdid = com.ta.utdid2.device.UTDevice.getUtdid(context);
        AppMethodBeat.o(6);
        return utdid;
    }

    @Deprecated
    public static String getUtdidForUpdate(Context context) {
        AppMethodBeat.i(10);
        String utdidForUpdate = com.ta.utdid2.device.UTDevice.getUtdidForUpdate(context);
        AppMethodBeat.o(10);
        return utdidForUpdate;
    }
}
