package com.baidu;

import android.os.Build;
import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ConfigFlags {
    /**
     * Neither argument is kept, so every instance carries the same empty state.
     */
    public ConfigFlags(int index, boolean value) {
        AppMethodBeat.i(104155);
        AppMethodBeat.o(104155);
    }

    /** Whether runtime permissions apply on this system (Android 6.0, API 23, and later). */
    public static boolean isEnabled() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Whether a file handed to another app must go as a content URI with a read grant (Android
     * 7.0, API 24, and later refuse file URIs).
     */
    public static boolean isUriPermissionNeeded() {
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
