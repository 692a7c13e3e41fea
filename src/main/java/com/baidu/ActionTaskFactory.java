/*
 * Decides whether an update action is offered and builds it. isEnabled returns true only when
 * isFeatureAvailable() is false, AppConfig3.lockState is above zero, the account holder is logged
 * in and A/B switch 2506 is off. getTarget hands out a new UpdateCommand14 bound to the
 * application context on each call.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ActionTaskFactory extends BaseContextAware {
    public ActionTaskFactory(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(94721);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(94721);
            return false;
        } else if (AppConfig3.lockState > 0) {
            // The account holder is created on first use and kept in ImeGlobal, so later calls
            // reuse it.
            if (ImeGlobal.emojiPanelHolder == null) {
                ImeGlobal.emojiPanelHolder = AccountManager4.getInstance();
            }
            if (!ImeGlobal.emojiPanelHolder.isLogin() || ImeGlobal.abTestConfig.isSwitchOn(2506)) {
                AppMethodBeat.o(94721);
                return false;
            }
            AppMethodBeat.o(94721);
            return true;
        } else {
            AppMethodBeat.o(94721);
            return false;
        }
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(94724);
        UpdateCommand14 updateCommand14 = new UpdateCommand14(this.appContext);
        AppMethodBeat.o(94724);
        return updateCommand14;
    }
}
