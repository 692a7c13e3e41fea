package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AppPrefs {

    @Deprecated
    public static PrefEditor optionLog;

    @Deprecated
    public static PrefEditor legacyLog;
    public static PrefEditor defaultLog;

    static {
        AppMethodBeat.i(46009);
        optionLog = AppState.provider.get("option_log");
        legacyLog = AppState.provider.get(StoragePaths.dataDir);
        defaultLog = AppState.provider.get(StoragePaths.cacheDir);
        AppMethodBeat.o(46009);
    }
}
