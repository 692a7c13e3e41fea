/*
 * On API level 36 and later, switchToVirtualScreen sets the input method display policy for the
 * display that PcModeManager resolves, and restarts its own process when that policy changes. It
 * first refreshes PC-mode state and chooses the target policy. It then reads and writes the
 * current policy on the window manager service, reached through WindowManagerGlobal by reflection.
 * After a change it sets killPending, which turns every later call into a no-op, and kills the
 * process, either directly on the main thread or by posting to it. The static block prepares the
 * join-point parts that are reported to AppExitAspect before either kill.
 */
package com.baidu;

import org.aspectj.lang.JoinPoint;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class PcModeUtils {
	
	/**
	 * Reported for the kill made directly on the main thread; backgroundKillPart is reported for
	 * the kill posted from another thread.
	 */
	public static JoinPoint.StaticPart mainThreadKillPart = null;
	public static JoinPoint.StaticPart backgroundKillPart = null;

    /**
     * Created once when the class loads and bound to the main looper, so a posted kill always runs
     * on the main thread.
     */
    public static final Handler mainHandler;

    static {
        AppMethodBeat.i(150759);
        // Runs once at class load, so both parts are set before any kill can be reported.
        PcModeUtils.initJoinPoints();
        mainHandler = new Handler(Looper.getMainLooper());
        AppMethodBeat.o(150759);
    }

	public static void initJoinPoints() {
		AppMethodBeat.i(150760);
		// The two parts describe the same killProcess call and differ only in the last number
		// passed to createMethodId.
		JoinPointFactory factory = new JoinPointFactory("PCMODEUtils.java", PcModeUtils.class);
		mainThreadKillPart = factory.createMethodId("method-call",factory.parseMethod("19", "killProcess", "android.os.Process", "int", "pid", "", "void"), 95);
		backgroundKillPart = factory.createMethodId("method-call",factory.parseMethod("19", "killProcess", "android.os.Process", "int", "pid", "", "void"), 99);
		AppMethodBeat.o(150760);
	}

    /**
     * Static and never reset: once a policy change schedules the kill, every call until the
     * process dies returns early.
     */
    public static boolean killPending = false;

    public static void switchToVirtualScreen(Context ctx) {
        AppMethodBeat.i(150756);
        if (Build.VERSION.SDK_INT < 36 /* BAKLAVA */) {
            AppMethodBeat.o(150756);
            return;
        }

        if (killPending) {
            Logger5.logError("bdimelog", "switchToVirtualScreen: skip, pending kill");
            AppMethodBeat.o(150756);
            return;
        }

        try {
            // A failed refresh is ignored, and the state already held is used below.
            PcModeManager.Companion.refreshState(ctx);
        } catch (Throwable ignored) {}

        int displayId = PcModeManager.Companion.resolveDisplayId();
        // Ids at or below zero end the call, and this includes the default display 0, so only
        // secondary displays are changed.
        if (displayId <= 0) {
            AppMethodBeat.o(150756);
            return;
        }

        boolean isInPcMode = PcModeManager.Companion.isInPcMode();

        // With this preference on, the hard keyboard config is switched off before the check below
        // reads it through the same ModuleManager2 path.
        boolean channelSetting = AppPrefs.defaultLog.getBoolean("pref key_pc_mode_display_strategy", false);
        if (channelSetting) {
            ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().setEnabled(false);
        }

        /**
         * dispalyImePolicy :
         *      DISPLAY_IME_POLICY_LOCAL = 0;
         *      DISPLAY_IME_POLICY_FALLBACK_DISPLAY = 1;
         *      DISPLAY_IME_POLICY_HIDE = 2;
         *
         * 如果是PC 模式, 并且有外接键盘, 并且键盘显示 --> DISPLAY_IME_POLICY_LOCAL
         * 否则 --> DISPLAY_IME_POLICY_FALLBACK_DISPLAY
         */
        int targetImePolicy = 1;
        // Example: in PC mode with an external keyboard and the config enabled, the target is 0;
        // if any one of the three is missing, it stays 1.
        if (isInPcMode && KeyboardContext.getDependency().getKeyboardState().hasExternalDevice() && ModuleManager2.get(ConfigService.class).getHardKeyboardConfig().isEnabled()) {
            targetImePolicy = 0;
        }

        Logger5.logError("bdimelog", "targetImePolicy:"+targetImePolicy + " isInPcMode: "+ isInPcMode +" hasExternalDevice: "+ KeyboardContext.getDependency().getKeyboardState().hasExternalDevice());

        try {
            // A failure anywhere in this reflective chain (class, method lookup, invocation or
            // unboxing) goes to the catch below, which only prints it, so no policy is written and
            // no kill happens.
            Class<?> windowManagerGlobal = Class.forName("android.view.WindowManagerGlobal");
            Method getServiceMethod = windowManagerGlobal.getDeclaredMethod("getWindowManagerService");
            Object windowManagerService = getServiceMethod.invoke(null);
            if (windowManagerService == null) {
                AppMethodBeat.o(150756);
                return;
            }

            Method displayImePolicyMethod = windowManagerService.getClass().getMethod("getDisplayImePolicy", int.class);
            int curImePolicy = (int)displayImePolicyMethod.invoke(windowManagerService, displayId);
            Logger5.logError("bdimelog", "curImePolicy:" + curImePolicy +" targetImePolicy:" + targetImePolicy);

            // An equal policy means no write and no restart, so repeated calls in the same state
            // do nothing more.
            if (curImePolicy != targetImePolicy) {
                Method setDisplayImePolicyMethod = windowManagerService.getClass().getMethod("setDisplayImePolicy", int.class, int.class);
                setDisplayImePolicyMethod.invoke(windowManagerService, displayId, targetImePolicy);

                // Set before the kill so that calls arriving meanwhile, for example while the
                // posted kill waits, skip the whole method.
                killPending = true;
                ImeGlobal.setCachedFlag(true);
                // On the main thread the process is killed at once; from any other thread the kill
                // is queued on the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    int pid = android.os.Process.myPid();
                    JoinPoint killPcModeThread = JoinPointFactory.newInvoker(mainThreadKillPart, null, null, Boxing.boxInt(pid));
                    // AppExitAspect is told about the kill, with the pid, before it happens.
                    AppExitAspect.getInstance().beforeProcessKill(killPcModeThread);
                    android.os.Process.killProcess(pid);
                } else {
                    mainHandler.post(() -> {
                        AppMethodBeat.i(150758);
                        int pid = android.os.Process.myPid();
                        JoinPoint joinPoint = JoinPointFactory.newInvoker(backgroundKillPart, null, null, Boxing.boxInt(pid));
                        AppExitAspect.getInstance().beforeProcessKill(joinPoint);
                        android.os.Process.killProcess(pid);
                        AppMethodBeat.o(150758);
                    });
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(150756);
    }
}
