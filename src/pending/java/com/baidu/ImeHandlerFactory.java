/*
 * Factory whose buildObserver creates a new ImeBusinessInitializer for the given service on each
 * call. The construction sits in newImeHandler, so a subclass that overrides it changes what
 * buildObserver returns.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class ImeHandlerFactory extends BaseController implements ImeHandlerProvider {
    @Override
    public ImeServiceBase buildObserver(ObservableImeService observableImeService) {
        AppMethodBeat.i(115363);
        ImeBusinessInitializer newImeHandler = newImeHandler(observableImeService);
        AppMethodBeat.o(115363);
        return newImeHandler;
    }

    public ImeBusinessInitializer newImeHandler(ObservableImeService observableImeService) {
        AppMethodBeat.i(115358);
        ImeBusinessInitializer imeBusinessInitializer = new ImeBusinessInitializer(observableImeService);
        AppMethodBeat.o(115358);
        return imeBusinessInitializer;
    }
}
