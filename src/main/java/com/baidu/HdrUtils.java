/*
 * Decides once whether the display supports the platform's ultra HDR UI. Only when it does, it
 * forwards HDR settings to a Paint or Shader through hidden methods found by reflection.
 * isHdrSupported drives the flow: on first use it takes an application context, either cached or
 * fetched through ActivityThread, and runs checkHdrSupport, which stores the answer in static
 * fields shared by every caller. The two setters cache their reflected Method objects in static
 * fields, so each lookup happens once, and any reflection failure is logged rather than thrown.
 */
package com.baidu;

import android.app.Application;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Shader;
import android.hardware.display.DisplayManager;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class HdrUtils {
    /**
     * Cached only after getAppContext finds an Application; it stays null while none is available,
     * so that lookup is tried again on the next call.
     */
    public static Context appContext = null;
    public static boolean hdrSupported = false;
    public static boolean initialized = false;
    /**
     * Null means not yet decided; isHdrCacheEnabled turns null into true on first read.
     */
    public static Boolean hdrSupportCache = null;
    public static Method setPaintHdrInfoMethod;
    public static Method setShaderHdrInfoMethod;

    public static void checkHdrSupport(Context context) {
        AppMethodBeat.i(86225);
        if (!initialized) {
            // Set before the probe runs, so a probe that fails is not repeated and hdrSupported
            // keeps its default false.
            initialized = true;
            try {
                // "display" is the DisplayManager service key; a missing method, or a null result
                // that fails to unbox, lands in the catch below.
                hdrSupported = (Boolean) DisplayManager.class.getDeclaredMethod("isUltraHdrUiSupport", new Class[0]).invoke((DisplayManager) context.getSystemService("display"), new Object[0]);
                Logger13.info("ViewHdrUtils", "checkIsSupportHDR:" + hdrSupported);
            } catch (Exception e) {
                Logger13.info("ViewHdrUtils", "checkIsSupportHDR: false");
            }
        }
        AppMethodBeat.o(86225);
    }

    public static boolean isHdrCacheEnabled() {
        AppMethodBeat.i(86252);
        if (hdrSupportCache == null) {
            hdrSupportCache = true;
        }
        boolean booleanValue = hdrSupportCache.booleanValue();
        AppMethodBeat.o(86252);
        return booleanValue;
    }

    public static boolean isHdrSupported() {
        AppMethodBeat.i(86248);
        // When no application context can be found, initialized stays false, so the next call
        // tries the probe again.
        if (!initialized) {
            Context appContext2 = getAppContext();
            if (appContext2 != null) {
                checkHdrSupport(appContext2);
            }
        }
        // Both the probed display support and the cache flag must be true; a supported display
        // with the flag at its default of true gives true.
        boolean z = hdrSupported && isHdrCacheEnabled();
        AppMethodBeat.o(86248);
        return z;
    }

    public static void setPaintHdrInfo(Paint paint, boolean z, float f) {
        AppMethodBeat.i(86234);
        if (isHdrSupported()) {
            try {
                // Looked up once; if the lookup throws, the field stays null and the next call
                // repeats it.
                if (setPaintHdrInfoMethod == null) {
                    setPaintHdrInfoMethod = Paint.class.getDeclaredMethod("setHdrInfo", new Class[]{Boolean.TYPE, Float.TYPE});
                    setPaintHdrInfoMethod.setAccessible(true);
                }
                setPaintHdrInfoMethod.invoke(paint, new Object[]{Boolean.valueOf(z), Float.valueOf(f)});
            } catch (Exception e) {
                Logger13.error("ViewHdrUtils", "sSetPaintHdrInfo error");
            }
        }
        AppMethodBeat.o(86234);
    }

    public static void setShaderHdrInfo(Shader shader, boolean z, float f) {
        AppMethodBeat.i(86241);
        if (isHdrSupported()) {
            try {
                if (setShaderHdrInfoMethod == null) {
                    setShaderHdrInfoMethod = Shader.class.getDeclaredMethod("setHdrInfo", new Class[]{Boolean.TYPE, Float.TYPE});
                    setShaderHdrInfoMethod.setAccessible(true);
                }
                setShaderHdrInfoMethod.invoke(shader, new Object[]{Boolean.valueOf(z), Float.valueOf(f)});
            } catch (Exception e) {
                Logger13.error("ViewHdrUtils", "sSetShaderHdrInfo error");
            }
        }
        AppMethodBeat.o(86241);
    }

    public static Context getAppContext() {
        Context context;
        AppMethodBeat.i(86271);
        if (appContext != null) {
            Context context2 = appContext;
            AppMethodBeat.o(86271);
            return context2;
        }
        try {
            // currentApplication is a static hidden method, hence the null receiver passed to
            // invoke.
            Method declaredMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication", new Class[0]);
            declaredMethod.setAccessible(true);
            Application application = (Application) declaredMethod.invoke(null, new Object[0]);
            if (application != null) {
                appContext = application.getApplicationContext();
                Logger13.info("ViewHdrUtils", "Successfully get ApplicationContext via reflection");
                context = appContext;
            } else {
                Logger13.warn("ViewHdrUtils", "ApplicationContext is not available");
                context = null;
            }
            AppMethodBeat.o(86271);
            return context;
        } catch (Exception e) {
            Logger13.warn("ViewHdrUtils", "Failed to get ApplicationContext via reflection: " + e.getMessage());
            Logger13.warn("ViewHdrUtils", "ApplicationContext is not available");
            AppMethodBeat.o(86271);
            return null;
        }
    }
}
