/*
 * Caches two identifiers in static fields so each lookup is repeated until it yields a non-empty
 * value. getDeviceId reads DeviceConfig; getFallbackId prefers the id returned by getSofireId and
 * falls back to FallbackIdProvider. Failures are passed to Logger5.report instead of being thrown.
 */
package com.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class DeviceIdHelper {
    /**
     * An empty or null value counts as not loaded; cachedFallbackId starts null, which isEmpty
     * treats the same way.
     */
    public static String cachedId = "";
    public static String cachedFallbackId;

    public static String getDeviceId(Context context) {
        AppMethodBeat.i(14060);
        try {
            if (!TextUtils.isEmpty(cachedId)) {
                String id = cachedId;
                AppMethodBeat.o(14060);
                return id;
            }
            // Whatever DeviceConfig returns, even empty or null, is stored and returned, so an
            // empty result is fetched again on the next call.
            cachedId = DeviceConfig.getInstance(context).getDeviceId();
        } catch (Throwable e) {
            Logger5.report(e);
        }
        // Also reached after a caught failure, returning cachedId unchanged.
        String id = cachedId;
        AppMethodBeat.o(14060);
        return id;
    }

    public static String getFallbackId(Context context) {
        AppMethodBeat.i(14071);
        try {
            if (!TextUtils.isEmpty(cachedFallbackId)) {
                String id = cachedFallbackId;
                AppMethodBeat.o(14071);
                return id;
            }
            cachedFallbackId = getSofireId(context);
            if (!TextUtils.isEmpty(cachedFallbackId)) {
                String sofireId = cachedFallbackId;
                AppMethodBeat.o(14071);
                return sofireId;
            }
            // Runs only when the SDK lookup gave an empty id; an empty result here yields "" and
            // is retried on the next call.
            cachedFallbackId = new FallbackIdProvider(context).getId();
            if (TextUtils.isEmpty(cachedFallbackId)) {
                AppMethodBeat.o(14071);
                return "";
            }
            String providedId = cachedFallbackId;
            AppMethodBeat.o(14071);
            return providedId;
        } catch (Throwable e) {
            Logger5.report(e);
            AppMethodBeat.o(14071);
            return "";
        }
    }

    public static String getSofireId(Context context) {
        AppMethodBeat.i(14084);
        try {
            // Looked up reflectively so the SDK stays optional.
            Class<?> cls = Class.forName("com.baidu.sofire.ac.F");
            // A static getInstance ignores the receiver, so passing the Class object works; a
            // missing class or method lands in the catch and yields "".
            Object instance = cls.getDeclaredMethod("getInstance", new Class[0]).invoke(cls, new Object[0]);
            if (instance != null) {
                String id = (String) cls.getDeclaredMethod("gzd", Context.class).invoke(instance, context);
                AppMethodBeat.o(14084);
                return id;
            }
            AppMethodBeat.o(14084);
            return "";
        } catch (Throwable e) {
            Logger5.report(e);
            AppMethodBeat.o(14084);
            return "";
        }
    }
}
