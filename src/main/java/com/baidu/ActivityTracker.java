/*
 * Tracks activities through two sets of lifecycle callbacks. On the shared instance, register
 * attaches an anonymous callback that keeps a capped, newest-first list of created activities and
 * a started count that drives inForeground; getActivities, getCurrentActivity and finishAll read
 * that list. The class's own callback methods run when ActivityHolder registers a new tracker:
 * they check their arguments and set or clear ActivityHolder's current activity for PolyActivity
 * instances. The list holds nothing until register has run.
 */
package com.baidu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.poly.widget.PolyActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Lifecycle callbacks that keep the cashier page as the current activity. The process-wide
 * instance, once registered, also tracks live activities and whether any is started, and hands
 * them to the modules that ask for the app's activities ({@link ActivityProvider}).
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks, ActivityProvider {
    public static final ActivityTracker instance;
    /**
     * Null until register runs; every reader checks for null instead of failing.
     */
    public LinkedList<Activity> activities = null;
    /**
     * Written only by the callback that register attaches; it stays false if register is never
     * called.
     */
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

    public void register(Application application) {
        AppMethodBeat.i(32779);
        // Each call replaces the list and attaches one more callback, so activities created before
        // the call are no longer listed.
        this.activities = new LinkedList<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onActivityStarted and onActivityStopped; a count of 1 on a
            // start means the app has come to the front.
            public int startedCount = 0;
            // Taken from the most recently stopped activity. While it is true, neither a stop down
            // to zero nor a start up to one changes inForeground, so a rotation does not flip it
            // to false and back.
            public boolean changingConfigurations = false;

            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                AppMethodBeat.i(33263);
                ActivityTracker.this.activities.addFirst(activity);
                // Caps the list at 100 entries: the 101st creation drops the oldest entry at the
                // tail, and finishAll then no longer finishes that activity.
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
                if (this.startedCount == 1 && !this.changingConfigurations) {
                    ActivityTracker.this.inForeground = true;
                }
                AppMethodBeat.o(33267);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                AppMethodBeat.i(33275);
                // Read before the decrement, so the zero check below knows whether this stop is
                // part of a configuration change.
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

    /** The live activities, newest first; empty before {@link #register}. */
    @Override
    public List<Activity> getActivities() {
        // Returns a copy, so callers can change the result without touching the tracked list.
        return activities == null ? new ArrayList<Activity>() : new ArrayList<>(activities);
    }

    /** The newest live activity, the one on top; null when none is alive. */
    @Override
    public Activity getCurrentActivity() {
        // peekFirst returns null on an empty list, which matches the case before register.
        return activities == null ? null : activities.peekFirst();
    }

    public void finishAll() {
        AppMethodBeat.i(32780);
        if (this.activities != null) {
            for (Activity activity : this.activities) {
                activity.finish();
            }
            // Cleared right after finish is called, so getCurrentActivity returns null without
            // waiting for the destroy callbacks.
            this.activities.clear();
        }
        AppMethodBeat.o(32780);
    }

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
        // Only the destruction of a PolyActivity clears the holder; other activities leave it as
        // it is.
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
        // Set on resume, so the holder points at the PolyActivity that most recently came to the
        // front.
        if (activity instanceof PolyActivity) {
            ActivityHolder.INSTANCE.setCurrentActivity(activity);
        }
        AppMethodBeat.o(34813);
    }
}
