/*
 * Connects modules, looked up by class in ModuleManager2, to the lifecycle of an
 * ObservableImeService. Each method fetches the instance for moduleClass and rejects anything that
 * is not an ObserverPresenter with an IllegalArgumentException. It then binds the observer from
 * createObserver, unbinds the one from requireObserver, or reports that observer's isActive. No
 * state is kept here; all of it lives in the presenter and the service.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class ImeLifecycleBinder {

    public static <T> void bindModule(ObservableImeService imeService, Class<T> moduleClass) {
        AppMethodBeat.i(48443);
        Object presenter = ModuleManager2.get(moduleClass);
        // A null result from ModuleManager2.get also fails instanceof, so it throws the same
        // exception.
        if (!(presenter instanceof ObserverPresenter)) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Class: " + moduleClass + " is not a ImeLifecycleModule");
            // The trace exit is recorded before the throw, so the i/o pair stays balanced on this
            // path too.
            AppMethodBeat.o(48443);
            throw illegalArgumentException;
        }
        imeService.bindLifecycle(((ObserverPresenter) presenter).createObserver(imeService));
        AppMethodBeat.o(48443);
    }

    public static <T> void unbindModule(ObservableImeService imeService, Class<T> moduleClass) {
        AppMethodBeat.i(48461);
        Object presenter = ModuleManager2.get(moduleClass);
        if (!(presenter instanceof ObserverPresenter)) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Class: " + moduleClass + " is not a ImeLifecycleModule");
            AppMethodBeat.o(48461);
            throw illegalArgumentException;
        }
        // Unbinds whatever requireObserver returns now. If the presenter's observer changed after
        // bindModule, a different object than the one bound is passed.
        imeService.unbindLifecycle(((ObserverPresenter) presenter).requireObserver());
        AppMethodBeat.o(48461);
    }

    public static <T> boolean isModuleEnabled(Class<T> moduleClass) {
        AppMethodBeat.i(48450);
        Object presenter = ModuleManager2.get(moduleClass);
        if (!(presenter instanceof ObserverPresenter)) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Class: " + moduleClass + " is not a ImeLifecycleModule");
            AppMethodBeat.o(48450);
            throw illegalArgumentException;
        }
        // Reads the state from the presenter's observer, not from the service.
        boolean isActive = ((ObserverPresenter) presenter).requireObserver().isActive();
        AppMethodBeat.o(48450);
        return isActive;
    }
}
