package com.baidu.simeji.common.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names of the app's processes. A secondary process is named "package:suffix", for example
 * "com.baidu.input_vivo:skin".
 */
public final class ProcessUtils {
    private static String processName;
    private static boolean cacheEnabled = true;

    private ProcessUtils() {
    }

    /** The name of the current process, or null when it cannot be found. */
    public static String getProcessName(Context context) {
        if (processName != null) {
            return processName;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String name = Application.getProcessName();
            if (cacheEnabled) {
                processName = name;
            }
            return name;
        }
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                if (cacheEnabled) {
                    processName = info.processName;
                }
                return info.processName;
            }
        }
        return null;
    }

    /** True when this is the app's main process (its name is the package name). */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName(context);
        return name != null && context != null && name.equals(context.getPackageName());
    }

    /**
     * True when this is the app's process named "package:suffix"; a null suffix names the main
     * process (named as the package).
     */
    public static boolean isProcess(Context context, String suffix) {
        String name = getProcessName(context);
        if (suffix == null) {
            return isMainProcess(context);
        }
        return name != null && context != null && name.equals(context.getPackageName() + ":" + suffix);
    }

    /**
     * The name of the current process; when it cannot be found, the package name (the name of the
     * main process). Null only for a null context whose process name is unknown.
     */
    public static String getProcessNameWithDefault(Context context) {
        String name = getProcessName(context);
        if (name == null && context != null) {
            name = context.getPackageName();
        }
        return name;
    }

    /**
     * Whether the found name may be kept: before the user agrees to the privacy policy it is not,
     * and turning it off forgets the kept name.
     */
    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
        if (!enabled) {
            processName = null;
        }
    }

    /**
     * The processes of this app that are running now, by process name, each with its pid; empty
     * when they cannot be listed.
     */
    public static Map<String, Integer> getAllMyPids(Context context) {
        Map<String, Integer> pids = new HashMap<>();
        ActivityManager manager = context == null ? null
                : (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return pids;
        }
        int uid = Process.myUid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.uid == uid) {
                pids.put(info.processName, info.pid);
            }
        }
        return pids;
    }
}
