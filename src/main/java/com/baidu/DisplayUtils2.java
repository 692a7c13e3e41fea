/*
 * Display helpers. They report right-to-left layout from the default locale or from a context,
 * scale an int by 1.1, and work out which side of the display the app window is docked to.
 * getDockedSide reads the window bounds from Configuration's windowConfiguration and the logical
 * display size from the display's hidden DisplayInfo, both by reflection. It then hands both rects
 * to computeDockSide, and any failure yields -1. The reflected field and getBounds method are kept
 * in static fields after the first lookup.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.display.DisplayManager;
import android.text.TextUtils;
import android.view.Display;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils2 {
    /**
     * Filled lazily by getWindowBounds and reused by every later call, so the reflective lookup
     * runs only until it first succeeds.
     */
    public static Field windowConfigurationField;
    public static Method getBoundsMethod;

    public static boolean isRtlLayout() {
        AppMethodBeat.i(13396);
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL; only the default locale is consulted,
        // not any context configuration.
        boolean z = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        AppMethodBeat.o(13396);
        return z;
    }

    public static boolean isRtl(Context context) {
        boolean z;
        AppMethodBeat.i(13393);
        // A null context yields false instead of throwing.
        if (context != null) {
            z = context.getResources().getConfiguration().getLayoutDirection() == 1;
        } else {
            z = false;
        }
        AppMethodBeat.o(13393);
        return z;
    }

    public static int getDockedSide(Context context) {
        AppMethodBeat.i(13421);
        // Remains -1 when any reflective step throws, so callers get -1 both on failure and when
        // computeDockSide finds equal gaps on every side.
        int i = -1;
        try {
            Rect windowBounds = getWindowBounds(context.getResources().getConfiguration());
            if (windowBounds == null) {
                AppMethodBeat.o(13421);
                return -1;
            }
            // Read the logical display size from the hidden DisplayInfo.
            Display display = ((DisplayManager) context.getSystemService("display")).getDisplay(0);
            // getDisplay(0) is the default display; its DisplayInfo fields logicalWidth and
            // logicalHeight become a rect anchored at the origin, which is compared with the
            // window bounds.
            Field declaredField = display.getClass().getDeclaredField("mDisplayInfo");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(display);
            Class<?> cls = Class.forName("android.view.DisplayInfo");
            Field declaredField2 = cls.getDeclaredField("logicalWidth");
            declaredField2.setAccessible(true);
            Field declaredField3 = cls.getDeclaredField("logicalHeight");
            declaredField3.setAccessible(true);
            int i2 = declaredField2.getInt(obj);
            int i3 = declaredField3.getInt(obj);
            Rect rect = new Rect(0, 0, i2, i3);
            i = computeDockSide(windowBounds, rect);
            TorviRiaLog.logDebug("VDisplayUtils", "getCurrentDockedSide displayBounds = " + rect + " ,mAppBounds = " + windowBounds + " ,dockSide = " + i + ",logicalWidth:" + i2 + ",logicalHeight:" + i3);
        } catch (Exception e) {
            TorviRiaLog.logError("VDisplayUtils", "getCurrentDockedSide ERROR:" + e.getMessage());
        }
        AppMethodBeat.o(13421);
        return i;
    }

    public static Rect getWindowBounds(Configuration configuration) {
        AppMethodBeat.i(13433);
        Rect rect = null;
        try {
            if (windowConfigurationField == null) {
                // getField finds public fields only; setAccessible is called again on each use,
                // even when the field came from the cache.
                windowConfigurationField = Configuration.class.getField("windowConfiguration");
            }
            windowConfigurationField.setAccessible(true);
            Object obj = windowConfigurationField.get(configuration);
            if (getBoundsMethod == null) {
                // Looked up on the runtime class of the first windowConfiguration object seen,
                // then reused for every later configuration.
                getBoundsMethod = obj.getClass().getMethod("getBounds", new Class[0]);
            }
            // Any exception leaves rect null, which getDockedSide treats as "no docked side" and
            // turns into -1.
            rect = (Rect) getBoundsMethod.invoke(obj, new Object[0]);
            TorviRiaLog.logDebug("VDisplayUtils", "getWindowBounds success");
        } catch (Exception unused) {
            TorviRiaLog.logDebug("VDisplayUtils", "getWindowBounds error");
        }
        AppMethodBeat.o(13433);
        return rect;
    }

    /**
     * The horizontal gaps are compared before the vertical ones, and equal gaps on both axes give
     * -1. For example, a window of (0,0,540,2400) on a display of (0,0,1080,2400) compares 0 <
     * 540, giving 1. A window of (0,0,1080,1200) compares 0 < 1200, giving 2.
     */
    public static int computeDockSide(Rect rect, Rect rect2) {
        // rect is the window and rect2 the display; a left gap smaller than the right gap returns
        // 1, and a larger one returns 3.
        if (rect.left - rect2.left < rect2.right - rect.right) {
            return 1;
        }
        if (rect.left - rect2.left > rect2.right - rect.right) {
            return 3;
        }
        int i = rect.top;
        int i2 = rect2.top;
        // Reached only when the left and right gaps are equal; the top gap is then compared with
        // the bottom gap the same way, giving 2 or 4.
        if (i - i2 < rect2.bottom - rect.bottom) {
            return 2;
        }
        return i - i2 > rect2.bottom - rect.bottom ? 4 : -1;
    }

    public static int scaleByFactor(Context context, int i) {
        AppMethodBeat.i(13452);
        // Math.floor rounds down, toward negative infinity: 25 gives 27.5 and then 27, while -25
        // gives -27.5 and then -28.
        int floor = (int) Math.floor(i * 1.1f);
        AppMethodBeat.o(13452);
        return floor;
    }
}
