/*
 * Finds the name of the running process and compares it with the package name to tell whether this
 * is the main process. The join point for the getRunningAppProcesses call is built once during
 * class initialisation. getCurrentProcessName reuses it on every call and routes the request
 * through PermissionAspect instead of calling ActivityManager directly. When the privacy check has
 * not passed, the context is null or no entry matches this pid, the name is read from /proc
 * instead, and that read yields an empty string on failure.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.app.ActivityManager;
import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.List;

public class ProcessNameUtils {

    /**
     * Shared description of the getRunningAppProcesses call site; it stays null until
     * initJoinPoints runs.
     */
    public static JoinPoint.StaticPart processJoinPoint;

    /**
     * Description:  工具类，获取进程名等信息
     */
    static {
        AppMethodBeat.i(29926);
        initJoinPoints();
        AppMethodBeat.o(29926);
    }

    /**
     * Called from the static block, so processJoinPoint is set before any static method of the
     * class can read it.
     */
    public static void initJoinPoints() {
        AppMethodBeat.i(29938);
        JoinPointFactory factory = new JoinPointFactory("ImeAppProcessManager.java", ProcessNameUtils.class);
        processJoinPoint = factory
                .createMethodId("method-call",
                        factory.parseMethod("1", "getRunningAppProcesses", "android.app.ActivityManager", "", "", "", "java.util.List"), 36);
        AppMethodBeat.o(29938);
    }

    /**
     * Description:  判断当前进程是否是主进程
     */
    public static boolean isCurrentProcess(Context context) {
        AppMethodBeat.i(29890);
        try {
            String packageName = context.getPackageName();
            String processName = getCurrentProcessName(context);
            // Only a process named exactly after the package passes; a process whose name carries
            // a suffix, such as package:remote, fails.
            boolean contains = packageName.equals(processName);
            AppMethodBeat.o(29890);
            return contains;
        } catch (Exception e) {
            AppMethodBeat.o(29890);
            // Any failure, including a null context, is reported as being the main process.
            return true;
        }
    }

    /**
     * Looks up this pid in the running-process list only when the context is non-null and privacy
     * consent is given. Otherwise, or when the list is null, empty or has no entry for this pid,
     * it falls back to /proc.
     */
    public static String getCurrentProcessName(Context context) {
        AppMethodBeat.i(29905);
        String processName = "";
        if (context != null && ServiceLocator2.get(PrivacyConfig.class).isPrivacyAgreed()) {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            JoinPoint joinPoint = JoinPointFactory.newInvoker(processJoinPoint, null, activityManager);
            PermissionAspect interceptor = PermissionAspect.getInstance();
            // The list comes back through PermissionAspect.invokeAllowed, which wraps a
            // RunningProcessesTask2 closure, rather than from a direct ActivityManager call; a
            // null result is handled below.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcessInfoList = (List<ActivityManager.RunningAppProcessInfo>) interceptor.invokeAllowed(new RunningProcessesTask2(new Object[]{activityManager, joinPoint}).linkClosureAndJoinPoint(16));
            if (runningAppProcessInfoList != null && runningAppProcessInfoList.size() > 0) {
                for (ActivityManager.RunningAppProcessInfo runningAppProcessInfo : runningAppProcessInfoList) {
                    if (runningAppProcessInfo.pid == pid) {
                        processName = runningAppProcessInfo.processName;
                        break;
                    }
                }
            }
        }
        // An empty name, whether the lookup was skipped or found no match, triggers the /proc
        // read, which may itself return an empty string.
        String finalProcessName = processName.isEmpty() ? readProcessNameFromProc() : processName;
        AppMethodBeat.o(29905);
        return finalProcessName;
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline, whose arguments are NUL-separated with no
     * newline. trim() strips the trailing NUL as well as whitespace, because it removes every
     * character up to U+0020 at both ends. A missing file, or readLine returning null, ends in the
     * catch and yields an empty string, and the reader is closed in finally either way.
     */
    public static String readProcessNameFromProc() {
        AppMethodBeat.i(29922);
        BufferedReader reader = null;
        String readProcessName = "";
        try {
            File cmdlineFile = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            reader = new BufferedReader(new FileReader(cmdlineFile));
            String processName = reader.readLine();
            readProcessName = processName.trim();
        } catch (Exception ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
        }
        AppMethodBeat.o(29922);
        return readProcessName;
    }

    /**
     * Returns the running app processes; reached through the woven call join point.
     */
    public static final List getRunningProcessList(ActivityManager activityManager, JoinPoint joinPoint) {
        AppMethodBeat.i(29930);
        List list = activityManager.getRunningAppProcesses();
        AppMethodBeat.o(29930);
        return list;
    }
}
