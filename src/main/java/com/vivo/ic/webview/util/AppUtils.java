/*
 * Static helpers for the webview layer: a luminance test for picking contrasting colours, density
 * conversions, walking a view up to its Activity, a multi-window check, and a full-screen toggle.
 * Further helpers detect a notch and read its height by reflection on device-specific platform
 * classes, read the status-bar height from an internal resource, and URL-encode text. Notch
 * results are cached in static fields. The reflective helpers print failures and fall back to
 * false or 0 instead of throwing.
 */
package com.vivo.ic.webview.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;

public class AppUtils {

    /**
     * Argument passed to FtFeature.isFeatureSupport by isEarScreen.
     */
    public static final int FEATURE_EAR_PHONE_MASK = 32;
    /**
     * Null until isEarScreen first runs; after that it holds the cached answer.
     */
    public static Boolean sIsEarScreen = null;
    /**
     * -1 means not yet known. It becomes 0 when the lookup method is missing, or the returned
     * height on success.
     */
    public static int sEarHeight = -1;

    /**
     * Weights red, green and blue by 0.299, 0.587 and 0.114 and treats the colour as dark when 1 -
     * weighted/255 is at least 0.5; alpha is ignored. White gives 0, so it is light; grey 128
     * gives about 0.498 (light) and grey 127 about 0.502 (dark).
     */
    public static boolean isColorDark(int color) {
        AppMethodBeat.i(5872);
        if (1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 < 0.5) {
            AppMethodBeat.o(5872);
            return false;
        } else {
            AppMethodBeat.o(5872);
            return true;
        }
    }

    /**
     * Divides by display density and rounds half up: 6 at density 3 gives (int)(2 + 0.5) = 2.
     */
    public static int sp2dp(Context context, float spValue) {
        AppMethodBeat.i(5851);
        final float scale = context.getResources().getDisplayMetrics().density;
        int result = (int) (spValue / scale + 0.5f);
        AppMethodBeat.o(5851);
        return result;
    }

    /**
     * Multiplies by display density and rounds by adding 0.5 before truncating: 39 at density 2.75
     * gives (int)107.75 = 107. Callers use the result as pixels.
     */
    public static int dp2sp(Context context, float dpValue) {
        AppMethodBeat.i(5844);
        final float scale = context.getResources().getDisplayMetrics().density;
        int result = (int) (dpValue * scale + 0.5f);
        AppMethodBeat.o(5844);
        return result;
    }

    /**
     * 获取Activity
     *
     * @param view view
     * @return activity
     */
    public static Activity getActivity(View view) {
        AppMethodBeat.i(5797);
        if (view == null) {
            AppMethodBeat.o(5797);
            return null;
        }
        Context context = view.getContext();
        if (context != null) {
            if (context instanceof Activity) {
                AppMethodBeat.o(5797);
                return (Activity) context;
            }
        }

        // When the view's own context is not an Activity, the search repeats on each ancestor view
        // and ends with null at the top of the chain.
        ViewParent parent = view.getParent();


        if (parent instanceof View) {
            Activity activity = getActivity((View) parent);
            AppMethodBeat.o(5797);
            return activity;
        }

        AppMethodBeat.o(5797);
        return null;
    }

    /**
     * 是否多屏模式
     *
     * @param activity activity
     * @return boolean
     */
    public static boolean isInMultiWindowMode(Activity activity) {
        AppMethodBeat.i(5803);
        if (activity == null) {
            AppMethodBeat.o(5803);
            return false;
        }
        boolean isInMultiWindowMode = false;
        // Multi-window mode exists from API level N; older systems report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            isInMultiWindowMode = activity.isInMultiWindowMode();
        }
        AppMethodBeat.o(5803);
        return isInMultiWindowMode;

    }

    /**
     * 是否刘海屏手机
     * @return boolean
     */
    public static boolean isEarScreen() {
        AppMethodBeat.i(5820);
        // Returns the cached answer, including a false left by an earlier failed lookup.
        if (sIsEarScreen != null) {
            AppMethodBeat.o(5820);
            return sIsEarScreen;
        }

        Class<?> clazz = null;
        try {
            // The class exists only on some devices; when it is absent the exception is printed
            // and the result becomes false.
            clazz = Class.forName("android.util.FtFeature");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Method m = null;
        if (clazz != null) {
            try {
                m = clazz.getMethod("isFeatureSupport", int.class);
                if (m != null) {
                    m.setAccessible(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (m != null) {

            Object sIsEarScreenObj = null;
            try {

                sIsEarScreenObj = m.invoke(null, FEATURE_EAR_PHONE_MASK);

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            // Only a Boolean result is cached as returned; any other outcome falls through to
            // false.
            if (sIsEarScreenObj instanceof Boolean) {
                sIsEarScreen = (boolean) sIsEarScreenObj;
                AppMethodBeat.o(5820);
                return sIsEarScreen;
            }
        }

        if (sIsEarScreen == null) {
            sIsEarScreen = false;
        }

        AppMethodBeat.o(5820);
        return sIsEarScreen;
    }

    public static int getEarHeight(Context context) {
        AppMethodBeat.i(5836);
        // Cached after a successful lookup, or as 0 after finding no lookup method.
        if (sEarHeight > -1) {
            AppMethodBeat.o(5836);
            return sEarHeight;
        }

        Class<?> clazz = null;
        try {
            clazz = Class.forName("android.util.FtDeviceInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }

        Method m = null;
        if (clazz != null) {
            try {
                m = clazz.getMethod("getEarHeight", Context.class);
                if (m != null) {
                    m.setAccessible(true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (m != null) {

            Object sEarHeightObj = null;
            try {
                sEarHeightObj =  m.invoke(null, context);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }

            if (sEarHeightObj instanceof Integer) {
                sEarHeight = (int) sEarHeightObj;
                AppMethodBeat.o(5836);
                return sEarHeight;
            }
        } else {
            // Without the method the cache becomes 0, so later calls return at once.
            sEarHeight = 0;
        }


       // A failed invocation or a non-Integer result returns 0 without caching, so the next call
       // tries again.
       AppMethodBeat.o(5836);
       return 0;
    }

    public static int getStatusBarHeight(Context context) {
        AppMethodBeat.i(5861);
        Class<?> c = null;
        Field field = null;
        int x = 0, statusBarHeight = 0;
        try {
            // Reads the id of status_bar_height from the platform's internal R class and converts
            // it to pixels; if any step fails the method returns 0. Nothing is cached, so each
            // call repeats the reflection.
            c = Class.forName("com.android.internal.R$dimen");
            field = c.getField("status_bar_height");
            field.setAccessible(true);
            x = field.getInt(c);
            statusBarHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(5861);
            return 0;
        }
        AppMethodBeat.o(5861);
        return statusBarHeight;
    }

    public static String encodeUTF(String value) {
        AppMethodBeat.i(5889);
        // Null or empty input yields an empty string.
        if (TextUtils.isEmpty(value)) {
            AppMethodBeat.o(5889);
            return "";
        }
        String utf8Code = value;
        try {
            // Form encoding turns spaces into '+'; on failure the input is returned unchanged.
            utf8Code = URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppMethodBeat.o(5889);
        return utf8Code;
    }

    public static void fullScreen(Context context, final boolean enable, View view) {
        AppMethodBeat.i(5882);
        // An Activity is needed to reach the window; any other context makes the call do nothing.
        if (!(context instanceof Activity)) {
            AppMethodBeat.o(5882);
            return;
        }

        Window window = ((Activity) context).getWindow();

        WindowManager.LayoutParams attrs = window.getAttributes();
        // The view flags apply only when a view is given, while the window's FLAG_FULLSCREEN is
        // set or cleared in every case.
        if(null != view){
            if (enable) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }
        }

        if (enable) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setAttributes(attrs);
        AppMethodBeat.o(5882);
    }
}
