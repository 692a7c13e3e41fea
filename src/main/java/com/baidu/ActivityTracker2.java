/*
 * Keeps a process-wide list of Activity objects behind a lazily created singleton. getInstance
 * uses double-checked locking on the class object, and addActivity and removeActivity lock that
 * same monitor, so creation and list changes never overlap.
 */
package com.baidu;

import android.app.Activity;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class ActivityTracker2 {
    /**
     * Volatile so a thread that sees a non-null value on the unlocked first check also sees the
     * fully constructed object.
     */
    public static volatile ActivityTracker2 instance;
    public List<Activity> activities;

    public ActivityTracker2() {
        AppMethodBeat.i(121544);
        this.activities = new ArrayList();
        AppMethodBeat.o(121544);
    }

    public static ActivityTracker2 getInstance() {
        ActivityTracker2 activityTracker2;
        AppMethodBeat.i(121548);
        if (instance == null) {
            synchronized (ActivityTracker2.class) {
                try {
                    // Checked again under the lock because another thread may have created the
                    // instance between the first check and taking the monitor.
                    if (instance == null) {
                        instance = new ActivityTracker2();
                    }
                } catch (Throwable throwable) {
                    AppMethodBeat.o(121548);
                    throw throwable;
                }
            }
        }
        activityTracker2 = instance;
        AppMethodBeat.o(121548);
        return activityTracker2;
    }

    public void addActivity(Activity activity) {
        AppMethodBeat.i(121551);
        synchronized (ActivityTracker2.class) {
            try {
                // Duplicates are kept, so adding the same activity twice needs two removals; a
                // listed activity stays reachable until it is removed.
                this.activities.add(activity);
            } catch (Throwable throwable) {
                AppMethodBeat.o(121551);
                throw throwable;
            }
        }
        AppMethodBeat.o(121551);
    }

    public void removeActivity(Activity activity) {
        AppMethodBeat.i(121557);
        synchronized (ActivityTracker2.class) {
            try {
                // An absent activity is ignored; List.remove(Object) drops only the first equal
                // entry.
                if (this.activities.contains(activity)) {
                    this.activities.remove(activity);
                }
            } catch (Throwable throwable) {
                AppMethodBeat.o(121557);
                throw throwable;
            }
        }
        AppMethodBeat.o(121557);
    }
}
