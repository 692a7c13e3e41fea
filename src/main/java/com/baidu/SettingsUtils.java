/*
 * Reads int and float values from Settings.Global. Each returns the caller's default when the
 * context is null, or when the setting is missing or cannot be parsed. At class load, the static
 * block runs initTrace, which builds an AspectJ join-point signature for a call to
 * Settings.Global.getString.
 */
package com.baidu;

import android.content.Context;
import android.provider.Settings;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

public class SettingsUtils
{
    static {
        AppMethodBeat.i(72692);
        initTrace();
        AppMethodBeat.o(72692);
    }
    
    public static void initTrace() {
        AppMethodBeat.i(72705);
        final Factory reflectFactory = new Factory("SettingsUtils.java", SettingsUtils.class);
        reflectFactory.makeSJP("method-call", reflectFactory.makeMethodSig("9", "getString", "android.provider.Settings$Global", "android.content.ContentResolver:java.lang.String", "resolver:name", "", "java.lang.String"), 100);
        AppMethodBeat.o(72705);
    }
    
    public static int getGlobalInt(final Context context, final String name, final int defaultValue) {
        AppMethodBeat.i(72669);
        if (context != null) {
            // Settings.Global.getInt returns defaultValue when the name is not defined or its
            // value is not a valid integer.
            final int int1 = Settings.Global.getInt(context.getContentResolver(), name, defaultValue);
            AppMethodBeat.o(72669);
            return int1;
        }
        AppMethodBeat.o(72669);
        return defaultValue;
    }
    
    public static float getGlobalFloat(final Context context, final String name, final float defaultValue) {
        AppMethodBeat.i(72689);
        if (context != null) {
            // Like getInt, Settings.Global.getFloat returns defaultValue for a missing or
            // unparsable value.
            final float float1 = Settings.Global.getFloat(context.getContentResolver(), name, defaultValue);
            AppMethodBeat.o(72689);
            return float1;
        }
        AppMethodBeat.o(72689);
        return defaultValue;
    }
}
