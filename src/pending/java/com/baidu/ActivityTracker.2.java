package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.LinkedList;

/**
 * Process-wide singleton that tracks live activities and whether any is started.
 */
public class ActivityTracker {
    public static final ActivityTracker instance;
    /**
     * Null until register(); finishAll() allows for that.
     */
    public LinkedList<Activity> activities = null;
    public boolean inForeground = false;

    static {
        AppMethodBeat.i(32786);
        instance = new ActivityTracker();
        AppMethodBeat.o(32786);
    }

    public static ActivityTracker getInstance() {
        return instance;
    }

    public boolean isInForeground() {
        return this.inForeground;
    }

    /**
     * Each call replaces the list and registers another callback.
     */
    public void register(Application application) {
        AppMethodBeat.i(32779);
        this.activities = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public int startedCount = 0;
            public boolean changingConfigurations = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppMethodBeat.i(33263);
                // Newest first; above 100 entries the oldest is dropped, and finishAll no longer
                // sees it.
                ActivityTracker.this.activities.addFirst(activity);
                if (ActivityTracker.this.activities.size() > 100) {
                    ActivityTracker.this.activities.removeLast();
                }
                AppMethodBeat.o(33263);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppMethodBeat.i(33280);
                ActivityTracker.this.activities.remove(activity);
                AppMethodBeat.o(33280);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AppMethodBeat.i(33267);
                this.startedCount++;
                // The flag saved by the last stop keeps a restart after a configuration change
                // from counting as a new foreground entry.
                if (this.startedCount == 1 && !this.changingConfigurations) {
                    ActivityTracker.this.inForeground = true;
                }
                AppMethodBeat.o(33267);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppMethodBeat.i(33275);
                // Read before the decrement so a stop caused by a configuration change leaves
                // inForeground true.
                this.changingConfigurations = activity.isChangingConfigurations();
                this.startedCount--;
                if (this.startedCount == 0 && !this.changingConfigurations) {
                    ActivityTracker.this.inForeground = false;
                }
                AppMethodBeat.o(33275);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        });
        AppMethodBeat.o(32779);
    }

    public void finishAll() {
        AppMethodBeat.i(32780);
        if (this.activities != null) {
            for (Activity activity : this.activities) {
                activity.finish();
            }
            // Emptied here, so later onActivityDestroyed calls find nothing to remove.
            this.activities.clear();
        }
        AppMethodBeat.o(32780);
    }
}
