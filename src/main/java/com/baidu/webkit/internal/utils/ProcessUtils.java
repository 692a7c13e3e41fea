package com.baidu.webkit.internal.utils;

import android.app.ActivityManager;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/** Process queries of the web kernel. */
public final class ProcessUtils {
    private ProcessUtils() {
    }

    /** The body of the getRunningAppProcesses call that the process-list advice wraps. */
    public static List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses_aroundBody0(ActivityManager am, JoinPoint joinPoint) {
        return am.getRunningAppProcesses();
    }
}
