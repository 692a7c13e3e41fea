/*
 * Receives the system's memory and configuration callbacks and an activity-ready callback.
 * onLowMemory routes into onTrimMemory at TRIM_MEMORY_UI_HIDDEN, and every other handler body is
 * empty, so none of these calls changes any state.
 */
package com.baidu;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
 * 应用Trim Listener
 */
public final class AppTrimListener implements ActivityCallback, ComponentCallbacks2 {

    @Override
    public void onLowMemory() {
        AppMethodBeat.i(14154);
        onTrimMemory(TRIM_MEMORY_UI_HIDDEN);
        AppMethodBeat.o(14154);
    }

    @Override
    public void onTrimMemory(int level) {}

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onActivityReady(Activity activity) {}

}
