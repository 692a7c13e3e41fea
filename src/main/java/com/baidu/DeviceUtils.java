package com.baidu;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class DeviceUtils {
    /**
     * Cached device type. It is null before the first lookup and "unknown" after a failed one.
     */
    public static String deviceType = null;
    /**
     * Null until isDomesticBrand first runs; after that it holds the cached answer.
     */
    public static Boolean isDomestic;

    /**
     * Compares the given type with the device type read once via reflection;
     * a failed lookup is cached as "unknown" and never matches.
     */
    public static boolean isDeviceType(String str) {
        AppMethodBeat.i(13955);
        if (!StringUtils8.equalsNonEmpty(deviceType, "unknown")) {
            if (StringUtils8.isBlank(deviceType)) {
                // A null result is stored as "unknown", so later calls return false without
                // repeating the reflective lookup.
                Object invokeStaticMethod = ReflectionUtils.invokeStaticMethod("android.util.FtDeviceInfo", "getDeviceType", new Class[0], new Object[0]);
                if (invokeStaticMethod != null) {
                    deviceType = String.valueOf(invokeStaticMethod);
                } else {
                    deviceType = "unknown";
                }
            }
            boolean equalsNonEmpty = StringUtils8.equalsNonEmpty(str, deviceType);
            AppMethodBeat.o(13955);
            return equalsNonEmpty;
        }
        AppMethodBeat.o(13955);
        return false;
    }

    public static boolean isTablet() {
        AppMethodBeat.i(13941);
        boolean isDeviceType = isDeviceType("tablet");
        AppMethodBeat.o(13941);
        return isDeviceType;
    }

    public static boolean isFoldable() {
        AppMethodBeat.i(13944);
        boolean isDeviceType = isDeviceType("foldable");
        AppMethodBeat.o(13944);
        return isDeviceType;
    }

    public static boolean isFlip() {
        AppMethodBeat.i(13947);
        boolean isDeviceType = isDeviceType("flip");
        AppMethodBeat.o(13947);
        return isDeviceType;
    }

    public static boolean isFlipOpened(Context context) {
        AppMethodBeat.i(13961);
        if (!isFlip()) {
            AppMethodBeat.o(13961);
            return false;
        }
        // Only flip devices reach this line. Display id 1 is treated as the opened state.
        boolean opened = ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getDisplayId() == 1;
        AppMethodBeat.o(13961);
        return opened;
    }

    public static boolean isLargeScreen(Activity activity) {
        AppMethodBeat.i(13980);
        boolean isActivityAlive = ActivityUtil.isActivityAlive(activity) && (isTablet() || isFoldable());
        AppMethodBeat.o(13980);
        return isActivityAlive;
    }

    public static boolean isPhone() {
        boolean phone = true;
        AppMethodBeat.i(13965);
        // A failed type lookup makes all three checks false, so such devices count as phones.
        if (isTablet() || isFoldable() || isFlip()) {
            phone = false;
        }
        AppMethodBeat.o(13965);
        return phone;
    }

    public static boolean ramlessSupported = false;
    public static boolean ramlessChecked = false;

    public static boolean isRamlessSupported() {
        AppMethodBeat.i(14098);
        // Only a successful lookup is cached. After an exception ramlessChecked stays false, so
        // the next call retries and logs again.
        if (ramlessChecked) {
            AppMethodBeat.o(14098);
            return ramlessSupported;
        }
        try {
            Class<?> cls = Class.forName("android.util.FtFeature");
            // The Method is kept even if invoke later fails, so retries skip getDeclaredMethod.
            if (featureSupportMethod == null) {
                featureSupportMethod = cls.getDeclaredMethod("isFeatureSupport", String.class);
                featureSupportMethod.setAccessible(true);
            }
            // The method is static, hence the null receiver. A null return fails unboxing with
            // NullPointerException, which the catch below turns into false.
            ramlessSupported = ((Boolean) featureSupportMethod.invoke(null, "vivo.software.ramless.char")).booleanValue();
            ramlessChecked = true;
            boolean supported = ramlessSupported;
            AppMethodBeat.o(14098);
            return supported;
        } catch (Exception e) {
            TorviRiaLog.logErrorWithCaller("isFeatureSupport failed: " + e.toString());
            AppMethodBeat.o(14098);
            return false;
        }
    }

    public static Method featureSupportMethod = null;

    public static boolean isVivo() {
        AppMethodBeat.i(13973);
        // Compared in lower case, so any capitalization of the three brand names matches.
        String lowerCase = getBrand().toLowerCase();
        if ("vivo".equals(lowerCase) || "iqoo".equals(lowerCase) || "jovi".equals(lowerCase)) {
            AppMethodBeat.o(13973);
            return true;
        }
        AppMethodBeat.o(13973);
        return false;
    }

    public static int getScreenWidth(Context context) {
        AppMethodBeat.i(14045);
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Metrics follow the current rotation, so width and height swap between portrait and
        // landscape.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        AppMethodBeat.o(14045);
        return width;
    }

    public static int getScreenHeight(Context context) {
        AppMethodBeat.i(14054);
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        AppMethodBeat.o(14054);
        return height;
    }

    public static void getLocation(View view, int[] location) {
        AppMethodBeat.i(14074);
        if (view == null) {
            AppMethodBeat.o(14074);
            return;
        }
        // location needs at least two elements. A null view leaves it unchanged.
        view.getLocationInWindow(location);
        AppMethodBeat.o(14074);
    }

    @Deprecated
    public static boolean isInMultiWindow(Activity activity) {
        AppMethodBeat.i(13986);
        // Gated on isLargeScreen. isInMultiWindowMode needs API 24, so older releases always
        // report false.
        if (!isLargeScreen(activity)) {
            AppMethodBeat.o(13986);
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            boolean inMultiWindowMode = activity.isInMultiWindowMode();
            AppMethodBeat.o(13986);
            return inMultiWindowMode;
        }
        AppMethodBeat.o(13986);
        return false;
    }

    @Deprecated
    public static boolean isMultiLandscape(Activity activity) {
        AppMethodBeat.i(13997);
        if (!isLargeScreen(activity)) {
            AppMethodBeat.o(13997);
            return false;
        }
        // Concatenating with "" forces Configuration.toString; the check is a substring search in
        // that text.
        if (("" + activity.getResources().getConfiguration()).contains("multi-landscape")) {
            AppMethodBeat.o(13997);
            return true;
        }
        AppMethodBeat.o(13997);
        return false;
    }

    public static String tagEx = "EX";
    public static boolean isBrand(String str) {
        AppMethodBeat.i(14124);
        // tagEx is public and mutable. With its initial value "EX", isBrand("EX") is true and any
        // other argument gives false.
        boolean equalsNonEmpty = StringUtils8.equalsNonEmpty(tagEx, str);
        AppMethodBeat.o(14124);
        return equalsNonEmpty;
    }

    public static boolean isDomesticBrand() {
        AppMethodBeat.i(14108);
        if (isDomestic == null) {
            // Computed once and cached; later changes to tagEx don't affect the stored answer.
            isDomestic = isBrand("Demestic");
        }
        boolean booleanValue = isDomestic.booleanValue();
        AppMethodBeat.o(14108);
        return booleanValue;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static boolean isSmallScreen(float size) {
        boolean small = true;
        AppMethodBeat.i(14115);
        // Small only when isOverSeas is true and size is at most 6.0. For example, 6.0 counts as
        // small and 6.1 does not.
        if (!ReflectionUtils.isOverSeas() || size > 6.0f) {
            small = false;
        }
        AppMethodBeat.o(14115);
        return small;
    }

    /**
     * Shows the text in the view with the characters from start to end (clamped to the text)
     * in the highlight colour, e.g. the shortcut keys at the end of a hint.
     */
    public static void setHighlightText(TextView textView, String text, int start, int end) {
        if (textView == null) {
            return;
        }
        if (text == null) {
            textView.setText(null);
            return;
        }
        int from = Math.max(0, Math.min(start, text.length()));
        int to = Math.max(from, Math.min(end, text.length()));
        SpannableString spannable = new SpannableString(text);
        if (from < to) {
            spannable.setSpan(new ForegroundColorSpan(HIGHLIGHT_TEXT_COLOR), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
    }

    /** The colour of highlighted text: the system blue. */
    public static final int HIGHLIGHT_TEXT_COLOR = 0xFF456FFF;

    // ---- popup positions and device facts the keyboard's windows use ----

    private static int screenWidth() {
        android.content.Context context = AppConfig3.getApplication();
        return context == null ? 0 : getScreenWidth(context);
    }

    private static int screenHeight() {
        android.content.Context context = AppConfig3.getApplication();
        return context == null ? 0 : getScreenHeight(context);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /** Height of the status bar, 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Whether the input comes from the maker's own keyboard: true on its phones. */
    public static boolean isVivoInput() {
        return isVivo();
    }

    /** Whether the maker's feature lookup is there (its phones have it). */
    public static boolean isSupported() {
        try {
            Class.forName("android.util.FtFeature");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Whether the ROM is a maker's own (not stock Android): a known brand. */
    public static boolean isVendorRom() {
        return isVivo() || isDomesticBrand();
    }

    /** Whether the display is scaled away from its stable density (a display size setting). */
    public static boolean isScaledMode() {
        android.content.Context context = AppConfig3.getApplication();
        if (context == null || android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return false;
        }
        return context.getResources().getDisplayMetrics().densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE;
    }

    /**
     * Where a popup of width x height goes by default: centred across the screen, spacing above
     * its bottom. Returns {x, y}.
     */
    public static int[] computeDefaultPosition(int spacing, int width, int height) {
        int x = Math.max(0, (screenWidth() - width) / 2);
        int y = Math.max(0, screenHeight() - height - spacing);
        return new int[]{x, y};
    }

    /** A popup of width x height centred over (x, y) and above it, kept on the screen: {x, y}. */
    public static int[] computePosition(int x, int y, int width, int height) {
        int left = clamp(x - width / 2, 0, Math.max(0, screenWidth() - width));
        int top = Math.max(0, y - height);
        return new int[]{left, top};
    }

    /**
     * A popup of width x height over the cell at (x, y) of a row of columns cells: centred over
     * it and above it, kept on the screen. Returns {x, y}.
     */
    public static int[] getPositionCentered(int x, int y, int columns, int width, int height) {
        lastCellTop = y;
        return computePosition(x, y, width, height);
    }

    /**
     * How a popup of width centred at x sits across the screen: 0 held at the left edge, 2 held at
     * the right edge, 1 centred.
     */
    public static int getHorizontalPositionType(int x, int columns, int width) {
        if (x - width / 2 < 0) {
            return 0;
        }
        if (x + width / 2 > screenWidth()) {
            return 2;
        }
        return 1;
    }

    /** A popup of width x height centred across the screen, just above top: {x, y}. */
    public static int[] getPositionAboveKeyboard(int top, int width, int height) {
        return new int[]{Math.max(0, (screenWidth() - width) / 2), top - height};
    }

    /** A popup of width x height centred across the screen, just above the view's top on screen. */
    public static int[] getPositionAboveKeyboard(View keyboardView, int width, int height) {
        int[] location = new int[2];
        keyboardView.getLocationOnScreen(location);
        return getPositionAboveKeyboard(location[1], width, height);
    }
    /** The top of the cell that {@link #getPositionCentered} last placed a popup over. */
    private static volatile int lastCellTop = Integer.MAX_VALUE;

    /**
     * Whether a popup of this height, over the cell that {@link #getPositionCentered} last placed
     * one over, would reach above the top of the screen (it is then pinned to the top, so its
     * arrow and background are flipped). False before any popup was placed.
     */
    public static boolean isAboveScreenTop(int height) {
        int top = lastCellTop;
        return top != Integer.MAX_VALUE && top - height < 0;
    }
}
