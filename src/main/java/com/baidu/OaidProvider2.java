/*
 * Looks up an OAID by loading a platform class by name, creating an instance and calling its
 * getOAID(Context) method reflectively. It reports the outcome to the callback and also returns
 * the string, or null on any failure path.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

public class OaidProvider2 {
    // Reads the OAID from the system IdProviderImpl through reflection
    public static String getOaid(Context context, OaidCallback callback) {
        String oaid;
        AppMethodBeat.i(39899);
        // A null context reports failure through the callback and returns null before any
        // reflection is attempted.
        if (context == null) {
            callback.onFailure(2000001, false, false);
            AppMethodBeat.o(39899);
            return null;
        }
        try {
            Class<?> cls = Class.forName("com.android.id.impl.IdProviderImpl");
            if (cls == null) {
                AppMethodBeat.o(39899);
                return null;
            }
            Object provider = cls.newInstance();
            Method declaredMethod = cls.getMethod("getOAID", Context.class);
            declaredMethod.setAccessible(true);
            if (provider == null || declaredMethod == null) {
                AppMethodBeat.o(39899);
                return null;
            }
            oaid = (String) declaredMethod.invoke(provider, context);
            callback.onResult(true, oaid, true, false);
        } catch (Throwable throwable) {
            callback.onException(throwable);
            AppMethodBeat.o(39899);
            return null;
        }
        AppMethodBeat.o(39899);
        return oaid;
    }
}
