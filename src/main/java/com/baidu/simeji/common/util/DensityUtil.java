/*
 * Static helpers for Android screen geometry. They read display sizes from the window manager,
 * decide whether a navigation bar is shown, and convert between px, dp and sp. SCREEN_WIDTH and
 * SCREEN_HEIGHT are computed once, when the class loads, through the application instance, so they
 * do not follow later rotation or resizing. dp2pxEx and isSpecialModel look up two tables filled
 * in the static block, one keyed by device model and one by a "width*height" pixel string. When
 * neither table matches, dp2pxEx falls back to the system density. Each method pairs
 * AppMethodBeat.i with AppMethodBeat.o, using the same number, before each return.
 */
package com.baidu.simeji.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CommomApplication;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class DensityUtil {
    public static final String UNIT_PX = "px";
    public static final String UNIT_DP = "dp";
    public static final String UNIT_SP = "sp";
    public static final String INPUT_WIDTH = "inputWidth";
    public static final String INPUT_HEIGHT = "inputHeight";
    public static final String KEYBOARD_HEIGHT = "keyboardHeight";
    public static final String CANDIDATE_HEIGHT = "candidateHeight";
    /**
     * Evaluated during class initialization, so CommomApplication.getInstance() must already
     * return the application before anything touches DensityUtil; the value is a snapshot and is
     * not refreshed on rotation.
     */
    public static final int SCREEN_WIDTH = getScreenWidth();
    public static final int SCREEN_HEIGHT = getScreenHeight();

    public static final Random RANDOM = new Random();


    public static final String NAVIGATION_GESTURE = "navigation_gesture_on"; // 0 = no, 1 = yes

    public static final int NAVIGATION_GESTURE_OFF = 0;

    /**
     * Keyed by the exact Build.MODEL string; each value is a pixels-per-dp density that replaces
     * the system density in dp2pxEx.
     */
    public static final Map<String, Float> SPECIAL_MODEL_DENSITY = new TreeMap<>();
    /**
     * Keyed by the "widthPixels*heightPixels" string built in getSpecialDensity, so a resolution
     * needs one entry per orientation, as with 480*800 and 800*480.
     */
    public static final Map<String, Float> SPECIAL_RESOLUTION_DENSITY = new TreeMap<>();

    //android api >= 17
    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenWidth() {
        AppMethodBeat.i(50449);
        Display display;
        // From API 17 getRealSize reports the full physical size; the older branch uses getSize,
        // which reports only the area available to apps, so results can differ by platform level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display = ((android.view.WindowManager) CommomApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int res = point.x;
            AppMethodBeat.o(50449);
            return res;
        } else {
            display = ((android.view.WindowManager) CommomApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int res = point.x;
            AppMethodBeat.o(50449);
            return res;
        }
    }

    /**
     * Height counterpart of getScreenWidth, with the same split between getRealSize and getSize.
     */
    @TargetApi(value = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static int getScreenHeight() {
        AppMethodBeat.i(50457);
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display = ((android.view.WindowManager) CommomApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getRealSize(point);
            int res = point.y;
            AppMethodBeat.o(50457);
            return res;
        } else {
            display = ((android.view.WindowManager) CommomApplication.getInstance()
                    .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            int res = point.y;
            AppMethodBeat.o(50457);
            return res;
        }
    }

    /**
     * Uses getSize, so system decorations such as a navigation bar are excluded; with no window
     * manager the zero-initialized Point makes the result 0.
     */
    public static int getDisplayHeight() {
        AppMethodBeat.i(50464);
        WindowManager wm = (WindowManager) CommomApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm != null)
            wm.getDefaultDisplay().getSize(point);
        int res = point.y;
        AppMethodBeat.o(50464);
        return res;
    }

    /**
     * Width counterpart of getDisplayHeight, giving the same 0 when no window manager is
     * available.
     */
    public static int getDisplayWidth() {
        AppMethodBeat.i(50473);
        WindowManager wm = (WindowManager) CommomApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (wm != null)
            wm.getDefaultDisplay().getSize(point);
        int res = point.x;
        AppMethodBeat.o(50473);
        return res;
    }

    /**
     * Physical width in pixels of the given context's display; below API 14 neither branch runs
     * and the result stays 0.
     */
    public static int getRealWidth(Context context) {
        AppMethodBeat.i(50531);
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int realWidth = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            realWidth = metrics.widthPixels;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // hidden API on 14-16, fall back to the app metrics if unavailable
            try {
                realWidth = (Integer) Display.class.getMethod("getRawWidth").invoke(display);
            } catch (Exception e) {
                // getMetrics reports the app-visible width, which can be smaller than the physical
                // width.
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                realWidth = metrics.widthPixels;
            }
        }
        AppMethodBeat.o(50531);
        return realWidth;
    }

    public static boolean isLand(Context context) {
        AppMethodBeat.i(50477);
        Configuration configuration = context.getResources().getConfiguration();
        // A null configuration counts as portrait, and square or undefined orientations also give
        // false.
        boolean isLand = configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        AppMethodBeat.o(50477);
        return isLand;
    }

    public static boolean isPad() {
        AppMethodBeat.i(50481);
        Configuration configuration = CommomApplication.getInstance().getResources().getConfiguration();
        // The masked size class is compared with >=, so both large and extra-large screens count.
        boolean isPad = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        AppMethodBeat.o(50481);
        return isPad;
    }

    public static int getNavigationBarHeight(Context context) {
        AppMethodBeat.i(50487);
        int navigationBarHeight = 0;

        // Returns 0 when no navigation bar is detected or when the platform defines no
        // navigation_bar_height dimension.
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = res.getDimensionPixelSize(resourceId);
            }
        }
        AppMethodBeat.o(50487);
        return navigationBarHeight;
    }

    public static boolean hasNavBar(Context context) {
        AppMethodBeat.i(50499);
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        // The framework resource gives the default. A qemu.hw.mainkeys value of "1" forces false
        // and "0" forces true, while any other value, null included, keeps the resource value.
        // Without the resource, a device lacking a permanent menu key is taken to show a
        // navigation bar.
        if (id != 0) {
            boolean hasNav = resources.getBoolean(id);
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            AppMethodBeat.o(50499);
            return hasNav;
        } else {
            boolean pr = !ViewConfiguration.get(context).hasPermanentMenuKey();
            AppMethodBeat.o(50499);
            return pr;
        }
    }


    /**
     * Reads qemu.hw.mainkeys through reflection on android.os.SystemProperties. Returns null below
     * API 19, and also when the reflective call throws anything, since Throwable is caught.
     */
    public static String getNavBarOverride() {
        AppMethodBeat.i(50509);
        String sNavBarOverride = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(50509);
        return sNavBarOverride;
    }

    /**
     * Unlike hasNavBar, a missing config_showNavigationBar resource starts from false instead of
     * checking the menu key, and the property is read at every API level without setAccessible.
     */
    @SuppressLint("NewApi")
    public static boolean hasNavigationBar(Context context) {
        AppMethodBeat.i(50522);
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar",
                "bool", "android");
        boolean hasNavigation				= id > 0 && resources.getBoolean(id);

        // Check for keys
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The override is applied as in hasNavBar; if the reflective read throws an Exception,
            // the resource-based value is returned unchanged.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigation =  false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigation =  true;
            }
        } catch (Exception e) {
            e.printStackTrace();;
        }
        AppMethodBeat.o(50522);
        return hasNavigation;
    }

    public static boolean isNavigationGestureEnabled(Context context) {
        AppMethodBeat.i(50533);
        // A missing setting counts as NAVIGATION_GESTURE_OFF, and any nonzero stored value counts
        // as enabled.
        boolean enabled = Settings.Secure.getInt(context.getContentResolver(), NAVIGATION_GESTURE,
                NAVIGATION_GESTURE_OFF) != 0;
        AppMethodBeat.o(50533);
        return enabled;
    }

    /**
     * Relies only on hardware key presence and ignores both the framework resource and the system
     * property that hasNavBar consults.
     */
    public static boolean checkDeviceHasNavigationBar(Context activity) {
        AppMethodBeat.i(50538);
        //通过判断设备是否有返回键、菜单键(不是虚拟键,是手机屏幕外的按键)来确定是否有navigation bar
        boolean hasMenuKey = ViewConfiguration.get(activity).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            AppMethodBeat.o(50538);
            return true;
        }
        AppMethodBeat.o(50538);
        return false;
    }

    public static int dp2px(Context context, float dpValue) {
        AppMethodBeat.i(50406);
        // Adding 0.5 before the int cast rounds positive results: 10dp at density 2.75 gives 27.5
        // + 0.5 = 28.0, so 28.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources()
                .getDisplayMetrics()) + 0.5f);
        AppMethodBeat.o(50406);
        return px;
    }

    public static int dp2pxEx(Context context, float dpValue) {
        AppMethodBeat.i(50411);
        // A table density takes priority over the system one. For a Nexus 5X, 10dp gives 10 * 2.93
        // = 29.3, plus 0.5 is 29.8, truncated to 29. The sign-dependent offset rounds negative
        // values to nearest too: -29.3 - 0.5 = -29.8 truncates to -29.
        Float density = getSpecialDensity(context);
        if (density != null) {
            int res = (int) (dpValue * density + (dpValue >= 0 ? 0.5f : -0.5f));
            AppMethodBeat.o(50411);
            return res;
        } else {
            int res = dp2px(context, dpValue);
            AppMethodBeat.o(50411);
            return res;
        }
    }

    public static int sp2px(Context context, float spValue) {
        AppMethodBeat.i(50426);
        // COMPLEX_UNIT_SP scales by scaledDensity, so the user's font-size setting changes the
        // result; rounding is the same +0.5 as in dp2px.
        int px = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources()
                .getDisplayMetrics()) + 0.5f);
        AppMethodBeat.o(50426);
        return px;
    }

    public static float px2sp(Context context, float pxValue) {
        AppMethodBeat.i(50427);
        // Unrounded inverse of sp2px: 42px at a scaledDensity of 3.5 gives 12.0.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        AppMethodBeat.o(50427);
        return pxValue / fontScale;
    }

    public static float parseFloat(String str) {
        AppMethodBeat.i(50432);
        try {
            // Null or non-numeric input lands in the catch and yields 0f, so callers cannot tell a
            // failed parse from a real zero.
            float r = Float.valueOf(str);
            AppMethodBeat.o(50432);
            return r;
        } catch (Exception e) {
            AppMethodBeat.o(50432);
            return 0f;
        }
    }

    public static float px2dp(Context context, float pxValue) {
        AppMethodBeat.i(50430);
        // Unrounded inverse of dp2px: 300px at density 3.0 gives 100.0.
        float scale = context.getResources().getDisplayMetrics().density;
        AppMethodBeat.o(50430);
        return pxValue / scale;
    }

    /**
     * Returns null when the string has neither suffix, so callers must check before unboxing;
     * dimen itself must not be null.
     */
    public static Integer parseFraction(String dimen, int ref, int refP) {
        AppMethodBeat.i(50438);
        // "50%" with ref 1080 gives round(50 * 1080 / 100) = 540. A string ending in "%p" does not
        // end in "%", so it falls through to the next check.
        if (dimen.endsWith("%")) {
            Integer r = Math.round(parseFloat(dimen.substring(0, dimen.length() - 1)) * ref / 100);
            AppMethodBeat.o(50438);
            return r;
        }
        if (dimen.endsWith("%p")) {
            // The two-character suffix is stripped: "10%p" with refP 1920 gives round(10 * 1920 /
            // 100) = 192. An unparsable number becomes 0 through parseFloat.
            Integer r = Math.round(parseFloat(dimen.substring(0, dimen.length() - 2)) * refP / 100);
            AppMethodBeat.o(50438);
            return r;
        }
        AppMethodBeat.o(50438);
        return null;
    }

    @SuppressLint("NewApi")
    public static float computeScreenSize(Context context) {
        AppMethodBeat.i(50442);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides each pixel extent by that axis's dpi to get inches and returns the diagonal:
        // 1080 x 1920 at 400 dpi gives 2.7 and 4.8 inches, and sqrt(7.29 + 23.04) ≈ 5.51. The
        // local named height holds the horizontal inches; the order does not affect the sum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Point point = new Point();
            windowManager.getDefaultDisplay().getRealSize(point);
            float height = (float) point.x / metrics.xdpi;
            float width = (float) point.y / metrics.ydpi;
            float res = (float) Math.sqrt((double) (height * height + width * width));
            AppMethodBeat.o(50442);
            return res;
        }

        // Below API 17 the app-visible metrics are used, which can leave out decorations and so
        // give a smaller diagonal.
        float height = (float) metrics.widthPixels / metrics.xdpi;
        float width = (float) metrics.heightPixels / metrics.ydpi;
        float res = (float) Math.sqrt((double) (height * height + width * width));
        AppMethodBeat.o(50442);
        return res;
    }

    public static boolean isSpecialModel() {
        AppMethodBeat.i(50423);
        // Passes the application context, so the resolution lookup uses the application's display
        // metrics.
        boolean res = getSpecialDensity(CommomApplication.getInstance()) != null;
        AppMethodBeat.o(50423);
        return res;
    }

    public static Float getSpecialDensity(Context context) {
        AppMethodBeat.i(50418);
        Float f;
        try {
            // The model lookup comes first, so a listed model never reaches the resolution table.
            // An exception in either lookup is printed and treated as no match.
            f = SPECIAL_MODEL_DENSITY.get(Build.MODEL);
            if (f != null) {
                AppMethodBeat.o(50418);
                return f;
            }

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The key follows the current orientation, for example "480*800" in portrait and
            // "800*480" in landscape.
            f = SPECIAL_RESOLUTION_DENSITY.get(dm.widthPixels + "*" + dm.heightPixels);
            if (f != null) {
                AppMethodBeat.o(50418);
                return f;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(50418);
        return null;
    }



    static {
        AppMethodBeat.i(50546);
        // Runs after the field initializers above in textual order, so both maps already exist and
        // the screen sizes are already computed.
        SPECIAL_MODEL_DENSITY.put("Nexus 5X", 2.93f);
        SPECIAL_MODEL_DENSITY.put("Nexus 6P", 3.87f);
        SPECIAL_MODEL_DENSITY.put("C2105", 1.3f);

        SPECIAL_RESOLUTION_DENSITY.put("480*800", 1.3f);
        SPECIAL_RESOLUTION_DENSITY.put("800*480", 1.3f);
        AppMethodBeat.o(50546);
    }
}
