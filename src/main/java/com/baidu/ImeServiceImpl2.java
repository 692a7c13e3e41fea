/*
 * Wraps an ObservableImeService through ImeServiceBase. Each lifecycle override forwards straight
 * to the base class between paired AppMethodBeat.i and AppMethodBeat.o calls, with a fixed id per
 * method. It supplies ThreadPool2's executor and reports itself as critical without consulting any
 * state.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public class ImeServiceImpl2 extends ImeServiceBase {
    public ImeServiceImpl2(ObservableImeService service) {
        super(service);
    }

    @Override // com.baidu.ImeServiceBase
    public void onDestroy() {
        AppMethodBeat.i(148368);
        super.onDestroy();
        AppMethodBeat.o(148368);
    }

    @Override // com.baidu.ImeServiceBase
    public ExecutorService getExecutor() {
        AppMethodBeat.i(148367);
        ExecutorService executor = ThreadPool2.getExecutor();
        AppMethodBeat.o(148367);
        return executor;
    }

    @Override // com.baidu.ImeServiceBase
    public void onFinishInputView(boolean finishingInput) {
        AppMethodBeat.i(148371);
        super.onFinishInputView(finishingInput);
        AppMethodBeat.o(148371);
    }

    @Override // com.baidu.ImeServiceBase
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        AppMethodBeat.i(148369);
        super.onStartInput(attribute, restarting);
        AppMethodBeat.o(148369);
    }

    @Override // com.baidu.ImeServiceBase
    public void onStartInputView(EditorInfo attribute, boolean restarting) {
        AppMethodBeat.i(148370);
        super.onStartInputView(attribute, restarting);
        AppMethodBeat.o(148370);
    }

    @Override // com.baidu.ImeServiceBase
    public boolean isCritical() {
        return true;
    }
}
