/*
 * Builds the observer for an observable IME service by wrapping it in a new ImeTaskService.
 * buildObserver delegates to newImeModule, so each call creates a fresh instance rather than
 * reusing one.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public final class ImeModuleFactory extends ObserverPresenter implements ImeModuleService {
    @Override
    public ImeServiceBase buildObserver(ObservableImeService observableImeService) {
        AppMethodBeat.i(55631);
        ImeTaskService imeTaskService = newImeModule(observableImeService);
        AppMethodBeat.o(55631);
        return imeTaskService;
    }

    public ImeTaskService newImeModule(ObservableImeService observableImeService) {
        AppMethodBeat.i(55626);
        ImeTaskService taskService = new ImeTaskService(observableImeService);
        AppMethodBeat.o(55626);
        return taskService;
    }
}
