/*
 * Plugs a module into an observer lifecycle: buildObserver creates an InputSessionController for
 * the service. The hardware-acceleration and resources queries read from whatever requireObserver
 * returns, cast to that controller, so they depend on the observer built here.
 */
package com.baidu;

import android.content.res.Resources;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

public class ImeSkinModule extends ObserverPresenter implements RemoteConfig {


    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(145816);
        // The cast fails with ClassCastException if the observer is not an InputSessionController.
        boolean isSoftHardWareEnabled = ((InputSessionController) requireObserver()).isHardwareAccelerated();
        AppMethodBeat.o(145816);
        return isSoftHardWareEnabled;
    }

    @Override
    public String getFirstIdList() {
        // Both id lists are empty strings.
        return "";
    }

    @Override
    public String getSecondIdList() {
        return "";
    }

    @Override
    public Resources getResources() {
        AppMethodBeat.i(145815);
        Resources skinRes = ((InputSessionController) requireObserver()).getResources();
        AppMethodBeat.o(145815);
        return skinRes;
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        AppMethodBeat.i(145818);
        InputSessionController accelerator = createPresenter(service);
        AppMethodBeat.o(145818);
        return accelerator;
    }

    /**
     * Creates a new controller on each call; nothing here caches it.
     */
    public InputSessionController createPresenter(ObservableImeService service) {
        AppMethodBeat.i(145814);
        InputSessionController presenter = new InputSessionController(service);
        AppMethodBeat.o(145814);
        return presenter;
    }
}
