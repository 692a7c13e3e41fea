/*
 * Fans application lifecycle events out to the modules held by the LifecycleComponentRegistry
 * singleton, which the constructor fetches. attach, onCreate, onLowMemory, onTrimMemory and
 * onTerminate call the matching method on each AppLifecycleCallbacks in list order. onCreate then
 * registers every activity lifecycle callback from the registry with the application, and
 * onTerminate unregisters them after the modules have terminated. Both lists are requested from
 * the registry on each event rather than kept here.
 */
package com.baidu;

import android.app.Application;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class LifecycleDispatcher implements AppLifecycleCallbacks {
    /**
     * Used only to register and unregister activity callbacks; attach forwards its own argument
     * instead of this field.
     */
    public Application application;
    public LifecycleComponentRegistry modules;

    public LifecycleDispatcher(Application application) {
        AppMethodBeat.i(28947);
        this.application = application;
        // Must run before any event method, since each of them reaches the registry through
        // modules.
        initModules();
        AppMethodBeat.o(28947);
    }

    @Override
    public void attach(Application application) {
        AppMethodBeat.i(28985);
        for (AppLifecycleCallbacks appLifecycleCallbacks : getModules()) {
            appLifecycleCallbacks.attach(application);
        }
        AppMethodBeat.o(28985);
    }

    public final void initModules() {
        AppMethodBeat.i(28954);
        modules = LifecycleComponentRegistry.getInstance();
        AppMethodBeat.o(28954);
    }

    @Override
    public final void onCreate(boolean isMainProcess) {
        AppMethodBeat.i(28963);
        for (AppLifecycleCallbacks module : getModules()) {
            module.onCreate(isMainProcess);
        }
        // Activity callbacks are registered only after every module's onCreate has returned.
        for (Application.ActivityLifecycleCallbacks callbacksModule : getCallbacks()) {
            registerCallbacks(callbacksModule);
        }
        AppMethodBeat.o(28963);
    }

    @Override
    public void onLowMemory() {
        AppMethodBeat.i(29001);
        for (AppLifecycleCallbacks module : getModules()) {
            module.onLowMemory();
        }
        AppMethodBeat.o(29001);
    }

    @Override
    public final void onTerminate() {
        AppMethodBeat.i(28975);
        for (AppLifecycleCallbacks module : getModules()) {
            module.onTerminate();
        }
        // Mirrors onCreate in reverse: modules terminate first, then the activity callbacks are
        // removed from the application.
        for (Application.ActivityLifecycleCallbacks callbacksModule : getCallbacks()) {
            unregisterCallbacks(callbacksModule);
        }
        AppMethodBeat.o(28975);
    }

    @Override
    public void onTrimMemory(int level) {
        AppMethodBeat.i(28994);
        for (AppLifecycleCallbacks module : getModules()) {
            module.onTrimMemory(level);
        }
        AppMethodBeat.o(28994);
    }

    public final List<AppLifecycleCallbacks> getModules() {
        AppMethodBeat.i(29016);
        // Asks the registry on every call, so each event works on whatever list the registry
        // returns at that moment.
        List<AppLifecycleCallbacks> list = modules.getLifecycleComponents();
        AppMethodBeat.o(29016);
        return list;
    }

    public final void registerCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        AppMethodBeat.i(29004);
        application.registerActivityLifecycleCallbacks(callbacks);
        AppMethodBeat.o(29004);
    }

    public final List<Application.ActivityLifecycleCallbacks> getCallbacks() {
        AppMethodBeat.i(29022);
        List<Application.ActivityLifecycleCallbacks> list = modules.getActivityLifecycleCallbacks();
        AppMethodBeat.o(29022);
        return list;
    }

    public final void unregisterCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        AppMethodBeat.i(29011);
        application.unregisterActivityLifecycleCallbacks(callbacks);
        AppMethodBeat.o(29011);
    }
}
