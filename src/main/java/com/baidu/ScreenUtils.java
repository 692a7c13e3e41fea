/*
 * Classifies the device and the current screen for layout decisions. The device type is read from
 * FtDeviceInfo once into the static deviceType and then reused. A failed read stores "-1", which
 * then maps to the plain-phone result. getScreenState combines that type, the car virtual display
 * name, the foldable inner or outer screen from Configuration, and orientation into one of the
 * STATE_ constants. getCurrentDisplay supplies the Display for the size and car checks. The
 * default density is read by reflection once and kept in cachedDensity.
 */
package com.baidu;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.FtDeviceInfo;
import android.util.FtLog;
import android.util.TypedValue;
import android.view.Display;
import android.view.DisplayInfo;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class ScreenUtils {
    private static final String TAG = "ScreenUtils";

    /**
     * Empty until the first read. After that it holds the device type string, or "-1" when the
     * read failed, so the read is never retried.
     */
    public static String deviceType = "";
    public static final String TYPE_FOLDABLE = "foldable";
    public static final String TYPE_FLIP = "flip";
    public static final String TYPE_TABLET = "tablet";
    /**
     * -2 means not yet read; any other value, including the fallback 3, is returned from the
     * cache.
     */
    public static int cachedDensity = -2;

    private static final String VIVO_CAR_SCREEN = "vivo_car_screen";//车机虚拟屏固定名称

    private static final float ALMOST_16TO9_RAIO = 0.88709676f;//宽高比小于该值视为长屏

    /**
     * getScreenState checks car first, then tablet, then foldable, so a car display always reports
     * STATE_CAR whatever the device type.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_FOLD_PORT = 1;
    public static final int STATE_FOLD_LAND = 2;
    public static final int STATE_PAD_PORT = 4;
    public static final int STATE_PAD_LAND = 5;
    public static final int STATE_CAR = 3;

    /**
     * 折叠屏设备当前是否使用内屏
     */
    public static boolean isInnerScreenByFoldable(Configuration configuration){
        AppMethodBeat.i(87256);
        try {
            // A device that is not foldable never counts as using an inner screen, whatever its
            // layout says.
            if (!isFoldableDevice()) {
                AppMethodBeat.o(87256);
                return false;
            }
            int screenLayoutLongMask = configuration.screenLayout
                    & Configuration.SCREENLAYOUT_LONG_MASK;
            FtLog.d(TAG,"isInnerScreenByFoldable: screenLayoutLongMask = "+screenLayoutLongMask);
            // On a foldable, a layout not flagged as long is taken as the inner screen; a long
            // layout counts as outer.
            boolean innerScreen = screenLayoutLongMask != Configuration.SCREENLAYOUT_LONG_YES;
            AppMethodBeat.o(87256);
            return innerScreen;
        } catch (Exception e) {
            FtLog.d(TAG,"isInnerScreenByFoldable: e = "+e);
        }
        AppMethodBeat.o(87256);
        return false;
    }

    /**
     * 返回当前显示屏幕的点信息
     */
    public static Point getCurrentDisplaySize(Context context){
        AppMethodBeat.i(87260);
        Point point = new Point();
        Display display = getCurrentDisplay(context);
        // With no display the point stays at 0,0, which isLongScreenRatio treats as long.
        if(display == null){
            FtLog.e(TAG,"getCurrentDisplaySize error: display is null");
            AppMethodBeat.o(87260);
            return point;
        }
        FtLog.d(TAG,"getCurrentDisplaySize: display = "+display);
        // The car virtual display reports its mode's physical size and falls back to getSize when
        // no mode exists. Other displays use the full real size.
        if (VIVO_CAR_SCREEN.equals(display.getName())) {
            DisplayInfo displayInfo = new DisplayInfo();
            display.getDisplayInfo(displayInfo);
            Display.Mode mode = displayInfo.getMode();
            if (mode == null) {
                display.getSize(point);
                FtLog.d(TAG,"getCurrentDisplaySize: car virtual screen getSize = "+point);
            } else {
                point.set(mode.getPhysicalWidth(),mode.getPhysicalHeight());
                FtLog.d(TAG,"getCurrentDisplaySize: car virtual screen mode = "+mode+"; size = "+point);
            }
            AppMethodBeat.o(87260);
            return point;
        }
        display.getRealSize(point);
        FtLog.d(TAG,"getCurrentDisplaySize: real size = "+point);
        AppMethodBeat.o(87260);
        return point;
    }

    /**
     * 判断当前折叠机类型：2 折叠屏，3 翻盖，4 平板，其余为 1
     */
    public static int getFoldableDeviceType() {
        AppMethodBeat.i(87255);
        // Shares the deviceType cache with isFoldableDevice; whichever runs first performs the
        // only read.
        if (TextUtils.isEmpty(deviceType)) {
            try {
                deviceType = FtDeviceInfo.getDeviceType();
            } catch (Exception e) {
                FtLog.d(TAG,"isFoldableDevice: e = "+e);
                deviceType = "-1";
            } catch (Error error) {
                FtLog.d(TAG,"isFoldableDevice: error = "+error);
                deviceType = "-1";
            }
        }

        // Unknown type strings and "-1" fall through to 1.
        switch (deviceType) {
            case TYPE_FLIP:
                AppMethodBeat.o(87255);
                return 3;
            case TYPE_FOLDABLE:
                AppMethodBeat.o(87255);
                return 2;
            case TYPE_TABLET:
                AppMethodBeat.o(87255);
                return 4;
            default:
                AppMethodBeat.o(87255);
                return 1;
        }
    }

    /**
     * 是否是可折叠设备
     */
    public static boolean isFoldableDevice(){
        AppMethodBeat.i(87249);
        // Cached path: "-1" or any type other than foldable returns false without reading again.
        if (!TextUtils.isEmpty(deviceType)) {
            boolean foldable = TextUtils.equals(deviceType,TYPE_FOLDABLE);
            AppMethodBeat.o(87249);
            return foldable;
        }
        try {
            // Errors such as linkage failures are caught as well as exceptions, so a failed lookup
            // ends as "-1" instead of crashing.
            deviceType = FtDeviceInfo.getDeviceType();
        } catch (Exception e) {
            FtLog.d(TAG,"isFoldableDevice: e = "+e);
            deviceType = "-1";
        } catch (Error error) {
            FtLog.d(TAG,"isFoldableDevice: error = "+error);
            deviceType = "-1";
        }
        boolean foldable = TextUtils.equals(deviceType,TYPE_FOLDABLE);
        AppMethodBeat.o(87249);
        return foldable;
    }

    /**
     * 是否是平板设备
     */
    public static boolean isTabletDevice(){
        AppMethodBeat.i(87252);
        // 4 is the tablet code returned by getFoldableDeviceType.
        boolean tablet = (getFoldableDeviceType()  == 4);
        AppMethodBeat.o(87252);
        return tablet;
    }

    /**
     * 宽高比小于阈值时视为长屏；获取不到有效尺寸时也返回 true
     */
    public static boolean isLongScreenRatio(Context context){
        AppMethodBeat.i(87275);
        Point point = getCurrentDisplaySize(context);
        // A zero or negative size, including the 0,0 returned when there is no display, counts as
        // long.
        if (point.x <=0 || point.y<=0) {
            FtLog.e(TAG,"isLongScreenRatio error: "+point);
            AppMethodBeat.o(87275);
            return true;
        }
        // For example, 1080 by 2400 gives 0.45, below 0.887, so the screen is long; 1800 by 2000
        // gives 0.9, so it is not.
        boolean longScreen = (float) point.x / point.y < ALMOST_16TO9_RAIO;
        AppMethodBeat.o(87275);
        return longScreen;
    }

    /**
     * 判断是否是车机虚拟屏
     */
    public static boolean isCarVirtualScreen(Context context) {
        AppMethodBeat.i(87271);
        Display currentDisplay = getCurrentDisplay(context);
        if (currentDisplay == null) {
            FtLog.e(TAG,"isCarVirtualScreen error: currentDisplay is null");
            AppMethodBeat.o(87271);
            return false;
        }
        // The match is by display name only.
        boolean carScreen = VIVO_CAR_SCREEN.equals(currentDisplay.getName());
        AppMethodBeat.o(87271);
        return carScreen;
    }

    /**
     * dp 转 px
     */
    public static int dpToPx(Context context, float dpVal) {
        AppMethodBeat.i(87262);
        // applyDimension multiplies by the display density and the cast truncates, so 1.5 dp at
        // density 3 gives 4, not 4.5.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, context.getResources().getDisplayMetrics());
        AppMethodBeat.o(87262);
        return px;
    }

    @SuppressLint("ObsoleteSdkInt")
    public static Display getCurrentDisplay(Context context) {
        AppMethodBeat.i(87269);
        // From API 31 the context's own display is used, so a context on a secondary display
        // reports that display. Older versions always get the default display from WindowManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            FtLog.d(TAG,"getCurrentDisplay above sdk 31");
            Display display = context.getDisplayNoVerify();
            AppMethodBeat.o(87269);
            return display;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            FtLog.e(TAG,"getCurrentDisplay error: WindowManager is null");
            AppMethodBeat.o(87269);
            return null;
        }
        Display defaultDisplay = windowManager.getDefaultDisplay();
        AppMethodBeat.o(87269);
        return defaultDisplay;
    }


    /**
     * 获取当前屏幕状态
     */
    public static int getScreenState(Context context){
        AppMethodBeat.i(87268);
        try {
            // Orientation is read once up front, so every branch below uses the same value.
            int orientation = context.getResources().getConfiguration().orientation;
            if (isCarVirtualScreen(context)) {
                FtLog.d(TAG,"getScreenState: isCarVirtualScreen,return CAR");
                AppMethodBeat.o(87268);
                return STATE_CAR;
            }

            // Tablets are decided by orientation alone and never reach the foldable checks.
            if (isTabletDevice()) {
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    FtLog.d(TAG,"getScreenState: foldable device in landscape, return PAD_LAND");
                    AppMethodBeat.o(87268);
                    return STATE_PAD_LAND;
                }else {
                    FtLog.d(TAG,"getScreenState: foldable device in portrait, return PAD_PORT");
                    AppMethodBeat.o(87268);
                    return STATE_PAD_PORT;
                }
            }

            // Only foldable devices reach the inner-screen check; flip devices and plain phones
            // return NORMAL.
            if (!isFoldableDevice()) {
                FtLog.d(TAG,"getScreenState: not foldable device, return NORMAL");
                AppMethodBeat.o(87268);
                return STATE_NORMAL;
            }
            boolean innerScreenByFoldable = isInnerScreenByFoldable(context.getResources().getConfiguration());
            FtLog.d(TAG,"getScreenState: isInnerScreen = "+innerScreenByFoldable);
            // The outer screen of a foldable is treated like a normal phone.
            if (!innerScreenByFoldable) {
                FtLog.d(TAG,"getScreenState: using outer screen, return NORMAL");
                AppMethodBeat.o(87268);
                return STATE_NORMAL;
            }
            else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                FtLog.d(TAG,"getScreenState: foldable device in landscape, return FOLD_LAND");
                AppMethodBeat.o(87268);
                return STATE_FOLD_LAND;
            }else {
                FtLog.d(TAG,"getScreenState: foldable device in portrait, return FOLD_PORT");
                AppMethodBeat.o(87268);
                return STATE_FOLD_PORT;
            }
        } catch (Exception e) {
            // Any failure, such as a null context, ends as STATE_NORMAL.
            FtLog.d(TAG,"getScreenState: exception occurred = " + e);
        }
        AppMethodBeat.o(87268);
        return STATE_NORMAL;
    }

    /**
     * 获取真实的屏幕大小信息
     */
    public static Point getRealScreenPoint(Context context){
        AppMethodBeat.i(87257);
        Point realSize = new Point();
        Display currentDisplay = getCurrentDisplay(context);
        if (currentDisplay == null) {
            FtLog.e(TAG,"getRealScreenPoint error: Display is null");
            AppMethodBeat.o(87257);
            return realSize;
        }
        // Unlike getCurrentDisplaySize, the car virtual display gets no special handling here.
        currentDisplay.getRealSize(realSize);
        AppMethodBeat.o(87257);
        return realSize;
    }

    public static int getDefaultDisplayDensity() {
        AppMethodBeat.i(87277);
        // The first result, including the fallback 3 after a failure, is kept for the life of the
        // process.
        if (cachedDensity != -2) {
            AppMethodBeat.o(87277);
            return cachedDensity;
        }
        cachedDensity = readDefaultDisplayDensity();
        AppMethodBeat.o(87277);
        return cachedDensity;
    }

    public static int readDefaultDisplayDensity() {
        AppMethodBeat.i(87281);
        try {
            // Reflection reaches the window manager service through WindowManagerGlobal. Any
            // missing class or method lands in the catch.
            final Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
            //获取 IWindowManager 的实例
            Method mGetWindowManagerService = clazz.getMethod("getWindowManagerService");
            mGetWindowManagerService.setAccessible(true);
            Object iWindowManager = mGetWindowManagerService.invoke(clazz);
            //调用 IWindowManager 中指定的方法获得 initialDensity
            Method getInitialDisplayDensity = iWindowManager.getClass()
                    .getMethod("getInitialDisplayDensity", int.class);
            getInitialDisplayDensity.setAccessible(true);
            // Queries display 0, DEFAULT_DISPLAY, and unboxes the returned dpi.
            final int value = (int) getInitialDisplayDensity.invoke(iWindowManager, Display.DEFAULT_DISPLAY);
            AppMethodBeat.o(87281);
            // Integer division by 160 turns dpi into a whole scale factor, so 480 gives 3 and 420
            // gives 2, with the fraction dropped.
            return value / 160;
        } catch (Exception e) {
            FtLog.e(TAG, "getDefaultDisplayDensity," + e);
        }
        AppMethodBeat.o(87281);
        // This scale factor is returned whenever any reflective step fails.
        return 3;
    }


    /** Height of the display in pixels. */
    public static int getScreenHeight() {
        android.content.Context context = AppConfig3.getApplication();
        // Falls back to AppConfig3.screenHeight when no application context is available.
        return context == null ? AppConfig3.screenHeight : context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Whether the app runs in a small window: an activity in multi-window mode, or a context whose
     * window is clearly smaller (below 80%) than the display in either direction.
     */
    public static boolean isSmallWindow(android.content.Context context) {
        if (context == null) {
            return false;
        }
        // On API 24 and above an Activity is judged only by multi-window mode. The size comparison
        // below covers other contexts and older versions.
        if (context instanceof android.app.Activity && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return ((android.app.Activity) context).isInMultiWindowMode();
        }
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Missing sizes or a non-positive density give false, and this check also guards the
        // divisions below.
        if (configuration.screenWidthDp <= 0 || configuration.screenHeightDp <= 0 || metrics.density <= 0) {
            return false;
        }
        float displayWidthDp = metrics.widthPixels / metrics.density;
        float displayHeightDp = metrics.heightPixels / metrics.density;
        // For example, a display 1080 px wide at density 3 is 360 dp. A window 280 dp wide is
        // below 288, so it counts as small.
        return configuration.screenWidthDp < displayWidthDp * 0.8f
                || configuration.screenHeightDp < displayHeightDp * 0.8f;
    }
}
