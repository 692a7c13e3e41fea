/*
 * Context-bound entry built on BaseContextAware. getTarget creates a new UpdateCommand6 from the
 * inherited appContext on every call, so callers never share one instance through this method.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class KeyboardTipView extends BaseContextAware {

    public KeyboardTipView(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(141774);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(141774);
            return false;
        }
        AppMethodBeat.o(141774);
        return false;
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(141775);
        UpdateCommand6 teacherTipsSettingManager = new UpdateCommand6(appContext);
        AppMethodBeat.o(141775);
        return teacherTipsSettingManager;
    }
}
