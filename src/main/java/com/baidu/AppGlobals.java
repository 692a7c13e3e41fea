/*
 * Holds process-wide static state: a CuidProvider delegate, an enabled flag and a Context, each
 * with plain setters and getters. getDelegate installs an EmptyConfigProvider when no delegate is
 * set, so it never returns null. After setDelegate(null), the next getDelegate call installs a new
 * empty provider.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppGlobals {
    public static CuidProvider delegate;
    /**
     * Stays false until setEnabled is called.
     */
    public static boolean enabled;
    public static Context context;

    public static void setDelegate(CuidProvider cuidProvider) {
        delegate = cuidProvider;
    }

    public static CuidProvider getDelegate() {
        AppMethodBeat.i(4372);
        if (delegate == null) {
            delegate = new EmptyConfigProvider();
        }
        CuidProvider cuidProvider = delegate;
        AppMethodBeat.o(4372);
        return cuidProvider;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setContext(Context context2) {
        context = context2;
    }

    public static Context getContext() {
        return context;
    }

    public static void setEnabled(boolean enabled2) {
        enabled = enabled2;
    }

    /** The application context: same as {@link #getContext()}. */
    public static Context getAppContext() {
        return getContext();
    }
}
