package com.baidu;

import android.app.Activity;

/** Activity checks. */
public final class ActivityUtil {

    private ActivityUtil() {
    }

    /** Whether the activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
