/*
 * Builds contexts from a fresh Configuration that a caller hook may fill in. It also normalizes a
 * configuration by forcing the device's initial display density and a font scale of 1. The initial
 * density comes from the window manager service through reflection, and any failure yields -1,
 * which applyDensity ignores. Calls to the hook are handed to HookAspect as a closure, together
 * with a prebuilt join point.
 */
package com.baidu;

import android.content.Context;
import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ConfigurationUtils {
    public static final Context createConfiguredContext(Context baseContext, OnConfigurationHook hook) {
        AppMethodBeat.i(27488);
        if (baseContext == null) {
            AppMethodBeat.o(27488);
            return null;
        }
        // The hook starts from an empty Configuration, not a copy of the base context's. With a
        // null hook, that empty configuration is passed on unchanged.
        Configuration globalConfig = new Configuration();
        if (hook != null) {
            hook.onConfigurationInitial(globalConfig);
        }
        Context createConfigurationContext = baseContext.createConfigurationContext(globalConfig);
        AppMethodBeat.o(27488);
        return createConfigurationContext;
    }

    public static final void normalizeConfiguration(Configuration configuration) {
        AppMethodBeat.i(27494);
        applyDensity(configuration);
        resetFontScale(configuration);
        AppMethodBeat.o(27494);
    }

    public static final void resetFontScale(Configuration configuration) {
        configuration.fontScale = 1.0f;
    }

    public static final void applyDensity(Configuration configuration) {
        AppMethodBeat.i(27501);
        // Only display 0 is queried.
        int initialDensity = getInitialDensity(0);
        // Values below 120, including the -1 failure result, leave densityDpi as it was. For
        // example, 480 sets densityDpi to 480.
        if (initialDensity >= 120) {
            configuration.densityDpi = initialDensity;
        }
        AppMethodBeat.o(27501);
    }

    public static final int getInitialDensity(int displayId) {
        AppMethodBeat.i(27517);
        try {
            Class<?> cls = Class.forName("android.view.WindowManagerGlobal");
            Method method = cls.getMethod("getWindowManagerService", new Class[0]);
            method.setAccessible(true);
            // getWindowManagerService is static, so the class object passed as receiver plays no
            // part in the call.
            Object invoke = method.invoke(cls, new Object[0]);
            Method method2 = invoke.getClass().getMethod("getInitialDisplayDensity", Integer.TYPE);
            method2.setAccessible(true);
            // A missing method, a null service or any other reflection failure lands in the catch
            // below and returns -1.
            int intValue = ((Integer) method2.invoke(invoke, Integer.valueOf(displayId))).intValue();
            AppMethodBeat.o(27517);
            return intValue;
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(27517);
            return -1;
        }
    }

    public interface OnConfigurationHook {
        /**
         * Built once when the interface loads and shared by every hook call. It describes
         * onConfigurationInitial as taking one Configuration and returning void.
         */
        public static final JoinPoint.StaticPart signature = createSignature();

        static JoinPoint.StaticPart createSignature() {
            Factory factory = new Factory("ConfigurationUtils.java", OnConfigurationHook.class);
            return factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onConfigurationInitial", "com.baidu.input.style.utils.ConfigurationUtils$OnConfigurationHook", "android.content.res.Configuration", "configuration", "", "void"), 76);
        }

        // Execution is routed through the aspect, which receives a closure over this call
        default void onConfigurationInitial(Configuration configuration) {
            try {
                JoinPoint invocation = Factory.makeJP(signature, this, this, configuration);
                HookAspect aspect = HookAspect.aspectOf();
                // The closure carries the hook, the configuration and the join point, so the
                // aspect receives all three together.
                OnConfigurationInitialClosure closure = new OnConfigurationInitialClosure(new Object[]{this, configuration, invocation});
                aspect.aroundHook(closure.linkClosureAndJoinPoint(69648));
            } catch (Throwable th) {
                // Throwables from the aspect, checked ones included, escape through rethrow
                // without being declared.
                throw rethrow(th);
            }
        }

        static void noopHook(OnConfigurationHook hook, Configuration configuration, JoinPoint joinPoint) {
        }

        /**
         * The unchecked cast to T lets any Throwable be thrown without a throws clause. The
         * declared return value is never produced.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
            throw (T) th;
        }
    }

    /**
     * A context on the base context's resources with the app's configuration; the owner adjusts
     * the configuration first when it is an {@link OnConfigurationHook}.
     */
    public static final Context wrapContext(Context baseContext, Object owner) {
        return createConfiguredContext(baseContext, owner instanceof OnConfigurationHook ? (OnConfigurationHook) owner : null);
    }
}
