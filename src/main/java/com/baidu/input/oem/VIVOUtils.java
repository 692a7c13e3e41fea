package com.baidu.input.oem;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.util.FtFeature;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.baidu.DeviceRomInfo;
import com.baidu.input.emotion.widget.PlaceHodlerView;
import com.baidu.input.ime.editor.popupdelegate.logomenu.LogoSecondPageTitleView;

import java.lang.reflect.Method;

/**
 * Adaptations for vivo phones, pads and foldables: which kind of vivo device this is, the
 * system settings that vivo's ROM shares with the keyboard, and small view tweaks (alpha, the
 * ROM's paint vibrancy effect). {@link #init} must run once with the application before the
 * calls that need a context.
 */
public final class VIVOUtils {
    private static final String TAG = "VIVOUtils";

    /** Smallest screen width (dp) from which a screen counts as large (pad or unfolded). */
    private static final int LARGE_SCREEN_MIN_DP = 600;

    /** True when the ROM shows the text being typed inline in the editor. */
    public static boolean isInlineInputEnabled;
    /** Error code of the last skin css load that failed (0 when none). */
    public static int cssErrorCode;
    /** True while the device is in a restricted mode that locks some settings. */
    public static boolean isRestrictedMode;
    /** True while the app runs in multi-window mode. */
    public static boolean isMultiWindow;

    private static Context appContext;

    private VIVOUtils() {
    }

    /** Keeps the application context for the calls that read or write system state. */
    public static void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    /** Takes the application context when nothing has given it yet (views made before the start ran). */
    public static void prepare() {
        if (appContext == null) {
            init(com.baidu.AppConfig3.getApplication());
        }
    }

    /** Shows the text in the input method's own font, the one the user chose in the font settings. */
    public static void applyFont(android.widget.TextView textView) {
        if (textView instanceof com.baidu.input.acgfont.ImeTextView) {
            ((com.baidu.input.acgfont.ImeTextView) textView).refreshStyle();
        }
    }

    /** Divides a settings seek bar into the given number of steps. */
    public static void setStepCount(View seekBar, int steps) {
        if (seekBar != null) {
            callMethod(seekBar, "setMax", new Object[]{steps});
        }
    }

    /** Draws a settings seek bar's track with the given drawable. */
    public static void setProgressDrawable(View seekBar, android.graphics.drawable.Drawable drawable) {
        if (seekBar != null && drawable != null) {
            callMethod(seekBar, "setProgressDrawable", new Object[]{drawable});
        }
    }

    /**
     * Whether the text holds a Chinese character of the traditional script: one that the
     * simplified character set (GB2312) lacks and the traditional one (Big5) holds.
     */
    public static boolean isTraditionalChinese(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        java.nio.charset.CharsetEncoder simplified = java.nio.charset.Charset.forName("GB2312").newEncoder();
        java.nio.charset.CharsetEncoder traditional = java.nio.charset.Charset.forName("Big5").newEncoder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN
                    && !simplified.canEncode(c) && traditional.canEncode(c)) {
                return true;
            }
        }
        return false;
    }

    // ---- which device ----

    /** True on a vivo ROM (from the ROM detection, else from the build's maker and brand). */
    public static boolean isVivo() {
        if (DeviceRomInfo.isVivo()) {
            return true;
        }
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isVivoRom() {
        return isVivo();
    }

    public static boolean isVivoDevice() {
        return isVivo();
    }

    public static boolean isVivoOem() {
        return isVivo();
    }

    /**
     * True on a foldable: the device declares a hinge angle sensor (Android 11 and later), which
     * only folding devices have.
     */
    public static boolean isFoldable() {
        if (appContext == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        PackageManager pm = appContext.getPackageManager();
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_HINGE_ANGLE);
    }

    public static boolean isFoldDevice() {
        return isFoldable();
    }

    public static boolean isFoldScreen() {
        return isFoldable();
    }

    public static boolean isFoldableDevice() {
        return isFoldable();
    }

    public static boolean isVivoFold() {
        return isVivo() && isFoldable();
    }

    /** Whether screens may turn freely: on a pad, or while a foldable is open. */
    public static boolean allowsFreeOrientation() {
        return isPad() || isFoldExpanded();
    }

    /**
     * Whether a screen keeps its system bars' own space instead of drawing edge to edge: while it
     * shares the display with another window (split screen or a small window).
     */
    public static boolean isImmersiveBlocked(android.app.Activity activity) {
        return activity.isInMultiWindowMode();
    }

    /** True while a foldable is open, so that its screen is large. */
    public static boolean isFoldExpanded() {
        return isFoldable() && isLargeScreen();
    }

    private static Configuration configuration() {
        Resources resources = appContext != null ? appContext.getResources() : Resources.getSystem();
        return resources.getConfiguration();
    }

    /** True when the current screen is at least 600dp in its smallest width. */
    public static boolean isLargeScreen() {
        return configuration().smallestScreenWidthDp >= LARGE_SCREEN_MIN_DP;
    }

    public static boolean isLargeScreenDevice() {
        return isLargeScreen();
    }

    /** A pad: a large screen that does not fold. */
    public static boolean isPad() {
        return isLargeScreen() && !isFoldable();
    }

    public static boolean isPadDevice() {
        return isPad();
    }

    public static boolean isVivoPad() {
        return isVivo() && isPad();
    }

    /** True when the system runs in night (dark) mode. */
    public static boolean isNightMode() {
        return (configuration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** The user's system font scale (1.0 is normal size). */
    public static float getFontScale() {
        return configuration().fontScale;
    }

    // ---- system settings ----

    /**
     * Writes an int to the system settings shared with vivo's ROM (single-hand mode, key sound and
     * the like). Needs the system's write-settings permission; a refusal is logged, not thrown.
     */
    public static void putSystemInt(String name, int value) {
        if (appContext == null || name == null) {
            return;
        }
        try {
            Settings.System.putInt(appContext.getContentResolver(), name, value);
        } catch (SecurityException | IllegalArgumentException e) {
            Log.w(TAG, "putSystemInt " + name + " refused: " + e.getMessage());
        }
    }

    // ---- views and paints ----

    /** Makes the view fully opaque again. */
    public static void resetAlpha(View view) {
        if (view != null) {
            view.setAlpha(1.0f);
        }
    }

    /**
     * Calls a public method by name on the target (for ROM-only methods such as a paint's
     * setVibrancyEffect). The method is found by name and argument count. A missing or failing
     * method is thrown as an unchecked exception.
     */
    public static Object callMethod(Object target, String methodName, Object[] args) {
        if (target == null) {
            throw new IllegalArgumentException("target is null");
        }
        int count = args == null ? 0 : args.length;
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterTypes().length == count) {
                try {
                    return method.invoke(target, args);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("call " + methodName + " failed", e);
                }
            }
        }
        throw new UnsupportedOperationException(target.getClass().getName() + " has no " + methodName + "/" + count);
    }

    /** Turns the ROM's vibrancy effect off on the paint, where the ROM has it. */
    public static void clearVibrancy(Paint paint) {
        if (paint == null) {
            return;
        }
        try {
            callMethod(paint, "setVibrancyEffect", new Object[]{false});
        } catch (RuntimeException e) {
            // Not a vivo ROM: plain paints have no vibrancy to clear.
        }
    }

    // ---- features of vivo's framework, read through its feature registry (none off vivo phones) ----

    private static boolean feature(String name) {
        return FtFeature.isFeatureSupport(name);
    }

    private static int featureInt(String name, String attribute, int defaultValue) {
        String value = FtFeature.getFeatureAttribute(name, attribute, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Long.decode(value.trim()).intValue();
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /** Whether the ROM reads verification codes from messages for the keyboard to offer. */
    public static boolean isVivoSmsCodeSupported() {
        return isVivo() && feature("vivo.software.smscode");
    }

    public static boolean supportsSmsCode() {
        return isVivoSmsCodeSupported();
    }

    /** The verification-code switch starts on where the ROM supplies the codes. */
    public static boolean isSmsCodeEnabledByDefault() {
        return isVivoSmsCodeSupported();
    }

    /** Same as {@link #isSmsCodeEnabledByDefault()}: the unique-result (code) switch's default. */
    public static boolean isUniqueResultDefaultOn() {
        return isSmsCodeEnabledByDefault();
    }

    /** Messages may not be read while the device is in a restricted mode. */
    public static boolean isSmsRestricted() {
        return isRestrictedMode;
    }

    /** Same as {@link #isRestrictedMode}. */
    public static boolean isSpecialMode() {
        return isRestrictedMode;
    }

    /** Whether sign-in goes through the vivo account of the system. */
    public static boolean isVivoAccount() {
        return isVivo() && feature("vivo.software.account");
    }

    public static boolean useVivoAccount() {
        return isVivoAccount();
    }

    /** With the system's vivo account the keyboard offers no log-out of its own. */
    public static boolean isLogoutHidden() {
        return isVivoAccount();
    }

    public static boolean isOemDevice() {
        return isVivo();
    }

    public static boolean isSupported() {
        return isVivo();
    }

    /** A device whose keyboard needs the maker's special input handling. */
    public static boolean isSpecialDevice() {
        return isVivo() && feature("vivo.software.inputmethod.special");
    }

    /** Large screens keep margins at the sides of panels and bars. */
    public static boolean needsSideMargin() {
        return isLargeScreen();
    }

    public static boolean needsMarginAdjust() {
        return isLargeScreen();
    }

    /** Popups span the whole width on phone-sized screens. */
    public static boolean shouldUseFullWidth() {
        return !isLargeScreen();
    }

    /** The ROM's gesture navigation bar: lists keep room above it. */
    public static boolean needsBottomMargin() {
        return feature("vivo.software.navigationgesture");
    }

    public static boolean needsBottomPadding() {
        return needsBottomMargin();
    }

    /** Dialogs are laid out compact when the user's font is enlarged. */
    public static boolean needsCompactDialog() {
        return getFontScale() > 1.15f;
    }

    /** A small screen (narrower than 360dp), where the candidate bar is laid out compact. */
    public static boolean isCompactDevice() {
        return configuration().smallestScreenWidthDp < 360;
    }

    public static boolean useCompactLayout() {
        return isCompactDevice();
    }

    /** The ROM's newer look (smaller labels, new panels). */
    public static boolean isNewStyle() {
        return isVivo() && feature("vivo.software.originui");
    }

    /** The text size of panel titles, in pixels (16sp). */
    public static float getTitleTextSize() {
        Resources resources = appContext != null ? appContext.getResources() : Resources.getSystem();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, resources.getDisplayMetrics());
    }

    /** The scale of text and icons that follows the user's font size. */
    public static float getScaleFactor() {
        return getFontScale();
    }

    /** Whether the ROM sets a theme colour (0 means none). */
    public static boolean hasThemeColor() {
        return getThemeColor() != 0;
    }

    /** The ROM's theme colour (ARGB), 0 when none. */
    public static int getThemeColor() {
        return featureInt("vivo.software.themecolor", "color", 0);
    }

    /** Whether the ROM offers its own split screen for the keyboard. */
    public static boolean isSplitScreenSupported() {
        return feature("vivo.software.splitscreen");
    }

    /** Text colours follow the system's theme colour. */
    public static boolean isFollowSystemColor() {
        return hasThemeColor();
    }

    public static boolean isGrayTextMode() {
        return feature("vivo.software.graytext");
    }

    /** Whether the ROM blocks the mechanical-keyboard sound option. */
    public static boolean isMechanicalKbBlocked() {
        return feature("vivo.software.mechanicalkb.block");
    }

    /** The split keyboard needs the width of a large screen. */
    public static boolean isSplitKeyboardAllowed() {
        return isLargeScreen();
    }

    public static boolean isPadModeUnsupported() {
        return !isPad();
    }

    public static boolean isBothHandSupported() {
        return isLargeScreen();
    }

    /** A screen of an unusual form (cut-out or curved) whose keyboard the ROM places itself. */
    public static boolean isCustomScreen() {
        return feature("vivo.hardware.customscreen");
    }

    /** Same as {@link #isFoldExpanded()}. */
    public static boolean isScreenExpanded() {
        return isFoldExpanded();
    }

    /** Sizes follow the screen's density rather than the base size on large screens. */
    public static boolean useScreenDensity() {
        return isLargeScreen();
    }

    /** Whether the ROM gives the keyboard a soft height of its own. */
    public static boolean hasSystemSoftHeight() {
        return feature("vivo.software.imesoftheight");
    }

    public static boolean isVoiceOffsetDisabled() {
        return feature("vivo.software.voiceoffset.disable");
    }

    /** Dialogs of the keyboard take the ROM's themed context. */
    public static boolean needsThemedContext() {
        return isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** Software layers are allowed off vivo's ROM, whose vibrancy effect needs hardware layers. */
    public static boolean allowSoftwareLayer() {
        return !isVivo();
    }

    /** System setting of the ROM's quick switch of input methods: 1 on, 0 off (name not confirmed). */
    private static final String QUICK_SWITCH_SETTING = "ime_quick_switch";

    /** Whether the ROM's quick-switch setting holds no valid value (neither 0 nor 1). */
    public static boolean isQuickSwitchInvalid() {
        if (appContext == null || !isVivo()) {
            return false;
        }
        int value = Settings.System.getInt(appContext.getContentResolver(), QUICK_SWITCH_SETTING, -1);
        return value != 0 && value != 1;
    }

    public static boolean isSym26PanelHidden() {
        return feature("vivo.software.sym26.hidden");
    }

    /** Devices older than Android 8 keep the legacy accessibility reading. */
    public static boolean isLegacyMode() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }

    /** The ROM's inline-input state; 0 means inline input is on. */
    public static int getInlineInputState(android.app.Application application) {
        return featureInt("vivo.software.inlineinput", "state", 1);
    }

    /** Reads the ROM's inline-input state again into {@link #isInlineInputEnabled}. */
    public static void syncInlineState() {
        isInlineInputEnabled = isVivoRom() && appContext instanceof android.app.Application
                && getInlineInputState((android.app.Application) appContext) == 0;
    }

    /** Writes the quick-switch setting shared with the ROM (1 on, 0 off). */
    public static void writeQuickSwitch(Context context, int value) {
        if (context != null && appContext == null) {
            init(context);
        }
        putSystemInt(QUICK_SWITCH_SETTING, value);
    }

    // ---- views under vivo's ROM, which darkens the views of apps in its night mode ----

    /**
     * Keeps vivo's ROM from darkening a view that the keyboard has coloured itself (the ROM's
     * forced dark mode would recolour it a second time).
     */
    public static void adaptForVivo(View view) {
        if (view != null && isVivo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            view.setForceDarkAllowed(false);
        }
    }

    /** Same as {@link #adaptForVivo(View)}, for a layout and its children. */
    public static void adaptLayout(View layout) {
        adaptForVivo(layout);
    }

    /** A second-page title bar: the ROM's title text size, kept out of forced dark mode. */
    public static void adaptTitleView(LogoSecondPageTitleView titleView) {
        if (titleView == null) {
            return;
        }
        adaptForVivo(titleView);
        if (titleView.titleView != null) {
            titleView.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTitleTextSize());
        }
    }

    /** Same as {@link #adaptTitleView}. */
    public static void applyStyle(LogoSecondPageTitleView titleView) {
        adaptTitleView(titleView);
    }

    /** Shows the placeholder with the hint text of the given string resource. */
    public static void setPlaceholderText(PlaceHodlerView placeholder, int hintRes) {
        if (placeholder != null) {
            adaptForVivo(placeholder);
            placeholder.show(hintRes);
        }
    }

    /** Same as {@link #setPlaceholderText}. */
    public static void showHint(PlaceHodlerView placeholder, int hintRes) {
        setPlaceholderText(placeholder, hintRes);
    }

    /**
     * Turns the ROM's vibrancy (blur) effect on for the target, a view or popup that has vivo's
     * setVibrancyEffect; elsewhere nothing happens. The counterpart of {@link #clearVibrancy}.
     */
    public static void applyVibrancy(Object target) {
        if (target == null) {
            return;
        }
        try {
            callMethod(target, "setVibrancyEffect", new Object[]{true});
        } catch (RuntimeException e) {
            // Not a vivo ROM: the target has no vibrancy to turn on.
        }
    }

    /** Styles a view of the keyboard's panels for vivo's ROM (kept out of its forced dark mode). */
    public static void applyViewStyle(View view) {
        adaptForVivo(view);
    }

    // ---- the hand the keyboard is laid out for, and the bottom view under the keyboard ----

    /** The hand-mode setting (PreferenceKeys 160): 2 lays the keyboard out for the left hand. */
    private static final int PREF_KEY_HAND_MODE = 160;
    private static final int HAND_MODE_LEFT = 2;

    /** The view under the keyboard (vivo's bottom bar) that popups over the keyboard fade out. */
    private static volatile View bottomView;

    /** Whether the keyboard is laid out for the right hand (the default). */
    public static boolean isRightHanded() {
        com.baidu.PrefEditor prefs = com.baidu.AppPrefs.legacyLog;
        return prefs == null || prefs.getInt(PREF_KEY_HAND_MODE, 1) != HAND_MODE_LEFT;
    }

    /** Sets the view under the keyboard that {@link #setBottomViewAlpha} fades (null for none). */
    public static void setBottomView(View view) {
        bottomView = view;
    }

    /** Fades the view under the keyboard (0 hides it while a popup shows, 1 shows it). */
    public static void setBottomViewAlpha(float alpha) {
        View view = bottomView;
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Shows the view under the keyboard fully again. */
    public static void resetBottomView() {
        resetAlpha(bottomView);
    }

    /** The keyboard was laid out again: the view under it shows fully again. */
    public static void onKeyboardRefreshed() {
        resetBottomView();
    }

    // ---- the vivo skin and the floating window's alpha ----

    /** Whether the skin in use is vivo's own (the default on vivo phones until another applies). */
    private static volatile boolean vivoSkinActive = true;
    /** The floating window that {@link #setFloatAlpha} fades, if any. */
    private static volatile View floatView;

    /** Whether the keys are drawn in vivo's own skin (a vivo phone with its skin applied). */
    public static boolean isVivoSkin() {
        return isVivo() && vivoSkinActive;
    }

    /** The skin loader tells whether vivo's own skin is in use. */
    public static void setVivoSkinActive(boolean active) {
        vivoSkinActive = active;
    }

    /** Sets the floating window that {@link #setFloatAlpha} fades (null for none). */
    public static void setFloatView(View view) {
        floatView = view;
    }

    /** Fades the floating window (0 hides it while a panel covers it, 1 shows it). */
    public static void setFloatAlpha(float alpha) {
        View view = floatView;
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /** Paints the view under the keyboard in the colour of the popup over it (vivo's bottom bar). */
    public static void applyStatusColor(int color) {
        View view = bottomView;
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }

    /**
     * Sets a settings seek bar (the UI kit's progress seek bar) to {@code max} steps and to
     * {@code progress}, clamped into 0..max. The bar is reached through its public setMax and
     * setProgress methods, so any seek bar view that has them works.
     */
    public static void setSeekBarProgress(View seekBar, int progress, int max) {
        if (seekBar == null) {
            return;
        }
        int value = Math.max(0, Math.min(progress, max));
        callMethod(seekBar, "setMax", new Object[]{max});
        callMethod(seekBar, "setProgress", new Object[]{value});
    }

    // ---- hooks the keyboard calls when its state changes ----

    /**
     * The keyboard went into or out of the floating mode: the floating window and the view under
     * the keyboard show fully again.
     */
    public static void onFloatModeChanged() {
        setFloatAlpha(1f);
        resetBottomView();
    }

    /**
     * The quick translation bar was switched on or off above the keyboard: the keyboard is laid
     * out anew, so the view under it shows fully again.
     */
    public static void onTranslateSwitch() {
        onKeyboardRefreshed();
    }

    /** The CTA (privacy consent) dialog went away: the view under the keyboard shows fully again. */
    public static void onCtaDialogDismissed() {
        resetBottomView();
    }

    /** The keyboard's settings changed and it reloads: the ROM's inline-input state is read again. */
    public static void refresh() {
        syncInlineState();
    }
}
