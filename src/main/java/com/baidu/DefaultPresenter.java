/*
 * Presenter marked by Marker33 whose constructor only creates a PresenterModel, keeping no field
 * of its own.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DefaultPresenter extends AppStateHolder implements Marker33 {
    public DefaultPresenter() {
        AppMethodBeat.i(17312);
        new PresenterModel();
        AppMethodBeat.o(17312);
    }
}
