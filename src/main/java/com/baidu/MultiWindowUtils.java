/*
 * Reads freeform-window and game-mode state from the platform. getStackBounds picks a reflective
 * path by SDK level to fetch a window stack's task bounds and returns the last Rect; the oldest
 * path asks getFreeformStackId for the stack id. Every reflective failure is swallowed, so callers
 * get -1 or null instead of an exception. The flag checks read integer system settings and treat
 * only 1 as on.
 */
package com.baidu;

import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MultiWindowUtils {
    /**
     * Reads the static FREEFORM_WORKSPACE_STACK_ID constant by reflection; -1 comes back when the
     * class or field is absent.
     */
    public static int getFreeformStackId() {
        AppMethodBeat.i(136625);
        int id = -1;
        try {
            Class<?> cls = Class.forName("android.app.ActivityManager$StackId");
            Field stackField = cls.getField("FREEFORM_WORKSPACE_STACK_ID");
            id = (Integer) stackField.get(cls);
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(136625);
        return id;
    }

    public static Rect getStackBounds() {
        AppMethodBeat.i(136624);
        Rect bounds = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Class<?> cls = Class.forName("android.app.ActivityTaskManager");
                Method service = cls.getDeclaredMethod("getService", new Class[0]);
                Object manager = service.invoke(cls, new Object[0]);
                // On Q and above, getStackInfo is called with the ints 5 and 1 on the
                // ActivityTaskManager service.
                Method stackInfo = manager.getClass().getDeclaredMethod("getStackInfo", new Class[]{Integer.TYPE, Integer.TYPE});
                Object info = stackInfo.invoke(manager, new Object[]{5, 1});
                Class<?> stackCls = Class.forName("android.app.ActivityManager$StackInfo");
                Field taskBounds = stackCls.getField("taskBounds");
                Rect[] rects = (Rect[]) taskBounds.get(info);
                // An empty taskBounds array or a null info object throws, and the catch below
                // leaves bounds null.
                bounds = rects[rects.length - 1];

            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {

                // On P exactly, the same two-argument getStackInfo is reached through
                // ActivityManagerNative.getDefault instead.
                Class<?> cls = Class.forName("android.app.ActivityManagerNative");
                Method getDefault = cls.getDeclaredMethod("getDefault", new Class[0]);
                Object primary = getDefault.invoke(cls, new Object[0]);
                Method stackInfo = primary.getClass().getDeclaredMethod("getStackInfo", new Class[]{Integer.TYPE, Integer.TYPE});
                Object info = stackInfo.invoke(primary, new Object[]{5, 1});
                Class<?> stackCls = Class.forName("android.app.ActivityManager$StackInfo");
                Field taskBounds = stackCls.getField("taskBounds");
                Rect[] rects = (Rect[]) taskBounds.get(info);
                bounds = rects[rects.length - 1];

            } else {
                Class<?> cls = Class.forName("android.app.ActivityManagerNative");
                Method getDefault = cls.getDeclaredMethod("getDefault", new Class[0]);
                Object primary = getDefault.invoke(cls, new Object[0]);
                // Below P, the one-argument getStackInfo takes this id; a -1 from
                // getFreeformStackId is passed on unchanged.
                int id = getFreeformStackId();
                Method getStackInfo = primary.getClass().getMethod("getStackInfo", new Class[]{Integer.TYPE});
                getStackInfo.setAccessible(true);
                Object info = getStackInfo.invoke(primary, new Object[]{id});
                Class<?> stackCls = Class.forName("android.app.ActivityManager$StackInfo");
                Field taskBounds = stackCls.getField("taskBounds");
                Rect[] rects = (Rect[]) taskBounds.get(info);
                bounds = rects[rects.length - 1];
            }
        } catch (Exception ignored) {
        }
        AppMethodBeat.o(136624);
        return bounds;
    }

    public static boolean isSmartMultiWindowFreeform() {
        AppMethodBeat.i(136623);
        // Devices flagged by DeviceRomInfo get false without the setting being read.
        if (DeviceRomInfo.isUnsupportedDevice()) {
            AppMethodBeat.o(136623);
            return false;
        }
        // A missing smartmultiwindow_freeform setting reads as 0, so only a stored 1 yields true.
        boolean z = Settings.System.getInt(AppConfig3.getApplication().getContentResolver(), "smartmultiwindow_freeform", 0) == 1;
        AppMethodBeat.o(136623);
        return z;
    }

    public static boolean isGameModeOn() {
        AppMethodBeat.i(136626);
        boolean z = Settings.System.getInt(AppConfig3.getApplication().getContentResolver(), "is_game_mode", 0) == 1;
        AppMethodBeat.o(136626);
        return z;
    }

    public static boolean isGameModeOnly() {
        AppMethodBeat.i(136627);
        boolean z;
        // isHandwritingOn is read only when game mode is on, and then ImeGlobal.imeService must
        // already be set.
        if (isGameModeOn() && !ImeGlobal.imeService.isHandwritingOn) {
            z = true;

        } else {
            z = false;
        }
        AppMethodBeat.o(136627);
        return z;
    }
}
