/*
 * Creates a Context from the given one through createConfigurationContext with a newly constructed
 * Configuration, and returns null instead when the given context is null.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ContextUtils2 {
    public static final Context createDefaultConfigContext(Context context) {
        Context ctx;
        AppMethodBeat.i(152061);
        if (context != null) {
            ctx = context.createConfigurationContext(new Configuration());
        } else {
            ctx = null;
        }
        AppMethodBeat.o(152061);
        return ctx;
    }
}
