/*
 * Reads a flag and a string value from the IdentifierClient that IdentifierClient.obtain returns
 * for the given context, one lookup per call.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigUtils {
    public static boolean isFlagEnabled(Context context) {
        AppMethodBeat.i(34697);
        boolean b = IdentifierClient.obtain(context).isEnabled();
        AppMethodBeat.o(34697);
        return b;
    }

    public static String getStringConfig(Context context) {
        AppMethodBeat.i(34700);
        String a = IdentifierClient.obtain(context).getValue();
        AppMethodBeat.o(34700);
        return a;
    }
}
