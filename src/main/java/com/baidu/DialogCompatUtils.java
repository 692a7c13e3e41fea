/*
 * Static helpers that dialogs use to choose a corner radius and to inspect the window, display and
 * ROM they run in. getCornerRadiusForLevel picks a branch by platform and ROM version, and may
 * call getLevelCornerRadius to step a theme level down to a cap. Window state is read by
 * reflection on the hidden Configuration.windowConfiguration object. isSplitLayout caches the
 * Field and Method handles it needs in static fields and reuses them on later calls. Some answers
 * are memoised as a value plus a done flag, and resetScreenCheck clears the display check's done
 * flag so it is queried again. The isVos* and threshold gates return true on non-vivo devices and
 * otherwise compare DeviceInfo2's merged ROM version.
 */
package com.baidu;

import com.baidu.input_vivo.R;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.torviria.core.utils.VThemeIconUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DialogCompatUtils {
    /**
     * These flags and int caches are set only in the static block within this class and are read
     * back through the plain getters below; the two int caches start at -1.
     */
    public static boolean animationEnabled;
    public static boolean freeFormFlag;
    /**
     * screenCheckedFlag holds the memoised isSecondaryDisplay result and is meaningful only while
     * screenCheckDone is true.
     */
    public static boolean screenCheckedFlag;
    public static boolean screenCheckDone;
    public static boolean splitScreenFlag;
    public static boolean shadowEnabled;
    public static int cachedDockSide;
    public static int cachedWindowMode;
    /**
     * Computed once at class load from ResourceUtils.scaleInt(150) and returned unchanged by
     * getCachedDefaultRadius.
     */
    public static int defaultCornerRadius;

    // Caches WindowConfiguration.isEmbedding; below API 33 it caches Activity.canBeBreak instead.
    public static Method embeddingMethod;
    /**
     * Lazily resolved reflection handles for isSplitLayout. Null means the handle has not been
     * looked up yet or the last lookup failed, so a failed lookup is tried again on the next call.
     */
    public static Method windowingModeMethod;
    public static Method splitScreenModeMethod;
    public static Field windowConfigurationField;
    /**
     * vivoVersionMatched is meaningful only once vivoVersionChecked is true; isVivoVersionMatched
     * sets both.
     */
    public static boolean vivoVersionMatched;
    public static boolean vivoVersionChecked;

    static {
        AppMethodBeat.i(41938);
        animationEnabled = true;
        freeFormFlag = false;
        screenCheckedFlag = false;
        screenCheckDone = false;
        splitScreenFlag = false;
        shadowEnabled = true;
        cachedDockSide = -1;
        cachedWindowMode = -1;
        defaultCornerRadius = ResourceUtils.scaleInt(150);
        embeddingMethod = null;
        windowingModeMethod = null;
        splitScreenModeMethod = null;
        windowConfigurationField = null;
        vivoVersionMatched = false;
        vivoVersionChecked = false;
        AppMethodBeat.o(41938);
    }

    /**
     * Maps theme levels 0 to 3 to the level_1 to level_4 corner dimens. While the level exceeds
     * maxLevel, it recurses one level lower and discards the dimen it just read. Any other level,
     * including a negative one, keeps the level_2 dimen read first. Example: level 3 with maxLevel
     * 1 reads level_4, recurses to 2 and reads level_3, then recurses to 1, where 1 > 1 fails and
     * the level_2 dimen is returned.
     */
    public static int getLevelCornerRadius(Context context, int level, int maxLevel) {
        AppMethodBeat.i(41576);
        int dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_level_2_rom14_0);
        // Level 1 is handled by the final else branch. Level 0 returns the level_1 dimen with no
        // maxLevel check, which is what ends the recursion.
        if (level == 0) {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_level_1_rom14_0);
        } else if (level != 1) {
            if (level == 2) {
                dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_level_3_rom14_0);
                if (level > maxLevel) {
                    dimensionPixelSize = getLevelCornerRadius(context, level - 1, maxLevel);
                }
            } else if (level == 3) {
                dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_level_4_rom14_0);
                if (level > maxLevel) {
                    dimensionPixelSize = getLevelCornerRadius(context, level - 1, maxLevel);
                }
            }
        } else {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_level_2_rom14_0);
            if (level > maxLevel) {
                dimensionPixelSize = getLevelCornerRadius(context, level - 1, maxLevel);
            }
        }
        AppMethodBeat.o(41576);
        return dimensionPixelSize;
    }

    /**
     * Invokes the hidden Activity.canBeBreak() on the given context by reflection, resolving the
     * Method on the first call. The context must be an Activity, or invoke throws. Every lookup or
     * invocation failure propagates to the caller, and in isSplitLayout the outer catch turns it
     * into false.
     */
    public static boolean canBeBreakActivity(Context object) throws Exception {
        AppMethodBeat.i(41923);
        if (embeddingMethod == null) {
            Class<?> cls = Class.forName("android.app.Activity");
            embeddingMethod = cls.getDeclaredMethod("canBeBreak", new Class[0]);
            embeddingMethod.setAccessible(true);
        }
        boolean result = ((Boolean) embeddingMethod.invoke(object, new Object[0])).booleanValue();
        AppMethodBeat.o(41923);
        return result;
    }

    public static int getCachedDefaultRadius() {
        return defaultCornerRadius;
    }

    public static int getCachedDockSide() {
        return cachedDockSide;
    }

    public static int getCachedWindowMode() {
        return cachedWindowMode;
    }

    /**
     * Starts from the rom13_5 dimen and overrides it by platform and ROM. isNotSupportedPlatform
     * returns false, so the first branch is skipped and isVosFifteenOrAbove decides next; on
     * non-vivo devices or ROM 15+, the theme utility supplies the radius. Otherwise an override
     * applies only when VThemeIconUtils.e() is true. On ROM 14+ the theme level goes through
     * getLevelCornerRadius, capped by cornerRadiusLevel. On ROM 13 up to 14, level 0 uses
     * VThemeIconUtils.h(). Below ROM 13 the starting dimen stands.
     */
    public static int getCornerRadiusForLevel(Context context, int cornerRadiusLevel) {
        AppMethodBeat.i(41552);
        int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_rom13_5);
        if (isNotSupportedPlatform()) {
            if (isVosSevenLayout(context)) {
                cornerRadius = VThemeIconUtils.a(context, 103, VThemeIconUtils.e());
            } else if (isVosSixExactLayout(context)) {
                cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_fos15);
            } else {
                cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_fos);
            }
        } else if (isVosFifteenOrAbove(context)) {
            cornerRadius = VThemeIconUtils.a(context, 103, VThemeIconUtils.e());
        } else if (VThemeIconUtils.e()) {
            if (DeviceInfo2.getMergedRomVersion(context) >= 14.0f) {
                int themeLevel = VThemeIconUtils.i();
                // -1 is treated as no level, so the level_2 dimen is used instead of calling
                // getLevelCornerRadius.
                if (themeLevel != -1) {
                    // cornerRadiusLevel acts as maxLevel; for example, theme level 3 with
                    // cornerRadiusLevel 2 yields the level_3 dimen.
                    cornerRadius = getLevelCornerRadius(context, themeLevel, cornerRadiusLevel);
                } else {
                    cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_level_2_rom14_0);
                }
            } else if (DeviceInfo2.getMergedRomVersion(context) >= 13.0f) {
                if (VThemeIconUtils.i() == 0) {
                    int themeRadius = VThemeIconUtils.h();
                    // -1 leaves the rom13_5 default in place.
                    if (themeRadius != -1) {
                        cornerRadius = themeRadius;
                    }
                } else {
                    cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.torviria_dialog_corner_radius_rom13_5);
                }
            }
        }
        AppMethodBeat.o(41552);
        return cornerRadius;
    }

    /**
     * Reads the global multiwindow_dock_side setting. -1 comes back both when the setting is
     * absent and when the read throws, so callers cannot tell the two cases apart.
     */
    public static int getMultiWindowDockSide(Context context) {
        AppMethodBeat.i(41627);
        try {
            int dockSide = Settings.Global.getInt(context.getContentResolver(), "multiwindow_dock_side", -1);
            AppMethodBeat.o(41627);
            return dockSide;
        } catch (Exception e) {
            AppMethodBeat.o(41627);
            return -1;
        }
    }

    public static boolean isAnimationEnabled() {
        return animationEnabled;
    }

    public static boolean isFreeFormFlag() {
        return freeFormFlag;
    }

    /**
     * isNotUnsupported negates isNotSupportedPlatform, which returns false, so the ||
     * short-circuits to true and isVosSevenLayout is not called.
     */
    public static boolean isFreeFormOrVosSeven(Context context) {
        AppMethodBeat.i(41719);
        boolean result = isNotUnsupported() || isVosSevenLayout(context);
        AppMethodBeat.o(41719);
        return result;
    }

    /**
     * Hard-wired to false. Every ROM gate below branches on this value, so changing it flips which
     * branch of each gate runs.
     */
    public static boolean isNotSupportedPlatform() {
        AppMethodBeat.i(41698);
        AppMethodBeat.o(41698);
        return false;
    }

    public static boolean isNotUnsupported() {
        AppMethodBeat.i(41705);
        boolean result = !isNotSupportedPlatform();
        AppMethodBeat.o(41705);
        return result;
    }

    /**
     * Runs only on API 30+ flip devices: it takes the first display DisplayManager reports and
     * returns true when that display's id is 1. Any exception gives false, including an empty
     * display array.
     */
    public static boolean isOnSecondaryDisplay(Context context) {
        AppMethodBeat.i(41604);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                if (FoldUtil.isFlip()) {
                    DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                    if (displayManager.getDisplays(null)[0].getDisplayId() == 1) {
                        AppMethodBeat.o(41604);
                        return true;
                    }
                }
            } catch (Exception e) {
                AppMethodBeat.o(41604);
                return false;
            }
        }
        AppMethodBeat.o(41604);
        return false;
    }

    /**
     * Memoises isSecondaryDisplay: the first call computes and stores the result, and later calls
     * return the stored value until resetScreenCheck clears screenCheckDone.
     */
    public static boolean isScreenCheckedLazy(Context context) {
        AppMethodBeat.i(41451);
        if (!screenCheckDone) {
            screenCheckedFlag = isSecondaryDisplay(context);
            screenCheckDone = true;
        }
        boolean result = screenCheckedFlag;
        AppMethodBeat.o(41451);
        return result;
    }

    /**
     * On foldables, reads the hidden uniqueId of display 0 through Display.mDisplayInfo by
     * reflection. It returns true when that id is anything other than local:secondary, including
     * null, because equals on the literal does not throw. Non-foldables, a missing display 0 and
     * any reflection failure all give false.
     */
    public static boolean isSecondaryDisplay(Context context) {
        AppMethodBeat.i(41621);
        boolean result = false;
        try {
            if (FoldUtil.isFoldable()) {
                DisplayManager displayManager = (DisplayManager) context.getSystemService("display");
                Display display = displayManager.getDisplay(0);
                Field field = display.getClass().getDeclaredField("mDisplayInfo");
                field.setAccessible(true);
                Object obj = field.get(display);
                Field uniqueIdField = Class.forName("android.view.DisplayInfo").getDeclaredField("uniqueId");
                uniqueIdField.setAccessible(true);
                result = true ^ "local:secondary".equals((String) uniqueIdField.get(obj));
            }
        } catch (Exception e) {
            result = false;
        }
        AppMethodBeat.o(41621);
        return result;
    }

    public static boolean isShadowEnabled() {
        return shadowEnabled;
    }

    /**
     * Decides from hidden WindowConfiguration values whether the window counts as split; a
     * freeform window on a foldable is never split. On API 33 the result is true only when
     * isEmbedding is true and the windowing mode is neither 1 nor 6. On API 34+ mode 6 is excluded
     * only when inSplitScreenMode is also true. Below API 33 it defers to canBeBreakActivity, and
     * failures outside the inner catches give false.
     */
    public static boolean isSplitLayout(Context context) {
        AppMethodBeat.i(41919);
        if (FoldUtil.isFoldable() && isWindowInFreeForm(context)) {
            AppMethodBeat.o(41919);
            return false;
        }
        boolean result = false;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Class<?> configurationClass = Class.forName("android.content.res.Configuration");
                // The handles are cached across calls, but windowConfig itself is read fresh from
                // the current configuration on each call.
                if (windowConfigurationField == null) {
                    windowConfigurationField = configurationClass.getField("windowConfiguration");
                }
                Object windowConfig = windowConfigurationField.get(context.getResources().getConfiguration());
                Class<?> windowConfigurationClass = windowConfig.getClass();
                if (embeddingMethod == null) {
                    embeddingMethod = windowConfigurationClass.getDeclaredMethod("isEmbedding", new Class[0]);
                    embeddingMethod.setAccessible(true);
                }
                if (windowingModeMethod == null) {
                    windowingModeMethod = windowConfigurationClass.getDeclaredMethod("getWindowingMode", new Class[0]);
                    windowingModeMethod.setAccessible(true);
                }
                // On API 33 the rule is evaluated without inSplitScreenMode and the method returns
                // here.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    result = (!((Boolean) embeddingMethod.invoke(windowConfig, new Object[0])).booleanValue() || ((Integer) windowingModeMethod.invoke(windowConfig, new Object[0])).intValue() == 1 || ((Integer) windowingModeMethod.invoke(windowConfig, new Object[0])).intValue() == 6) ? false : true;
                    AppMethodBeat.o(41919);
                    return result;
                }
                // Result used when inSplitScreenMode cannot be resolved
                boolean fallback = false;
                try {
                    if (splitScreenModeMethod == null) {
                        splitScreenModeMethod = windowConfigurationClass.getDeclaredMethod("inSplitScreenMode", new Class[0]);
                        splitScreenModeMethod.setAccessible(true);
                    }
                } catch (Exception e) {
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebugWithException("VDialogUtils", "inSplitScreenMode error: ", e);
                    }
                    // Computed only when the inSplitScreenMode lookup fails. If the next step then
                    // needs the missing handle, invoke throws and this value is used instead.
                    fallback = (!((Boolean) embeddingMethod.invoke(windowConfig, new Object[0])).booleanValue() || ((Integer) windowingModeMethod.invoke(windowConfig, new Object[0])).intValue() == 1 || ((Integer) windowingModeMethod.invoke(windowConfig, new Object[0])).intValue() == 6) ? false : true;
                }
                try {
                    // Example: embedding true, mode 6 and inSplitScreenMode false give true; the
                    // same state with inSplitScreenMode true gives false.
                    result = (!((Boolean) embeddingMethod.invoke(windowConfig, new Object[0])).booleanValue() || ((Integer) windowingModeMethod.invoke(windowConfig, new Object[0])).intValue() == 1 || (((Boolean) splitScreenModeMethod.invoke(windowConfig, new Object[0])).booleanValue() && ((Integer) windowingModeMethod.invoke(windowConfig, new Object[0])).intValue() == 6)) ? false : true;
                } catch (Exception e) {
                    result = fallback;
                    if (TorviRiaLog.debugEnabled) {
                        TorviRiaLog.logDebugWithException("VDialogUtils", "isSplitLayout error: ", e);
                    }
                }
            } else {
                // Throws when the context is not an Activity, and the outer catch turns that into
                // false.
                result = canBeBreakActivity(context);
            }
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithException("VDialogUtils", "isSplitLayout error: ", e);
            }
            result = false;
        }
        AppMethodBeat.o(41919);
        return result;
    }

    public static boolean isSplitScreenFlag() {
        return splitScreenFlag;
    }

    /**
     * Depth-first search for a view whose onCheckIsTextEditor is true, visiting children from last
     * to first. A null view and any leaf view that is not an editor give false.
     */
    public static boolean isTextEditorView(View view) {
        AppMethodBeat.i(41666);
        if (view == null) {
            AppMethodBeat.o(41666);
            return false;
        }
        if (view.onCheckIsTextEditor()) {
            AppMethodBeat.o(41666);
            return true;
        }
        if (!(view instanceof ViewGroup)) {
            AppMethodBeat.o(41666);
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
            if (isTextEditorView(viewGroup.getChildAt(i))) {
                AppMethodBeat.o(41666);
                return true;
            }
        }
        AppMethodBeat.o(41666);
        return false;
    }

    /**
     * True only when accessibility is on and touch exploration is enabled; a null manager gives
     * false.
     */
    public static boolean isTouchExplorationActive(Context context) {
        AppMethodBeat.i(41588);
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        boolean isEnabled = accessibilityManager != null && accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled();
        AppMethodBeat.o(41588);
        return isEnabled;
    }

    /**
     * Reads ro.vivo.product.version once, keeps the part before the first underscore and checks it
     * for the substring 2236. The result is cached only on success, so if the read throws, false
     * is returned and the next call tries again.
     */
    public static boolean isVivoVersionMatched() {
        AppMethodBeat.i(41682);
        if (vivoVersionChecked) {
            boolean matched = vivoVersionMatched;
            AppMethodBeat.o(41682);
            return matched;
        }
        try {
            vivoVersionMatched = SystemPropertiesHelper.get3("ro.vivo.product.version", "").split("_")[0].contains("2236");
            vivoVersionChecked = true;
            boolean matched = vivoVersionMatched;
            AppMethodBeat.o(41682);
            return matched;
        } catch (Exception e) {
            AppMethodBeat.o(41682);
            return false;
        }
    }

    /**
     * Same gate shape as isVosFourteenLayout and isOriginalScreenRadiusCase, differing only in
     * threshold. It is false when isNotSupportedPlatform is true, true on any non-vivo device, and
     * otherwise requires a merged ROM version of at least 15.
     */
    public static boolean isVosFifteenOrAbove(Context context) {
        AppMethodBeat.i(41776);
        boolean result = false;
        if (isNotSupportedPlatform()) {
            AppMethodBeat.o(41776);
            return false;
        }
        if (!FoldUtil.isVivo()) {
            AppMethodBeat.o(41776);
            return true;
        }
        if (DeviceInfo2.getMergedRomVersion(context) >= 15.0f) {
            result = true;
        }
        AppMethodBeat.o(41776);
        return result;
    }

    /**
     * Threshold 14: a vivo device on ROM 14.5 passes, while one on 13.5 does not.
     */
    public static boolean isVosFourteenLayout(Context context) {
        AppMethodBeat.i(41767);
        boolean result = false;
        if (isNotSupportedPlatform()) {
            AppMethodBeat.o(41767);
            return false;
        }
        if (!FoldUtil.isVivo()) {
            AppMethodBeat.o(41767);
            return true;
        }
        if (DeviceInfo2.getMergedRomVersion(context) >= 14.0f) {
            result = true;
        }
        AppMethodBeat.o(41767);
        return result;
    }

    /**
     * Gated the other way round: it needs isNotSupportedPlatform to be true, so with that method
     * returning false this returns false at once. Past the gate, non-vivo devices pass, and vivo
     * devices need the ROM name vos (ignoring case) and a version of 7 or more.
     */
    public static boolean isVosSevenLayout(Context context) {
        AppMethodBeat.i(41741);
        boolean result = false;
        if (!isNotSupportedPlatform()) {
            AppMethodBeat.o(41741);
            return false;
        }
        if (!FoldUtil.isVivo()) {
            AppMethodBeat.o(41741);
            return true;
        }
        float mergedRomVersion = DeviceInfo2.getMergedRomVersion(context);
        String romName = DeviceInfo2.getRomName();
        if (mergedRomVersion >= 7.0f && "vos".equalsIgnoreCase(romName)) {
            result = true;
        }
        AppMethodBeat.o(41741);
        return result;
    }

    /**
     * Same gate as isVosSevenLayout but with exact float equality against 6.0, so a vos ROM
     * reporting 6.1 or 5.9 fails.
     */
    public static boolean isVosSixExactLayout(Context context) {
        AppMethodBeat.i(41733);
        boolean result = false;
        if (!isNotSupportedPlatform()) {
            AppMethodBeat.o(41733);
            return false;
        }
        if (!FoldUtil.isVivo()) {
            AppMethodBeat.o(41733);
            return true;
        }
        float mergedRomVersion = DeviceInfo2.getMergedRomVersion(context);
        String romName = DeviceInfo2.getRomName();
        if (mergedRomVersion == 6.0f && "vos".equalsIgnoreCase(romName)) {
            result = true;
        }
        AppMethodBeat.o(41733);
        return result;
    }

    /**
     * Like isVosSixExactLayout with >= instead of ==, so any vos ROM at 6.0 or newer passes,
     * including versions that also satisfy isVosSevenLayout.
     */
    public static boolean isVosSixLayout(Context context) {
        AppMethodBeat.i(41758);
        boolean result = false;
        if (!isNotSupportedPlatform()) {
            AppMethodBeat.o(41758);
            return false;
        }
        if (!FoldUtil.isVivo()) {
            AppMethodBeat.o(41758);
            return true;
        }
        float mergedRomVersion = DeviceInfo2.getMergedRomVersion(context);
        String romName = DeviceInfo2.getRomName();
        if (mergedRomVersion >= 6.0f && "vos".equalsIgnoreCase(romName)) {
            result = true;
        }
        AppMethodBeat.o(41758);
        return result;
    }

    /**
     * Reads the windowing mode by reflection on every call without cached handles, and logs it.
     * Freeform means mode 106 above API 34 and mode 5 up to API 34; a reflection failure is logged
     * as an error and gives false.
     */
    public static boolean isWindowInFreeForm(Context context) {
        AppMethodBeat.i(41649);
        try {
            Field field = Configuration.class.getField("windowConfiguration");
            field.setAccessible(true);
            Object windowConfiguration = field.get(context.getResources().getConfiguration());
            Method method = windowConfiguration.getClass().getMethod("getWindowingMode", new Class[0]);
            int intValue = ((Integer) method.invoke(windowConfiguration, new Object[0])).intValue();
            TorviRiaLog.logInfo("VDialogUtils", "isWindowInFreeFormByTaskInfo, windowingMode: " + intValue);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean freeForm = intValue == 106;
                AppMethodBeat.o(41649);
                return freeForm;
            }
            boolean freeForm = intValue == 5;
            AppMethodBeat.o(41649);
            return freeForm;
        } catch (Exception e) {
            TorviRiaLog.logError("VDialogUtils", "Reflect failed, " + e);
            AppMethodBeat.o(41649);
            return false;
        }
    }

    /**
     * Makes the next isScreenCheckedLazy call recompute; screenCheckedFlag keeps its old value
     * until then.
     */
    public static void resetScreenCheck() {
        screenCheckDone = false;
    }

    /**
     * Calls a public setEdgeEffect(boolean) when the view's runtime class has one; on views
     * without it, the call only writes a debug log.
     */
    public static void setViewEdgeEffect(View view, boolean enabled) {
        AppMethodBeat.i(41512);
        try {
            view.getClass().getMethod("setEdgeEffect", Boolean.TYPE).invoke(view, Boolean.valueOf(enabled));
        } catch (Exception e) {
            TorviRiaLog.logDebugWithCaller("VDialogUtils reflect error: " + e.getMessage());
        }
        AppMethodBeat.o(41512);
    }

    /**
     * Same reflective pattern as setViewEdgeEffect, applied to setSpringEffect(boolean).
     */
    public static void setViewSpringEffect(View view, boolean enabled) {
        AppMethodBeat.i(41500);
        try {
            view.getClass().getMethod("setSpringEffect", Boolean.TYPE).invoke(view, Boolean.valueOf(enabled));
        } catch (Exception e) {
            TorviRiaLog.logDebugWithCaller("VDialogUtils reflect error: " + e.getMessage());
        }
        AppMethodBeat.o(41500);
    }

    /**
     * Third member of the threshold-gate family, requiring a merged ROM version of 16 on vivo
     * devices.
     */
    public static boolean isOriginalScreenRadiusCase(Context context) {
        AppMethodBeat.i(41783);
        boolean result = false;
        if (isNotSupportedPlatform()) {
            AppMethodBeat.o(41783);
            return false;
        }
        if (!FoldUtil.isVivo()) {
            AppMethodBeat.o(41783);
            return true;
        }
        if (DeviceInfo2.getMergedRomVersion(context) >= 16.0f) {
            result = true;
        }
        AppMethodBeat.o(41783);
        return result;
    }
}
