/*
 * Connects the input method session to an observer presenter and exposes its input connections and
 * text listener. buildObserver creates the service-side ImeServiceInput through
 * createSessionHandler, which also installs a new DelegatingListener in dispatcher. getInputState
 * returns that listener and setInputListener feeds it. Before the first buildObserver call,
 * getInputState returns null and setInputListener does nothing.
 */
package com.baidu;

import android.app.Application;
import android.view.inputmethod.InputConnection;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.cocomodule.input.BaiduIMEInputType;
import com.baidu.input.modular.ObservableImeService;

public class ImeSessionHandler extends ObserverPresenter implements ImeInputProvider {
    public DelegatingListener dispatcher;

    @Override
    public DelegatingListener getInputState() {
        return dispatcher;
    }

    @Override
    public void attach(Application application) {
        AppMethodBeat.i(134261);
        super.attach(application);
        AppMethodBeat.o(134261);
    }

    @Override
    public ImeServiceBase buildObserver(ObservableImeService service) {
        AppMethodBeat.i(134275);
        ImeServiceInput imeServiceInput = createSessionHandler(service);
        AppMethodBeat.o(134275);
        return imeServiceInput;
    }

    /**
     * Reads the connection from the global IME service, whereas the fallback asks this presenter's
     * own service.
     */
    @Override
    public InputConnection getInputConnection() {
        AppMethodBeat.i(134271);
        InputConnection currentInputConnection = ImeGlobal.imeService.getCurrentInputConnection();
        AppMethodBeat.o(134271);
        return currentInputConnection;
    }

    @Override
    public InputConnection getFallbackInputConnection() {
        AppMethodBeat.i(134266);
        InputConnection currentInputConnection = getService().getCurrentInputConnection();
        AppMethodBeat.o(134266);
        return currentInputConnection;
    }

    /**
     * Each call replaces dispatcher, dropping any delegate set on the previous listener.
     */
    public ImeServiceInput createSessionHandler(ObservableImeService service) {
        AppMethodBeat.i(134264);
        dispatcher = new DelegatingListener();
        ImeServiceInput imeServiceInput = new ImeServiceInput(service);
        AppMethodBeat.o(134264);
        return imeServiceInput;
    }

    @Override
    public void setInputListener(TextListener listener) {
        AppMethodBeat.i(134269);
        if (dispatcher != null) {
            dispatcher.setDelegate(listener);
        }
        AppMethodBeat.o(134269);
    }

    /**
     * Installs the connection on the global IME service as its fake connection, not on this
     * presenter's service.
     */
    @Override
    public void setInputConnection(InputConnection ic) {
        AppMethodBeat.i(134270);
        ImeGlobal.imeService.setFakeInputConnection(ic);
        AppMethodBeat.o(134270);
    }

    @Override
    public void setInputType(BaiduIMEInputType imeInputType) {
    }
}
