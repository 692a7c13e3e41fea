/*
 * Registers a shortcut lifecycle observer at startup, but only when onCreate receives true; every
 * other callback here does nothing. The same observer instance is added both as activity lifecycle
 * callbacks on the application and as an observer on the process-wide lifecycle owner.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.shortcut.lifecycle.ShortcutAppLifecycleObserver;

public final class AppLifecycleInitializer implements AppLifecycleCallbacks {
    @Override
    public void attach(Application application) {
    }

    @Override
    public void onCreate(boolean enabled) {
        AppMethodBeat.i(94594);
        if (enabled) {
            ShortcutAppLifecycleObserver shortcutAppLifecycleObserver = new ShortcutAppLifecycleObserver();
            AppConfig3.getApplication().registerActivityLifecycleCallbacks(shortcutAppLifecycleObserver);
            AppLifecycleOwner.get().getLifecycle().addObserver(shortcutAppLifecycleObserver);
        }
        AppMethodBeat.o(94594);
    }

    @Override
    public void onTrimMemory(int level) {
    }

    @Override
    public void onLowMemory() {
    }

    @Override
    public void onTerminate() {
    }
}
