/*
 * Keeps a process-wide, insertion-ordered list of activities plus a weakly held foreground
 * activity, and works out which one is on top. addActivity and removeActivity maintain the list,
 * and addActivity also stamps lastAddTime; setForegroundActivity stamps lastForegroundTime.
 * getTopActivity compares the two timestamps to choose between the last added activity and the
 * more recently reported foreground one. All state is static and no locking is done.
 */
package com.baidu;

import android.app.Activity;
import android.os.SystemClock;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    public static final ActivityStack INSTANCE;
    public static final List<Activity> activities;
    public static long lastAddTime;
    public static long lastForegroundTime;
    /**
     * Held weakly so this registry does not keep a foreground activity reachable on its own; get()
     * can return null once it has been collected.
     */
    public static WeakReference<Activity> foregroundActivityRef;

    static {
        AppMethodBeat.i(125231);
        INSTANCE = new ActivityStack();
        activities = new ArrayList<>();
        AppMethodBeat.o(125231);
    }

    /**
     * Empty body: a visibility change alters no state here.
     */
    public final void onVisibilityChanged(boolean visible) {
    }

    public final void setForegroundActivity(Activity top) {
        AppMethodBeat.i(125226);
        lastForegroundTime = SystemClock.elapsedRealtime();
        foregroundActivityRef = new WeakReference<>(top);
        AppMethodBeat.o(125226);
    }

    public final Activity getTopActivity() {
        AppMethodBeat.i(125203);
        Activity foreground;
        if (activities.isEmpty()) {
            AppMethodBeat.o(125203);
            return null;
        }
        // Starts from the last added activity, which is replaced only when a different foreground
        // activity was reported after the last add. For example, adding A at 100 ms and then
        // setForegroundActivity(B) at 150 ms returns B, but a later add of C at 200 ms makes C the
        // result again.
        Activity lastActivity = activities.get(activities.size() - 1);
        WeakReference<Activity> weakReference = foregroundActivityRef;
        if (weakReference != null) {
            foreground = weakReference.get();
        } else {
            foreground = null;
        }
        if (foreground != null && !Preconditions.equalsNullable(foreground, lastActivity) && lastForegroundTime > lastAddTime) {
            lastActivity = foreground;
        }
        AppMethodBeat.o(125203);
        return lastActivity;
    }

    public final void finishAll(List<? extends Activity> acts) {
        AppMethodBeat.i(125218);
        Preconditions.requireNonNull(acts, "acts");
        for (Activity it : acts) {
            // Skips activities already finishing, so finish() is called at most once per activity
            // for each call.
            if (!it.isFinishing()) {
                it.finish();
            }
        }
        AppMethodBeat.o(125218);
    }

    public final List<Activity> getAliveActivities() {
        AppMethodBeat.i(125221);
        // Returns a fresh list, so callers can iterate it or pass it to finishAll while the static
        // list changes; null and finishing entries are left out.
        List<Activity> list = new ArrayList<>();
        for (Activity it : activities) {
            if (!(it == null || it.isFinishing())) {
                list.add(it);
            }
        }
        AppMethodBeat.o(125221);
        return list;
    }

    public static final void addActivity(Activity activity) {
        AppMethodBeat.i(125223);
        Preconditions.requireNonNull(activity, "activity");
        activities.add(activity);
        // Only adds update this timestamp; removals leave it unchanged, so getTopActivity compares
        // the foreground report against the most recent push.
        lastAddTime = SystemClock.elapsedRealtime();
        AppMethodBeat.o(125223);
    }

    public static final void removeActivity(Activity activity) {
        AppMethodBeat.i(125228);
        Preconditions.requireNonNull(activity, "activity");
        // List.remove drops only the first equal entry, so an activity added twice stays in the
        // list once.
        activities.remove(activity);
        AppMethodBeat.o(125228);
    }
}
