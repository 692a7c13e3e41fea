/*
 * Looks up the setAllowedOverMetered method of DownloadManager.Request by reflection once, when
 * the class loads, and keeps it in a shared field that both methods read. Callers can test whether
 * the lookup found it, then invoke it on a request through CompatUtils.
 */
package com.android.inputmethod.compat;

import android.app.DownloadManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public final class DownloadManagerCompatUtils {
    public static final Method METHOD_setAllowedOverMetered;

    static {
        AppMethodBeat.i(105880);
        METHOD_setAllowedOverMetered = CompatUtils.getMethod(
                DownloadManager.Request.class, "setAllowedOverMetered", boolean.class);
        AppMethodBeat.o(105880);
    }

    public static final boolean hasSetAllowedOverMetered() {
        // A null field, meaning the lookup found no method, makes this report false.
        return (METHOD_setAllowedOverMetered != null);
    }

    public static DownloadManager.Request setAllowedOverMetered(
            DownloadManager.Request receiver, boolean allow) {
        AppMethodBeat.i(105875);
        DownloadManager.Request request = (DownloadManager.Request) CompatUtils.invoke(
                receiver, receiver, METHOD_setAllowedOverMetered, allow);
        AppMethodBeat.o(105875);
        return request;
    }
}
