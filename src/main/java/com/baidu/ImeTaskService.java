package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public final class ImeTaskService extends ImeServiceBase {

    public ImeTaskService(ObservableImeService service) {
        super(service);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(55812);
        // Always returns null, so callers of getExecutor must handle having no executor.
        ExecutorService nullExecutor = (ExecutorService) (Object) getNullExecutor();
        AppMethodBeat.o(55812);
        return nullExecutor;
    }

    @Override
    public boolean isCritical() {
        // Not critical: a failure here must not stop the keyboard.
        return false;
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(55810);
        super.onWindowHidden();

        // The interflow refresh runs after the base class has handled the hidden window.
        InterflowManager.task.refreshIfEnabled();
        AppMethodBeat.o(55810);
    }

    public Void getNullExecutor() {
        return null;
    }

}
