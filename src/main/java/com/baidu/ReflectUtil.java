/*
 * Reflection helpers that call a method or read a field by name, trying the public lookup first
 * and then the member declared on the class itself, made accessible. Every failure is logged
 * through Logger11. Null comes back for a null class or name, for a failed second attempt, and for
 * a target that itself yields null, so callers cannot tell these cases apart.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtil {
    public static Object invokeMethod(final Class<?> cls, final Object object, final String str, final Class<?>[] clsArr, final Object... objArr) {
        AppMethodBeat.i(34880);
        if (cls == null || str == null) {
            AppMethodBeat.o(34880);
            return null;
        }
        try {
            // getMethod finds public members, inherited ones included, while the fallback finds
            // any member declared on cls alone; an exception thrown by the called method also
            // reaches the fallback, so that method can be invoked a second time.
            Object invoke = cls.getMethod(str, clsArr).invoke(object, objArr);
            AppMethodBeat.o(34880);
            return invoke;
        } catch (Exception e) {
            Logger11.log(e);
            try {
                Method declaredMethod = cls.getDeclaredMethod(str, clsArr);
                declaredMethod.setAccessible(true);
                Object invoke2 = declaredMethod.invoke(object, objArr);
                AppMethodBeat.o(34880);
                return invoke2;
            } catch (Exception e2) {
                Logger11.log(e2);
                AppMethodBeat.o(34880);
                return null;
            }
        }
    }

    public static Object getFieldValue(final Class<?> cls, final String str, final Object obj) {
        AppMethodBeat.i(34895);
        if (cls == null || str == null) {
            AppMethodBeat.o(34895);
            return null;
        }
        try {
            // For a static field, obj may be null, because Field.get ignores the instance then.
            Object obj2 = cls.getField(str).get(obj);
            AppMethodBeat.o(34895);
            return obj2;
        } catch (Exception e) {
            Logger11.log(e);
            try {
                Field declaredField = cls.getDeclaredField(str);
                declaredField.setAccessible(true);
                Object obj3 = declaredField.get(obj);
                AppMethodBeat.o(34895);
                return obj3;
            } catch (Exception e2) {
                Logger11.log(e2);
                AppMethodBeat.o(34895);
                return null;
            }
        }
    }
}
