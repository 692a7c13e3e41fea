/*
 * Keeps one process-wide current activity and PayTask listener in static fields, so every
 * ActivityHolder instance shares them. registerLifecycle attaches a new ActivityTracker to the
 * Application, and that tracker's callbacks write currentActivity through INSTANCE.
 * clearReferences drops both references.
 */
package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ActivityHolder {

    public static Activity currentActivity;

    public static PayTask listener;

    public static final ActivityHolder INSTANCE;

    static {
        AppMethodBeat.i(32110);
        INSTANCE = new ActivityHolder();
        AppMethodBeat.o(32110);
    }

    /**
     * 设置当前activity.
     *
     * @param activity 当前页面
     */
    public final void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }


    /**
     * 设置监听器.
     *
     * @param listener 监听器
     */
    public final void setListener(PayTask listener) {
        ActivityHolder.listener = listener;
    }


    public final PayTask getListener() {
        return listener;
    }

    public final Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * 注册activity生命周期变化监听.
     *
     * @param context context
     */
    public final void registerLifecycle(Context context) {
        AppMethodBeat.i(32103);
        Preconditions4.checkNotNull(context, "context");
        // Only an Application context registers anything; any other non-null context is accepted
        // and ignored, so no tracking starts.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityTracker());
        }
        AppMethodBeat.o(32103);
    }


    /**
     * clear.
     */
    public final void clearReferences() {
        // Nulling both lets the activity and the listener be collected; the getters return null
        // afterwards.
        listener = null;
        currentActivity = null;
    }

}
