/*
 * Classifies the device and its current window into numeric layout codes, and packs them with
 * display size measurements into a ResponsiveState. getDeviceInfo picks the path: an Activity
 * found by unwrapping the context goes through calculateDeviceByActivity, otherwise
 * calculateDeviceByContextWindow reads the context's own display, and calculateDeviceByRotation is
 * a separate builder driven by the default display's rotation. Each builder computes how much of
 * the real display the app area covers on the axis chosen by rotation. It also works out a window
 * code from window-to-display ratios or freeform checks, and a device code from the cached device
 * type string. Hidden framework members are reached by reflection, and every such lookup falls
 * back to a default value when it fails.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Derives a ResponsiveState for the current display or window. Reflective lookups are cached in
 * static fields after their first success, and the device type is resolved once and then kept.
 */
public class ResponsiveCalculator {
    private static final String TAG = "ResponsiveCalculate";
    /**
     * Shared by getWindowRotation, getWindowBounds and isWindowInFreeform; whichever of them runs
     * first resolves it, and the others reuse it.
     */
    public static Field windowConfigurationField;
    /**
     * Resolved on first use from the runtime class of the window configuration object, then reused
     * by isWindowInFreeform.
     */
    public static Method windowingModeMethod;
    public static Method boundsMethod = null;
    public static Method rotationMethod = null;
    /**
     * Returned as is until initDeviceType runs; after that it is never empty, because
     * initDeviceType falls back to "phone".
     */
    public static String deviceType = "phone";
    /**
     * Once true, getDeviceType stops querying the system, so a device type read at startup holds
     * for the life of the process.
     */
    public static boolean deviceTypeResolved = false;

    /**
     * Resolves the device type lazily on the first call, then returns the cached string.
     */
    public static String getDeviceType() {
        AppMethodBeat.i(10327);
        if (!deviceTypeResolved) {
            initDeviceType();
        }
        String str = deviceType;
        AppMethodBeat.o(10327);
        return str;
    }

    /**
     * Tries the system property first and the FtDeviceInfo class second. TextUtils.isEmpty treats
     * null and "" alike, so a lookup returning either falls through to the next source.
     */
    public static void initDeviceType() {
        AppMethodBeat.i(10324);
        deviceType = getVivoDeviceType();
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = getFtDeviceType();
        }
        if (TextUtils.isEmpty(deviceType)) {
            deviceType = "phone";
        }
        deviceTypeResolved = true;
        AppMethodBeat.o(10324);
    }

    /**
     * Calls the hidden SystemProperties.get(String) reflectively. Any Throwable, including a
     * missing class or method, leaves the result as "".
     */
    public static String getVivoDeviceType() {
        AppMethodBeat.i(10809);
        String str = "";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            str = (String) cls.getDeclaredMethod("get", String.class).invoke(cls, "ro.vivo.device.type");
        } catch (Throwable unused) {
        }
        AppMethodBeat.o(10809);
        return str;
    }

    public static String getFtDeviceType() {
        AppMethodBeat.i(10802);
        String str = "";
        try {
            Class<?> cls = Class.forName("android.util.FtDeviceInfo");
            // Creates the class with its no-argument constructor and calls getDeviceType on that
            // instance; any failure along the way yields "".
            str = (String) cls.getDeclaredMethod("getDeviceType", new Class[0]).invoke(cls.newInstance(), new Object[0]);
        } catch (Throwable unused) {
        }
        AppMethodBeat.o(10802);
        return str;
    }

    /**
     * Uses the default display of the window service, not the display the context is attached to.
     */
    public static Display getDefaultDisplay(Context context) {
        AppMethodBeat.i(10446);
        Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
        AppMethodBeat.o(10446);
        return defaultDisplay;
    }

    public static int getResponsiveMode(Context context) {
        AppMethodBeat.i(10445);
        String deviceType2 = getDeviceType();
        // c stays 65535 (no match) unless an equals check succeeds; the hash comparisons only
        // choose which equals check is tried.
        char c = 65535;
        // Switch on the device type string by its hash code
        int hashCode = deviceType2.hashCode();
        if (hashCode != -881377690) {
            if (hashCode != 3145837) {
                if (hashCode == 293976283 && deviceType2.equals("foldable")) {
                    c = 0;
                }
            } else if (deviceType2.equals("flip")) {
                c = 2;
            }
        } else if (deviceType2.equals("tablet")) {
            c = 1;
        }
        // The mapping is foldable to 4 or 8, tablet to 2, flip to 16, and any other type,
        // including "phone", to 1.
        int i = 1;
        if (c == 0) {
            if (context != null) {
                // A foldable with a null context keeps 1, because the folded test needs a context.
                i = isFoldedDisplay(context) ? 4 : 8;
            }
        } else if (c != 1) {
            i = c != 2 ? 1 : 16;
        } else {
            i = 2;
        }
        AppMethodBeat.o(10445);
        return i;
    }

    /**
     * Treats the device as folded when the maximum window bounds are elongated, long side over
     * short side above 1.67. Below API 30 it always returns false.
     */
    public static boolean isFoldedDisplay(Context context) {
        boolean z;
        float f;
        AppMethodBeat.i(10451);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                Rect bounds = ((WindowManager) context.getSystemService("window")).getMaximumWindowMetrics().getBounds();
                float height = bounds.height();
                float width = bounds.width();
                // In a split layout the right edge of the bounds is used in place of the width.
                if (LayoutGridUtils.isSplitLayout(context)) {
                    width = bounds.right;
                }
                // Dividing the long side by the short side makes the ratio independent of
                // orientation. For example, 1080x2400 gives 2.22, which counts as folded, and
                // 1916x2160 gives 1.13, which does not.
                if (height > width) {
                    f = height / width;
                } else {
                    f = width / height;
                }
                ResponsiveLog.error(TAG, "screenHeight: " + height + "screenWidth\uff1a" + width);
                if (f > 1.67f) {
                    z = true;
                } else {
                    z = false;
                }
            } catch (Throwable th) {
                ResponsiveLog.error(TAG, "isFolderByDisplay error : " + th.getMessage());
                z = false;
            }
            AppMethodBeat.o(10451);
            return z;
        }
        AppMethodBeat.o(10451);
        return false;
    }

    public static ResponsiveState getDeviceInfo(Context context) {
        ResponsiveState deviceByActivity;
        AppMethodBeat.i(10332);
        // A null context yields null rather than a default state.
        if (context == null) {
            AppMethodBeat.o(10332);
            return null;
        }
        // An Activity anywhere in the wrapper chain takes priority; only contexts without one,
        // such as the application context, use the display-based path.
        Activity activityFromContext = getActivityFromContext(context);
        if (activityFromContext != null) {
            deviceByActivity = getDeviceByActivity(activityFromContext);
        } else {
            deviceByActivity = calculateDeviceByContextWindow(context);
        }
        AppMethodBeat.o(10332);
        return deviceByActivity;
    }

    /**
     * Walks getBaseContext() through the chain of wrappers until it meets an Activity. It returns
     * null once it reaches a context that is not a ContextWrapper.
     */
    public static Activity getActivityFromContext(Context context) {
        AppMethodBeat.i(10343);
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                AppMethodBeat.o(10343);
                return activity;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        AppMethodBeat.o(10343);
        return null;
    }

    public static ResponsiveState getDeviceByActivity(Activity activity) {
        AppMethodBeat.i(10419);
        if (activity != null) {
            ResponsiveState calculateDeviceByActivity = calculateDeviceByActivity(activity);
            AppMethodBeat.o(10419);
            return calculateDeviceByActivity;
        }
        AppMethodBeat.o(10419);
        return null;
    }

    /**
     * Builds a ResponsiveState from the display the context is attached to. Returns null when no
     * display is available.
     */
    public static ResponsiveState calculateDeviceByContextWindow(Context context) {
        AppMethodBeat.i(10400);
        Display display = null;
        try {
            // On API 30+ Context.getDisplay() throws for contexts not tied to a display; the catch
            // below falls back to the window service's default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                display = context.getDisplay();
            } else {
                display = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            }
        } catch (Exception e) {
            ResponsiveLog.errorWithException(TAG, "getDisplay error:", e);
            Display defaultDisplay = ((WindowManager) context.getSystemService("window")).getDefaultDisplay();
            display = defaultDisplay;
        }
        if (display == null) {
            ResponsiveLog.debug(TAG, "calculateDeviceByContextWindow display is null");
            AppMethodBeat.o(10400);
            return null;
        }
        // getSize gives the app area and getRealSize the full physical display; their ratio
        // becomes the placeholder percentage.
        Point point = new Point();
        display.getSize(point);
        Point point2 = new Point();
        display.getRealSize(point2);
        // Rotation comes from the hidden window configuration; if reflection fails it is 0, so the
        // height axis is used.
        int windowRotation = getWindowRotation(context.getResources().getConfiguration());
        int i = 0;
        // Rotations 0 and 2 compare heights, and 1 and 3 compare widths. Adding 0.5 before the
        // truncating cast rounds to the nearest percent; for example, 2260 of 2400 gives 94.17,
        // which becomes 94. Any other rotation leaves 0.
        if (windowRotation == 0) {
            i = (int) ((((point.y * 1.0d) * 100.0d) / (point2.y * 1.0d)) + 0.5d);
        } else if (windowRotation == 1) {
            i = (int) ((((point.x * 1.0d) * 100.0d) / (point2.x * 1.0d)) + 0.5d);
        } else if (windowRotation == 2) {
            i = (int) ((((point.y * 1.0d) * 100.0d) / (point2.y * 1.0d)) + 0.5d);
        } else if (windowRotation == 3) {
            i = (int) ((((point.x * 1.0d) * 100.0d) / (point2.x * 1.0d)) + 0.5d);
        }
        int orientationByRotation = getOrientationByRotation(windowRotation);
        // The orientation code, 1 for rotations 0 and 2, selects whether the window classifier
        // measures height or width.
        int calculateResponsiveStateByWindow = calculateResponsiveStateByWindow(display, context, orientationByRotation);
        ResponsiveState screenConfig = new ResponsiveState();
        // Rotation, the orientation code and the app height go into setRatio, setFlags and
        // setScale, and configure receives the app width.
        screenConfig.setDisplay(display);
        screenConfig.setPlaceholder(i);
        screenConfig.setRatio(windowRotation);
        screenConfig.setFlags(orientationByRotation);
        screenConfig.setScale(point.y);
        screenConfig.setWindow(calculateResponsiveStateByWindow);
        // This path uses getResponsiveMode, which ignores freeform state, unlike the activity
        // path.
        screenConfig.setDevice(getResponsiveMode(context));
        screenConfig.configure(context, point.x);
        AppMethodBeat.o(10400);
        return screenConfig;
    }

    /**
     * Same percentage computation as the context path, but rotation comes from
     * Display.getRotation() on the default display rather than the reflective window
     * configuration.
     */
    public static ResponsiveState calculateDeviceByRotation(Context context) {
        AppMethodBeat.i(10414);
        Display defaultDisplay2 = getDefaultDisplay(context);
        Point point = new Point();
        defaultDisplay2.getSize(point);
        Point point2 = new Point();
        defaultDisplay2.getRealSize(point2);
        int rotation = defaultDisplay2.getRotation();
        int i = 0;
        if (rotation == 0) {
            i = (int) ((((point.y * 1.0d) * 100.0d) / (point2.y * 1.0d)) + 0.5d);
        } else if (rotation == 1) {
            i = (int) ((((point.x * 1.0d) * 100.0d) / (point2.x * 1.0d)) + 0.5d);
        } else if (rotation == 2) {
            i = (int) ((((point.y * 1.0d) * 100.0d) / (point2.y * 1.0d)) + 0.5d);
        } else if (rotation == 3) {
            i = (int) ((((point.x * 1.0d) * 100.0d) / (point2.x * 1.0d)) + 0.5d);
        }
        int orientationByRotation = getOrientationByRotation(rotation);
        ResponsiveState screenConfig = new ResponsiveState();
        screenConfig.setDisplay(defaultDisplay2);
        screenConfig.setPlaceholder(i);
        screenConfig.setRatio(rotation);
        screenConfig.setFlags(orientationByRotation);
        screenConfig.setScale(point.y);
        // Window code 0 is used here, a value neither window classifier returns.
        screenConfig.setWindow(0);
        screenConfig.setDevice(getResponsiveMode(context));
        screenConfig.configure(context, point.x);
        AppMethodBeat.o(10414);
        return screenConfig;
    }

    /**
     * Builds a ResponsiveState from an activity. A width or height of 0 means unknown and is later
     * replaced by the display's app size.
     */
    public static ResponsiveState calculateDeviceByActivity(Activity activity) {
        AppMethodBeat.i(10438);
        Display defaultDisplay2 = getDefaultDisplay(activity);
        Point point = new Point();
        defaultDisplay2.getSize(point);
        Point point2 = new Point();
        defaultDisplay2.getRealSize(point2);
        int width = 0;
        int height;
        // Window bounds are only read for apps targeting below SDK 35
        if (activity.getApplicationContext().getApplicationInfo().targetSdkVersion < 35) {
            // A null result, meaning reflection failed, leaves both dimensions 0 so the display's
            // app size fills them in below.
            Rect windowBounds = getWindowBounds(activity.getResources().getConfiguration());
            if (windowBounds != null) {
                width = windowBounds.width();
                height = windowBounds.height();
            } else {
                height = 0;
            }
        } else {
            height = 0;
        }
        int rotation = defaultDisplay2.getRotation();
        int rotation2 = defaultDisplay2.getRotation();
        int i2 = 0;
        // Only the axis used for the percentage is filled in here. For example, with rotation 1
        // and no bounds, width becomes getSize's x, say 2260, and 2260*100/2400 + 0.5 gives 94.
        // The other axis stays 0 until the fallbacks further down.
        if (rotation2 == 0) {
            if (height == 0) {
                height = point.y;
            }
            i2 = (int) ((((height * 1.0d) * 100.0d) / (point2.y * 1.0d)) + 0.5d);
        } else if (rotation2 == 1) {
            if (width == 0) {
                width = point.x;
            }
            i2 = (int) ((((width * 1.0d) * 100.0d) / (point2.x * 1.0d)) + 0.5d);
        } else if (rotation2 == 2) {
            if (height == 0) {
                height = point.y;
            }
            i2 = (int) ((((height * 1.0d) * 100.0d) / (point2.y * 1.0d)) + 0.5d);
        } else if (rotation2 == 3) {
            if (width == 0) {
                width = point.x;
            }
            i2 = (int) ((((width * 1.0d) * 100.0d) / (point2.x * 1.0d)) + 0.5d);
        }
        // The window code drives both the orientation flag and, through isFreeformMode, the device
        // code.
        int calculateResponsiveStateByActivity = calculateResponsiveStateByActivity(defaultDisplay2, activity);
        // Orientation here comes from the window code, not the rotation: portrait-side codes map
        // to 1 and landscape-side or freeform codes map to 2.
        int orientationByMode = getOrientationByMode(calculateResponsiveStateByActivity);
        ResponsiveState screenConfig = new ResponsiveState();
        screenConfig.setDisplay(defaultDisplay2);
        screenConfig.setPlaceholder(i2);
        screenConfig.setRatio(rotation);
        screenConfig.setFlags(orientationByMode);
        // Any dimension still 0 after the rotation branch, for example height under rotation 1, is
        // filled from getSize here.
        if (height == 0) {
            height = point.y;
        }
        screenConfig.setScale(height);
        screenConfig.setWindow(calculateResponsiveStateByActivity);
        if (width == 0) {
            width = point.x;
        }
        screenConfig.configure(activity, width);
        // The device code is set after configure; for foldables it depends on whether the window
        // code counts as freeform.
        screenConfig.setDevice(getLayoutMode(activity, isFreeformMode(calculateResponsiveStateByActivity)));
        AppMethodBeat.o(10438);
        return screenConfig;
    }

    public static int getOrientationByRotation(int i) {
        // Returns 1 for rotations 0 and 2, and 2 for 1, 3 or any unexpected value.
        return (i == 0 || i == 2) ? 1 : 2;
    }

    public static int getOrientationByMode(int i) {
        // Codes 1, 2, 4, 8 and 15 map to 1; every other code, including 16 to 128 and 256, maps to
        // 2.
        return (i == 1 || i == 2 || i == 4 || i == 8 || i == 15) ? 1 : 2;
    }

    // Reads the rotation from the hidden Configuration.windowConfiguration via reflection
    public static int getWindowRotation(Configuration configuration) {
        AppMethodBeat.i(10383);
        int i = 0;
        try {
            // The field and method are cached only after a successful lookup, so a failed lookup
            // is retried on the next call.
            if (windowConfigurationField == null) {
                windowConfigurationField = Configuration.class.getField("windowConfiguration");
            }
            windowConfigurationField.setAccessible(true);
            Object obj = windowConfigurationField.get(configuration);
            Class<?> cls = obj.getClass();
            if (rotationMethod == null) {
                rotationMethod = cls.getMethod("getRotation", new Class[0]);
            }
            // Any failure, whether a missing field, a missing method or a null configuration
            // object, is swallowed and leaves rotation 0.
            i = ((Integer) rotationMethod.invoke(obj, new Object[0])).intValue();
            ResponsiveLog.debug("ResponsiveCalculate", "getRotation success");
        } catch (Exception unused) {
            ResponsiveLog.debug("ResponsiveCalculate", "getRotation error");
        }
        AppMethodBeat.o(10383);
        return i;
    }

    /**
     * Returns the window bounds from the hidden window configuration, or null on any reflection
     * failure; callers treat null as unknown size.
     */
    public static Rect getWindowBounds(Configuration configuration) {
        AppMethodBeat.i(10372);
        Rect rect = null;
        try {
            if (windowConfigurationField == null) {
                windowConfigurationField = Configuration.class.getField("windowConfiguration");
            }
            windowConfigurationField.setAccessible(true);
            Object obj = windowConfigurationField.get(configuration);
            Class<?> cls = obj.getClass();
            if (boundsMethod == null) {
                boundsMethod = cls.getMethod("getBounds", new Class[0]);
            }
            rect = (Rect) boundsMethod.invoke(obj, new Object[0]);
            ResponsiveLog.debug("ResponsiveCalculate", "getWindowBounds success");
        } catch (Exception unused) {
            ResponsiveLog.debug("ResponsiveCalculate", "getWindowBounds error");
        }
        AppMethodBeat.o(10372);
        return rect;
    }

    /**
     * i is the orientation code: 1 measures the window's height share of the real display, and
     * anything else measures its width share. Null inputs give 1.
     */
    public static int calculateResponsiveStateByWindow(Display display, Context context, int i) {
        AppMethodBeat.i(10736);
        if (context == null || display == null) {
            AppMethodBeat.o(10736);
            return 1;
        }
        Rect rect = new Rect();
        Point point = new Point();
        display.getRealSize(point);
        rect.set(0, 0, point.x, point.y);
        Point point2 = new Point();
        display.getSize(point2);
        Rect rect2 = new Rect();
        rect2.set(0, 0, point2.x, point2.y);
        int height2 = rect.height();
        int width2 = rect.width();
        // Window size comes from the resource display metrics, while the real size is the full
        // physical display.
        int i2 = context.getResources().getDisplayMetrics().heightPixels;
        int i3 = context.getResources().getDisplayMetrics().widthPixels;
        ResponsiveLog.info(TAG, "calculateResponsiveState mAbsHeight:" + height2 + " ,mAbsWidth:" + width2 + " ,windowHeight: " + i2 + " ,windowWidth: " + i3 + " ,displayHeight: " + rect2.height() + " ,displayWidth: " + rect2.width() + " , orien=" + i);
        // A window smaller than the display in both directions counts as freeform (256), but only
        // while the freeform system setting is on.
        if (i3 < width2 && i2 < height2 && isFreeformEnabled(context)) {
            AppMethodBeat.o(10736);
            return 256;
        } else if (i == 1) {
            // Height buckets are (20,40] giving 8, (40,55] giving 4, and (55,80) giving 2;
            // anything else, including 80 or more and 20 or less, gives 1. For example, 1200 of
            // 2400 is 50 percent, which gives 4.
            float f = (((float) i2) / height2) * 100.0f;
            ResponsiveLog.debug(TAG, "PORTRAIT heightPercentage =" + f);
            double d2 = f;
            boolean z = d2 > 20.0d && d2 <= 40.0d;
            boolean z2 = d2 > 40.0d && d2 <= 55.0d;
            boolean z3 = d2 > 55.0d && d2 < 80.0d;
            if (z) {
                AppMethodBeat.o(10736);
                return 8;
            } else if (z2) {
                AppMethodBeat.o(10736);
                return 4;
            } else if (z3) {
                AppMethodBeat.o(10736);
                return 2;
            } else {
                AppMethodBeat.o(10736);
                return 1;
            }
        } else {
            // Width buckets mirror the portrait ones: (20,40] gives 128, (40,55] gives 64, (55,80)
            // gives 32, and anything else gives 16. For example, 1300 of 2400 is about 54.2
            // percent, which gives 64.
            float f2 = (((float) i3) / width2) * 100.0f;
            ResponsiveLog.debug(TAG, "LANDSCAPE widthPercentage =" + f2);
            double d3 = f2;
            boolean z4 = d3 > 20.0d && d3 <= 40.0d;
            boolean z5 = d3 > 40.0d && d3 <= 55.0d;
            boolean z6 = d3 > 55.0d && d3 < 80.0d;
            if (z4) {
                AppMethodBeat.o(10736);
                return 128;
            } else if (z5) {
                AppMethodBeat.o(10736);
                return 64;
            } else if (z6) {
                AppMethodBeat.o(10736);
                return 32;
            } else {
                AppMethodBeat.o(10736);
                return 16;
            }
        }
    }

    /**
     * Checks run in this order: the reflective freeform test on API 35+, then the not-multi-window
     * case (or below API 24), then the freeform method, then the window-to-display ratio buckets.
     * Null inputs give 1.
     */
    public static int calculateResponsiveStateByActivity(Display display, Activity activity) {
        boolean z;
        boolean z2;
        boolean z4;
        AppMethodBeat.i(10759);
        if (activity != null && display != null) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE && isWindowInFreeform(activity.getResources().getConfiguration(), activity)) {
                AppMethodBeat.o(10759);
                return 256;
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !activity.isInMultiWindowMode()) {
                // Outside multi-window mode only the configuration orientation matters: portrait
                // (1) gives 1, and anything else gives 16.
                if (activity.getResources().getConfiguration().orientation != 1) {
                    z = false;
                } else {
                    z = true;
                }
                if (z) {
                    AppMethodBeat.o(10759);
                    return 1;
                }
                AppMethodBeat.o(10759);
                return 16;
            } else if (isInVivoFreeform(activity)) {
                AppMethodBeat.o(10759);
                return 256;
            } else {
                Rect rect = new Rect();
                Point point = new Point();
                display.getRealSize(point);
                rect.set(0, 0, point.x, point.y);
                Point point2 = new Point();
                display.getSize(point2);
                Rect rect2 = new Rect();
                rect2.set(0, 0, point2.x, point2.y);
                int height = rect.height();
                int width = rect.width();
                int i = activity.getResources().getDisplayMetrics().heightPixels;
                int i2 = activity.getResources().getDisplayMetrics().widthPixels;
                ResponsiveLog.info(TAG, "calculateResponsiveState mAbsHeight:" + height + " ,mAbsWidth:" + width + " ,windowHeight: " + i + " ,windowWidth: " + i2 + " ,displayHeight: " + rect2.height() + " ,displayWidth: " + rect2.width() + " , responsive_6.0.2.4");
                // As in the window classifier, a window smaller on both axes counts as freeform
                // only while the system setting is on.
                if (i2 < width && i < height && isFreeformEnabled(activity)) {
                    AppMethodBeat.o(10759);
                    return 256;
                }
                // Split horizontally when the window is clearly narrower than the display
                if (i2 != width && !(i2 >= width * 0.95d)) {
                    // Uses the same width buckets as the window classifier; a ratio outside them
                    // still gives 64 while the activity reports multi-window mode.
                    float f = (((float) i2) / width) * 100.0f;
                    boolean z3 = f > 20.0f && f <= 40.0f;
                    if (f > 40.0f && f <= 55.0f) {
                        z4 = true;
                    } else {
                        z4 = false;
                    }
                    boolean z5 = f > 55.0f && f < 80.0f;
                    if (z3) {
                        AppMethodBeat.o(10759);
                        return 128;
                    } else if (z4) {
                        AppMethodBeat.o(10759);
                        return 64;
                    } else if (z5) {
                        AppMethodBeat.o(10759);
                        return 32;
                    } else if (activity.isInMultiWindowMode()) {
                        AppMethodBeat.o(10759);
                        return 64;
                    }
                } else {
                    // Uses the same height buckets as the window classifier; a ratio outside them
                    // still gives 4 while in multi-window mode.
                    float f2 = (((float) i) / height) * 100.0f;
                    boolean z6 = f2 > 20.0f && f2 <= 40.0f;
                    boolean z7 = f2 > 40.0f && f2 <= 55.0f;
                    if (f2 <= 55.0f || f2 >= 80.0f) {
                        z2 = false;
                    } else {
                        z2 = true;
                    }
                    if (z6) {
                        AppMethodBeat.o(10759);
                        return 8;
                    } else if (z7) {
                        AppMethodBeat.o(10759);
                        return 4;
                    } else if (z2) {
                        AppMethodBeat.o(10759);
                        return 2;
                    } else if (activity.isInMultiWindowMode()) {
                        AppMethodBeat.o(10759);
                        return 4;
                    }
                }
                // Reached when the ratio misses every bucket and the repeated multi-window check
                // returns false.
                AppMethodBeat.o(10759);
                return 1;
            }
        } else {
            AppMethodBeat.o(10759);
            return 1;
        }
    }

    public static boolean isFreeformEnabled(Context context) {
        AppMethodBeat.i(10763);
        boolean z = false;
        try {
            // The setting defaults to 0 when absent; only the value 1 enables freeform, and a
            // lookup error also counts as disabled.
            if (Settings.System.getInt(context.getContentResolver(), "smartmultiwindow_freeform", 0) == 1) {
                z = true;
            }
            AppMethodBeat.o(10763);
            return z;
        } catch (Exception e) {
            AppMethodBeat.o(10763);
            return false;
        }
    }

    public static boolean isWindowInFreeform(Configuration configuration, Activity activity) {
        AppMethodBeat.i(10356);
        try {
            if (windowConfigurationField == null) {
                windowConfigurationField = Configuration.class.getField("windowConfiguration");
            }
            windowConfigurationField.setAccessible(true);
            Object obj = windowConfigurationField.get(configuration);
            Class<?> cls = obj.getClass();
            if (windowingModeMethod == null) {
                windowingModeMethod = cls.getMethod("getWindowingMode", new Class[0]);
            }
            int intValue = ((Integer) windowingModeMethod.invoke(obj, new Object[0])).intValue();
            ResponsiveLog.debug(TAG, "isWindowInFreeFormByTaskInfo, windowingMode: " + intValue);
            // Only windowing mode 106 counts as freeform here.
            if (intValue == 106) {
                AppMethodBeat.o(10356);
                return true;
            }
            AppMethodBeat.o(10356);
            return false;
        } catch (Exception e) {
            ResponsiveLog.debug(TAG, "isWindowInFreeFormByTaskInfo error" + e);
            try {
                // The configuration check runs twice, once for the log line and once for the
                // result.
                ResponsiveLog.debug(TAG, "setInVivoFreeform == " + isVivoFreeformByConfig(activity));
                boolean isVivoFreeformByConfig = isVivoFreeformByConfig(activity);
                AppMethodBeat.o(10356);
                return isVivoFreeformByConfig;
            } catch (Exception e2) {
                ResponsiveLog.debug(TAG, "setInVivoFreeform error" + e2);
                AppMethodBeat.o(10356);
                return false;
            }
        }
    }

    public static boolean isVivoFreeformByConfig(Activity activity) {
        AppMethodBeat.i(10361);
        // Matches a fixed windowing-mode substring in Configuration.toString(), so it depends on
        // that string's format.
        if (activity.getResources().getConfiguration().toString().contains("mWindowingMode=vivofreeform")) {
            AppMethodBeat.o(10361);
            return true;
        }
        AppMethodBeat.o(10361);
        return false;
    }

    /**
     * Chooses a lookup by API level: on API 30+ it goes through the window's controller callback,
     * on API 28 and 29 through an Activity method, and below that through the window stack id.
     * Null or failed lookups give false.
     */
    public static boolean isInVivoFreeform(Activity activity) {
        boolean z;
        Method method;
        AppMethodBeat.i(10791);
        boolean z3 = false;
        if (activity == null) {
            AppMethodBeat.o(10791);
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Window window = activity.getWindow();
            try {
                Class<?> cls = window.getClass();
                Method method2 = null;
                // Scans the declared methods of the window class's superclass for
                // getWindowControllerCallback; if several match, the last one wins.
                if (cls != null) {
                    Class<?> superclass = cls.getSuperclass();
                    if (superclass != null) {
                        int length = superclass.getDeclaredMethods().length;
                        int i = 0;
                        method = null;
                        while (i < length) {
                            Method method3 = superclass.getDeclaredMethods()[i];
                            if (method3 != null && "getWindowControllerCallback".equals(method3.getName())) {
                                method = method3;
                            }
                            i++;
                        }
                        method2 = method;
                    }
                }
                if (method2 != null) {
                    Object invoke = method2.invoke(window, new Object[0]);
                    // Looks up isInVivoFreeformMode among the callback object's declared methods
                    // and calls it; a null callback counts as not freeform.
                    if (invoke != null) {
                        Class<?> cls2 = invoke.getClass();
                        int length2 = cls2.getDeclaredMethods().length;
                        for (int i2 = 0; i2 < length2; i2++) {
                            Method method4 = cls2.getDeclaredMethods()[i2];
                            if (method4 != null && "isInVivoFreeformMode".equals(method4.getName())) {
                                method2 = method4;
                            }
                        }
                        z = ((Boolean) method2.invoke(invoke, new Object[0])).booleanValue();
                    } else {
                        z = false;
                    }
                    AppMethodBeat.o(10791);
                    return z;
                }
                ResponsiveLog.error(TAG, "<isWindowModeFreeForm> registerActivityObserver not implement in IActivityManager");
                AppMethodBeat.o(10791);
                return false;
            } catch (Exception e) {
                ResponsiveLog.errorWithException(TAG, "<isWindowModeFreeForm> registerActivityObserver-e = ", e);
                AppMethodBeat.o(10791);
                return false;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A null result, for example when the method does not exist, leaves false.
            Object invokeMethodByName = invokeMethodByName(activity, "android.app.Activity", "isInVivoFreeformMode");
            if (invokeMethodByName != null) {
                z3 = ((Boolean) invokeMethodByName).booleanValue();
            }
            AppMethodBeat.o(10791);
            return z3;
        } else {
            Object invokeMethodByName2 = invokeMethodByName(activity, "android.app.Activity", "getWindowStackId");
            // On older platforms, stack id 2 is the one taken as freeform.
            if (invokeMethodByName2 != null && ((Integer) invokeMethodByName2).intValue() == 2) {
                z3 = true;
            }
            AppMethodBeat.o(10791);
            return z3;
        }
    }

    /**
     * Looks up a public no-argument method by class and method name, then invokes it on obj. Any
     * exception is swallowed and gives null, which callers treat as a negative answer.
     */
    public static Object invokeMethodByName(Object obj, String str, String str2) {
        AppMethodBeat.i(10796);
        Object obj2 = null;
        try {
            Method method = Class.forName(str).getMethod(str2);
            if (method != null) {
                method.setAccessible(true);
                obj2 = method.invoke(obj, new Object[0]);
            }
        } catch (Exception e) {
            e.getMessage();
        }
        AppMethodBeat.o(10796);
        return obj2;
    }

    public static boolean isFreeformMode(int i) {
        // True for codes 2, 4, 8, 32, 64, 128 and 256; false for 1, 16 and any other value.
        if (i == 2 || i == 4 || i == 8 || i == 32 || i == 64 || i == 128 || i == 256) {
            return true;
        }
        return false;
    }

    /**
     * Matches getResponsiveMode for tablet (2), flip (16) and other types (1); only foldables
     * differ, and for them the freeform flag and screen layout are taken into account.
     */
    public static int getLayoutMode(Activity activity, boolean z) {
        AppMethodBeat.i(10443);
        String deviceType2 = getDeviceType();
        char c = 65535;
        // Switch on the device type string by its hash code
        int hashCode = deviceType2.hashCode();
        if (hashCode != -881377690) {
            if (hashCode != 3145837) {
                if (hashCode == 293976283 && deviceType2.equals("foldable")) {
                    c = 0;
                }
            } else if (deviceType2.equals("flip")) {
                c = 2;
            }
        } else if (deviceType2.equals("tablet")) {
            c = 1;
        }
        int i = 1;
        if (c == 0) {
            if (activity != null) {
                Configuration configuration = activity.getResources().getConfiguration();
                // Foldables start at 8, and a null activity leaves the default 1.
                i = 8;
                if (configuration != null) {
                    // screenLayout & 48 is the SCREENLAYOUT_LONG mask. When not freeform, LONG_YES
                    // (32) gives 4, LONG_NO (16) keeps 8, and an undefined value gives 1. When
                    // freeform, a folded display gives 4 and an unfolded one keeps 8.
                    int i2 = configuration.screenLayout & 48;
                    if (!z) {
                        if (i2 != 32) {
                            if (i2 != 16) {
                                i = 1;
                            }
                        } else {
                            i = 4;
                        }
                    } else if (isFoldedDisplay(activity)) {
                        i = 4;
                    }
                } else {
                    // A null configuration on a foldable gives 1.
                    i = 1;
                }
            }
        } else if (c != 1) {
            i = c != 2 ? 1 : 16;
        } else {
            i = 2;
        }
        AppMethodBeat.o(10443);
        return i;
    }
}
