/*
 * Input-method lifecycle component that forwards start, finish, configuration and destroy events
 * to the LatinInputBridge singleton, on top of ImeServiceBase. Both start callbacks hand the same
 * EditorInfo to the bridge's onStartInput, passing false for plain input start and true for the
 * input view, and the bridge runs before the base class. Finish, configuration and destroy go only
 * to the bridge, without calling super. Its work runs on the shared IO executor, and it reports
 * itself as not critical.
 */
package com.baidu;

import android.content.res.Configuration;
import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public class VoiceImeController extends ImeServiceBase {

    public VoiceImeController(ObservableImeService service) {
        super(service);
    }

    @Override
    public void onStartInput(EditorInfo info, boolean restarting) {
        AppMethodBeat.i(58748);
        LatinInputBridge.getInstance().onStartInput(info, false);
        super.onStartInput(info, restarting);
        AppMethodBeat.o(58748);
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        AppMethodBeat.i(58744);
        LatinInputBridge.getInstance().onStartInput(info, true);
        super.onStartInputView(info, restarting);
        AppMethodBeat.o(58744);
    }

    @Override
    public boolean isCritical() {
        // Not critical: a failure here must not stop the keyboard.
        return false;
    }

    public void onPrepare() {
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(58759);
        ExecutorService service = ThreadPool2.getIoExecutor();
        AppMethodBeat.o(58759);
        return service;
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(58753);
        // Releasing the bridge is the only teardown here; the base onDestroy is not called.
        LatinInputBridge.getInstance().release();
        AppMethodBeat.o(58753);
    }

    @Override
    public void onFinishInputView(boolean finishingInput) {
        AppMethodBeat.i(58750);
        LatinInputBridge.getInstance().onFinishInput(finishingInput);
        AppMethodBeat.o(58750);
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AppMethodBeat.i(58751);
        LatinInputBridge.getInstance().onConfigurationChanged(configuration);
        AppMethodBeat.o(58751);
    }
}
