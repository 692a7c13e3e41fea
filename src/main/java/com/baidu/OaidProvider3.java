/*
 * Returns a label for a context: null for a null context or when ConfigUtils.isFlagEnabled is
 * false, otherwise ConfigUtils.getStringConfig's value, logging the flag check first.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class OaidProvider3 implements LabelProvider2 {
    @Override
    public String getLabel(Context context) {
        AppMethodBeat.i(26922);
        if (context == null) {
            AppMethodBeat.o(26922);
            return null;
        }
        boolean isFlagEnabled = ConfigUtils.isFlagEnabled(context);
        DebugLogger.log("getOAID", "isSupported", isFlagEnabled);
        if (!isFlagEnabled) {
            AppMethodBeat.o(26922);
            return null;
        }
        String stringConfig = ConfigUtils.getStringConfig(context);
        AppMethodBeat.o(26922);
        return stringConfig;
    }
}
