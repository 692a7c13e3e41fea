/*
 * Supplies the stored package names and builds the observer that tracks the input service.
 * getPackageNames returns the list loaded by StorageHelperKt as is. buildObserver calls
 * createImeController, so each call makes a new InputPackageTracker and caches nothing.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.packagenamecollector.impl.StorageHelperKt;

import java.util.LinkedList;
import java.util.List;

public class PackageNameProvider extends ObserverPresenter implements PackageNameSource {
    @Override
    public List<String> getPackageNames() {
        AppMethodBeat.i(4334);
        LinkedList<String> list = StorageHelperKt.loadPackageNames();
        AppMethodBeat.o(4334);
        return list;
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService observableImeService) {
        AppMethodBeat.i(4344);
        InputPackageTracker inputPackageTracker = createImeController(observableImeService);
        AppMethodBeat.o(4344);
        return inputPackageTracker;
    }

    /**
     * Public and non-final, so a subclass overriding this changes what buildObserver returns.
     */
    public InputPackageTracker createImeController(ObservableImeService observableImeService) {
        AppMethodBeat.i(4340);
        InputPackageTracker inputPackageTracker = new InputPackageTracker(observableImeService);
        AppMethodBeat.o(4340);
        return inputPackageTracker;
    }

}
