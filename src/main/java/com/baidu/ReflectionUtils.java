/*
 * Looks up platform classes and methods by name through reflection and also offers general helpers
 * for reading and writing fields, creating instances and calling methods. The platform queries
 * (ROM version, OS name, overseas flag, corner radius) cache their answers in static fields that
 * the static block sets to sentinels, so a successful lookup normally happens once per process.
 * The generic helpers come in pairs: the short form passes null to an OrDefault form, which turns
 * every failure into the default. Only the varargs invokeMethod lets exceptions escape, and all
 * static state is shared without locking.
 */
package com.baidu;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.view.View;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectionUtils {
    /**
     * Cached reflective handles; each stays null until a lookup succeeds, so a failed lookup is
     * retried on the next call.
     */
    public static Method viewNightModeMethod;
    public static Method canvasNightModeMethod;
    public static Method romVersionMethod;
    public static Method osNameMethod;
    /**
     * overSeasChecked marks overSeas as holding a fetched answer; when overSeasDisabled is true,
     * isOverSeas returns false without reading either.
     */
    public static boolean overSeasChecked;
    public static boolean overSeas;
    public static boolean overSeasDisabled;
    /**
     * A value of -1 means not yet loaded, and getRomVersion returns any value above it straight
     * from the cache.
     */
    public static float romVersion;
    public static String osName;
    /**
     * A value of 0 together with roundRadiusLoaded being false tells getRoundRadius to attempt the
     * lookup.
     */
    public static int roundRadius;
    public static boolean roundRadiusLoaded;

    public ReflectionUtils() {
    }

    /**
     * Looks up setNightMode(int) on View from API 29 on, and on a platform base-view class before
     * that, then caches the handle and calls it on the view. Every failure, including the method
     * not existing, is swallowed, so the call simply has no effect.
     */
    public static void setViewNightMode(final View view, final int mode) {
        AppMethodBeat.i(20209);
        try {
            if (ReflectionUtils.viewNightModeMethod == null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ReflectionUtils.viewNightModeMethod = Class.forName("android.view.View").getDeclaredMethod("setNightMode", Integer.TYPE);
                }
                else {
                    ReflectionUtils.viewNightModeMethod = Class.forName("android.view.VivoBaseView").getDeclaredMethod("setNightMode", Integer.TYPE);
                }
                ReflectionUtils.viewNightModeMethod.setAccessible(true);
            }
            ReflectionUtils.viewNightModeMethod.invoke(view, mode);
        }
        catch (final Exception ex) {}
        AppMethodBeat.o(20209);
    }

    /**
     * Returns the cached version when it is above the -1 sentinel. Otherwise it calls a static
     * getRomVersion() found by reflection, stores the result and returns it. Any failure falls
     * back to readRomVersion, whose result is cached the same way, so later calls skip both paths.
     */
    public static float getRomVersion() {
        AppMethodBeat.i(20164);
        try {
            if (ReflectionUtils.romVersion > -1.0f) {
                final float sRomVersion = ReflectionUtils.romVersion;
                AppMethodBeat.o(20164);
                return sRomVersion;
            }
            if (ReflectionUtils.romVersionMethod == null) {
                ReflectionUtils.romVersionMethod = Class.forName("android.os.FtBuild").getDeclaredMethod("getRomVersion", (Class<?>[])new Class[0]);
            }
            // A null receiver works here because the target method is static. The (float) cast
            // unboxes the result, so a null or non-Float return throws into the catch.
            ReflectionUtils.romVersion = (float)ReflectionUtils.romVersionMethod.invoke(null, new Object[0]);
            final float sRomVersion = ReflectionUtils.romVersion;
            AppMethodBeat.o(20164);
            return sRomVersion;
        }
        catch (final Exception ex) {
            TorviRiaLog.logError("ReflectionUtils", "getRomVersion failed: ");
            ReflectionUtils.romVersion = readRomVersion();
            final float version = ReflectionUtils.romVersion;
            AppMethodBeat.o(20164);
            return version;
        }
    }

    /**
     * Reads a system property, trying the second key only when the first is blank, and returns 0.0
     * when both are blank.
     */
    public static float readRomVersion() {
        AppMethodBeat.i(20178);
        String s = SystemPropertiesHelper.get("ro.vivo.os.version", "");
        if (StringUtils8.isBlank(s)) {
            s = SystemPropertiesHelper.get("ro.vivo.rom.version", "");
        }
        if (StringUtils8.isBlank(s)) {
            AppMethodBeat.o(20178);
            return 0.0f;
        }
        // A value such as "PD_2.5" splits into ["PD", "2.5"] and only the second piece is parsed,
        // giving 2.5. With several underscores, "a_3_1" also uses "3". A value with no underscore
        // is parsed whole. The parser is given 0.0f as its default.
        final String[] split = s.split("_");
        float version;
        if (CollectionUtils.sizeOfArray(split) >= 2) {
            version = StringUtils8.parseFloatOrDefault(split[1], 0.0f);
        }
        else {
            version = StringUtils8.parseFloatOrDefault(s, 0.0f);
        }
        AppMethodBeat.o(20178);
        return version;
    }

    /**
     * A failed lookup returns the current overSeas value (false unless set elsewhere) without
     * setting overSeasChecked, so the next call tries again.
     */
    public static boolean isOverSeas() {
        AppMethodBeat.i(20197);
        if (ReflectionUtils.overSeasDisabled) {
            AppMethodBeat.o(20197);
            return false;
        }
        if (ReflectionUtils.overSeasChecked) {
            final boolean overSeas = ReflectionUtils.overSeas;
            AppMethodBeat.o(20197);
            return overSeas;
        }
        try {
            ReflectionUtils.overSeas = (boolean)Class.forName("android.os.FtBuild").getDeclaredMethod("isOverSeas", (Class<?>[])new Class[0]).invoke(null, new Object[0]);
            TorviRiaLog.logInfo("ReflectionUtils", "isOverSeas sOverSeas : " + ReflectionUtils.overSeas);
            // This flag is set only after a successful fetch; setting it before the invoke would
            // cache false whenever the lookup throws.
            ReflectionUtils.overSeasChecked = true;
            final boolean result = ReflectionUtils.overSeas;
            AppMethodBeat.o(20197);
            return result;
        }
        catch (final Exception ex) {
            final boolean result = ReflectionUtils.overSeas;
            AppMethodBeat.o(20197);
            return result;
        }
    }

    /**
     * Follows the same caching and silent-failure pattern as setViewNightMode, but uses one class
     * for every API level.
     */
    public static void setCanvasNightMode(final Canvas canvas, final int mode) {
        AppMethodBeat.i(20221);
        try {
            if (ReflectionUtils.canvasNightModeMethod == null) {
                ReflectionUtils.canvasNightModeMethod = Class.forName("android.graphics.BaseCanvas").getDeclaredMethod("setNightMode", Integer.TYPE);
                ReflectionUtils.canvasNightModeMethod.setAccessible(true);
            }
            ReflectionUtils.canvasNightModeMethod.invoke(canvas, mode);
        }
        catch (final Exception ex) {}
        AppMethodBeat.o(20221);
    }

    /**
     * A null result cannot be told apart from a missing field, a failed read, a null target, or a
     * field whose value really is null.
     */
    public static Object getFieldValue(final Object target, final String fieldName) {
        AppMethodBeat.i(20314);
        final Object result = getFieldValueOrDefault(target, fieldName, null);
        AppMethodBeat.o(20314);
        return result;
    }

    /**
     * A null target or unknown name makes this a no-op. A value of the wrong type makes field.set
     * throw; that exception is swallowed and the field is left unchanged.
     */
    public static void setFieldValue(final Object target, final String fieldName, final Object value) {
        AppMethodBeat.i(20344);
        final Field field = findField(target, fieldName);
        if (field == null) {
            AppMethodBeat.o(20344);
            return;
        }
        field.setAccessible(true);
        try {
            field.set(target, value);
        }
        catch (final Exception ex) {}
        AppMethodBeat.o(20344);
    }

    /**
     * The constructor must match paramTypes exactly. The method returns null on any failure,
     * including an exception thrown by the constructor itself.
     */
    public static Object createInstance(final String className, final Class<?>[] paramTypes, final Object[] args) {
        AppMethodBeat.i(20241);
        Object newInstance = null;
        try {
            newInstance = Class.forName(className).getDeclaredConstructor(paramTypes).newInstance(args);
        }
        catch (final Exception ex) {}
        AppMethodBeat.o(20241);
        return newInstance;
    }

    public static Object invokeMethod(final Object target, final String methodName, final Class<?>[] paramTypes, final Object[] args) {
        AppMethodBeat.i(20245);
        final Object result = invokeMethodOrDefault(target, methodName, paramTypes, args, null);
        AppMethodBeat.o(20245);
        return result;
    }

    public static void setStaticFieldValue(final String className, final String fieldName, final Object value) {
        AppMethodBeat.i(20354);
        try {
            final Field field = findField(Class.forName(className), fieldName);
            if (field == null) {
                AppMethodBeat.o(20354);
                return;
            }
            field.setAccessible(true);
            field.set(null, value);
        }
        catch (final Exception ex) {}
        AppMethodBeat.o(20354);
    }

    /**
     * Searches the target's runtime class and its superclasses for exact parameter types, then
     * delegates to the Method form. A null target or no match returns defaultValue.
     */
    public static Object invokeMethodOrDefault(final Object target, final String methodName, final Class<?>[] paramTypes, final Object[] args, final Object defaultValue) {
        AppMethodBeat.i(20254);
        if (target == null) {
            AppMethodBeat.o(20254);
            return defaultValue;
        }
        final Object result = invokeMethodOrDefault(target, findMethod(target, methodName, paramTypes), args, defaultValue);
        AppMethodBeat.o(20254);
        return result;
    }

    /**
     * target may be null when method is static. For an instance method, a null target makes invoke
     * throw, which the delegate turns into null.
     */
    public static Object invokeMethod(final Object target, final Method method, final Object[] args) {
        AppMethodBeat.i(20255);
        final Object result = invokeMethodOrDefault(target, method, args, null);
        AppMethodBeat.o(20255);
        return result;
    }

    /**
     * defaultValue comes back when method is null or invoke fails, including when the invoked
     * method throws. A method that returns null, or a void method, yields null rather than
     * defaultValue.
     */
    public static Object invokeMethodOrDefault(final Object target, final Method method, final Object[] args, final Object defaultValue) {
        AppMethodBeat.i(20265);
        if (method != null) {
            try {
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                final Object result = method.invoke(target, args);
                AppMethodBeat.o(20265);
                return result;
            }
            catch (final Exception ex) {
                AppMethodBeat.o(20265);
                return defaultValue;
            }
        }
        AppMethodBeat.o(20265);
        return defaultValue;
    }

    /**
     * Throws AndroidRuntimeException when no method matches, and passes on whatever invoke throws.
     * Parameter types come from each argument's runtime class. A null argument therefore throws
     * NullPointerException, and a parameter declared as a supertype or interface never matches.
     * Long, Short, Byte and Character stay boxed, so they miss primitive parameters. For example,
     * invokeMethod(v, "setAlpha", 0.5f) searches for setAlpha(float).
     */
    public static Object invokeMethod(final Object target, final String methodName, final Object... args) throws Exception {
        AppMethodBeat.i(20294);
        final Class<?> targetClass = target.getClass();
        // boxed arguments are matched against primitive parameter types
        final Class[] paramTypes = new Class[args.length];
        for (int length = args.length, i = 0; i < length; ++i) {
            if (args[i].getClass() == Integer.class) {
                paramTypes[i] = (Class)Integer.TYPE;
            }
            else if (args[i].getClass() == Float.class) {
                paramTypes[i] = (Class)Float.TYPE;
            }
            else if (args[i].getClass() == Double.class) {
                paramTypes[i] = (Class)Double.TYPE;
            }
            else if (args[i].getClass() == Boolean.class) {
                paramTypes[i] = (Class)Boolean.TYPE;
            }
            else {
                paramTypes[i] = (Class)args[i].getClass();
            }
        }
        Method method = null;
        Class<?> superclass = targetClass;
        // getDeclaredMethod throws rather than returning null, so a miss moves up one class. The
        // walk stops before Object, so methods declared only on Object are never found.
        while (superclass != Object.class) {
            try {
                method = superclass.getDeclaredMethod(methodName, (Class<?>[])paramTypes);
                if (method != null) {
                    break;
                }
            }
            catch (final Exception ex) {}
            superclass = superclass.getSuperclass();
        }
        if (method == null) {
            final AndroidRuntimeException notFound = new AndroidRuntimeException("can not find method: " + methodName);
            AppMethodBeat.o(20294);
            throw notFound;
        }
        method.setAccessible(true);
        final Object result = method.invoke(target, args);
        AppMethodBeat.o(20294);
        return result;
    }

    public static Object invokeStaticMethod(final String className, final String methodName, final Class<?>[] paramTypes, final Object[] args) {
        AppMethodBeat.i(20301);
        final Object result = invokeStaticMethodOrDefault(className, methodName, paramTypes, args, null);
        AppMethodBeat.o(20301);
        return result;
    }

    /**
     * The loop body runs once because every path returns. Class.forName yields a Class<?>, so the
     * findMethod(Class, ...) overload searches that class and its superclasses. A missing class, a
     * missing method and a failing call all give defaultValue.
     */
    public static Object invokeStaticMethodOrDefault(final String className, final String methodName, final Class<?>[] paramTypes, final Object[] args, final Object defaultValue) {
        AppMethodBeat.i(20311);
        while (true) {
            try {
                final Method method = findMethod(Class.forName(className), methodName, paramTypes);
                if (method == null) {
                    AppMethodBeat.o(20311);
                    return defaultValue;
                }
                method.setAccessible(true);
                final Object result = method.invoke(null, args);
                AppMethodBeat.o(20311);
                return result;
            }
            catch (final Exception ex) {
                AppMethodBeat.o(20311);
                return defaultValue;
            }
        }
    }

    /**
     * Also works for static fields, since Field.get ignores the target for them. A null target or
     * unknown name returns defaultValue before any read.
     */
    public static Object getFieldValueOrDefault(final Object target, final String fieldName, final Object defaultValue) {
        AppMethodBeat.i(20324);
        final Field field = findField(target, fieldName);
        if (field == null) {
            AppMethodBeat.o(20324);
            return defaultValue;
        }
        field.setAccessible(true);
        Object value;
        try {
            value = field.get(target);
        }
        catch (final Exception ex) {
            value = defaultValue;
        }
        AppMethodBeat.o(20324);
        return value;
    }

    public static Object getStaticFieldValue(final String className, final String fieldName) {
        AppMethodBeat.i(20328);
        final Object result = getStaticFieldValueOrDefault(className, fieldName, null);
        AppMethodBeat.o(20328);
        return result;
    }

    /**
     * When no field matches, findField returns null and setAccessible throws NullPointerException;
     * the catch turns that into defaultValue, just as it does for an unknown class.
     */
    public static Object getStaticFieldValueOrDefault(final String className, final String fieldName, final Object defaultValue) {
        AppMethodBeat.i(20333);
        while (true) {
            try {
                final Field field = findField(Class.forName(className), fieldName);
                field.setAccessible(true);
                final Object value = field.get(null);
                AppMethodBeat.o(20333);
                return value;
            }
            catch (final Exception ex) {
                AppMethodBeat.o(20333);
                return defaultValue;
            }
        }
    }

    /**
     * The overload is chosen at compile time. A Class held in an Object-typed variable lands here
     * and is searched as an instance of java.lang.Class, not as the class it names.
     */
    public static Field findField(final Object target, final String name) {
        AppMethodBeat.i(20360);
        if (target == null) {
            AppMethodBeat.o(20360);
            return null;
        }
        final Field field = findField(target.getClass(), name);
        AppMethodBeat.o(20360);
        return field;
    }

    /**
     * Returns the first match from the given class upward, so a subclass field hides a superclass
     * field of the same name. Private fields are included. Object's own fields are never searched,
     * and passing Object.class returns null at once.
     */
    public static Field findField(Class<?> superclass, final String name) {
        AppMethodBeat.i(20372);
        Field field = null;
        while (superclass != Object.class) {
            try {
                field = superclass.getDeclaredField(name);
                AppMethodBeat.o(20372);
                return field;
            }
            catch (final Exception ex) {
                superclass = superclass.getSuperclass();
            }
        }
        AppMethodBeat.o(20372);
        return null;
    }

    public static Method findMethod(final Object target, final String name, final Class<?>[] paramTypes) {
        AppMethodBeat.i(20380);
        if (target == null) {
            AppMethodBeat.o(20380);
            return null;
        }
        final Method method = findMethod(target.getClass(), name, paramTypes);
        AppMethodBeat.o(20380);
        return method;
    }

    /**
     * Parameter types must equal the declared ones exactly, such as int.class rather than
     * Integer.class, and the most derived declaration wins.
     */
    public static Method findMethod(Class<?> superclass, final String name, final Class<?>[] paramTypes) {
        AppMethodBeat.i(20397);
        Method method = null;
        while (superclass != Object.class) {
            try {
                method = superclass.getDeclaredMethod(name, paramTypes);
                AppMethodBeat.o(20397);
                return method;
            }
            catch (final Exception ex) {
                superclass = superclass.getSuperclass();
            }
        }
        AppMethodBeat.o(20397);
        return null;
    }

    /**
     * Returns null instead of throwing. On success, Class.forName also initialises the class,
     * which runs its static initialisers.
     */
    public static Class<?> findClass(final String className) {
        AppMethodBeat.i(20406);
        while (true) {
            try {
                final Class<?> clazz = Class.forName(className);
                AppMethodBeat.o(20406);
                return clazz;
            }
            catch (final Exception ex) {
                final Class<?> clazz = null;
                AppMethodBeat.o(20406);
                return clazz;
            }
        }
    }

    /**
     * A non-empty cached name is returned directly. A null result from the reflective call leaves
     * the cache empty, so the next call tries again. Any failure stores a fixed default name,
     * which then short-circuits every later call.
     */
    public static String getOsName() {
        AppMethodBeat.i(20418);
        String osName;
        try {
            if (!TextUtils.isEmpty((CharSequence)ReflectionUtils.osName)) {
                osName = ReflectionUtils.osName;
                AppMethodBeat.o(20418);
                return osName;
            }
            if (ReflectionUtils.osNameMethod == null) {
                ReflectionUtils.osNameMethod = Class.forName("android.os.FtBuild").getDeclaredMethod("getOsName", (Class<?>[])new Class[0]);
            }
            ReflectionUtils.osName = (String)ReflectionUtils.osNameMethod.invoke(null, new Object[0]);
            osName = ReflectionUtils.osName;
            AppMethodBeat.o(20418);
            return osName;
        }
        catch (final Exception ex) {
            AppMethodBeat.o(20418);
            return ReflectionUtils.osName = "Funtouch";
        }
    }

    /**
     * The lookup runs only while nothing is loaded and the cache is 0. The folded or unfolded
     * method name is fixed by DeviceUtils.isFoldable() at that load, and later calls ignore fold
     * changes. A failure is logged and returns the current value, which is 0 unless a load
     * succeeded earlier.
     */
    public static int getRoundRadius(final Context context) {
        AppMethodBeat.i(20433);
        try {
            if (!ReflectionUtils.roundRadiusLoaded && ReflectionUtils.roundRadius == 0) {
                final Class<?> deviceInfoClass = Class.forName("android.util.FtDeviceInfo");
                final Method declaredMethod = deviceInfoClass.getDeclaredMethod(DeviceUtils.isFoldable() ? "getFoldedUpRoundRaidus" : "getUpRoundRaidus", Context.class);
                declaredMethod.setAccessible(true);
                ReflectionUtils.roundRadius = (int)declaredMethod.invoke(deviceInfoClass.newInstance(), context);
                ReflectionUtils.roundRadiusLoaded = true;
            }
        }
        catch (final Exception ex) {
            TorviRiaLog.logDebug("ReflectionUtils", "getRRadius stackTrace:" + ex);
        }
        final int roundRadius = ReflectionUtils.roundRadius;
        AppMethodBeat.o(20433);
        return roundRadius;
    }

    static {
        // Sentinels for the lazy getters: -1 for romVersion, empty for osName, 0 plus false for
        // roundRadius, and false flags so that isOverSeas performs its first lookup.
        ReflectionUtils.overSeasChecked = false;
        ReflectionUtils.overSeas = false;
        ReflectionUtils.overSeasDisabled = false;
        ReflectionUtils.romVersion = -1.0f;
        ReflectionUtils.osName = "";
        ReflectionUtils.roundRadius = 0;
        ReflectionUtils.roundRadiusLoaded = false;
    }
}
