/*
 * Creates, once at class load, a Handler on the main looper and records the main thread in static
 * fields. The static initializer calls the constructor, which sets instance, mainHandler and
 * mainThread. Calling the constructor again replaces all three with an equivalent handler and the
 * same thread.
 */
package com.baidu;

import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 持有主线程的Handler与Thread对象，类加载时即创建。
 */
public final class MainLooperHolder {
    public static Handler mainHandler = null;
    public static Thread mainThread = null;
    public static MainLooperHolder instance = null;

    static {
        AppMethodBeat.i(22853);
        new MainLooperHolder();
        AppMethodBeat.o(22853);
    }

    public MainLooperHolder() {
        AppMethodBeat.i(22851);
        instance = this;

        mainHandler = new Handler(Looper.getMainLooper());
        Thread thread = Looper.getMainLooper().getThread();
        // The main looper's thread is checked by Preconditions4 before it is stored.
        Preconditions4.checkExpressionNotNull(thread, "Looper.getMainLooper().thread");
        mainThread = thread;
        AppMethodBeat.o(22851);
    }

    public final Handler getMainHandler() {
        return mainHandler;
    }

    public final Thread getMainThread() {
        return mainThread;
    }

}
