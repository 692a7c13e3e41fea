/*
 * Supplies, through the BaseContextAware overrides, a new UpdateCommand11 built on appContext for
 * each getTarget call, and reports itself enabled only when isFeatureAvailable is false.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class DefaultTabPresenter extends BaseContextAware {

    public DefaultTabPresenter(Context context) {
        super(context);
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(122417);
        UpdateCommand11 updateCommand = new UpdateCommand11(appContext);
        AppMethodBeat.o(122417);
        return updateCommand;
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(122415);
        // Inverted: an available feature makes this report disabled.
        if (isFeatureAvailable()) {
            AppMethodBeat.o(122415);
            return false;
        }
        AppMethodBeat.o(122415);
        return true;
    }
}
