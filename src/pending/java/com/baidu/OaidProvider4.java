/*
 * Returns the device's OAID from OaidClient, or null when the context is null or the client
 * reports no support. The result of the support check is logged on each call that gets past the
 * null check.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OaidProvider4 implements LabelProvider2 {
    @Override // com.baidu.LabelProvider2
    public String getLabel(Context context) {
        AppMethodBeat.i(26934);
        if (context == null) {
            AppMethodBeat.o(26934);
            return null;
        }
        boolean supported = OaidClient.isSupported();
        DeviceIdLogger.log("getOAID", "isSupported", supported);
        if (!supported) {
            AppMethodBeat.o(26934);
            return null;
        }
        String oaid = OaidClient.getOaid(context);
        AppMethodBeat.o(26934);
        return oaid;
    }
}
