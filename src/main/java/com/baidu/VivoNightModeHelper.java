/*
 * Static helpers for device-specific display features, reached by reflection into platform classes
 * that exist only on some system builds. The night-mode wrappers read a system setting and, when
 * it is 1, call a hidden setNightMode(int) on a View or a Canvas. The feature, hole-screen and
 * ear-height queries go through FtFeature and FtDeviceInfo, whose Class objects are cached in
 * static fields. Reflective failures are swallowed and give a neutral result. The rest supplies
 * theme colours and button drawables and turns a bitmap into a theme-coloured silhouette.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.lang.reflect.Method;

public class VivoNightModeHelper {
    /**
     * Cached results of Class.forName. They stay null after a failed lookup, so the next call
     * tries again.
     */
    public static Class deviceInfoClass;
    public static Class featureClass;
    /**
     * vivoOsVersion stays -1 until the system property has been parsed once; after that,
     * osVersionLoaded stops further reads.
     */
    public static boolean osVersionLoaded;
    public static float vivoOsVersion = -1.0f;

    /**
     * The two canvas wrappers differ only in the mode value, 0 here and 1 in
     * enableCanvasNightMode. Nothing happens when the setting is off or the context is null.
     */
    public static void applyCanvasNightMode(Context context, Canvas canvas) {
        AppMethodBeat.i(25496);
        if (isNightModeEnabled(context)) {
            setCanvasNightMode(canvas, 0);
        }
        AppMethodBeat.o(25496);
    }

    public static void enableCanvasNightMode(Context context, Canvas canvas) {
        AppMethodBeat.i(25501);
        if (isNightModeEnabled(context)) {
            setCanvasNightMode(canvas, 1);
        }
        AppMethodBeat.o(25501);
    }

    /**
     * View counterpart of the canvas wrappers: passes mode 1, while applyNightModeToView passes 0.
     */
    public static void enableViewNightMode(Context context, View view) {
        AppMethodBeat.i(25481);
        if (isNightModeEnabled(context)) {
            setViewNightMode(view, 1);
        }
        AppMethodBeat.o(25481);
    }

    public static void applyNightModeToView(Context context, View view) {
        AppMethodBeat.i(25475);
        if (isNightModeEnabled(context)) {
            setViewNightMode(view, 0);
        }
        AppMethodBeat.o(25475);
    }

    /**
     * From API 29 (Q) on, the method is looked up on View itself; below that, on a ROM base view
     * class. getDeclaredMethod only finds methods declared on exactly that class, so a missing
     * method throws, the exception is ignored, and the call does nothing.
     */
    public static void setViewNightMode(View view, int mode) {
        AppMethodBeat.i(25491);
        try {
            Class cls;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                cls = Class.forName("android.view.View");
            } else {
                cls = Class.forName("android.view.VivoBaseView");
            }
            Method method = cls.getDeclaredMethod("setNightMode", new Class[]{Integer.TYPE});
            method.setAccessible(true);
            method.invoke(view, new Object[]{Integer.valueOf(mode)});
        } catch (Exception e) {
        }
        AppMethodBeat.o(25491);
    }

    /**
     * A missing class or method is ignored, so on other builds this call does nothing.
     */
    public static void setCanvasNightMode(Canvas canvas, int mode) {
        AppMethodBeat.i(25511);
        try {
            Method method = Class.forName("android.graphics.BaseCanvas").getDeclaredMethod("setNightMode", new Class[]{Integer.TYPE});
            method.setAccessible(true);
            method.invoke(canvas, new Object[]{Integer.valueOf(mode)});
        } catch (Exception e) {
        }
        AppMethodBeat.o(25511);
    }

    /**
     * Shares the featureClass cache with the other FtFeature queries. A null result from invoke
     * fails the unboxing, and that exception also ends in false.
     */
    public static boolean isFeatureSupportedByName(String name) {
        AppMethodBeat.i(25519);
        try {
            if (featureClass == null) {
                featureClass = Class.forName("android.util.FtFeature");
            }
            if (featureClass != null) {
                Method method = featureClass.getDeclaredMethod("isFeatureSupport", new Class[]{String.class});
                method.setAccessible(true);
                boolean booleanValue = ((Boolean) method.invoke(null, new Object[]{name})).booleanValue();
                AppMethodBeat.o(25519);
                return booleanValue;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(25519);
        return false;
    }

    /**
     * Integer overload of the same hidden query, with the same caching and the same fallback to
     * false.
     */
    public static boolean isFeatureSupportedById(int featureId) {
        AppMethodBeat.i(25531);
        try {
            if (featureClass == null) {
                featureClass = Class.forName("android.util.FtFeature");
            }
            if (featureClass != null) {
                Method method = featureClass.getDeclaredMethod("isFeatureSupport", new Class[]{Integer.TYPE});
                method.setAccessible(true);
                boolean booleanValue = ((Boolean) method.invoke(null, new Object[]{Integer.valueOf(featureId)})).booleanValue();
                AppMethodBeat.o(25531);
                return booleanValue;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(25531);
        return false;
    }

    /**
     * Needs API 28 (P) or later. The name check runs only when the id check returns false.
     */
    public static boolean isEarphoneSupported() {
        AppMethodBeat.i(25540);
        boolean z = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (isFeatureSupportedById(32) || isFeatureSupportedByName("vivo.hardware.earphone"));
        AppMethodBeat.o(25540);
        return z;
    }

    /**
     * Returns 0 when the class, the method or the call is unavailable.
     */
    public static int getEarHeight(Context context) {
        AppMethodBeat.i(25555);
        try {
            if (deviceInfoClass == null) {
                deviceInfoClass = Class.forName("android.util.FtDeviceInfo");
            }
            if (deviceInfoClass != null) {
                Method method = deviceInfoClass.getDeclaredMethod("getEarHeight", new Class[]{Context.class});
                method.setAccessible(true);
                int intValue = ((Integer) method.invoke(null, new Object[]{context})).intValue();
                AppMethodBeat.o(25555);
                return intValue;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(25555);
        return 0;
    }

    /**
     * The setting defaults to 1 when absent, so only an explicit 0 reports gestures as off. An
     * exception also reports true.
     */
    public static boolean isGestureNavigationOn(Context context) {
        boolean z = true;
        AppMethodBeat.i(25576);
        try {
            if (Settings.Secure.getInt(context.getContentResolver(), "navigation_gesture_on", 1) == 0) {
                z = false;
            }
            AppMethodBeat.o(25576);
        } catch (Exception e) {
            AppMethodBeat.o(25576);
        }
        return z;
    }

    /**
     * Returns the hole's top offset plus its diameter: hole_y 40 with hole_radius 30 gives 40 + 60
     * = 100. The "0" defaults give 0, and a non-numeric attribute or any other failure also
     * returns 0.
     */
    public static int getHoleScreenHeight() {
        AppMethodBeat.i(25569);
        try {
            if (featureClass == null) {
                featureClass = Class.forName("android.util.FtFeature");
            }
            if (featureClass != null) {
                Method method = featureClass.getDeclaredMethod("getFeatureAttribute", new Class[]{String.class, String.class, String.class});
                method.setAccessible(true);
                int parseInt = Integer.parseInt((String) method.invoke(null, new Object[]{"vivo.hardware.holescreen", "hole_y", "0"})) + (Integer.parseInt((String) method.invoke(null, new Object[]{"vivo.hardware.holescreen", "hole_radius", "0"})) * 2);
                AppMethodBeat.o(25569);
                return parseInt;
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(25569);
        return 0;
    }

    /**
     * A null context, an unset value or any value other than 1 reports night mode as off.
     */
    public static boolean isNightModeEnabled(Context context) {
        boolean z = false;
        AppMethodBeat.i(25472);
        if (context == null) {
            AppMethodBeat.o(25472);
        } else {
            if (Settings.System.getInt(context.getContentResolver(), "vivo_nightmode_used", 0) == 1) {
                z = true;
            }
            AppMethodBeat.o(25472);
        }
        return z;
    }

    /**
     * Parses the property once and caches it, so "3.0" becomes 3.0f. An empty or unparsable value
     * leaves -1 and is read again on the next call.
     */
    public static float getVivoOsVersion() {
        AppMethodBeat.i(25584);
        if (!osVersionLoaded) {
            String itsdVersion = SystemPropertyHelper.getSystemProperty("ro.vivo.os.version");
            if (!TextUtils.isEmpty(itsdVersion)) {
                try {
                    vivoOsVersion = Float.parseFloat(itsdVersion);
                    osVersionLoaded = true;
                } catch (NumberFormatException e) {
                }
            }
        }
        float f = vivoOsVersion;
        AppMethodBeat.o(25584);
        return f;
    }

    public static int getThemeBlueColor(Context context) {
        AppMethodBeat.i(25443);
        int color = context.getResources().getColor(R.color.theme_blue);
        AppMethodBeat.o(25443);
        return color;
    }

    public static int getThemeBlueRes() {
        return R.color.theme_blue;
    }

    /**
     * Chooses between two drawables using the device check; getBigButtonBgAltRes makes the same
     * choice for the second background.
     */
    public static int getBigButtonBgRes() {
        AppMethodBeat.i(25454);
        int nex_big_button_bg;
        if (SystemPropertyHelper.isIqooDevice()) {
            nex_big_button_bg = DrawableIds3.iqoo_big_button_bg;
            AppMethodBeat.o(25454);
            return nex_big_button_bg;
        }
        nex_big_button_bg = DrawableIds3.nex_big_button_bg;
        AppMethodBeat.o(25454);
        return nex_big_button_bg;
    }

    public static int getBigButtonBgAltRes() {
        AppMethodBeat.i(25462);
        int nex_big_button_bg_1;
        if (SystemPropertyHelper.isIqooDevice()) {
            nex_big_button_bg_1 = DrawableIds3.iqoo_big_button_bg_1;
            AppMethodBeat.o(25462);
            return nex_big_button_bg_1;
        }
        nex_big_button_bg_1 = DrawableIds3.nex_big_button_bg_1;
        AppMethodBeat.o(25462);
        return nex_big_button_bg_1;
    }

    /**
     * Draws the alpha mask of the source with a paint in the theme colour onto a new ARGB_8888
     * bitmap of the same size. Each visible pixel becomes the theme colour with the source's
     * opacity. The source is recycled, so callers must use only the returned bitmap afterwards.
     */
    public static Bitmap createNightBitmap(Context context, Bitmap sourceBitmap) {
        AppMethodBeat.i(25594);
        Paint paint = new Paint();
        paint.setColor(getThemeBlueColor(context));
        Bitmap targetBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(targetBitmap).drawBitmap(sourceBitmap.extractAlpha(), 0.0f, 0.0f, paint);
        sourceBitmap.recycle();
        AppMethodBeat.o(25594);
        return targetBitmap;
    }
}
