package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.PolyActivity;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(Activity activity) {
        AppMethodBeat.i(34782);
        Preconditions4.checkNotNull(activity, "activity");
        AppMethodBeat.o(34782);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        AppMethodBeat.i(34787);
        Preconditions4.checkNotNull(activity, "activity");
        AppMethodBeat.o(34787);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppMethodBeat.i(34809);
        Preconditions4.checkNotNull(activity, "activity");
        AppMethodBeat.o(34809);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppMethodBeat.i(34796);
        Preconditions4.checkNotNull(activity, "activity");
        if (activity instanceof PolyActivity) {
            ActivityHolder.INSTANCE.setCurrentActivity((Activity) null);
        }
        AppMethodBeat.o(34796);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        AppMethodBeat.i(34801);
        Preconditions4.checkNotNull(activity, "activity");
        Preconditions4.checkNotNull(outState, "outState");
        AppMethodBeat.o(34801);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        AppMethodBeat.i(34805);
        Preconditions4.checkNotNull(activity, "activity");
        AppMethodBeat.o(34805);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppMethodBeat.i(34813);
        Preconditions4.checkNotNull(activity, "activity");
        if (activity instanceof PolyActivity) {
            ActivityHolder.INSTANCE.setCurrentActivity(activity);
        }
        AppMethodBeat.o(34813);
    }
}
