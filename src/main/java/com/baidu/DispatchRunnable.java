/*
 * Runnable that, when run, asks the held Live2D manager's bitmap loader to apply its filter to
 * that same manager's aux manager.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DispatchRunnable implements Runnable {
    public Live2DManager source;

    public DispatchRunnable(Live2DManager live2DManager) {
        this.source = live2DManager;
    }

    @Override
    public void run() {
        AppMethodBeat.i(108021);
        this.source.getBitmapLoader().applyFilterTo(this.source.getAuxManager());
        AppMethodBeat.o(108021);
    }
}
