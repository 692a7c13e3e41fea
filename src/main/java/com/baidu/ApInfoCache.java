/*
 * Holds one lazily created shared instance. Its constructor reads a cached string and a timestamp
 * from AppPrefs.defaultLog, and getApInfo returns an empty string for any context and refresh
 * flag.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ApInfoCache {
    public static volatile ApInfoCache INSTANCE;

    public static ApInfoCache getInstance() {
        AppMethodBeat.i(48312);
        if (INSTANCE == null) {
            synchronized (ApInfoCache.class) {
                // The second null check under the class lock stops two threads that both saw null
                // from each creating an instance. Because the field is volatile, other threads see
                // the fully constructed object.
                if (INSTANCE == null) {
                    INSTANCE = new ApInfoCache();
                }
            }
        }
        ApInfoCache apInfoCache = INSTANCE;
        AppMethodBeat.o(48312);
        return apInfoCache;
    }

    public ApInfoCache() {
        AppMethodBeat.i(48304);
        // The cached AP info is read here but the values are not kept.
        AppPrefs.defaultLog.getString("imebase_ap_info_cache", null);
        AppPrefs.defaultLog.getLong("imebase_ap_info_cache_time", 0L);
        AppMethodBeat.o(48304);
    }

    public synchronized String getApInfo(Context context, boolean refresh) {
        return "";
    }
}
