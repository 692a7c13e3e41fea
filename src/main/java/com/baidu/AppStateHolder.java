/*
 * Holds the application context and a started flag that can be read and cleared from any thread.
 * The flag starts false, and within this class only resetStarted writes it. The field is public,
 * so other code may also set it.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppStateHolder implements AppService, StartStateProvider {
    /**
     * Null until setApplication is called.
     */
    public Context context;
    public AtomicBoolean started;

    public AppStateHolder() {
        AppMethodBeat.i(56335);
        started = new AtomicBoolean(false);
        new ConcurrentHashMap<>();
        AppMethodBeat.o(56335);
    }

    public void setApplication(Application app) {
        this.context = app;
    }

    public boolean isStarted() {
        AppMethodBeat.i(56399);
        boolean z = this.started.get();
        AppMethodBeat.o(56399);
        return z;
    }

    public void resetStarted() {
        AppMethodBeat.i(56382);
        this.started.set(false);
        AppMethodBeat.o(56382);
    }

    public void onReady() {
    }
}
