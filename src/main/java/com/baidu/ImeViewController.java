/*
 * Serves as the observer presenter for the input service and as a TranslateService2. Each of its
 * four translate methods forwards to the TranslateManager2 singleton, so translation state lives
 * there and not in this object. buildObserver creates a new AiInputHandler bound to the given
 * service on every call.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.ArrayList;
import java.util.Collections;

public class ImeViewController extends ObserverPresenter implements TranslateService2 {

    public ImeViewController() {
        AppMethodBeat.i(80852);
        Collections.synchronizedList(new ArrayList<>());
        AppMethodBeat.o(80852);
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService observableImeService) {
        AppMethodBeat.i(80917);
        AiInputHandler createView = createView(observableImeService);
        AppMethodBeat.o(80917);
        return createView;
    }

    @Override
    public boolean isTranslateOpen() {
        AppMethodBeat.i(80855);
        boolean isTranslateOpen = TranslateManager2.getInstance().isTranslateOpen();
        AppMethodBeat.o(80855);
        return isTranslateOpen;
    }

    /**
     * The flag goes to TranslateManager2.setTranslateOpen, so show(false) closes translation
     * rather than hiding a view here.
     */
    @Override
    public void show(boolean z) {
        AppMethodBeat.i(80862);
        TranslateManager2.getInstance().setTranslateOpen(z);
        AppMethodBeat.o(80862);
    }

    @Override
    public boolean isTranslating() {
        AppMethodBeat.i(80859);
        boolean isTranslating = TranslateManager2.getInstance().isTranslating();
        AppMethodBeat.o(80859);
        return isTranslating;
    }

    @Override
    public void onEmotionStateChanged(boolean z) {
        AppMethodBeat.i(80863);
        TranslateManager2.getInstance().onPeituChanged(z);
        AppMethodBeat.o(80863);
    }

    /**
     * Nothing here caches the handler, so two buildObserver calls give two separate handlers for
     * their services.
     */
    public AiInputHandler createView(ObservableImeService observableImeService) {
        AppMethodBeat.i(80913);
        AiInputHandler handler = new AiInputHandler(observableImeService);
        AppMethodBeat.o(80913);
        return handler;
    }
}
