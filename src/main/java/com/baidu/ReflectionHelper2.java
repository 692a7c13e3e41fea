/*
 * Calls methods named by string on platform and vendor classes, looking them up with reflection
 * and forcing them accessible. Every failure, such as a missing class or method, is passed to
 * HoverEffectLog.logError and swallowed. Callers therefore get no exception, and invokeMethod
 * returns null. Only the interceptPointerIcon and setPointerIconType Method objects are cached in
 * static fields; the other helpers repeat the lookup on each call.
 */
package com.baidu;

import android.hardware.input.InputManager;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.vivo.widget.hover.HoverEffect;

import java.lang.reflect.Method;

public class ReflectionHelper2 {
    /**
     * Both caches start null and are filled on the first successful lookup. A failed lookup leaves
     * the field null, so the next call tries again.
     */
    public static Method setPointerIconTypeMethod;
    public static Method interceptPointerIconMethod;

    public static void setInterceptPointerIcon(ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(35471);
        try {
            if (interceptPointerIconMethod == null) {
                Method declaredMethod = Class.forName("android.view.ViewGroup").getDeclaredMethod("interceptPointerIcon", new Class[]{Boolean.TYPE});
                interceptPointerIconMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            }
            interceptPointerIconMethod.invoke(viewGroup, new Object[]{Boolean.valueOf(z)});
        } catch (Throwable th) {
            HoverEffectLog.logError(th.toString());
        }
        AppMethodBeat.o(35471);
    }

    public static void disableTitleViewHover(Object titleView) {
        AppMethodBeat.i(35478);
        // If titleView is not a BbkTitleView, invoke throws IllegalArgumentException, which
        // invokeMethodWithArg logs and swallows.
        invokeMethodWithArg("com.vivo.common.BbkTitleView", "enableHover", Boolean.TYPE, titleView, false);
        AppMethodBeat.o(35478);
    }

    public static void setViewNightMode(View view, int i) {
        AppMethodBeat.i(35479);
        invokeMethodWithArg("android.view.View", "setNightMode", Integer.TYPE, view, Integer.valueOf(i));
        AppMethodBeat.o(35479);
    }

    public static void setViewHoverEffect(View view, HoverEffect hoverEffect) {
        AppMethodBeat.i(35485);
        invokeMethodWithArg("com.vivo.widget.title.VivoTitleView", "setHoverEffect", HoverEffect.class, view, hoverEffect);
        AppMethodBeat.o(35485);
    }

    public static void setPointerIconType(InputManager inputManager, int i) {
        AppMethodBeat.i(35496);
        try {
            if (setPointerIconTypeMethod == null) {
                Method declaredMethod = Class.forName("android.hardware.input.InputManager").getDeclaredMethod("setPointerIconType", new Class[]{Integer.TYPE});
                setPointerIconTypeMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            }
            setPointerIconTypeMethod.invoke(inputManager, new Object[]{Integer.valueOf(i)});
        } catch (Throwable th) {
            HoverEffectLog.logError(th.toString());
        }
        AppMethodBeat.o(35496);
    }

    public static String getDeviceType() {
        AppMethodBeat.i(35505);
        // A null receiver means the method is invoked as static. A null return, or any failure,
        // gives null.
        Object invokeMethod = invokeMethod("android.util.FtDeviceInfo", "getDeviceType", null);
        String str = invokeMethod != null ? (String) invokeMethod : null;
        AppMethodBeat.o(35505);
        return str;
    }

    public static View getFirstHoverChild(ViewGroup viewGroup) {
        AppMethodBeat.i(35510);
        Object invokeMethod = invokeMethod("android.view.ViewGroup", "getFirstHoverChild", viewGroup);
        View view = invokeMethod == null ? null : (View) invokeMethod;
        AppMethodBeat.o(35510);
        return view;
    }

    public static void invokeMethodWithArg(String str, String str2, Class<?> cls, Object obj, Object obj2) {
        AppMethodBeat.i(35522);
        try {
            // getDeclaredMethod matches only methods declared on that exact class, not inherited
            // ones, and the parameter type must match exactly. Boolean.TYPE and Integer.TYPE name
            // the primitive types, and invoke unboxes the value passed in.
            Method declaredMethod = Class.forName(str).getDeclaredMethod(str2, new Class[]{cls});
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(obj, new Object[]{obj2});
        } catch (Exception e) {
            HoverEffectLog.logError(e.toString());
        }
        AppMethodBeat.o(35522);
    }

    public static Object invokeMethod(String str, String str2, Object obj) {
        Object obj2;
        AppMethodBeat.i(35528);
        try {
            // Looks up a no-argument method. A primitive return value comes back boxed from
            // invoke.
            Method declaredMethod = Class.forName(str).getDeclaredMethod(str2, new Class[0]);
            declaredMethod.setAccessible(true);
            obj2 = declaredMethod.invoke(obj, new Object[0]);
        } catch (Exception e) {
            HoverEffectLog.logError(e.toString());
            obj2 = null;
        }
        AppMethodBeat.o(35528);
        return obj2;
    }
}
