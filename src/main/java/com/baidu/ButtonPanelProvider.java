/*
 * Provider that builds a new UpdateCommand8 on the application context each time its target is
 * requested, and answers false from isEnabled whether or not isFeatureAvailable holds.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ButtonPanelProvider extends BaseContextAware {
    public ButtonPanelProvider(Context context) {
        super(context);
    }

    @Override // com.baidu.BaseContextAware
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(140279);
        UpdateCommand8 updateCommand8 = new UpdateCommand8(this.appContext);
        AppMethodBeat.o(140279);
        return updateCommand8;
    }

    @Override // com.baidu.BaseContextAware
    public boolean isEnabled() {
        AppMethodBeat.i(140278);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(140278);
            return false;
        }
        AppMethodBeat.o(140278);
        return false;
    }
}
