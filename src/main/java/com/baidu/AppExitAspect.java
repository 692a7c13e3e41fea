/*
 * Records where the app is being exited from, as an AspectJ-style singleton aspect: the static
 * initializer builds the single instance, and getInstance hands it out or throws
 * NoAspectBoundException carrying the initializer's failure. Both advice methods,
 * beforeProcessKill and beforeSystemExit, pass a label to reportExitStack. That method logs the
 * caller's stack and, only when storage is reported restricted, also writes it and saves exit
 * data.
 */
package com.baidu;

import android.util.Log;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;

public class AppExitAspect {
    public static AppExitAspect instance = null;
    public static Throwable initException;

    public static void initInstance() {
        AppMethodBeat.i(134991);
        instance = new AppExitAspect();
        AppMethodBeat.o(134991);
    }

    static {
        AppMethodBeat.i(134992);
        try {
            initInstance();
        } catch (Throwable t) {
            // Catching Throwable keeps class initialization from failing; the cause is kept so
            // getInstance can attach it to its exception.
            initException = t;
        }
        AppMethodBeat.o(134992);
    }

    public static AppExitAspect getInstance() {
        AppMethodBeat.i(134990);
        if (instance != null) {
            AppExitAspect appExitAspect = instance;
            AppMethodBeat.o(134990);
            return appExitAspect;
        }
        NoAspectBoundException noAspectBoundException = new NoAspectBoundException("feedback.AppExitAspect", initException);
        AppMethodBeat.o(134990);
        throw noAspectBoundException;
    }

    public void beforeProcessKill(JoinPoint joinPoint) {
        AppMethodBeat.i(134987);
        reportExitStack("Process.killProcess");
        AppMethodBeat.o(134987);
    }

    public void beforeSystemExit(JoinPoint joinPoint) {
        AppMethodBeat.i(134986);
        reportExitStack("System.exit");
        AppMethodBeat.o(134986);
    }

    public final void reportExitStack(String methodName) {
        AppMethodBeat.i(134988);
        // The Throwable is never thrown; it only captures the current call stack, with the exit
        // method name as its message.
        String stackTrace = Log.getStackTraceString(new Throwable(methodName));
        Logger5.log("bdimelog", stackTrace);
        if (!DirectBootHandler.getStorageRestricted()) {
            AppMethodBeat.o(134988);
            return;
        }
        Logger5.write("bdimelog", stackTrace);
        FeedbackInfoCollector.saveAppExitInfo();
        MethodCostTracker.resetAndFlush();
        AppMethodBeat.o(134988);
    }
}
