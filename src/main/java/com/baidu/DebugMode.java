/*
 * Detects whether the screen has a hole or an ear, caches the related heights, and answers
 * screen-lock questions for the input method. A static block runs once at class load: it reads
 * both features from VivoNightModeHelper, stores the ear height, and fills either holeHeight2K
 * from the display cutout or holeHeight from the helper, depending on is2KScreen. The two
 * hole-height getters refill their field lazily while it is 0. getNotchHeight picks between them
 * by screen density and Android level.
 */
package com.baidu;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.os.PowerManager;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.util.List;

public class DebugMode {
    public static final boolean hasHole;
    public static final boolean hasEar;
    /**
     * The static block fills only one of holeHeight2K and holeHeight, and the other stays 0 until
     * its getter fills it. Here 0 means unknown, so a measured 0 is recomputed on every call.
     */
    public static int holeHeight2K = 0;
    public static int holeHeight = 0;
    public static int earHeight = 0;

    static {
        AppMethodBeat.i(82474);
        hasHole = VivoNightModeHelper.isFeatureSupportedByName("vivo.hardware.holescreen");
        hasEar = VivoNightModeHelper.isEarphoneSupported();
        if (hasEar) {
            // Uses the application object as it is at the moment this class first loads.
            earHeight = VivoNightModeHelper.getEarHeight(AppConfig3.getApplication());
        } else {
            earHeight = 0;
        }
        if (hasHole) {
            if (is2KScreen()) {
                holeHeight2K = computeCutoutHeight();
            } else {
                holeHeight = VivoNightModeHelper.getHoleScreenHeight();
            }
        } else {
            holeHeight = 0;
            holeHeight2K = 0;
        }

        Logger5.log("bdimelog", "ScreenStatusUtils: hasHole=" + hasHole + ",hasEar=" + hasEar + ",holeHeight=" + holeHeight + ",holeHeight2K=" + holeHeight2K + ",earHeight=" + earHeight + ",is2KScreen=" + is2KScreen());
        AppMethodBeat.o(82474);
    }

    public static int getEarHeight() {
        return earHeight;
    }

    /**
     * Returns 0 without a hole. Only a screen below 640 dpi on a level below P uses the
     * helper-reported holeHeight. A denser screen, or any level from P on, uses the cutout-based
     * holeHeight2K. Example: a 480 dpi device on API 30 takes the second branch, so its value
     * comes from computeCutoutHeight.
     */
    public static int getNotchHeight() {
        AppMethodBeat.i(82435);
        int height = 0;
        //是否为挖孔屏
        if (hasHole()) {
            //是否为2k屏
            if (!is2KScreen() && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                height = getHoleHeight();
            } else {
                height = getHoleHeight2K();
            }
        }
        AppMethodBeat.o(82435);
        return height;
    }

    public static int getHoleHeight2K() {
        AppMethodBeat.i(82441);
        // Filled on first use when the static block left it at 0, as it does on a screen below 640
        // dpi.
        if (holeHeight2K == 0) {
            holeHeight2K = computeCutoutHeight();
        }
        int i = holeHeight2K;
        AppMethodBeat.o(82441);
        return i;
    }

    /**
     * Measures the cutout across the current orientation. It returns 116 when it cannot measure:
     * below API 28, when no cutout or bounding rect is found, or when the API 30 path throws.
     */
    public static int computeCutoutHeight() {
        AppMethodBeat.i(82405);
        int height = 116;
        // From API 30 the size is the gap between the opposite safe insets on the axis the
        // orientation picks. Example: portrait with safeInsetTop 100 and safeInsetBottom 0 gives
        // abs(0 - 100) = 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                WindowManager windowManager = (WindowManager) ImeService.getWinContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayCutout displayCutout = windowManager.getCurrentWindowMetrics().getWindowInsets().getDisplayCutout();
                if (displayCutout != null) {
                    if (AppConfig3.isPortrait) {
                        height = Math.abs(displayCutout.getSafeInsetBottom() - displayCutout.getSafeInsetTop());
                    } else {
                        height = Math.abs(displayCutout.getSafeInsetRight() - displayCutout.getSafeInsetLeft());
                    }
                    AppMethodBeat.o(82405);
                    return height;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            InputMethodService imeService = ImeGlobal.imeService;
            if (imeService != null) {
                Window win = imeService.getWindow().getWindow();
                WindowInsets windowInsets = win.getDecorView().getRootWindowInsets();
                if (windowInsets != null) {
                    DisplayCutout displayCutout = windowInsets.getDisplayCutout();
                    if (displayCutout != null) {
                        List<Rect> boundingRects = displayCutout.getBoundingRects();
                        if (!boundingRects.isEmpty()) {
                            Rect rect = boundingRects.get(0);
                            if (rect != null) {
                                if (AppConfig3.isPortrait) {
                                    height = rect.height();
                                } else {
                                    height = rect.width();
                                }
                                AppMethodBeat.o(82405);
                                return height;
                            }
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(82405);
        return 116;
    }

    public static int getHoleHeight() {
        AppMethodBeat.i(82448);
        if (holeHeight == 0) {
            holeHeight = VivoNightModeHelper.getHoleScreenHeight();
        }
        int i = holeHeight;
        AppMethodBeat.o(82448);
        return i;
    }

    public static boolean hasEar() {
        return hasEar;
    }

    public static boolean hasHole() {
        return hasHole;
    }

    public static boolean is2KScreen() {
        AppMethodBeat.i(82455);
        // Before the application exists this reports a non-2K screen, and the static block may see
        // that answer too.
        if (AppConfig3.getApplication() == null) {
            AppMethodBeat.o(82455);
            return false;
        }
        Configuration configuration = AppConfig3.getApplication().getResources().getConfiguration();
        boolean flag = configuration.densityDpi >= 640;
        AppMethodBeat.o(82455);
        return flag;
    }

    public static boolean isScreenLocked() {
        AppMethodBeat.i(82415);
        // Locked means the screen is off or the keyguard is in restricted input mode.
        // Short-circuiting means the keyguard is queried only while the screen is on.
        boolean flag = !isScreenOn() || isKeyguardLocked();
        AppMethodBeat.o(82415);
        return flag;
    }

    public static boolean isKeyguardLocked() {
        AppMethodBeat.i(82409);
        // ImeGlobal.imeService must be set, because it is dereferenced without a check. A missing
        // KeyguardManager counts as not locked.
        KeyguardManager km = (KeyguardManager) ImeGlobal.imeService.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null) {
            boolean inKeyguardRestrictedInputMode = km.inKeyguardRestrictedInputMode();
            AppMethodBeat.o(82409);
            return inKeyguardRestrictedInputMode;
        }
        AppMethodBeat.o(82409);
        return false;
    }

    public static boolean isScreenOn() {
        AppMethodBeat.i(82420);
        // A missing PowerManager counts as screen on, so isScreenLocked then rests on the keyguard
        // alone.
        PowerManager pm = (PowerManager) ImeGlobal.imeService.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            boolean isScreenOn = pm.isScreenOn();
            AppMethodBeat.o(82420);
            return isScreenOn;
        }
        AppMethodBeat.o(82420);
        return true;
    }

    /**
     * Width of the navigation bar when it stands at the side of the screen, read from the system
     * dimension navigation_bar_width; 0 when the application or the dimension is missing.
     */
    public static int getNavBarWidth() {
        if (AppConfig3.getApplication() == null) {
            return 0;
        }
        android.content.res.Resources resources = AppConfig3.getApplication().getResources();
        int id = resources.getIdentifier("navigation_bar_width", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Height of the navigation bar of a tablet, which stands at the bottom of the screen, read from
     * the system dimension navigation_bar_height; 0 when the application or the dimension is missing.
     */
    public static int getTabletBarWidth() {
        if (AppConfig3.getApplication() == null) {
            return 0;
        }
        android.content.res.Resources resources = AppConfig3.getApplication().getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
