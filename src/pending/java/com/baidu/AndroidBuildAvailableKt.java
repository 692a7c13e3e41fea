package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;

/**
 * The flag is computed once, when this class is first initialized.
 */
public final class AndroidBuildAvailableKt {
    public static final boolean isAndroidBuildAvailable;

    // true when android.os.Build can be loaded
    static {
        AppMethodBeat.i(65623);
        Object result;
        // Catching Throwable keeps class initialization from failing when the lookup throws, and
        // the failure is stored in result instead.
        try {
            Result.Companion companion = Result.Companion;
            result = Class.forName("android.os.Build");
            Result.a(result);
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultsKt.createFailure(e);
            Result.a(result);
        }

        isAndroidBuildAvailable = Result.e(result);
        AppMethodBeat.o(65623);
    }

    public static final boolean isAndroidBuildAvailable() {
        return isAndroidBuildAvailable;
    }
}
