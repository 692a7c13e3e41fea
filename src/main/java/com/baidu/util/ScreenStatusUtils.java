/*
 * Reports screen hardware traits (a hole-punch cutout, an "ear" notch and their heights) and
 * whether the screen is off or locked. A static initializer probes VivoNightModeHelper once at
 * class load and caches the results in static fields. getHoleHeight then picks between the
 * DisplayCutout-measured value and the helper's value, and each getter refetches lazily while its
 * cached value is still zero. The lock and power queries go through ImeGlobal.imeService, so that
 * service must already be set.
 */
package com.baidu.util;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

import com.baidu.AppConfig3;
import com.baidu.ImeGlobal;
import com.baidu.VivoNightModeHelper;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ImeService;

import java.util.List;

public class ScreenStatusUtils {
  /**
   * Fixed for the process lifetime once class loading finishes.
   */
  public static final boolean hasHole;
  public static final boolean hasEar;

  /**
   * Height caches where zero means "not known yet", which makes getHoleHeight2K and
   * getHoleHeightOther refetch them.
   */
  public static int holeHeight;
  public static int holeHeight2K;
  public static int earHeight;

  static {
    AppMethodBeat.i(99338);
    hasHole = VivoNightModeHelper.isFeatureSupportedByName("vivo.hardware.holescreen");
    hasEar = VivoNightModeHelper.isEarphoneSupported();
    if (hasEar) {
      earHeight = VivoNightModeHelper.getEarHeight(AppConfig3.getApplication());
    } else {
      earHeight = 0;
    }
    if (hasHole) {
      // Only one of the two hole caches is filled here; the other stays zero until its getter
      // runs.
      if (is2KScreen()) {
        // At class load the IME window may not exist yet, so this can yield the fallback 116.
        // Because that value is nonzero, getHoleHeight2K never refetches it.
        holeHeight2K = getHoleHeightByDisplayCutout();
      } else {
        holeHeight = VivoNightModeHelper.getHoleScreenHeight();
      }
    } else {
      holeHeight = 0;
      holeHeight2K = 0;
    }

    Log.e("bdvivoime", "ScreenStatusUtils: hasHole=" + hasHole + ",hasEar=" + hasEar
            + ",holeHeight=" + holeHeight + ",holeHeight2K=" + holeHeight2K
            + ",earHeight=" + earHeight + ",is2KScreen=" + is2KScreen());
    AppMethodBeat.o(99338);
  }

  public static boolean hasHole() {
    return hasHole;
  }

  public static boolean hasEar() {
    return hasEar;
  }

  public static int getEarHeight() {
    return earHeight;
  }

  /**
   * ImeGlobal.imeService must already be set. An unavailable KeyguardManager reads as not
   * locked.
   */
  public static boolean isLockScreen() {
    AppMethodBeat.i(99331);
    KeyguardManager mKeyguardManager = (KeyguardManager) ImeGlobal.imeService.getSystemService(
            Context.KEYGUARD_SERVICE);
    if (mKeyguardManager != null) {
      boolean locked = mKeyguardManager.inKeyguardRestrictedInputMode();
      AppMethodBeat.o(99331);
      return locked;
    }
    AppMethodBeat.o(99331);
    return false;
  }

  /**
   * A missing PowerManager reads as screen on.
   */
  public static boolean isScreenOn() {
    AppMethodBeat.i(99333);
    PowerManager mPowerManager = (PowerManager) ImeGlobal.imeService.getSystemService(Context.POWER_SERVICE);
    if (mPowerManager != null) {
      boolean screenOn = mPowerManager.isScreenOn();
      AppMethodBeat.o(99333);
      return screenOn;
    }
    AppMethodBeat.o(99333);
    return true;
  }

  public static boolean isLockOrScreenOff() {
    AppMethodBeat.i(99332);
    // Screen off returns true without querying the keyguard, because the || short-circuits. Screen
    // on and unlocked returns false.
    boolean screenLockOff = !isScreenOn() || isLockScreen();
    AppMethodBeat.o(99332);
    return screenLockOff;
  }

  public static int getHoleHeight() {
    AppMethodBeat.i(99334);
    int holeHeight;
    if (!hasHole) {
      holeHeight = 0;
    } else if (is2KScreen() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      holeHeight = getHoleHeight2K();
    } else {
      holeHeight = getHoleHeightOther();
    }
    AppMethodBeat.o(99334);
    return holeHeight;
  }

  public static int getHoleHeight2K() {
    AppMethodBeat.i(99335);
    if (holeHeight2K == 0) {
      holeHeight2K = getHoleHeightByDisplayCutout();
    }
    AppMethodBeat.o(99335);
    return holeHeight2K;
  }

  /**
   * Returns the cutout's thickness in pixels along the short screen edge for the current
   * orientation. On R and above it reads the safe insets from the current window metrics, printing
   * any exception. On P and Q it reads the first bounding rect of the decor view's cutout. Every
   * miss ends at 116.
   */
  public static int getHoleHeightByDisplayCutout() {
    AppMethodBeat.i(99330);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      try {
        Context winContext = ImeService.getWinContext();
        WindowManager wm = (WindowManager) winContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayCutout cutout = wm.getCurrentWindowMetrics().getWindowInsets().getDisplayCutout();
        if (cutout != null) {
          int holeHeight = 0;
          if (AppConfig3.isPortrait) {
            // Portrait uses the difference of the top and bottom safe insets; for example, top 96
            // and bottom 0 give 96.
            holeHeight = Math.abs(cutout.getSafeInsetBottom() - cutout.getSafeInsetTop());
          } else {
            holeHeight = Math.abs(cutout.getSafeInsetRight() - cutout.getSafeInsetLeft());
          }
          AppMethodBeat.o(99330);
          return holeHeight;
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        if (ImeGlobal.imeService != null) {
          View decorView = ImeGlobal.imeService.getWindow().getWindow().getDecorView();
          WindowInsets insets = decorView.getRootWindowInsets();
          if (insets != null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
              // Only the first cutout rect is measured, as its height in portrait or its width in
              // landscape.
              List<Rect> rsList = cutout.getBoundingRects();
              if (!rsList.isEmpty()) {
                Rect rect = rsList.get(0);
                if (rect != null) {
                  int holeHeight = 0;
                  if (AppConfig3.isPortrait) {
                    holeHeight = rect.height();
                  } else {
                    holeHeight = rect.width();
                  }
                  AppMethodBeat.o(99330);
                  return holeHeight;
                }
              }
            }
          }
        }
      }
    }
    AppMethodBeat.o(99330);
    // fallback when no cutout information is available
    return 116;
  }

  public static int getHoleHeightOther() {
    AppMethodBeat.i(99336);
    if (holeHeight == 0) {
      holeHeight = VivoNightModeHelper.getHoleScreenHeight();
    }
    AppMethodBeat.o(99336);
    return holeHeight;
  }

  /**
   * Compares against DENSITY_XXXHIGH (640 dpi). Before the Application is available it reports
   * false, so an early class load treats the screen as non-2K.
   */
  public static boolean is2KScreen() {
    AppMethodBeat.i(99337);
    Application app = AppConfig3.getApplication();
    if (app == null) {
      AppMethodBeat.o(99337);
      return false;
    }
    boolean result = AppConfig3.getApplication().getResources().getConfiguration().densityDpi
            >= DisplayMetrics.DENSITY_XXXHIGH;
    AppMethodBeat.o(99337);
    return result;
  }

  /** Whether the screen is a tablet's. */
  public static boolean isTabletScreen() {
    return com.baidu.DeviceRomInfo.isTablet();
  }

  /** Whether the screen is a phone's (not a tablet's). */
  public static boolean isPhoneScreen() {
    return !isTabletScreen();
  }
}
