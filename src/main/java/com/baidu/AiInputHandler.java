/*
 * Input-method service component that switches the shared SessionHolder's AI mode on or off for
 * each editor as input starts, and closes that session when input finishes or the keyboard window
 * hides. Each override calls the base class first and then acts on SessionHolder.INSTANCE;
 * background work for the component runs on ThreadPool2's executor.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public class AiInputHandler extends ImeServiceBase {
    public AiInputHandler(ObservableImeService imeHost) {
        super(imeHost);
    }

    @Override
    public void onFinishInput() {
        AppMethodBeat.i(75305);
        super.onFinishInput();
        SessionHolder.INSTANCE.closeSession();
        AppMethodBeat.o(75305);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(75282);
        // Hands back ThreadPool2's shared executor rather than creating a new pool for this
        // component.
        ExecutorService executor = ThreadPool2.getExecutor();
        AppMethodBeat.o(75282);
        return executor;
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean z) {
        AppMethodBeat.i(75291);
        super.onStartInput(editorInfo, z);
        try {
            boolean z2;
            // Bundle.getInt yields 0 for an absent key, so only an explicit 1 turns AI mode on. A
            // null extras bundle throws here; the catch logs it and the enabled flag stays as it
            // was.
            if (editorInfo.extras.getInt("keyboard_mode_ai") == 1) {
                z2 = true;
            } else {
                z2 = false;
            }
            SessionHolder.INSTANCE.setEnabled(z2);
        } catch (Throwable th) {
            Logger5.logException(th);
        }
        AppMethodBeat.o(75291);
    }

    @Override
    public boolean isCritical() {
        return false;
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean z) {
        AppMethodBeat.i(75295);
        super.onStartInputView(editorInfo, z);
        AppMethodBeat.o(75295);
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(75299);
        super.onWindowHidden();
        SessionHolder.INSTANCE.closeSession();
        AppMethodBeat.o(75299);
    }
}
