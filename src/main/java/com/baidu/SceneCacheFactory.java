/*
 * isEnabled returns false on both paths, whatever isFeatureAvailable reports. getTarget builds a
 * new UpdateCommand7 from the stored appContext on every call.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class SceneCacheFactory extends BaseContextAware {
    public SceneCacheFactory(Context context) {
        super(context);
    }

    @Override
    public boolean isEnabled() {
        AppMethodBeat.i(149218);
        if (isFeatureAvailable()) {
            AppMethodBeat.o(149218);
            return false;
        }
        AppMethodBeat.o(149218);
        return false;
    }

    @Override
    public ActionHandler3 getTarget() {
        AppMethodBeat.i(149219);
        UpdateCommand7 updateCommand7 = new UpdateCommand7(this.appContext);
        AppMethodBeat.o(149219);
        return updateCommand7;
    }
}
