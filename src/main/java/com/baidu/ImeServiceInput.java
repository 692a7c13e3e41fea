/*
 * Input-service part that records each new editor's EditorInfo in AppConfig3 before the base class
 * handles the start of input. It reports itself as critical and supplies no executor.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public final class ImeServiceInput extends ImeServiceBase {

    public ImeServiceInput(ObservableImeService imeService) {
        super(imeService);
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        AppMethodBeat.i(148302);
        // This runs before super, so the base class's handling already finds the new editor
        // stored.
        AppConfig3.setEditorInfo(editorInfo);
        super.onStartInput(editorInfo, restarting);
        AppMethodBeat.o(148302);
    }

    @Override
    public ExecutorService getExecutor() {
        return null;
    }

    @Override
    public boolean isCritical() {
        return true;
    }

}
