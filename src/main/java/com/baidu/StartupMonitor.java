package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

/**
 * Measures the cold start: when the first screen of the process is shown, the time since the
 * monitor was installed at the application's start goes to the log.
 */
public final class StartupMonitor {
    private StartupMonitor() {
    }

    public static void install(final Application application) {
        final long installedAt = SystemClock.uptimeMillis();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                application.unregisterActivityLifecycleCallbacks(this);
                Logger5.logInfo("bdimelog", "first screen " + activity.getClass().getSimpleName()
                        + " shown after " + (SystemClock.uptimeMillis() - installedAt) + " ms");
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
