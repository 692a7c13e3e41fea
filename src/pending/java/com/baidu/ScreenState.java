/*
 * Keeps static, process-wide state that gates an operation on the screen being on and this app
 * being in the foreground. loadConfig reads a JSON config from preferences once, and applyConfig
 * sets the enabled switch and the allowOn flags from it. isOperationAllowed returns true while
 * enabled is set and otherwise falls back to the screen check, which caches its answer for one
 * second. isAppInForeground queries running processes through PermissionAspect, using the join
 * point that the static initializer builds.
 */
package com.baidu;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.PowerManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.sofire.ac.DeviceInfoCallback;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScreenState {

    /**
     * Each allowOn flag starts true; applyConfig clears one when its number appears in the
     * config's "1" array.
     */
    public static boolean allowOn42 = true;
    public static boolean allowOn44 = true;
    public static boolean allowOn43 = true;
    public static boolean allowOn45 = true;
    /**
     * True, the default and also the value when key "0" is missing, lets isOperationAllowed skip
     * the screen check.
     */
    public static boolean enabled = true;
    public static boolean configLoaded = false;

    /**
     * Cached answer and the time it was computed, in ms; isScreenOnAndForeground reads and writes
     * them together.
     */
    public static boolean screenOn = false;
    public static long lastCheckTime = 0;
    public static DeviceInfoCallback deviceInfoCallback = null;

    public static boolean canOperate(final Context context) {
        AppMethodBeat.i(23564);
        // Both must hold, and && short-circuits, so the screen check runs only for a new install.
        boolean result = LaunchStateChecker.isNewInstall(context) && isScreenOnAndForeground(context);
        AppMethodBeat.o(23564);
        return result;
    }

    public static boolean isScreenOnAndForeground(Context context) {
        AppMethodBeat.i(23559);
        // 1s 内直接复用上次的结果
        if (System.currentTimeMillis() - lastCheckTime < 1000) {
            AppMethodBeat.o(23559);
            return screenOn;
        }
        boolean isScreenOn = false;
        // If the PowerManager lookup throws, the screen counts as off and the cached result
        // becomes false.
        try {
            PowerManager manager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            isScreenOn = manager.isScreenOn();
        } catch (Throwable e) {

        }
        // Foreground is only checked when the screen is on; the answer is stored with the time, so
        // checks at t=0 and t=900 ms share one query.
        screenOn = isScreenOn && isAppInForeground(context);
        lastCheckTime = System.currentTimeMillis();
        AppMethodBeat.o(23559);
        return screenOn;
    }

    public static boolean isOperationAllowed(Context context) {
        AppMethodBeat.i(23593);
        // A null context is refused before the enabled switch is read.
        if (context == null) {
            AppMethodBeat.o(23593);
            return false;
        }

        if (enabled) {
            AppMethodBeat.o(23593);
            return true;
        }

        boolean result = isScreenOnAndForeground(context);
        AppMethodBeat.o(23593);
        return result;
    }

    public static void applyConfig(JSONObject config) {
        AppMethodBeat.i(23554);
        // Key "0": a missing key or any non-zero value enables the switch, and 0 disables it.
        enabled = config.optInt("0", 1) != 0;
        // Key "1" lists blocked numbers; without it the allowOn flags keep their current values.
        JSONArray blacklist = config.optJSONArray("1");
        if (blacklist == null) {
            AppMethodBeat.o(23554);
            return;
        }

        Set<Integer> blacklistSet = new HashSet<>();
        for (int i = 0; i < blacklist.length(); ++i) {
            // optInt turns an entry that is not a number into 0.
            blacklistSet.add(blacklist.optInt(i));
        }
        boolean allowOn27 = !blacklistSet.contains(27);
        boolean allowOn34 = !blacklistSet.contains(34);
        boolean allowOn40 = !blacklistSet.contains(40);
        boolean allowOn41 = !blacklistSet.contains(41);

        // Each flag becomes false exactly when its number is listed; e.g. [42, 45] clears
        // allowOn42 and allowOn45 and sets allowOn43 and allowOn44 to true.
        allowOn42 = !blacklistSet.contains(42);
        allowOn43 = !blacklistSet.contains(43);
        allowOn44 = !blacklistSet.contains(44);
        allowOn45 = !blacklistSet.contains(45);
        boolean allowOn46 = !blacklistSet.contains(46);
        AppMethodBeat.o(23554);
    }

    /**
     * Synchronized together with configLoaded, so concurrent callers load the config at most once.
     */
    public static synchronized void loadConfig(Context context) {
        AppMethodBeat.i(23531);
        if (context == null) {
            AppMethodBeat.o(23531);
            return;
        }
        try {
            if (configLoaded) {
                AppMethodBeat.o(23531);
                return;
            }
            // Set before parsing, so a malformed preference is not retried; the parse exception is
            // swallowed by the empty catch.
            configLoaded = true;

            // 从 SharedPreferences 中读取配置
            SharedPreferences pref = PreferenceStore.getInstance(context).preferences;
            String config = pref.getString("p_s_p_c", "");
            JSONObject json = new JSONObject(config);
            applyConfig(json);
        } catch (Throwable t) {
        }
        AppMethodBeat.o(23531);
    }

    public static boolean isAppInForeground(Context context) {
        AppMethodBeat.i(23586);
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                if (context != null) {
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // The process list comes from PermissionAspect.invokeAllowed with a
                    // RunningProcessTask built from the manager and the join point, not from a
                    // direct getRunningAppProcesses call. A null list throws inside the loop and
                    // ends in the catch with false.
                    List<ActivityManager.RunningAppProcessInfo> appProcesses = (List<ActivityManager.RunningAppProcessInfo>) PermissionAspect.getInstance().invokeAllowed(new RunningProcessTask(new Object[]{activityManager, JoinPointFactory.makeJoinPoint(joinPoint, null, activityManager)}).linkClosureAndJoinPoint(16));
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        // Counts as foreground only for a process at IMPORTANCE_FOREGROUND with
                        // reason code 0 whose package list includes this app's package.
                        if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                                appProcess.importanceReasonCode == 0) {
                            String[] pkgList = appProcess.pkgList;
                            if (pkgList != null && pkgList.length != 0 && Arrays.asList(pkgList).contains(context.getPackageName())) {
                                AppMethodBeat.o(23586);
                                return true;
                            }
                        }
                    }
                }
            } else {
                // Before API 21, the top activity of the most recent task decides; an empty task
                // list throws on get(0) and falls to the catch, giving false.
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

                if (am.getRunningTasks(1) != null) {
                    ActivityManager.RunningTaskInfo taskInfo = am.getRunningTasks(1).get(0);
                    if (taskInfo != null) {
                        String currentPackageName = taskInfo.topActivity.getPackageName();
                        boolean foreground = context.getPackageName().equals(currentPackageName);
                        AppMethodBeat.o(23586);
                        return foreground;
                    }
                }
            }
        } catch (Throwable e) {
        }
        AppMethodBeat.o(23586);
        return false;
    }

    // 实际执行 getRunningAppProcesses 的调用
    public static final List getRunningAppProcessesBody(ActivityManager manager, JoinPointInfo point) {
        AppMethodBeat.i(23602);
        // Only the manager is used; the join point argument is not read.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        AppMethodBeat.o(23602);
        return runningAppProcesses;
    }

    static {
        AppMethodBeat.i(23597);
        // Runs when the class initializes, so joinPoint is set before isAppInForeground can pass
        // it along.
        initJoinPoint();
        AppMethodBeat.o(23597);
    }

    public static void initJoinPoint() {
        AppMethodBeat.i(23610);
        JoinPointFactory factory = new JoinPointFactory("PrivacyOperationUtil.java", ScreenState.class);
        // Describes the getRunningAppProcesses call on ActivityManager that returns
        // java.util.List; isAppInForeground sends this static info along with each query.
        joinPoint = factory.makeStaticInfo("method-call", factory.makeMethodSignature("1", "getRunningAppProcesses", "android.app.ActivityManager", "", "", "", "java.util.List"), 16);
        AppMethodBeat.o(23610);
    }
    /**
     * Declared after the static block but without an initializer, so the value assigned in
     * initJoinPoint is kept.
     */
    public static JoinPointInfo.StaticInfo joinPoint;
}
