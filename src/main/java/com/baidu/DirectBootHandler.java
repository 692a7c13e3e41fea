/*
 * Tracks whether the process runs before the user has unlocked the device, and keeps the answer
 * and a few readiness flags in static fields shared by the whole process. On Android N and later,
 * checkDirectBootState asks UserManager for the lock state. If the user has since unlocked while
 * the process still holds the direct boot flag and no boot completion was recorded, it reports the
 * call to the exit aspect and kills its own process. isDirectBoot refreshes that state and also
 * answers true while external storage is not mounted, unless storage is marked restricted.
 */
package com.baidu;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.UserManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class DirectBootHandler {
    /**
     * Describes the killProcess call site so the exit aspect can be told about the kill; the
     * static initializer builds it once, before any check can reach the kill path.
     */
    public static JoinPoint.StaticPart killProcessPoint = null;
    public static UserManager userManager;
    public static boolean directBoot = false;
    public static boolean storageReady = false;
    public static boolean bootCompleted = false;
    public static boolean unlockReady = false;
    public static boolean storageRestricted = false;

    static {
        AppMethodBeat.i(98372);
        initKillProcessPoint();
        AppMethodBeat.o(98372);
    }

    public static void initKillProcessPoint() {
        AppMethodBeat.i(98376);
        JoinPointFactory joinPointFactory = new JoinPointFactory("DirectBootHandler.java", DirectBootHandler.class);
        killProcessPoint = joinPointFactory.createMethodId("method-call", joinPointFactory.parseMethod("19", "killProcess", "android.os.Process", "int", "pid", "", "void"), 89);
        AppMethodBeat.o(98376);
    }

    public static void checkDirectBootState(Context context) {
        AppMethodBeat.i(98336);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (userManager == null) {
                // Cached after the first call; "user" is the USER_SERVICE name.
                userManager = (UserManager) context.getSystemService("user");
            }
            // The user is unlocked now but the process was started in direct boot mode: kill it.
            if (userManager.isUserUnlocked() && directBoot && !bootCompleted) {
                directBoot = false;
                int myPid = Process.myPid();
                JoinPoint joinPoint = JoinPointFactory.newInvoker(killProcessPoint, null, null, Boxing.boxInt(myPid));
                // The aspect is told first, because killing its own pid ends the process and
                // nothing after it runs.
                AppExitAspect.getInstance().beforeProcessKill(joinPoint);
                Process.killProcess(myPid);
                AppMethodBeat.o(98336);
                return;
            }
            // Otherwise the flag just mirrors the lock state; below N it keeps its last set value,
            // false by default.
            setDirectBoot(!userManager.isUserUnlocked());
        }
        AppMethodBeat.o(98336);
    }

    public static boolean getBootCompleted() {
        return bootCompleted;
    }

    public static boolean getStorageReady() {
        return storageReady;
    }

    public static boolean getStorageRestricted() {
        return storageRestricted;
    }

    public static boolean getUnlockReady() {
        return unlockReady;
    }

    public static boolean isDirectBoot(Context context) {
        AppMethodBeat.i(98346);
        checkDirectBootState(context);
        boolean result = directBoot;
        // Only an unlocked-user answer is checked again against storage; a restricted-storage flag
        // skips that check and returns false directly.
        if (!result && !storageRestricted) {
            String externalStorageState = Environment.getExternalStorageState();
            if ("mounted".equals(externalStorageState)) {
                Logger17.log("bdimelog", "UserUnlocked and MEDIA_MOUNTED isDirectBoot：" + directBoot);
            } else {
                // External storage is not available yet, so it is still treated as direct boot.
                Logger17.log("bdimelog", "UserUnlocked but ExternalStorageState: " + externalStorageState + ", isDirectBoot:" + directBoot);
                result = true;
            }
        }
        AppMethodBeat.o(98346);
        return result;
    }

    /**
     * The setters only store flags; none of them triggers a new state check.
     */
    public static void setBootCompleted(boolean value) {
        bootCompleted = value;
    }

    public static void setDirectBoot(boolean value) {
        directBoot = value;
    }

    public static void setStorageReady(boolean value) {
        storageReady = value;
    }

    public static void setStorageRestricted(boolean value) {
        storageRestricted = value;
    }

    public static void setUnlockReady(boolean value) {
        unlockReady = value;
    }
}
