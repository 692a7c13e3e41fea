package com.baidu;

import android.app.ActivityManager;

import java.util.List;

/**
 * The activity manager call that {@link RunningAppListTask} runs: the processes running now.
 */
public class ActivityManagerAspect {
    public static final List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(ActivityManager activityManager, MethodInvocation invocation) {
        return activityManager.getRunningAppProcesses();
    }
}
