package com.baidu;

import android.app.ActivityManager;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/** Reads the running app processes for a call that the process-list advice wraps. */
public final class ProcessQueryHelper {
    private ProcessQueryHelper() {
    }

    public static List<ActivityManager.RunningAppProcessInfo> collectProcesses(ActivityManager am, JoinPoint joinPoint) {
        return am.getRunningAppProcesses();
    }
}
