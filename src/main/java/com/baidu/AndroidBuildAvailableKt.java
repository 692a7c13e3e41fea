/*
 * Checks once, at class initialization, whether android.os.Build can be loaded, and keeps the
 * answer in a static flag that the accessor returns.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import kotlin.Result;
import kotlin.ResultKt;

public final class AndroidBuildAvailableKt {
    public static final boolean isAndroidBuildAvailable;

    // true when android.os.Build can be loaded
    static {
        AppMethodBeat.i(65623);
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // Class.forName also initializes the class. Any Throwable, not only
            // ClassNotFoundException, is wrapped as a Result.Failure and counts as unavailable.
            result = Class.forName("android.os.Build");
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        isAndroidBuildAvailable = !(result instanceof Result.Failure);
        AppMethodBeat.o(65623);
    }

    public static final boolean isAndroidBuildAvailable() {
        return isAndroidBuildAvailable;
    }
}
