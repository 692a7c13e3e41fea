package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ImeWindowEventListener implements WindowVisibilityHandler {
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        AppMethodBeat.i(142612);
        // 0 is View.VISIBLE, so both INVISIBLE and GONE trigger cleanup. Config is notified of the
        // hide before it is cleaned up.
        if (visibility != 0) {
            ModuleManager2.get(ImeHost.class).getImeConfig().onWindowHidden();
            ModuleManager2.get(ImeHost.class).getImeConfig().cleanUp();
        }
        AppMethodBeat.o(142612);
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(142613);
        // The method reference captures ImeGlobal.imeService now, so a null there throws here. The
        // notification itself runs later on a pool thread.
        ThreadPool2.getExecutor().execute(ImeGlobal.imeService::notifyWindowShow);
        AppMethodBeat.o(142613);
    }

    @Override
    public boolean isWindowActive() {
        AppMethodBeat.i(142614);
        boolean isServiceInitialFinished = ImeGlobal.imeService.isServiceInitialFinished();
        AppMethodBeat.o(142614);
        return isServiceInitialFinished;
    }
}
