package com.baidu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;
import android.widget.PopupWindow;

import com.baidu.iptcore.info.IptCellInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state of the running keyboard: the sizes of its areas in pixels (keyboard,
 * candidate bar, side margins, the one-hand control area), numbered flags and timestamps that
 * features keep between calls, the popup currently shown over the keyboard and the window token
 * that dialogs shown from the keyboard attach to. The IME sets these as it lays out and runs;
 * readers get the last value set.
 */
public final class AppCore {
    /** Application context, set at start. */
    public static Context appContext;
    /** Context used for theme and resource lookups (the application's unless set otherwise). */
    public static Context context;
    /** Accessibility service of the system, for talk-back checks. */
    public static AccessibilityManager accessibilityManager;
    /** Token of the keyboard's window; dialogs shown from the keyboard attach to it. */
    public static IBinder windowToken;

    // ---- sizes, in pixels ----
    public static int keyboardHeight;
    public static int candHeight;
    public static int candidateBarHeight;
    public static int keyboardAreaHeight;
    /** Left edge of the keyboard in one-hand mode (the control area lies to its right). */
    public static int leftOffset;
    /** Right edge of the control area in one-hand mode. */
    public static int rightOffset;
    public static boolean hasSideMargin;
    public static int sideMargin;
    /** Horizontal bounds of the keyboard area and its mode (0 is the full width). */
    public static int areaLeft;
    public static int areaRight;
    public static int areaMode;

    // ---- modes ----
    /** One-hand mode: 0 off, 1 keyboard on the right (control area left), 2 on the left. */
    public static int fastSingleMode;
    /** Way of input in use (2 is handwriting over the whole screen). */
    public static int inputWay;
    /** Above 0 while the panel height must not change. */
    public static int heightLocked;

    // ---- numbered state ----
    /** Feature flags by number. */
    public static final boolean[] flags = new boolean[128];
    /** Last times (ms) of timed checks, by number. */
    public static final long[] timestamps = new long[16];
    /** Last times (ms) of update checks, by number. */
    public static final long[] lastUpdateTimes = new long[4];
    /** New-item counts of the word-library tabs, by tab. */
    public static final int[] tabCounts = new int[4];
    public static long lastCikuSyncTime;
    public static long lastDailyCheck;
    public static boolean updateFinished;

    // ---- popups ----
    /** Popup shown over the keyboard (font settings and the like). */
    public static PopupWindow popup;
    /** Popup that carries the float-keyboard switch animation; dismissed when it ends. */
    public static PopupWindow floatAnimationPopup;

    private static volatile boolean autoImport;
    private static volatile boolean updateChecking;

    private static final AppCore INSTANCE = new AppCore();

    private AppCore() {
    }

    public static AppCore getInstance() {
        return INSTANCE;
    }

    /**
     * Runs an engine command and gives its status. Command 10 removes for good the word libraries
     * that were deleted (installed but hidden): the number removed, or the engine's error when one
     * of them could not be removed (-10201 while it is in use); -1 for any other command.
     */
    public int getStatus(int command) {
        if (command != 10) {
            return -1;
        }
        IptCoreFacade core = IptCoreManager.getFeatureConfig();
        List<Integer> deleted = new ArrayList<>();
        for (int i = core.getCellCount2() - 1; i >= 0; i--) {
            IptCellInfo cell = core.getCellInfoByIndex2(i);
            if (cell != null && cell.isHide == IptCellInfo.CELL_INVISIBAL) {
                deleted.add(cell.cellId);
            }
        }
        for (int cellId : deleted) {
            int result = core.uninstallCell2(0, cellId);
            if (result < 0) {
                return result;
            }
        }
        return deleted.size();
    }

    /** Turns the automatic import of word libraries on or off. */
    public static void setAutoImport(boolean enabled) {
        autoImport = enabled;
    }

    public static boolean isAutoImport() {
        return autoImport;
    }

    /** Marks that an update check is running (true) or over (false). */
    public static void setUpdateChecking(boolean checking) {
        updateChecking = checking;
    }

    public static boolean isUpdateChecking() {
        return updateChecking;
    }

    /** A colour resource of the application, for the current theme. */
    public static int getColor(int colorResId) {
        Context ctx = context != null ? context : appContext;
        return ctx.getResources().getColor(colorResId, ctx.getTheme());
    }

    /**
     * Shows a dialog. A dialog not made from an Activity is attached to the keyboard's window
     * (when known), as an IME's dialogs must be.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        Context ctx = dialog.getContext();
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            Context base = ((ContextWrapper) ctx).getBaseContext();
            if (base == ctx) {
                break;
            }
            ctx = base;
        }
        if (!(ctx instanceof Activity) && windowToken != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.token = windowToken;
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                window.setAttributes(params);
            }
        }
        dialog.show();
    }
}
