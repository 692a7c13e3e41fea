/*
 * Application lifecycle hook that does real work only when the process is created: onCreate
 * refreshes the interflow task if it is enabled, attach only checks its argument for null, and the
 * other callbacks are empty.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AppLifecycleCallbacks3 implements AppLifecycleCallbacks {
    @Override
    public void attach(Application application) {
        AppMethodBeat.i(55825);
        Preconditions.checkNotNullParameter(application, "base");
        AppMethodBeat.o(55825);
    }

    @Override
    public void onCreate(boolean isMainProcess) {
        AppMethodBeat.i(55827);
        // Runs in every process, because isMainProcess is not checked.
        InterflowManager.task.refreshIfEnabled();
        AppMethodBeat.o(55827);
    }

    @Override
    public void onTerminate() {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTrimMemory(int i) {
    }
}
