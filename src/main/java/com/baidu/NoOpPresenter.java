/*
 * Presenter whose five lifecycle callbacks do nothing. Its constructor registers it with the given
 * entrance bar through setPresenter, so that bar holds a presenter whose calls have no effect.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class NoOpPresenter implements Presenter {
    public NoOpPresenter(BaseEntranceBar baseEntranceBar) {
        AppMethodBeat.i(132558);
        // A null bar throws NullPointerException here.
        baseEntranceBar.setPresenter(this);
        AppMethodBeat.o(132558);
    }

    @Override
    public void onAttach() {

    }

    @Override
    public void onDetach() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onRelease() {

    }
}
